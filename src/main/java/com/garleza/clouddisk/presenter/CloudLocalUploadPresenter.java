/*
 * Pages through files in the local cloud cache folder, uploads picked files to the cloud disk, and
 * pages through the server's cloud-disk list. uploadCloudDiskFiles asks the server whether the
 * total size may be uploaded, then posts the files as multipart parts, then registers the returned
 * file records on the cloud disk. Each step starts only after the previous response passes a
 * shared code check. The chain's subscription is stored in the base class's composite
 * subscription. queryLocalFile rescans the disk on each call and slices 20-item pages from the
 * sorted list.
 */
package com.garleza.clouddisk.presenter;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;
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
import com.garleza.clouddisk.contract.CloudLocalUploadContract;
import com.garleza.clouddisk.util.CloudUtil;
import com.garleza.model.api.ApiService;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.CacheUtil;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.util.FileUtil;
import com.garleza.ui.util.TimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 本地文件
 */

public class CloudLocalUploadPresenter extends BaseUploadDataPresenter<CloudLocalUploadContract.View> implements CloudLocalUploadContract.Presenter {

    @Override
    public void queryLocalFile(int page, int type) {
        File file = new File(CacheUtil.getCloudPath());
        List<File> fileList = new ArrayList<>();
        // The scan fills fileList for the given type, and the sort sets the order that pages are
        // taken from. Page numbers therefore stay consistent only while the folder is unchanged.
        CloudUtil.getFile(fileList, file, type);

        FileUtil.sortFile(fileList);

        List<CloudLocalFileBean> fileBeanList = new ArrayList<>();

        int rows = 20;

        List<File> files;

        // With 20 rows, page n covers indices from (n-1)*20 up to min(size, n*20). For 45 files,
        // page 3 gives subList(40, 45).
        if (page == 1) {
            files = fileList.subList(0, fileList.size() < rows ? fileList.size() : rows);
        } else {
            files = fileList.subList((page - 1) * rows, fileList.size() < page * rows ? fileList.size() : page * rows);
        }

        for (File ff : files) {
            CloudLocalFileBean fileBean = new CloudLocalFileBean();
            fileBean.setFileUrl(ff.getAbsolutePath());
            String fileName = ff.getName();
            fileBean.setFileName(fileName);
            fileBean.setFileSize(ff.length());
            fileBean.setCreateTime(TimeUtil.getTime(new Date(ff.lastModified())));
            fileBean.setFileType(String.valueOf(TakePhotoViewUtil.getFileType(fileName)));
            fileBeanList.add(fileBean);
        }

        ListDataView mView = getView();
        if (page == 1) {
            // The more-data flag looks at the full scanned count, so exactly 20 files gives true.
            // An empty first page also shows error state 2.
            mView.refresh(fileBeanList, fileList.size() >= rows);
            if (fileBeanList.size() == 0) {
                mView.showError(2);
            }
        } else {
            // loadMore is given the total number of scanned files, not this page's size.
            mView.loadMore(fileBeanList, fileList.size());
        }
    }

    @Override
    public void uploadCloudDiskFiles(final List<String> images, long fileSize) {
        final CloudLocalUploadContract.View view = getView();
        view.showLoading();

        Map<String, Object> param = HttpParamUtil.getParamDefultMap();
        param.put("fileSize", fileSize);

        // This filter runs twice: after the size check and after the picture upload. Code "1" lets
        // the response through. Any other code is reported through uploadError and the item is
        // dropped, so no later request runs and onSuccess is not reached.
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

        // observeOn moves the filter and the setup of the following requests onto the io
        // scheduler. RxManager's scheduler helper is applied later by compose, before subscribing.
        Subscription subscription = getApiService(CloudService.class).checkUploadState(param)
                .observeOn(Schedulers.io())
                .filter(filter)
                .flatMap(new Func1<BaseResponse, Observable<BaseResponse<List>>>() {
                    @Override
                    public Observable<BaseResponse<List>> call(BaseResponse baseResponse) {
                        //先上传图片
                        return getApiService(ApiService.class)
                                .uploadPics(HttpParamUtil.getDefFileBodyBuilder(images).build().parts(), SpUtil.getCurrentUploadImgType());
                    }
                }).filter(filter)
                .flatMap(new Func1<BaseResponse<List>, Observable<BaseResponse>>() {
                    @Override
                    public Observable<BaseResponse> call(BaseResponse<List> listBaseResponse) {
                        // Each element of data is a Gson LinkedTreeMap describing one uploaded
                        // file. Its fileSize arrives as a Double and is truncated, so 512.0
                        // becomes 512. fileShowType is 1 only for file type 1, otherwise 2.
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
                        // All records go into one JSON array body, so the whole batch is sent in a
                        // single addCloudDiskFiles request.
                        RequestBody body = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(bgimgNameList));
                        return getApiService(CloudService.class).addCloudDiskFiles(body, SpUtil.getAccessToken());
                    }
                })
                .compose(RxManager.<BaseResponse>rxSchedulerHelper())
                .subscribe(new BaseSubsribe<BaseResponse, CloudLocalUploadContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse baseResponse) {
                        mView.uploadSuccess();
                    }
                });


        // Storing the subscription in the base class's composite keeps a handle on the running
        // chain.
        getCompositeSub().add(subscription);
    }


    @Override
    public void queryCloudDiskListPage(final int page, CloudQueryCloudBean cloudQueryBean) {
        // The caller's query bean is sent as the JSON body, with a fixed page size of 20 and the
        // given page number.
        RequestBody body = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(cloudQueryBean));
        Observable<BaseResponse<CloudResponseBean>> observable = getApiService(CloudService.class)
                .queryCloudDiskListPage(body, SpUtil.getAccessToken(), 20, page);
        addObservable(observable, new BaseSubsribe<BaseResponse<CloudResponseBean>, CloudLocalUploadContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<CloudResponseBean> baseResponse) {

                List<CloudLocalFileBean> uploadBeanList = baseResponse.data.pageBeanVo.recordList;
                // UIUtil.setListLoad gets the page number, the server's total count and this
                // page's records.
                UIUtil.setListLoad((ListDataView) mView, page, baseResponse.data.pageBeanVo.totalCount, uploadBeanList);
            }
        });

    }
}
