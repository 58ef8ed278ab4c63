/*
 * Renames a file either on local disk or on the cloud disk and reports the outcome to the rename
 * view. The local path calls FileUtil directly. The cloud path sends fileId and fileName to the
 * server and branches on the response code.
 */
package com.garleza.clouddisk.presenter;

import android.text.TextUtils;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.clouddisk.CloudService;
import com.garleza.clouddisk.contract.CloudRenameContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.ui.util.FileUtil;

import java.util.Map;

import rx.Observable;

public class CloudRenamePresenter extends BasePresenter<CloudRenameContract.View> implements CloudRenameContract.Presenter {

    @Override
    public void renameLocalFile(String fileUrl, String fileName) {
        // The view is notified only when FileUtil.renameFile reports success; a failure produces
        // no callback.
        boolean flag = FileUtil.renameFile(fileUrl, fileName);
        if (flag) {
            CloudRenameContract.View mView = getView();
            mView.onRenameSuccessful();
        }
    }

    @Override
    public void renameCloudFile(String id, String name) {
        Map<String, Object> param = HttpParamUtil.getParamDefultMap();
        param.put("fileId", id);
        param.put("fileName", name);

        Observable<BaseResponse> call = getApiService(CloudService.class).updateFileName(param);
        // onNext is overridden without calling the base version, so every response is handled
        // there and onSuccess stays empty. Code "0" means the name is already taken, "1" means
        // success, and any other code shows the server's msg as a toast.
        addObservable(call, new BaseSubsribe<BaseResponse, CloudRenameContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {

            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (TextUtils.equals(baseResponse.code, "0")) {
                    mView.cloudNameAlready();
                } else if (TextUtils.equals(baseResponse.code, "1")) {
                    mView.onRenameSuccessful();
                } else {
                    ToastUtil.showToast(baseResponse.msg);
                }
            }
        }, true);
    }
}
