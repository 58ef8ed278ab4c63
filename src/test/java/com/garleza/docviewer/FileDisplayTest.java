/*
 * Opens a locally written PDF two ways, through the document-viewer route and through the preview
 * screen by explicit intent, and checks that both read the document's title from its metadata. A
 * second test points the viewer at a download that fails and checks the error toast and that the
 * loader is hidden. Both tests start their screens from the plain host activity that setUp builds
 * after registering this module's routes.
 */
package com.garleza.docviewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import com.garleza.AppTestCase;
import com.garleza.base.pdf.PdfPreviewActivity;
import com.garleza.base.pdf.test.PDFView;
import com.garleza.base.util.RouterUtil;
import com.github.mzule.activityrouter.router.RouterMapping_docviewer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The document viewer (route "share_doc_act_disply") and the PDF preview show a document. */
@RunWith(RobolectricTestRunner.class)
public class FileDisplayTest extends AppTestCase {
    Activity host;

    /**
     * Routes must be registered before any test starts a screen by route; the host is a bare
     * activity to start them from.
     */
    @Before
    public void setUp() {
        RouterMapping_docviewer.map();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void viewerAndPreviewOpenALocalPdf() throws Exception {
        File pdf = new File(host.getCacheDir(), "plan.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            // A minimal one-page PDF whose info dictionary sets Title to Plan; ISO-8859-1 writes
            // one byte per character, so the text reaches the file unchanged.
            out.write(("%PDF-1.4\n1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj\n"
                    + "2 0 obj <</Type /Pages /Kids [3 0 R] /Count 1>> endobj\n"
                    + "3 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 200 100]>> endobj\n"
                    + "4 0 obj <</Title (Plan)>> endobj\ntrailer <</Root 1 0 R /Info 4 0 R>>\n%%EOF\n").getBytes("ISO-8859-1"));
        }
        // The title, the file path and the file name fill the placeholders of
        // DOC_ACT_DISPLAY_TITLE.
        RouterUtil.startActivity(host, String.format(RouterUtil.DOC_ACT_DISPLAY_TITLE, "Plan", pdf.getPath(), "plan.pdf"));
        Activity viewer = next(host);
        assertEquals("Plan", ((PDFView) viewer.findViewById(R.id.pdfView)).getDocumentMeta().getTitle());

        // The preview is started directly, so it needs only the path and name extras.
        host.startActivity(new Intent(host, PdfPreviewActivity.class)
                .putExtra(PdfPreviewActivity.EXTRA_PDF_PATH, pdf.getPath()).putExtra(PdfPreviewActivity.NAME, "plan.pdf"));
        Activity preview = next(host);
        assertEquals("Plan", ((PDFView) preview.findViewById(R.id.pdfView)).getDocumentMeta().getTitle());
    }

    @Test
    public void failedDownloadTakesTheLoaderDown() throws Exception {
        // The URL points at port 1 on the loopback address, and the test expects its download to
        // fail.
        RouterUtil.startActivity(host, String.format(RouterUtil.DOC_ACT_DISPLAY_FILE_NAME, "Plan", "http://127.0.0.1:1/plan.pdf"));
        Activity viewer = next(host);
        waitFor(() -> "文件下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the progress circle must no longer show.
        assertFalse(viewer.findViewById(R.id.pb_circle).isShown());
    }
}
