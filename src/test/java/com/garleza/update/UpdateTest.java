/*
 * Runs the update flow against the test server. A seeded 50,000-byte package is uploaded, and a
 * version record pointing at it, with its MD5, is served under usercent/version. checkUpdate
 * starts UpdateActivity. Tapping update, then confirming the mobile-data prompt, downloads the
 * package into the update directory and starts an install intent. A second tap must find the
 * finished download by its MD5 and install it again without any new server request, which the
 * request count checks.
 */
package com.garleza.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ProgressBar;

import com.garleza.AppTestCase;
import com.garleza.model.api.ApiService;
import com.garleza.model.api.ApiServiceModule;
import com.garleza.model.util.CacheUtil;
import com.garleza.model.util.EncryptUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rx.schedulers.Schedulers;

/** The update check shows a newer version, downloads the package with progress and installs it. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest extends AppTestCase {

    @Test
    public void newerVersionIsShownDownloadedAndInstalled() throws Exception {
        File apk = File.createTempFile("qdbb", ".apk");
        byte[] bytes = new byte[50000];
        // A fixed seed keeps the package bytes identical on every run.
        new java.util.Random(1).nextBytes(bytes);
        Files.write(apk.toPath(), bytes);
        // The upload goes through the app's own ApiService on the io scheduler and blocks for the
        // first response. data[0].fileUrl becomes the package URL.
        String url = (String) ((Map) ApiServiceModule.getApiService(ApiService.class)
                .uploadPics(HttpParamUtil.getDefFileBodyBuilder(Collections.singletonList(apk.getPath())).build().parts(), "apk")
                .subscribeOn(Schedulers.io()).toBlocking().first().data.get(0)).get("fileUrl");
        Map<String, Object> version = new HashMap<>();
        version.put("proType", 1);
        version.put("appId", SpUtil.getAppId());
        // versionNo 2 with forceFlag 0 is the newer, optional version the check offers. versionMd5
        // lets the app verify the downloaded bytes.
        version.put("versionNo", 2);
        version.put("forceFlag", 0);
        version.put("updateDesc", "修复已知问题");
        version.put("packageUrl", url);
        version.put("versionMd5", EncryptUtil.fileMd5(apk));
        server.add("usercent/version", version);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new UpdateManager(host).checkUpdate();
        // checkUpdate does not start the screen synchronously, so the test waits for the started
        // activity.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Activity update = next(host);
        assertTrue(update instanceof UpdateActivity);

        // Package installs are allowed before the tap, so the flow can reach the install intent.
        shadowOf(host.getPackageManager()).setCanRequestPackageInstalls(true);
        update.findViewById(R.id.iv_update).performClick();
        // Not on wifi: the mobile-data prompt is confirmed first.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        waitFor(() -> shadowOf(update).peekNextStartedActivity() != null);
        Intent install = shadowOf(update).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Progress stands at 100 once the whole file has been written.
        assertEquals(100, ((ProgressBar) update.findViewById(R.id.pb_download_progress)).getProgress());
        // The download is stored under the update directory, named after the URL's last path
        // segment, and its MD5 matches the uploaded bytes.
        assertEquals(EncryptUtil.fileMd5(apk), EncryptUtil.fileMd5(new File(CacheUtil.getUpdateApkDir(), new File(url).getName())));
        // Tapping again checks the file's MD5 and installs without downloading.
        int requests = server.requests.size();
        update.findViewById(R.id.iv_update).performClick();
        assertEquals(install.getData(), shadowOf(update).getNextStartedActivity().getData());
        // An unchanged request count shows that the second tap used the file already on disk.
        assertEquals(requests, server.requests.size());
    }
}
