/*
 * Presenter calls and View callbacks for the control menu list. The View receives the payment
 * state as a nullable Integer, then either the full menu info with a state int or a plain menu
 * list. Error display comes from ShowErrorView.
 */
package com.garleza.home.contract;

import android.content.Context;

import com.garleza.base.contract.ShowErrorView;
import com.garleza.home.bean.MenuInfoBean;
import com.garleza.home.bean.MenuListBean;

import java.util.List;

public interface ControlMenuListContract {

    interface Presenter {
        void getCompanyOrderState();

        void queryMenuInfo();

        void queryBeforeBuyMenu();

        void startMenuActivity(MenuListBean item, Context context);
    }

    interface View extends ShowErrorView {
        void initPaymentState(Integer state);

        void initMenuInfo(MenuInfoBean menuList, int state);

        void initBeforeBuyMenu(List<MenuListBean> menuList);
    }
}
