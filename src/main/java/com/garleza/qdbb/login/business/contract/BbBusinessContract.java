/*
 * MVP contract for the business lists: the presenter fetches the children of a goods type id, and
 * the view receives them through initBusiness.
 */
package com.garleza.qdbb.login.business.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.qdbb.login.business.bean.BbBusinessBean;

import java.util.List;

public interface BbBusinessContract {

    interface Presenter {
        void queryBusinessItemList(String goodTypeId);
    }

    interface View extends ShowLoadView {
        void initBusiness(List<BbBusinessBean> bean);
    }
}
