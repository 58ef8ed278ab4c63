/*
 * Backs the my-cloud-disk screen: it pages through server-side cloud files, deletes them, opens or
 * downloads them, and uploads local files through a size-check, multipart-upload and register
 * chain. Downloads are handed to a FileDisplayPresenter that is created on first use, attached to
 * this presenter's view and then reused. detach tears that nested presenter down after the base
 * detach. Each upload step is gated by a filter that passes only code "1" and reports other codes
 * to the view.
 */
package com.garleza.clouddisk.presenter;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.garleza.base.BaseApiService;
import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BaseUploadDataPresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.RxManager;
import com.garleza.base.util.UIUtil;
import com.garleza.clouddisk.CloudService;
import com.garleza.clouddisk.bean.CloudLocalFileBean;
import com.garleza.clouddisk.bean.CloudQueryCloudBean;
import com.garleza.clouddisk.bean.CloudResponseBean;
import com.garleza.clouddisk.bean.CloudUploadBean;
import com.garleza.clouddisk.contract.CloudMyCloudContract;
import com.garleza.docviewer.presenter.FileDisplayPresenter;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.takephotoview.TakePhotoViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 我的云盘
 */

public class CloudMyCloudPresenter extends BaseUploadDataPresenter<CloudMyCloudContract.View> implements CloudMyCloudContract.Presenter {

    /**
     * Created lazily by download and cleared in detach. Null means no download has been started
     * since the last detach.
     */
    private FileDisplayPresenter mPresenter;

    @Override
    public void queryCloudDiskListPage(final int page, int type) {
        int rows = 20;
        // Every query is limited to the current company and to fileBelongMode 1, with type used as
        // fileShowType and 20 rows per page.
        CloudQueryCloudBean query = new CloudQueryCloudBean();
        query.companyId = SpUtil.getCompanyId();
        query.fileShowType = type;
        query.fileBelongMode = 1;

        RequestBody body = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(query));

        Observable<BaseResponse<CloudResponseBean>> observable = getApiService(CloudService.class).queryCloudDiskListPage(body, SpUtil.getAccessToken(), rows, page);

        addObservable(observable, new BaseSubsribe<BaseResponse<CloudResponseBean>, CloudMyCloudContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<CloudResponseBean> baseResponse) {

                // The view first receives the whole response data. The page records then go
                // through UIUtil.setListLoad together with the server's total count.
                mView.onQuerySuccessful(baseResponse.data);

                List<CloudLocalFileBean> uploadBeanList = baseResponse.data.pageBeanVo.recordList;
                UIUtil.setListLoad((ListDataView) mView, page, baseResponse.data.pageBeanVo.totalCount, uploadBeanList);

            }
        });
    }

    @Override
    public void deleteCloudDiskFile(String id) {
        Map<String, Object> param = HttpParamUtil.getParamDefultMap();
        param.put("fileId", id);

        // Only the file id is sent, along with the default parameters.
        Observable<BaseResponse> call = getApiService(CloudService.class).deleteCloudDiskFile(param);
        addObservable(call, new BaseSubsribe<BaseResponse, CloudMyCloudContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.onDeleteSuccessful();
            }
        }, true);
    }

    @Override
    public void download(FileBean bean, boolean open) {
        // When open is set, nothing is fetched and the bean is handed straight back to the view.
        // Otherwise the nested presenter downloads from the bean's URL under the bean's file name.
        if (open)
            getView().onDownLoadSuccessful(bean, open);
        else {
            if (mPresenter == null) {
                mPresenter = new FileDisplayPresenter();
                mPresenter.attach(getView());
            }
            mPresenter.setFileName(bean.getFileName());
            mPresenter.downLoadFromNet(bean.getFileUrl());
        }
    }

    @Override
    public void uploadCloudDiskFiles(final List<String> images, long fileSize) {
        final CloudMyCloudContract.View view = getView();
        view.showLoading();

        Map<String, Object> param = HttpParamUtil.getParamDefultMap();
        param.put("fileSize", fileSize);

        // Both filter steps share this filter. Any code other than "1" is sent to uploadError and
        // the item is dropped, so later requests never run and onSuccess is not called.
        final Func1<BaseResponse, Boolean> filter = new Func1<BaseResponse, Boolean>() {
            @Override
            public Boolean call(BaseResponse baseResponse) {
                if (TextUtils.equals(baseResponse.code, "1")) {
                    return true;
                }
                view.uploadError(baseResponse);
                return false;
            }
        };

        // observeOn puts the filter and the setup of the following requests on the io scheduler.
        // RxManager's scheduler helper is applied at the end.
        Subscription subscription = getApiService(CloudService.class).checkUploadState(param)
                .observeOn(Schedulers.io())
                .filter(filter)
                .flatMap(new Func1<BaseResponse, Observable<BaseResponse<List>>>() {
                    @Override
                    public Observable<BaseResponse<List>> call(BaseResponse baseResponse) {
                        //先上传图片
                        return getApiService(BaseApiService.class)
                                .uploadPics(HttpParamUtil.getDefFileBodyBuilder(images).build().parts(), SpUtil.getCurrentUploadImgType());
                    }
                }).filter(filter)
                .flatMap(new Func1<BaseResponse<List>, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(BaseResponse<List> listBaseResponse) {
                        // Each element of data is a Gson LinkedTreeMap for one uploaded file.
                        // fileSize arrives as a Double and is truncated, so 1536.0 becomes 1536.
                        // fileShowType is 1 only for file type 1, otherwise 2.
                        List<CloudUploadBean> bgimgNameList = new ArrayList<>();
                        List objList = listBaseResponse.data;
                        for (Object obj : objList) {
                            LinkedTreeMap<String, Object> map = (LinkedTreeMap<String, Object>) obj;
                            CloudUploadBean uploadBean = new CloudUploadBean();
                            uploadBean.fileBelongMode = 1;
                            uploadBean.fileName = map.get("fileName").toString();
                            uploadBean.fileType = TakePhotoViewUtil.getFileType(uploadBean.fileName);
                            uploadBean.fileShowType = (uploadBean.fileType == 1) ? 1 : 2;
                            double fSize = Double.valueOf(map.get("fileSize").toString());
                            uploadBean.fileSize = (long) fSize;
                            uploadBean.fileUrl = map.get("fileUrl").toString();
                            bgimgNameList.add(uploadBean);
                        }
                        // All records are sent together as one JSON array in a single
                        // addCloudDiskFiles request.
                        RequestBody body = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(bgimgNameList));
                        return getApiService(CloudService.class).addCloudDiskFiles(body, SpUtil.getAccessToken());
                    }
                })
                .compose(RxManager.<BaseResponse>rxSchedulerHelper())
                .subscribe(new BaseSubsribe<BaseResponse, CloudMyCloudContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.uploadSuccess();
                    }
                });


        getCompositeSub().add(subscription);
    }

    @Override
    public void detach() {
        // The base detach runs first. Then the nested download presenter is detached and dropped,
        // so a later download creates and attaches a new one.
        super.detach();
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
    }
}
