/*
 * Lists, deletes and uploads files kept under the local cloud cache folder, and copies them into
 * the gallery. queryLocalFile rescans that folder on every call, sorts the result and cuts one
 * 20-item page from it, so pages are rebuilt from the current disk state rather than kept between
 * calls. Uploading and the upload check go through the cloud service and the base class's request
 * helpers. Deleting and the gallery save work directly on the file system and report to the view
 * only when they succeed.
 */
package com.garleza.clouddisk.presenter;

import com.google.gson.internal.LinkedTreeMap;
import com.garleza.base.BaseApp;
import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BaseUploadDataPresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.clouddisk.CloudService;
import com.garleza.clouddisk.bean.CloudLocalFileBean;
import com.garleza.clouddisk.bean.CloudUploadBean;
import com.garleza.clouddisk.contract.CloudLocalContract;
import com.garleza.clouddisk.util.CloudUtil;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.CacheUtil;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.LogUtil;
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

/**
 * 本地文件
 */

public class CloudLocalPresenter extends BaseUploadDataPresenter<CloudLocalContract.View> implements CloudLocalContract.Presenter {

    @Override
    public void queryLocalFile(int page, int type) {
        // CloudUtil.getFile fills fileList from this folder, with type passed through. The sort
        // then sets the order that pages are cut from.
        File file = new File(CacheUtil.getCloudPath());
        List<File> fileList = new ArrayList<>();
        CloudUtil.getFile(fileList, file, type);

        FileUtil.sortFile(fileList);

        List<CloudLocalFileBean> fileBeanList = new ArrayList<>();

        int rows = 20;

        List<File> files;

        // Pages are 20 files wide, and the page-1 branch gives the same range as the general
        // formula. With 45 files, page 3 takes subList(40, 45), which is five files.
        if (page == 1) {
            files = fileList.subList(0, fileList.size() < rows ? fileList.size() : rows);
        } else {
            files = fileList.subList((page - 1) * rows, fileList.size() < page * rows ? fileList.size() : page * rows);
        }

        for (File ff : files) {
            CloudLocalFileBean fileBean = new CloudLocalFileBean();
            fileBean.setFileUrl(ff.getPath());
            String fileName = ff.getName();
            fileBean.setFileName(fileName);
            fileBean.setFileSize(ff.length());
            fileBean.setCreateTime(TimeUtil.getTime(new Date(ff.lastModified())));
            fileBean.setFileType(String.valueOf(TakePhotoViewUtil.getFileType(fileName)));
            fileBeanList.add(fileBean);
        }

        ListDataView mView = getView();
        if (page == 1) {
            // The flag compares the whole scanned total with 20, not this page's size, so exactly
            // 20 files still gives true. An empty folder also triggers showError(2).
            mView.refresh(fileBeanList, fileList.size() >= rows);
            if (fileBeanList.size() == 0) {
                mView.showError(2);
            }
        } else {
            // loadMore receives the total file count, not the size of this page.
            mView.loadMore(fileBeanList, fileList.size());
        }
    }

    @Override
    public void deleteFile(String fileUrl) {
        File file = new File(fileUrl);
        // A missing file or a failed delete returns without any view callback.
        if (file.exists()) {
            boolean flag = file.delete();
            if (flag) {
                getView().onDeleteSuccessful();
            }
        }
    }

    @Override
    public void uploadCloud(Object obj) {
        // obj is expected to be a Gson LinkedTreeMap holding fileName, fileSize and fileUrl; if a
        // key is absent, the toString call throws.
        LinkedTreeMap<String, Object> map = (LinkedTreeMap<String, Object>) obj;

        CloudUploadBean uploadBean = new CloudUploadBean();
        uploadBean.fileBelongMode = 1;
        uploadBean.fileName = map.get("fileName").toString();
        uploadBean.fileType = TakePhotoViewUtil.getFileType(uploadBean.fileName);
        // fileShowType is 1 only when the name's file type is 1; otherwise it is 2.
        uploadBean.fileShowType = (uploadBean.fileType == 1) ? 1 : 2;
        // Gson stores untyped JSON numbers as Double, so the size is parsed as a double and
        // truncated: 2048.0 becomes 2048.
        double fSize = Double.valueOf(map.get("fileSize").toString());
        uploadBean.fileSize = (long) fSize;
        uploadBean.fileUrl = map.get("fileUrl").toString();


        RequestBody body = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(uploadBean));
        Observable<BaseResponse> observable = getApiService(CloudService.class)
                .addCloudDiskFile(body, SpUtil.getAccessToken());
        uploadDefTable(observable, true);
    }

    @Override
    public void saveToAlbum(String fromFilePath, String toFilePath, boolean isAlbum) {
        LogUtil.i("save album path " + toFilePath);
        // If the copy fails, the view hears nothing. On success, isAlbum picks between the album
        // callback and the upload callback.
        if (FileUtil.saveFile2Gallery(BaseApp.sContext, fromFilePath, toFilePath)) {
            if (isAlbum)
                getView().onSaveToAlbumSuccessful();
            else
                getView().onUploadSuccessful();
        }
    }

    @Override
    public void checkUploadState(long size) {
        Map<String, Object> param = HttpParamUtil.getParamDefultMap();
        param.put("fileSize", size);

        Observable<BaseResponse> call = getApiService(CloudService.class).checkUploadState(param);
        // Only the size is sent, and onCheckResult carries no payload.
        addObservable(call, new BaseSubsribe<BaseResponse, CloudLocalContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.onCheckResult();
            }
        }, true);
    }
}
