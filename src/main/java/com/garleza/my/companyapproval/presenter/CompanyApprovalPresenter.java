/*
 * Submits company certification as one multipart request. The entity as JSON, the company name and
 * three images under identifyA, identifyB and businessLicence all go together. The file overload
 * uploads ready files at once. The path overload first resolves the three paths to local files
 * through Glide on an io thread, then chains the upload with flatMap, so it starts only after all
 * three files exist. Both routes share getUploadParts and report through uploadSuccess, while
 * getCompanyInfo loads the stored company's info.
 */
package com.garleza.my.companyapproval.presenter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.subscribe.UploadDataSubscriber;
import com.garleza.base.util.RxManager;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.my.MyApiService;
import com.garleza.my.companyapproval.bean.CompanyApprovalEntity;
import com.garleza.my.companyapproval.bean.CompanyInfoBean;
import com.garleza.my.companyapproval.contract.CompanyApprovalContract;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 功能：企业认证
 */

public class CompanyApprovalPresenter extends BasePresenter<CompanyApprovalContract.View> implements CompanyApprovalContract.Presenter {

    @Override
    public void upload(CompanyApprovalEntity entity, String companyName, File file1, File file2, File file3) {
        // Parts are built on the calling thread before the request is subscribed. getName is
        // called on each file, so none of the three may be null.
        final List<MultipartBody.Part> parts = getUploadParts(entity, companyName, file1, file2, file3);
        addObservable(
                getApiService(MyApiService.class).uploadCompanyApproval(parts),
                new UploadDataSubscriber<BaseResponse, CompanyApprovalContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.uploadSuccess(data);
                    }
                },
                true);
    }

    /**
     * Builds a full multipart body with HttpParamUtil's builder and returns only its parts,
     * because uploadCompanyApproval takes a list of parts. The entity travels as a JSON string
     * field beside companyName.
     */
    private List<MultipartBody.Part> getUploadParts(CompanyApprovalEntity entity, String companyName, File file1, File file2, File file3) {
        HttpParamUtil httpParamUtil = new HttpParamUtil();
        MultipartBody.Builder builder = httpParamUtil.getMultipartBodyBuilder();
        builder.addFormDataPart("entity", GsonUtil.getJson(entity));
        builder.addFormDataPart("companyName", companyName);

        // Each image body is typed multipart/form-data and reads its file's bytes when the request
        // is written.
        RequestBody imageBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
        RequestBody imageBody2 = RequestBody.create(MediaType.parse("multipart/form-data"), file2);
        RequestBody imageBody3 = RequestBody.create(MediaType.parse("multipart/form-data"), file3);

        // Each file goes under a fixed field name but keeps its own file name.
        builder.addFormDataPart("identifyA", file1.getName(), imageBody1);
        builder.addFormDataPart("identifyB", file2.getName(), imageBody2);
        builder.addFormDataPart("businessLicence", file3.getName(), imageBody3);
        MultipartBody multipartBody = builder.build();
        return multipartBody.parts();
    }

    @Override
    public void upload(final Context context, final CompanyApprovalEntity entity, final String companyName, final String path1, final String path2, final String path3) {
        // The background work holds only a weak reference to the context. If the context is gone
        // when that work runs, the stream fails with "context is null" before any file is loaded.
        final WeakReference<Context> ref = new WeakReference<>(context);
        Observable<BaseResponse> observable = Observable.create(new Action1<Emitter<File[]>>() {
            @Override
            public void call(Emitter<File[]> fileEmitter) {
                Context con = ref.get();
                if (con == null) {
                    fileEmitter.onError(new Throwable("context is null"));
                } else {
                    File file1 = null, file2 = null, file3 = null;
                    try {
                        // Glide resolves each path to a local file, and get() blocks, which is
                        // allowed because this runs on the io scheduler. Integer.MIN_VALUE for
                        // width and height is Glide's Target.SIZE_ORIGINAL. The three loads run
                        // one after another.
                        file1 = Glide.with(con).asFile().load(path1).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                        file2 = Glide.with(con).asFile().load(path2).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                        file3 = Glide.with(con).asFile().load(path3).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                    } catch (InterruptedException e) {
                        fileEmitter.onError(e);
                        return;
                    } catch (ExecutionException e) {
                        fileEmitter.onError(e);
                        return;
                    }
                    // Emits a single array holding the three files in path order, which flatMap
                    // turns into the upload request.
                    fileEmitter.onNext(new File[]{file1, file2, file3});

                }
            }
        }, Emitter.BackpressureMode.BUFFER).subscribeOn(Schedulers.io()).flatMap(new Func1<File[], Observable<BaseResponse>>() {
            // Runs on the thread that emitted the files, so the multipart parts are built off the
            // main thread before the request is created.
            @Override
            public Observable<BaseResponse> call(File[] files) {
                Observable<BaseResponse> observable = null;

                if (files != null) {
                    List<MultipartBody.Part> parts = getUploadParts(entity, companyName, files[0], files[1], files[2]);
                    observable = getApiService(MyApiService.class).uploadCompanyApproval(parts);
                }

                return observable;
            }
        }).compose(RxManager.<BaseResponse>rxSchedulerHelper());

        // Subscribed with the same subscriber type and flag as the file overload, so success and
        // failure reach the view the same way on both routes.
        addObservable(
                observable,
                new UploadDataSubscriber<BaseResponse, CompanyApprovalContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse data) {
                        mView.uploadSuccess(data);
                    }
                },
                true);
    }

    @Override
    public void getCompanyInfo() {
        // Gets the map through an HttpParamUtil instance, adds the stored company id, and passes
        // the unwrapped info to getInfoSuccess.
        HttpParamUtil httpParamUtil = new HttpParamUtil();
        Map<String, Object> map = httpParamUtil.getParamDefultMap();
        map.put("companyId", SpUtil.getCompanyId());
        addObservable(
                getApiService(MyApiService.class).getCompanyInfo(map),
                new BaseSubsribe<BaseResponse<CompanyInfoBean>, CompanyApprovalContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<CompanyInfoBean> data) {
                        mView.getInfoSuccess(data.data);
                    }
                }, true);
    }
}
