package com.garleza.base.pdf.test.source;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

/**
 * The interface helper class to handle different document source origins.
 */
public interface DocumentSource {

    /**
     * Failures to read the source surface as IOException, which callers must handle.
     */
    PdfDocument createDocument(Context context, PdfiumCore core, String password) throws IOException;
}
