/*
 * Runs two form screens against the test server, each with a presenter that extends
 * BaseUploadDataPresenter. Form uploads local files in one multipart request and passes the
 * upload's answer to a Func1. The Func1 posts the title and the uploaded list, as JSON, to a
 * business path. Form then hears uploadSuccess and is closed within two more seconds. Attach sends
 * two lists of FileBeans, one per attachment field, and gets back one list per field, in the same
 * order, through uploadFileSuccess.
 */
package com.garleza.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseArray;
import android.view.View;

import com.garleza.AppTestCase;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.contract.BaseFinishView;
import com.garleza.base.contract.BaseUploadSuccessCallBackView;
import com.garleza.base.contract.BaseUploadViewN;
import com.garleza.base.presenter.BaseUploadDataPresenter;
import com.garleza.model.api.ApiService;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;
import rx.functions.Func1;

/** A form with files uploads them, makes its business call with their URLs, then closes. */
@RunWith(RobolectricTestRunner.class)
public class UploadTest extends AppTestCase {

    /** A form screen (no such screen is in the build yet). */
    public static class Form extends BaseLoadActivity<FormPresenter> implements BaseUploadSuccessCallBackView, BaseFinishView {
        /**
         * Set by uploadSuccess after the business call has answered; the test waits on it.
         */
        boolean uploaded;

        protected int getContentViewLayoutID() {
            return R.layout.ui_base_normal_list;
        }

        protected void init() {
        }

        protected FormPresenter createPresenter() {
            return new FormPresenter();
        }

        public void uploadSuccess() {
            uploaded = true;
        }

        /**
         * The form's close: it has not run when uploadSuccess is seen, and has run once two more
         * seconds of looper time pass.
         */
        public void finishActivity() {
            finish();
        }

        void submit(String title, List<String> files) {
            mPresenter.submit(title, files);
        }
    }

    public static class FormPresenter extends BaseUploadDataPresenter<Form> {
        void submit(final String title, List<String> files) {
            // Uploads the files first, then this function turns the upload's answer into the
            // business request; the loading view stays shown while both run.
            uploadDefTable(new Func1<BaseResponse<List>, Observable<BaseResponse>>() {
                public Observable<BaseResponse> call(BaseResponse<List> upload) {
                    Map<String, Object> params = HttpParamUtil.getParamDefultMap();
                    params.put("title", title);
                    // upload.data, the uploaded files' entries, goes out as one JSON string, which
                    // the test later searches for both file names.
                    params.put("files", GsonUtil.getJson(upload.data));
                    return getApiService(ApiService.class).defaultRequest(params, "demo/reimburse/submit");
                }
            }, files, true);
        }
    }

    /** A form with two attachment fields. */
    public static class Attach extends BaseLoadActivity<AttachPresenter> implements BaseUploadViewN {
        /**
         * One list per attachment field, in argument order; null until uploadFileSuccess runs,
         * which is what the test waits for.
         */
        List[] lists;

        protected int getContentViewLayoutID() {
            return R.layout.ui_base_normal_list;
        }

        protected void init() {
        }

        protected AttachPresenter createPresenter() {
            return new AttachPresenter();
        }

        public void uploadFileSuccess(SparseArray<Integer> idList, List... lists) {
            this.lists = lists;
        }

        public void uploadError() {
        }

        void submit(List<FileBean> first, List<FileBean> second) {
            mPresenter.uploadAttachFile(first, second);
        }
    }

    public static class AttachPresenter extends BaseUploadDataPresenter<Attach> {
    }

    /**
     * Writes content into a file of this name in the system temp directory, replacing any earlier
     * one, and returns its path for upload.
     */
    private static String file(String name, String content) throws Exception {
        File file = new File(System.getProperty("java.io.tmpdir"), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content.getBytes("UTF-8"));
        }
        return file.getPath();
    }

    @Test
    public void filesAreUploadedThenTheFormIsSubmittedThenClosed() throws Exception {
        Form form = Robolectric.buildActivity(Form.class).setup().visible().get();
        form.submit("差旅", Arrays.asList(file("ticket.jpg", "jpg"), file("invoice.pdf", "pdf")));
        assertEquals(View.VISIBLE, form.findViewById(R.id.ui_ll_empty).getVisibility());
        waitFor(() -> form.uploaded);

        // The last two requests are a single multipart upload carrying both files, then the
        // submit, in that order.
        List<String> paths = server.requests.subList(server.requests.size() - 2, server.requests.size());
        assertEquals(Arrays.asList("common/uploadAttach/uploadMultipartFile", "demo/reimburse/submit"), paths);
        // The submit's fields are stored as a record under demo/reimburse.
        Map<String, Object> record = server.records("demo/reimburse").get(0);
        assertEquals("差旅", record.get("title"));
        String files = (String) record.get("files");
        assertTrue(files, files.contains("ticket.jpg") && files.contains("invoice.pdf"));
        // The loading view is gone once uploadSuccess has run.
        assertEquals(View.GONE, form.findViewById(R.id.ui_ll_empty).getVisibility());

        assertFalse(form.isFinishing());
        // Two seconds of main-looper time let the delayed close run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(form.isFinishing());
    }

    @Test
    public void eachAttachmentFieldGetsItsOwnFiles() throws Exception {
        Attach form = Robolectric.buildActivity(Attach.class).setup().visible().get();
        FileBean saved = new FileBean();
        // The first field holds a file already on the server, given by URL, and the second a local
        // file path.
        saved.setFileUrl(server.url() + "files/contract.pdf");
        FileBean added = new FileBean();
        added.setFileUrl(file("receipt.jpg", "jpg"));
        form.submit(Arrays.asList(saved), Arrays.asList(added));
        waitFor(() -> form.lists != null);

        assertEquals(2, form.lists.length);
        String first = GsonUtil.getJson(form.lists[0]);
        String second = GsonUtil.getJson(form.lists[1]);
        assertTrue(first, first.contains("contract.pdf") && !first.contains("receipt.jpg"));
        // Neither field's result picks up the other field's file.
        assertTrue(second, second.contains("receipt.jpg") && !second.contains("contract.pdf"));
    }
}
