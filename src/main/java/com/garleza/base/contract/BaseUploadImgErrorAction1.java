/*
 * RxJava error handler shared by image uploads. It prints the throwable's stack trace and shows an
 * upload-failed message on the view when NetWorkUtil.isNetAndShow returns true. It then always
 * hides the view's loading indicator.
 */
package com.garleza.base.contract;

import com.garleza.base.R;
import com.garleza.model.util.NetWorkUtil;
import com.garleza.model.util.StringUtil;

import rx.functions.Action1;

/**
 * 统一的图片上传出错处理
 */
public class BaseUploadImgErrorAction1 implements Action1<Throwable> {
  private ShowLoadView mView;

  public BaseUploadImgErrorAction1(ShowLoadView view) {
    mView = view;
  }

  @Override
  public void call(Throwable throwable) {
    throwable.printStackTrace();
    showTip();
  }

  private void showTip() {
    if (NetWorkUtil.isNetAndShow()) {
      mView.showErrorInfo(StringUtil.getResStr(R.string.ui_upload_img_error));
    }
    mView.hideLoading();
  }
}
