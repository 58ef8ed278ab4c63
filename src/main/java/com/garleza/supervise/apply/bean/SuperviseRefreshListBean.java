package com.garleza.supervise.apply.bean;

/**
 * @describe 刷新列表数据
 */
public class SuperviseRefreshListBean {
}
