// Stand-in for pdfium's PdfiumCore, a native renderer (Android's PdfRenderer does not run
// under Robolectric either). It reads the document plainly: the page count from its page
// objects (else the page tree's /Count), page sizes from /MediaBox (one box per page, else
// the first box for all), metadata from the literal strings of the /Info entries. It renders
// nothing: pages are drawn blank (white), and no outline is read, so the table of contents
// is empty. Passwords are not supported.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");
    private static final String NUM = "\\s*(-?[\\d.]+)";
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[" + NUM + NUM + NUM + NUM + "\\s*]");

    public PdfiumCore(Context context) {
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        String text = new String(data, "ISO-8859-1");
        if (!text.startsWith("%PDF")) {
            throw new IOException("Not a PDF document");
        }
        int pages = 0;
        for (Matcher m = PAGE.matcher(text); m.find(); ) {
            pages++;
        }
        for (Matcher m = COUNT.matcher(text); pages == 0 && m.find(); ) {
            pages = Integer.parseInt(m.group(1));
        }
        if (pages == 0) {
            throw new IOException("No pages found");
        }
        List<float[]> boxes = new ArrayList<>();
        for (Matcher m = MEDIA_BOX.matcher(text); m.find(); ) {
            boxes.add(new float[]{Math.abs(Float.parseFloat(m.group(3)) - Float.parseFloat(m.group(1))),
                    Math.abs(Float.parseFloat(m.group(4)) - Float.parseFloat(m.group(2)))});
        }
        float[][] sizes = new float[pages][];
        for (int i = 0; i < pages; i++) {
            // A4 when the document names no box
            sizes[i] = boxes.isEmpty() ? new float[]{595, 842} : boxes.get(boxes.size() == pages ? i : 0);
        }
        PdfDocument.Meta meta = new PdfDocument.Meta();
        meta.title = info(text, "Title");
        meta.author = info(text, "Author");
        meta.subject = info(text, "Subject");
        meta.keywords = info(text, "Keywords");
        meta.creator = info(text, "Creator");
        meta.producer = info(text, "Producer");
        meta.creationDate = info(text, "CreationDate");
        meta.modDate = info(text, "ModDate");
        return new PdfDocument(sizes, meta);
    }

    private static String info(String text, String key) {
        Matcher m = Pattern.compile("/" + key + "\\s*\\(((?:\\\\.|[^\\\\)])*)\\)").matcher(text);
        return m.find() ? m.group(1) : "";
    }

    public int getPageCount(PdfDocument doc) {
        return doc.pageSizes.length;
    }

    public int getPageWidthPoint(PdfDocument doc, int index) {
        return (int) doc.pageSizes[index][0];
    }

    public int getPageHeightPoint(PdfDocument doc, int index) {
        return (int) doc.pageSizes[index][1];
    }

    /** Draws the page into the given area of the bitmap: blank, as nothing is rendered. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(startX, startY, startX + drawSizeX, startY + drawSizeY);
        canvas.drawColor(Color.WHITE);
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return doc.meta;
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return new ArrayList<>();
    }

    public void closeDocument(PdfDocument doc) {
    }
}
