/*
 * Wraps a list of lighten rows together with the server's total count.
 */
package com.garleza.store.logistics.bean;

import com.garleza.store.my.bean.StoreLightenListBean;

import java.util.List;

public class StoreLogisticsBean {

    public int totalCount;//列表的总数
    public List<StoreLightenListBean> recordList;//列表Bean
}
