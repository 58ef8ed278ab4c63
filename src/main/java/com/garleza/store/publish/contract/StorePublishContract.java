/*
 * Declares the view and presenter pair for publishing a supply/demand post. The presenter side
 * covers sending images with form content, checking whether publishing is charged, loading an
 * existing post, showing the success page or a leave prompt, and starting payment. The view
 * receives the results through publishSuccess, initFeeInfo and initDetailData, and also takes the
 * loading-dialog and payment callbacks of the interfaces it extends.
 */
package com.garleza.store.publish.contract;

import android.app.Activity;

import com.garleza.base.activity.BaseActivity;
import com.garleza.base.contract.BaseLoadDialogView;
import com.garleza.model.bean.FileBean;
import com.garleza.pay.PayContract;
import com.garleza.store.publish.bean.StoreBaseUploadBean;
import com.garleza.store.publish.bean.StoreFeeStateBean;
import com.garleza.takephotoview.TakePhotoImageBean;

import java.util.List;

/**
 * 供求 - 发布相关接口
 *
 */

public interface StorePublishContract {

    interface View extends BaseLoadDialogView,PayContract.View{

        void publishSuccess(String msg);

        void initFeeInfo(StoreFeeStateBean stateBean);

        void initDetailData(StoreBaseUploadBean uploadBean);

    }

    interface Presenter {
        /**
         * Takes the picked images, the form bean and separate file content together with the goods
         * id and the isNewTask flag in one call.
         */
        void publishGoods(Activity activity,List<TakePhotoImageBean> imgs,StoreBaseUploadBean uploadBean,List<FileBean> content,String goodsId,boolean isNewTask);

        /**
         * Returns the base type, so callers work through setGoodsId and getGoodsId whatever
         * concrete bean the skipType leads to.
         */
        StoreBaseUploadBean getUploadBean(int skipType);

        void queryIsFee(String id, String expId,int type);

        void getGoodsById(String id,int type);

        void showPublishSuccess(BaseActivity mActivity, int mPublishPage, String goodsId,int skipType,boolean isNewTask);

        void showBackTipDialog(Activity mActivity,boolean isNewTask);

        void payment(Activity mActivity, String orderCode, int payType, String money);
    }


}
