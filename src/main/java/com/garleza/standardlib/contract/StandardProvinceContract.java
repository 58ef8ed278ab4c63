/*
 * The presenter loads the province list with no arguments and hands it to the view through
 * getProvinceSuccess; cities are fetched through a separate contract keyed by province id.
 */
package com.garleza.standardlib.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.standardlib.bean.StandardProvinceBean;

import java.util.List;

public interface StandardProvinceContract {
    interface View extends ShowLoadView {

        void getProvinceSuccess(List<StandardProvinceBean> standardProvinceBeanList);
    }

    interface Presenter {
        void getProvince();
    }
}
