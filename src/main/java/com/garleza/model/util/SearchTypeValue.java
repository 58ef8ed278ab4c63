package com.garleza.model.util;

/**
 * @Package: com.garleza.model.util
 * @Description：搜索类型
 */
public interface SearchTypeValue {

    /**
     * Interface fields are implicitly public static final; the search types are 1 to 7, each
     * distinct.
     */
    int SEARCH_TYPE_CHATTEL = 1;//资产
    int SEARCH_TYPE_CONTRACT = 2;//合同
    int SEARCH_TYPE_MATERIAL = 3;//材料
    int SEARCH_TYPE_DATUM = 4;//资料
    int SEARCH_TYPE_STORE = 5;//苗木商店
    int SEARCH_TYPE_CONTACTS = 6;//通讯录
    int SEARCH_TYPE_CONSTRUCTION_PLANS = 7;//效果图

}
