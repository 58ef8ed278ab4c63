/*
 * Upload-data presenter typed to BaseWebIView, adding no behaviour of its own.
 */
package com.garleza.base.presenter;

import com.garleza.base.contract.BaseWebIView;

public class BaseWebPresenter extends BaseUploadDataPresenter<BaseWebIView> {
}
