/*
 * Logs in, opens a chat with one partner through the router, and sends an album photo, a camera
 * shot and a file from the file box page. The partner then sends an image and a file, and their
 * rows are tapped. Each step waits for the chat list to reach 1, 2, 3 and then 5 rows and checks
 * the conversation's last message in the chat SDK. Native graphics mode lets picture write real
 * PNG data.
 */
package com.garleza.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.afollestad.materialcamera.CaptureActivity;
import com.garleza.base.util.RouterUtil;
import com.garleza.docviewer.activity.FileDisplayActivity;
import com.garleza.imagepickers.impl.ui.BoxingActivity;
import com.garleza.message.chat.ChatMessageList;
import com.garleza.message.chat.row.ChatRowFile;
import com.garleza.message.chat.row.ChatRowImage;
import com.garleza.message.form.FormActivity;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.CacheUtil;
import com.garleza.takephotoview.GalleryActivity;
import com.garleza.takephotoview.TestMediaStore;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

/** Images and files in a chat, sent from the input menu and opened from the rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatMediaTest extends MsgTestCase {

    static File picture(File dir, String name) throws Exception {
        // Writes a 300 × 400 PNG; PNG is lossless, so the quality value has no effect.
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps the input menu's picture item and then item `position` of its sheet (album, camera). */
    static IntentForResult pictureItem(Activity chat, int position) {
        withText(chat.findViewById(R.id.input_menu), "图片").performClick();
        ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(position).performClick();
        return shadowOf(chat).getNextStartedActivityForResult();
    }

    @Test
    public void imagesAndFilesAreSentReceivedAndOpened() throws Exception {
        FragmentActivity main = logIn("13900000071");
        tab(main);
        RouterUtil.startActivity(main, "contactsChat?chatUserNick=老八&chatUserId=im8&chatType=1");
        Activity chat = next(main);
        ListView rows = ((ChatMessageList) chat.findViewById(R.id.message_list)).getListView();

        // a photo picked from the album is compressed and sent
        TestMediaStore.install().add(picture(chat.getCacheDir(), "photo.png"));
        IntentForResult album = pictureItem(chat, 0);
        BoxingActivity boxing = Robolectric.buildActivity(BoxingActivity.class, album.intent).setup().visible().get();
        RecyclerView grid = (RecyclerView) boxing.findViewById(R.id.recycler);
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        shadowOf(chat).receiveResult(album.intent, Activity.RESULT_OK, shadowOf(boxing).getResultIntent());
        waitFor(() -> rows.getAdapter().getCount() == 1);
        EMMessage image = EMClient.getInstance().chatManager().getConversation("im8").getLastMessage();
        String sentPath = ((EMImageMessageBody) image.getBody()).getLocalUrl();
        // The sent image is a copy under the image temp path, not the picked cache file, and the
        // copy must exist.
        assertTrue(sentPath.startsWith(CacheUtil.getImageTempPath()) && new File(sentPath).exists());
        assertTrue(rows.getAdapter().getView(0, null, rows) instanceof ChatRowImage);

        // or a shot from the camera
        IntentForResult camera = pictureItem(chat, 1);
        // The capture screen is only created, not shown, and its result intent is relayed straight
        // to the chat.
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, camera.intent).setup().get();
        shadowOf(chat).receiveResult(camera.intent, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        waitFor(() -> rows.getAdapter().getCount() == 2);
        String shotPath = ((EMImageMessageBody) EMClient.getInstance().chatManager().getConversation("im8").getLastMessage().getBody()).getLocalUrl();
        // The shot gets a temp path of its own, so the two sent images never share a file.
        assertTrue(shotPath.startsWith(CacheUtil.getImageTempPath()) && !shotPath.equals(sentPath));

        // a file chosen in the file box page
        withText(chat.findViewById(R.id.input_menu), "文件").performClick();
        // peek leaves the start queued, and the file box is opened with type 2.
        Intent box = shadowOf(chat).peekNextStartedActivity();
        assertEquals("2", box.getStringExtra("type"));
        FormActivity form = (FormActivity) next(chat);
        WebView web = (WebView) find(form.getWindow().getDecorView(), WebView.class);
        // The page's JavaScript reaches the app through the interface registered as Android.
        FormActivity.JavaScriptInterface bridge = (FormActivity.JavaScriptInterface) shadowOf(web).getJavascriptInterface("Android");
        // a link out of the box opens another site's page, which the bridge doesn't serve; the box, shown again, it does
        String boxPage = web.getUrl();
        web.getWebViewClient().shouldOverrideUrlLoading(web, "http://files/plan.pdf");
        bridge.formSend("http://files/plan.pdf", "", "plan.pdf", "", "12KB");
        // The form is still open, so the send made on the other site's page was ignored.
        assertTrue(!form.isFinishing());
        web.getWebViewClient().onPageFinished(web, boxPage);
        // Arguments are URL, name and size in positions one, three and five: the URL becomes the
        // message's DOC_URL and the size shows in the file row.
        bridge.formSend("http://files/plan.pdf", "", "plan.pdf", "", "12KB");
        shadowOf(chat).receiveResult(box, Activity.RESULT_OK, shadowOf(form).getResultIntent());
        waitFor(() -> rows.getAdapter().getCount() == 3);
        EMMessage doc = EMClient.getInstance().chatManager().getConversation("im8").getLastMessage();
        assertEquals("http://files/plan.pdf", doc.getStringAttribute(MessageValue.DOC_URL, null));
        View fileRow = rows.getAdapter().getView(2, null, rows);
        assertTrue(fileRow instanceof ChatRowFile && withText(fileRow, "12KB") != null);

        // the partner sends an image and a file; tapping them opens the gallery and the viewer
        File received = picture(chat.getCacheDir(), "site.png");
        // Setting the sender to the partner files this image into the same conversation as
        // incoming.
        EMMessage partnerImage = EMMessage.createImageSendMessage(received.getPath(), false, "im13900000071");
        partnerImage.setFrom("im8");
        EMClient.getInstance().chatManager().sendMessage(partnerImage);
        // The attribute pairs flag the message as a document and give its name, URL and size.
        send("im8", "老八", "im13900000071", "[文件]报价.xls", MessageValue.IS_DOC, 1, MessageValue.DOC_NAME, "报价.xls",
                MessageValue.DOC_URL, "http://files/price.xls", MessageValue.DOC_SIZE, "8KB");
        waitFor(() -> rows.getAdapter().getCount() == 5);

        // Row 3 is the partner's image, after the three rows sent earlier.
        View imageRow = rows.getAdapter().getView(3, null, rows);
        ((View) find(imageRow, ImageView.class).getParent()).performClick();
        Intent gallery = shadowOf(chat).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        List<FileBean> images = (List<FileBean>) gallery.getSerializableExtra("datas");
        assertEquals(received.getPath(), images.get(gallery.getIntExtra("position", -1)).getFileUrl());
        // The gallery gets every image in the chat, two sent and one received, so 3, and its
        // position extra points at the received one.
        assertEquals(3, images.size());

        // Tapping the partner's file row by its name opens the viewer with the file's URL and
        // name.
        clickRow(rows.getAdapter().getView(4, null, rows), "报价.xls");
        Intent viewer = shadowOf(chat).getNextStartedActivity();
        assertEquals(FileDisplayActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("http://files/price.xls", viewer.getStringExtra("path"));
        assertEquals("报价.xls", viewer.getStringExtra("title"));
    }
}
