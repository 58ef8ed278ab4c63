/*
 * Contract for the office menu list. The presenter loads menu info for a menu id, fetches corner
 * markers and opens an entry's screen with a Context. The View shows the menu info with a state
 * int and the sub-menu marker list.
 */
package com.garleza.home.contract;

import android.content.Context;

import com.garleza.base.contract.ShowErrorView;
import com.garleza.home.bean.MenuInfoBean;
import com.garleza.home.bean.MenuListBean;
import com.garleza.model.bean.MenuCornerMarkerBean;

import java.util.List;

public interface OfficeMenuListContract {

    interface Presenter {
        void queryMenuInfo(int menuId);

        void queryMenuCornerMarket();

        void startOfficeMenuActivity(MenuListBean menuListBean, Context context);
    }

    interface View extends ShowErrorView {
        void initMenuInfo(MenuInfoBean menuList, int state);

        void updateMeunCornerMarket(List<MenuCornerMarkerBean.SubMenuMarkListBean> subMenuMarkListBeans);
    }
}
