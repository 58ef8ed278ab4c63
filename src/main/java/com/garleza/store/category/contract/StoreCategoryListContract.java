/*
 * Contract for one level of the category drill-down: the presenter loads a type's children and
 * returns them to the view through initCategoryList.
 */
package com.garleza.store.category.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.store.category.bean.StoreCategoryBean;

import java.util.ArrayList;

public interface StoreCategoryListContract {

    interface View extends ShowLoadView {


        void initCategoryList(ArrayList<StoreCategoryBean> data);
    }

    interface Presenter {

        void queryGoodsTypeChildrenList(String goodsTypeId);
    }
}
