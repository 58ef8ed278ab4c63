/*
 * Drives TakePhotoView and TakeFileListView through their two pick paths. One is a document pick
 * answered with a TestMediaStore URI; the other is an album pick played through BoxingActivity.
 * Host builds both fields from attribute sets and forwards every activity result to both, so the
 * request codes decide which field acts. The helpers write PNGs, tap rows of the latest choice
 * sheet, and run the album screen to completion before handing its result back. Documents are
 * expected to keep their own path, while album images come back as 480x640 copies under the image
 * temp path.
 */
package com.garleza.takephotoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garleza.AppTestCase;
import com.garleza.imagepickers.impl.ui.BoxingActivity;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.CacheUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** The photo/file fields take an album pick (Boxing) and a document pick as files. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TakePhotoViewTest extends AppTestCase {

    /** A form screen that forwards its results to its fields, as the app's forms do. */
    public static class Host extends Activity {
        TakePhotoView photos;
        TakeFileListView files;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Setting gallery_phono and select_local_file to true gives the photo field's choice
            // sheet the document row (0) and the album row (1) that the tests tap.
            photos = new TakePhotoView(this, Robolectric.buildAttributeSet()
                    .addAttribute(R.attr.gallery_phono, "true").addAttribute(R.attr.select_local_file, "true").build());
            files = new TakeFileListView(this, Robolectric.buildAttributeSet().build());
            // The file list gets its own three request codes. Every result below reaches both
            // fields, and these codes are what tell them apart.
            files.setRequestCode(1, 2, 3);
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(photos);
            root.addView(files);
            setContentView(root);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            // Results are not filtered here. Both fields see every result and must decide from
            // requestCode whether it is theirs.
            photos.setOnActivityResult(requestCode, resultCode, data);
            files.setOnActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Writes a blank width x height ARGB_8888 bitmap as a lossless PNG. The try-with-resources
     * closes the stream, so the file is complete before it is returned and read.
     */
    static File picture(File dir, String name, int width, int height) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Clicks item `position` of the choice sheet shown last. */
    static void choose(int position) {
        // The sheet's rows are the children of the first view inside the dialog's content frame.
        // position therefore counts rows in the order they were added.
        ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        sheet.getChildAt(position).performClick();
    }

    /** Picks the first image in the album screen that `host` started, and hands the result back. */
    static void pickFirstImage(Activity host) throws Exception {
        // Robolectric does not launch the album screen itself. It is built here from the intent
        // the host asked to start, so the extras the field put there reach BoxingActivity.
        IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        BoxingActivity boxing = Robolectric.buildActivity(BoxingActivity.class, started.intent).setup().visible().get();
        RecyclerView grid = (RecyclerView) boxing.findViewById(R.id.recycler);
        // The grid fills from the media store, which holds exactly one .png, so the wait ends when
        // that single row is shown.
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        ArrayList<View> ok = new ArrayList<>();
        // The confirm button on the title bar is found by its text prefix rather than by an id.
        boxing.findViewById(R.id.titleView).findViewsWithText(ok, "确定(", View.FIND_VIEWS_WITH_TEXT);
        ok.get(0).performClick();
        assertTrue(boxing.isFinishing());
        // The album's result intent is delivered with RESULT_OK against the original request.
        // Host.onActivityResult then passes it on to both fields.
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(boxing).getResultIntent());
    }

    @Test
    public void albumAndDocumentPicksComeBackAsFiles() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().visible().get();
        TestMediaStore media = TestMediaStore.install();
        // The only image in the store is 1200x1600. Album picks are expected to come back scaled
        // to 480x640, the same 3:4 ratio.
        media.add(picture(host.getCacheDir(), "photo.png", 1200, 1600));
        File doc = new File(host.getCacheDir(), "plan.pdf");
        // An empty file is enough, because the document pick is checked only by its path.
        new FileOutputStream(doc).close();

        // Row 0 is the document pick. Its result carries a content URI from TestMediaStore, and
        // the field is expected to resolve that URI back to doc's path.
        host.photos.showChooseImage(host.photos);
        choose(0);
        IntentForResult docPick = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(docPick.intent, Activity.RESULT_OK, new Intent().setData(media.add(doc)));
        // Row 1 on the photo sheet starts the album screen.
        host.photos.showChooseImage(host.photos);
        choose(1);
        pickFirstImage(host);
        // The file list's tag icon opens that field's own sheet. Row 2 there also starts the album
        // screen, as pickFirstImage requires.
        host.files.findViewById(R.id.iv_tag).performClick();
        choose(2);
        pickFirstImage(host);

        // Values keep pick order: the document path first, then the compressed album copy, whose
        // path also becomes the bean's fileUrl.
        List<String> values = host.photos.getValue();
        assertEquals(doc.getPath(), values.get(0));
        assertCompressed(values.get(1));
        assertEquals(values.get(1), host.photos.getFileBeanList().get(1).getFileUrl());
        FileBean file = host.files.getValue().get(0);
        assertCompressed(file.getFileUrl());
        // The recorded size must be the size of the compressed copy on disk, not the size of the
        // original PNG.
        assertEquals(new File(file.getFileUrl()).length(), file.getFileSize());
    }

    @Test
    public void filesShownForEditStayWhenAFileIsAdded() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().visible().get();
        TestMediaStore media = TestMediaStore.install();
        File doc = new File(host.getCacheDir(), "plan.pdf");
        new FileOutputStream(doc).close();
        String saved = server.url() + "files/contract.pdf";
        // The saved entry is a server URL rather than a local path, and it must come back
        // unchanged from getValue.
        host.photos.show(Arrays.asList(saved));

        host.photos.showChooseImage(host.photos);
        choose(0);
        IntentForResult docPick = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).receiveResult(docPick.intent, Activity.RESULT_OK, new Intent().setData(media.add(doc)));

        assertEquals(Arrays.asList(saved, doc.getPath()), host.photos.getValue());
    }

    /**
     * Album picks are written into CacheUtil's image temp directory. A bounds-only decode checks
     * their 480x640 size without loading pixels.
     */
    static void assertCompressed(String path) {
        assertTrue(path.startsWith(CacheUtil.getImageTempPath()));
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        assertEquals(480, bounds.outWidth);
        assertEquals(640, bounds.outHeight);
    }
}
