/*
 * The presenter loads the cities of one province, identified by its id, and passes the resulting
 * list to the view's getCitySuccess callback.
 */
package com.garleza.standardlib.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.standardlib.bean.StandardCityBean;

import java.util.List;

public interface StandardCityContract {
    interface View extends ShowLoadView{

        void getCitySuccess(List<StandardCityBean> standardCityBeanList);
    }
    interface Presenter{
        void getCity(String provinceid);
    }
}
