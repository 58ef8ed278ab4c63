/*
 * Runs the cloud disk end to end under Robolectric, checking each step against the server's
 * cloud-disk records, which the cloud field reads again after each action. A 2048-byte pdf is
 * written to the local cloud folder before login, then the my tab and the disk screen are opened.
 * In local files a camera photo is imported, renamed, stored to the cloud and deleted. In my cloud
 * the capacity line is checked, the pdf is uploaded, renamed, downloaded by opening it and
 * deleted, and the stored photo is downloaded. Last, the chooser route returns the picked photo.
 * Dialog items are matched by exact text, and lists are read through the refresh layout's
 * RecyclerView and its adapter's data.
 */
package com.garleza.clouddisk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.garleza.AppTestCase;
import com.garleza.base.util.RouterUtil;
import com.garleza.clouddisk.adapter.CloudFileAdapter;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.CacheUtil;
import com.garleza.qdbb.LoginTest;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.refresh.LoadPullRefreshLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The cloud disk, from the my page, and its file chooser. */
@RunWith(RobolectricTestRunner.class)
public class CloudDiskTest extends AppTestCase {
    /**
     * The assertions below rely on this list growing and shrinking as the app stores, renames and
     * deletes cloud files.
     */
    private final List<Map<String, Object>> cloud = server.records("officeWork/cloudDisk");

    @Test
    public void localFilesGoToTheCloudAndAreRenamedDeletedDownloadedAndChosen() throws Exception {
        // The byte count is checked again after the renamed pdf is downloaded, which proves the
        // same content made the round trip.
        FileOutputStream out = new FileOutputStream(new File(CacheUtil.getCloudPath(), "送货单.pdf"));
        out.write(new byte[2048]);
        out.close();
        FragmentActivity main = (FragmentActivity) next(LoginTest.logIn("13900000091", "123456"));
        ((TabLayout) main.findViewById(com.garleza.qdbb.R.id.sliding_tabs)).getTabAt(3).select();
        waitFor(() -> true);
        main.findViewById(com.garleza.qdbb.R.id.tv_disk_cloud).performClick();
        FragmentActivity disk = (FragmentActivity) next(main);
        // Granted before the camera item is tapped, so that the capture request can start.
        shadowOf(disk.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // Local files: a photo taken is imported, renamed, stored to the cloud, then deleted locally.
        Fragment local = disk.getSupportFragmentManager().findFragmentByTag("local_fragment");
        ((TitleView) local.getView().findViewById(R.id.titleView)).getRightImageView().performClick();
        tap("拍照");
        // The photo comes back through the started activity's result; after it, exactly one local
        // file is expected.
        answer(disk);
        assertEquals(1, files(local).size());
        row(local, R.id.iv_more).performClick();
        tap("重新命名");
        Activity renamed = next(disk);
        ((TextView) renamed.findViewById(R.id.cet_new_name)).setText("site");
        ((TitleView) renamed.findViewById(R.id.titleView)).getRightTextView().performClick();
        // The rename screen's result is not handed back to the disk screen here. Pausing and
        // resuming the screen is how the list is meant to pick up the new name.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(disk);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(disk);
        // The typed name "site" keeps the photo's extension, giving "site.jpg".
        waitFor(() -> lists(local, "site.jpg"));
        row(local, R.id.iv_more).performClick();
        tap("存入云盘");
        waitFor(() -> cloud.size() == 1);
        row(local, R.id.iv_more).performClick();
        tap("删除");
        tap("确定");
        assertEquals(0, files(local).size());

        // My cloud: the stored photo with the capacity line; the local pdf is uploaded and renamed.
        disk.findViewById(R.id.rbt_mine).performClick();
        waitFor(() -> true);
        Fragment mine = disk.getSupportFragmentManager().findFragmentByTag("mine_fragment");
        waitFor(() -> files(mine).size() == 1);
        // The size is divided by 1024 with integer division: a fileSize of 3000 gives
        // "已使用2K，共10G".
        assertEquals(1, allWithText(recycler(mine), "已使用" + ((Number) cloud.get(0).get("fileSize")).longValue() / 1024 + "K，共10G").size());
        ((TitleView) mine.getView().findViewById(R.id.titleView)).getRightImageView().performClick();
        tap("本地文件");
        Activity upload = next(disk);
        ((TabLayout) upload.findViewById(R.id.tab)).getTabAt(1).select();
        waitFor(() -> true);
        recycler(upload).getChildAt(0).findViewById(R.id.iv_choose).performClick();
        upload.findViewById(R.id.btn_sure).performClick();
        waitFor(upload::isFinishing);
        // Index 0 is the photo stored earlier, so the upload is the second record.
        assertEquals("送货单.pdf", cloud.get(1).get("fileName"));
        ((TabLayout) mine.getView().findViewById(R.id.tab)).getTabAt(1).select();
        waitFor(() -> lists(mine, "送货单.pdf"));
        row(mine, R.id.iv_more).performClick();
        tap("重新命名");
        Activity rename = next(disk);
        ((TextView) rename.findViewById(R.id.cet_new_name)).setText("方案");
        ((TitleView) rename.findViewById(R.id.titleView)).getRightTextView().performClick();
        waitFor(rename::isFinishing);
        // Only the base name was typed, and the pdf extension is kept.
        assertEquals("方案.pdf", cloud.get(1).get("fileName"));

        // The photo is downloaded back into the local files.
        String name = (String) cloud.get(0).get("fileName");
        ((TabLayout) mine.getView().findViewById(R.id.tab)).getTabAt(0).select();
        waitFor(() -> lists(mine, name));
        row(mine, R.id.iv_more).performClick();
        tap("下载到本地");
        waitFor(() -> new File(CacheUtil.getCloudPath(), name).length() > 0);

        // The pdf, opened, is downloaded under its new name; then it is deleted.
        ((TabLayout) mine.getView().findViewById(R.id.tab)).getTabAt(1).select();
        waitFor(() -> lists(mine, "方案.pdf"));
        recycler(mine).getChildAt(0).performClick();
        next(disk);
        // The length must equal the 2048 bytes written at the start.
        waitFor(() -> new File(CacheUtil.getCloudPath(), "方案.pdf").length() == 2048);
        row(mine, R.id.iv_more).performClick();
        tap("删除");
        tap("确定");
        // Only the photo record remains, and the pdf tab's list is empty.
        waitFor(() -> cloud.size() == 1 && files(mine).isEmpty());

        // The chooser lists the cloud photos and returns the one picked.
        RouterUtil.startActivityForResult(disk, "cloudDiskChooseFile?type=1&fileMaxCount=1", 9);
        Activity chooser = next(disk);
        waitFor(() -> recycler(chooser).getChildCount() > 0);
        recycler(chooser).getChildAt(0).findViewById(R.id.iv_choose).performClick();
        chooser.findViewById(R.id.btn_sure).performClick();
        List<FileBean> picked = (List<FileBean>) shadowOf(chooser).getResultIntent().getSerializableExtra("bean");
        assertEquals(name, picked.get(0).getFileName());
    }

    private static RecyclerView recycler(Object screen) {
        // A fragment is searched from its own view, and an activity from its whole window.
        View root = screen instanceof Fragment ? ((Fragment) screen).getView() : ((Activity) screen).getWindow().getDecorView();
        return ((LoadPullRefreshLayout) root.findViewById(R.id.refresh)).getRecyclerView();
    }

    private static List<?> files(Fragment f) throws Exception {
        waitFor(() -> true);
        // Reads the adapter's data rather than its child views, so rows that are not laid out
        // still count.
        return ((CloudFileAdapter) recycler(f).getAdapter()).getData();
    }

    /** Whether the list shows just the file of that name. */
    private static boolean lists(Fragment f, String name) throws Exception {
        List<?> files = files(f);
        // False when the list is empty or holds more than one file, even if the name is among
        // them.
        return files.size() == 1 && name.equals(((FileBean) files.get(0)).getFileName());
    }

    private static View row(Fragment f, int id) throws Exception {
        waitFor(() -> true);
        // Always the first row, so callers first wait until the file they want is the only one
        // listed.
        return recycler(f).getChildAt(0).findViewById(id);
    }

    /** Taps the item of that text in the dialog shown last. */
    private static void tap(String text) throws Exception {
        // Takes the first exact match; get(0) throws IndexOutOfBoundsException if the dialog has
        // no such item.
        allWithText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).get(0).performClick();
        waitFor(() -> true);
    }

    private static List<View> allWithText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // FIND_VIEWS_WITH_TEXT matches any label that contains the text, ignoring case, so only
        // views whose whole text is equal are kept.
        found.removeIf(v -> !((TextView) v).getText().toString().equals(text));
        return found;
    }

    /** Runs the activity that `from` started for a result, and hands its result back. */
    private static void answer(Activity from) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        // The class is read from the request's component so the same activity is built with the
        // request's own intent.
        Class<? extends Activity> type = Class.forName(request.intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity started = Robolectric.buildActivity(type, request.intent).setup().get();
        // Hands back whatever result code and intent the started activity set during setup.
        shadowOf(from).receiveResult(request.intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        waitFor(() -> true);
    }
}
