/*
 * Runs the gallery screen end to end under Robolectric. Two generated 300x200 PNGs are uploaded
 * through the multipart endpoint, and the returned URLs become FileBeans. The gallery opens on the
 * second bean. The test pages back to the first, waits for its image to load, taps the page's save
 * control, and reads the newest TestMediaStore file to check that the saved picture kept its width
 * and was written as JPEG. The route mapping is registered and the media provider installed before
 * the gallery is started.
 */
package com.garleza.takephotoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garleza.AppTestCase;
import com.garleza.base.util.StartActivityUtil;
import com.garleza.model.bean.FileBean;
import com.github.mzule.activityrouter.router.RouterMapping_takephotoview;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The gallery (route "Gallery") pages through attachments and saves one to the pictures. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest extends AppTestCase {

    /** Uploads the file to the backend stand-in and returns its URL there. */
    static String upload(File file) throws Exception {
        // A single multipart part named file carries the PNG bytes. The reply is read as JSON
        // whose data array holds the stored file's fileUrl.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/png"), file)).build();
        Request request = new Request.Builder().url(server.url() + "common/uploadAttach/uploadMultipartFile").post(body).build();
        // The call runs synchronously on the test thread, so each URL is ready before the gallery
        // is started.
        String json = new OkHttpClient().newCall(request).execute().body().string();
        // The chain walks data[0].fileUrl. If any level is missing it throws, so a failed upload
        // surfaces here rather than later inside the gallery.
        return new Gson().fromJson(json, JsonObject.class).getAsJsonArray("data").get(0).getAsJsonObject().get("fileUrl").getAsString();
    }

    @Test
    public void galleryPagesAttachmentsAndSavesOne() throws Exception {
        RouterMapping_takephotoview.map();
        TestMediaStore media = TestMediaStore.install();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<FileBean> beans = new ArrayList<>();
        // Two uploads give the pager exactly two pages to move between.
        for (int i = 0; i < 2; i++) {
            FileBean bean = new FileBean();
            bean.setFileUrl(upload(TakePhotoViewTest.picture(host.getCacheDir(), i + ".png", 300, 200)));
            beans.add(bean);
        }

        // Index 1 asks the gallery to open on the second bean. next(host) then takes the activity
        // this call started.
        StartActivityUtil.startGalleryActivity(host, 1, beans, true);
        GalleryActivity gallery = (GalleryActivity) next(host);
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.photogallery01);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // Moving to page 0 checks that paging works backwards from the starting index.
        pager.setCurrentItem(0);
        assertEquals(0, pager.getCurrentItem());
        ViewGroup page = (ViewGroup) pager.getChildAt(0);
        // Loading is asynchronous. The load view turning GONE is the sign that the page's image
        // has arrived and the photo view holds a drawable.
        waitFor(() -> page.findViewById(R.id.loadView).getVisibility() == View.GONE);
        assertNotNull(((ImageView) page.findViewById(R.id.photoView)).getDrawable());

        // The page's second child is tapped as the save control. Saving does not finish at once,
        // so the test waits for the toast text rather than checking immediately.
        page.getChildAt(1).performClick();
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        BitmapFactory.Options saved = new BitmapFactory.Options();
        saved.inJustDecodeBounds = true;
        // The last file in the store is the one the save inserted. A bounds-only decode reads just
        // the header, which is enough to check the width and the MIME type.
        BitmapFactory.decodeFile(media.files.get(media.files.size() - 1).getPath(), saved);
        assertEquals(300, saved.outWidth);
        assertEquals("image/jpeg", saved.outMimeType);
    }
}
