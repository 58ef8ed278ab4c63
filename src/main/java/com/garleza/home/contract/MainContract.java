/*
 * Contract for the main screen: the presenter offers queryTabNum and queryUpMarket, and the View
 * takes an AppTabNumBean, a BaseProjectMarketBean and loading calls.
 */
package com.garleza.home.contract;

import com.garleza.base.bean.BaseProjectMarketBean;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.home.bean.AppTabNumBean;

public interface MainContract {

    interface Presenter {
        void queryTabNum();

        void queryUpMarket();
    }

    interface View extends ShowLoadView {
        void refreshTabNum(AppTabNumBean bean);

        void isUpMarketSuccess(BaseProjectMarketBean bean);

    }
}
