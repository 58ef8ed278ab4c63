/*
 * Holds the two menu lists a supervisor can choose from: office data and control data.
 */
package com.garleza.supervise.apply.bean;

import java.util.List;

public class SuperviseMenuInfoBean {

    /**
     * 办公数据 2000000
     */
    public List<SuperviseMenuListBean> workList;
    /**
     * 管控数据 3000000
     */
    public List<SuperviseMenuListBean> mcList;
}
