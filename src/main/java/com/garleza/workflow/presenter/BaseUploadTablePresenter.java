/*
 * Sends workflow form data and its images to the server and reports results to views that
 * implement the matching callback interfaces. uploadImg can upload a signature file, approval
 * pictures, or both together, and returns the resulting URLs through BaseUploadFileView2. The
 * uploadTable overloads attach the manager's flow id, cid and approver node list to a multipart
 * builder or a parameter map, or serialize a bean to JSON. They notify BaseUploadTableView with
 * the server's string result.
 */
package com.garleza.workflow.presenter;

import com.garleza.base.BaseApiService;
import com.garleza.base.contract.BaseFinishView;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.base.presenter.BaseUploadDataPresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.RxManager;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.workflow.R;
import com.garleza.workflow.WorkFlowManager;
import com.garleza.workflow.api.WorkFlowApiService;
import com.garleza.workflow.bean.BaseWorkFlowUploadBean;
import com.garleza.workflow.bean.NodeListUploadBean;
import com.garleza.workflow.contract.BaseUploadFileView2;
import com.garleza.workflow.contract.BaseUploadFileViewN;
import com.garleza.workflow.contract.BaseUploadTableView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func2;

/**
 * 上传表单
 */

public class BaseUploadTablePresenter<V extends ShowLoadView> extends BaseUploadDataPresenter<V> {

    @Deprecated
    public void uploadTable(String cid, WorkFlowManager mManager, String json, List<String> imgs, String url, String ruleId) {
        // With no approver nodes chosen, no request is sent and the view gets a please-select
        // error.
        List<NodeListUploadBean> list = mManager.getmNodeListUploadBeenList();
        V mView = getView();
        if (list == null || list.size() == 0) {
            if (mView != null) mView.showErrorInfo(StringUtil.getResStr(R.string.workflow_please_select_approve));
            return;
        }

        // Image paths, cid, node-list JSON, url, flow id and form JSON are packed into one
        // multipart list before the upload.
        uploadTable(HttpParamUtil.getUploadMultipartBodyList(imgs, cid, GsonUtil.getJson(list), url, mManager.getFlowId(), json), ruleId);
    }

    @Deprecated
    public void uploadTable(List<MultipartBody.Part> parts, String ruleId) {
        uploadDefTable(getApiService(WorkFlowApiService.class).uploadTable(parts, ruleId), true);
    }

    @Deprecated
    public void uploadImg(List<String>... picpaths) {
        uploadMultipleFile(true, picpaths);
    }

    /**
     * Either argument may be absent. Each present one is sent to the same uploadPics endpoint as
     * parts named "files", using the upload type read from SpUtil.
     */
    public void uploadImg(List<String> mApprovePicpathes, File mSignFile) {
        Observable<BaseResponse<List>> mApprovePicObservable = null;
        Observable<BaseResponse<List>> mSignFileObservable = null;
        String uploadImgType = SpUtil.getCurrentUploadImgType();

        if (mSignFile != null) {
            MultipartBody.Builder builder = HttpParamUtil.getMultipartBodyBuilder();
            HttpParamUtil.addFormFileDataPart("files", builder, mSignFile);
            mSignFileObservable = getApiService(BaseApiService.class).uploadPics(builder.build().parts(), uploadImgType);
        }

        if (mApprovePicpathes != null && mApprovePicpathes.size() != 0) {
            MultipartBody.Builder builder = HttpParamUtil.getMultipartBodyBuilder();
            HttpParamUtil.addFormFileListDataPart(mApprovePicpathes, "files", builder);
            mApprovePicObservable = getApiService(BaseApiService.class).uploadPics(builder.build().parts(), uploadImgType);
        }

        // With neither a signature nor pictures, nothing is subscribed and the view is not
        // notified.
        if (mSignFileObservable == null && mApprovePicObservable == null) return;
        Subscription subscribe;
        // Signature only: the first returned URL is reported as the signature, with a null picture
        // list.
        if (mSignFileObservable != null && mApprovePicObservable == null) {
            subscribe = mSignFileObservable.compose(RxManager.<BaseResponse<List>>rxSchedulerHelper()).subscribe(new Subscriber<BaseResponse<List>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    V mView = getView();
                    // On failure, views implementing BaseUploadFileViewN get uploadError, then
                    // loading is hidden and a generic upload-failed message is shown; all three
                    // branches handle errors the same way.
                    if (mView instanceof BaseUploadFileViewN) ((BaseUploadFileViewN) mView).uploadError();
                    mView.hideLoading();
                    mView.showErrorInfo("图片上传失败");
                }

                @Override
                public void onNext(BaseResponse<List> listBaseResponse) {
                    V mView = getView();
                    List<String> pics = listBaseResponse.data;
                    if (mView instanceof BaseUploadFileView2)
                        ((BaseUploadFileView2) mView).uploadFileSuccess(null, pics.get(0));
                }
            });
        } else if (mApprovePicObservable != null && mSignFileObservable == null) {
            // Pictures only: the whole URL list is reported with a null signature.
            subscribe = mApprovePicObservable.compose(RxManager.<BaseResponse<List>>rxSchedulerHelper()).subscribe(new Subscriber<BaseResponse<List>>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    V mView = getView();
                    if (mView instanceof BaseUploadFileViewN) ((BaseUploadFileViewN) mView).uploadError();
                    mView.hideLoading();
                    mView.showErrorInfo("图片上传失败");
                }

                @Override
                public void onNext(BaseResponse<List> listBaseResponse) {
                    V mView = getView();
                    List<String> pics = listBaseResponse.data;
                    if (mView instanceof BaseUploadFileView2)
                        ((BaseUploadFileView2) mView).uploadFileSuccess(pics, null);
                }
            });
        } else {
            //既要上传签名也要上传审批图片
            Func2<BaseResponse<List>, BaseResponse<List>, List> func2 = new Func2<BaseResponse<List>, BaseResponse<List>, List>() {
                @Override
                public List call(BaseResponse<List> listBaseResponse, BaseResponse<List> listBaseResponse2) {
                    // The combined list keeps the picture URL list at index 0 and the first
                    // signature URL at index 1, the order onNext reads them back in.
                    List<Object> result = new ArrayList<>();
                    result.add(listBaseResponse.data);
                    result.add(listBaseResponse2.data.get(0));
                    return result;
                }
            };

            // zip emits only after both uploads respond, and an error from either goes to onError,
            // so a partial success is never reported.
            subscribe = Observable.zip(mApprovePicObservable, mSignFileObservable, func2).compose(RxManager.<List>rxSchedulerHelper()).subscribe(new Subscriber<List>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    V mView = getView();
                    if (mView instanceof BaseUploadFileViewN) ((BaseUploadFileViewN) mView).uploadError();
                    mView.hideLoading();
                    mView.showErrorInfo("图片上传失败");
                }

                @Override
                public void onNext(List object) {
                    V mView = getView();
                    if (mView instanceof BaseUploadFileView2) {
                        List approveFiles = (List) object.get(0);
                        String signFile = (String) object.get(1);
                        ((BaseUploadFileView2) mView).uploadFileSuccess(approveFiles, signFile);
                    }
                }
            });
        }

        addSubscription(subscribe);
    }

    /**
     * 上传表单
     */
    public void uploadTable(MultipartBody.Builder builder, WorkFlowManager manager, String name, int ruleId) {
        // The part named ruleId carries the manager's flow id, while menuId carries the ruleId
        // argument as a string. The builder is built inside this method, so callers must add their
        // own form fields before calling.
        builder.addFormDataPart("ruleId", manager.getFlowId());
        builder.addFormDataPart("menuId", String.valueOf(ruleId));
        builder.addFormDataPart("cid", manager.getCid());
        builder.addFormDataPart("nodeList", GsonUtil.getJson(manager.getmNodeListUploadBeenList()));
        // name is passed straight to the API call; on success only a BaseUploadTableView receives
        // the returned string.
        addObservable(getApiService(WorkFlowApiService.class).uploadTable(builder.build().parts(), name), new BaseSubsribe<BaseResponse<String>, ShowLoadView>((ShowLoadView) getView()) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                if (mView instanceof BaseUploadTableView)
                    ((BaseUploadTableView) mView).uploadSuccess(result.data);
            }

        }, true);
    }

    public void uploadTable(Map<String, Object> map, WorkFlowManager manager, String name, int ruleId) {
        // Writes the same four fields as the multipart overload into the caller's map, changing
        // that map in place.
        map.put("ruleId", manager.getFlowId());
        map.put("menuId", String.valueOf(ruleId));
        map.put("cid", manager.getCid());
        map.put("nodeList", GsonUtil.getJson(manager.getmNodeListUploadBeenList()));
        addObservable(getApiService(WorkFlowApiService.class).uploadTable(map, name), new BaseSubsribe<BaseResponse<String>, ShowLoadView>((ShowLoadView) getView()) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                if (mView instanceof BaseUploadTableView)
                    ((BaseUploadTableView) mView).uploadSuccess(result.data);
            }

        }, true);
    }

    public void uploadTable(BaseWorkFlowUploadBean bean, WorkFlowManager manager, String name) {
        // Without a manager, the bean keeps whatever cid it already holds.
        if (manager != null) {
            bean.cid = manager.getCid();
        }
        // The whole bean is serialized to JSON and sent as one request body rather than as form
        // fields.
        RequestBody body = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(bean));
        addObservable(getApiService(WorkFlowApiService.class).uploadDefTable(body, name), new BaseSubsribe<BaseResponse<String>, ShowLoadView>((ShowLoadView) getView()) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                // A view implementing both interfaces gets both callbacks: first uploadSuccess
                // with the data, then the presenter's inherited uploadSuccess.
                if (mView instanceof BaseUploadTableView) {
                    ((BaseUploadTableView) mView).uploadSuccess(result.data);
                }
                if (mView instanceof BaseFinishView) {
                    BaseUploadTablePresenter.this.uploadSuccess();
                }
            }
        }, true);
    }
}
