/*
 * Contract for the publish list: the presenter loads the publish sections, and the view also
 * receives the company authentication flag.
 */
package com.garleza.store.category.contract;

import com.garleza.base.contract.ShowErrorView;
import com.garleza.store.category.bean.StorePublishListBean;

import java.util.List;

public interface StorePublishListContract {

    interface View extends ShowErrorView {


        void initPublishData(List<StorePublishListBean> data);

        void initCompanyAuthState(int authenFlag);
    }

    interface Presenter {

        void queryPublishGoodsTypeList();
    }
}
