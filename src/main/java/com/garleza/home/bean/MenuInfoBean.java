/*
 * Gson-mapped menu payload bundling banner, menu group and notice lists; each key must match the
 * JSON field name exactly.
 */
package com.garleza.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuInfoBean {

    @SerializedName("bannerList")
    public List<BannerBean> bannerList;
    @SerializedName("menuGrouVoList")
    public List<MenuGroupListBean> menuGrouVoList;
    @SerializedName("noticeVoList")
    public List<NoticeListBean> noticeVoList;
}
