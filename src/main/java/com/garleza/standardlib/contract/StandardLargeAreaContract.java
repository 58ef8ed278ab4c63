/*
 * The presenter fetches the large-area list without any arguments and passes it to the view
 * through the getLargeAreaListSuccess callback.
 */
package com.garleza.standardlib.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.standardlib.bean.LargeAreaBean;

import java.util.List;

public interface StandardLargeAreaContract {
    interface View extends ShowLoadView{

        void getLargeAreaListSuccess(List<LargeAreaBean> lists);
    }
    interface Presenter{
        void getLargeAreaList();
    }
}
