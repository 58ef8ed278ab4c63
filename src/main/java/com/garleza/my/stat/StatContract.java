/*
 * MVP contract for the statistics screen: the presenter loads menus and checks a purchase, and the
 * view renders the results.
 */
package com.garleza.my.stat;

import com.garleza.base.contract.ShowErrorView;

public interface  StatContract {

    interface View extends ShowErrorView {
        void initMenuList(StatBean beans);
        void initPaymentState(int paymentState,String path);
    }

    interface Presenter {
        void queryMenuList();//获取统计菜单
        void getCompanyOrderState(String path);//获取公司是否购买管控模块标识
    }
}
