/*
 * Links the personal-center screen and its presenter: the presenter starts loading, and the view
 * receives the loaded StoreMyInfoBean.
 */
package com.garleza.store.my.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.store.my.bean.StoreMyInfoBean;

public interface StoreMyContract {

    interface View extends ShowLoadView{
        /**
         * 初始化个人中心
         * */
        void initPersonCenter(StoreMyInfoBean data);
    }

    interface Presenter {
        /**
         * 进入我的页面
         * */
        void entryPersonCenter();
    }
}
