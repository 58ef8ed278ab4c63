package com.garleza.store.logistics.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FileBean;
import com.garleza.store.goods.bean.StorePublishUserBean;

import java.util.List;

public class StorePublishInfoDetailBean {

    /**
     * infoId : 主键
     * goodsTitle : 标题
     * goodsDesc : 描述
     * goodsTypeId : 资源分类ID
     * state : 审核标识0待审核1审核通过2审核不通过
     * goodsTypeIndex : 资源分类索引
     * goodsTypeFullName : 资源分类全名
     * provinceId : 省份ID
     * provinceName : 省份全名
     * cityId : 城市ID
     * cityName : 城市全名
     * districtId : 区县ID
     * districtName : 区县ID全名
     * pushType : 发布类别
     * pushTypeName : 发布类别
     * workState : 用工状态(1=是正常用工 2=线上急招 3=线下急招 4=稍后入职 5=已有单位6=短期）
     * workEndDate : 用工状态结束日期
     * lightFlag : 点亮标记1普通 2蓝灯 3红灯
     * lightFlagTime : 点亮时间
     * lightEndTime : 点亮过期时间
     * infoDesc : 备注
     * imgUrl : 头图URL
     * auditUser : 审核人
     * auditTime : 审核时间
     * attach : //图片
     * publishUserVo :
     */

    @SerializedName("infoId")
    public String infoId;
    @SerializedName("goodsTitle")
    public String goodsTitle;
    @SerializedName("goodsDesc")
    public String goodsDesc;
    @SerializedName("goodsTypeId")
    public String goodsTypeId;
    @SerializedName("state")
    public int state;
    @SerializedName("goodsTypeIndex")
    public String goodsTypeIndex;
    @SerializedName("goodsTypeFullName")
    public String goodsTypeFullName;
    /**
     * Ids and pushType are Strings here, whereas StorePublishInfoListBean reads pushType as an
     * int.
     */
    @SerializedName("provinceId")
    public String provinceId;
    @SerializedName("provinceName")
    public String provinceName;
    @SerializedName("cityId")
    public String cityId;
    @SerializedName("cityName")
    public String cityName;
    @SerializedName("districtId")
    public String districtId;
    @SerializedName("districtName")
    public String districtName;
    @SerializedName("pushType")
    public String pushType;
    @SerializedName("pushTypeName")
    public String pushTypeName;
    @SerializedName("workState")
    public int workState;
    @SerializedName("workEndDate")
    public String workEndDate;
    @SerializedName("lightFlag")
    public int lightFlag;
    @SerializedName("lightFlagTime")
    public String lightFlagTime;
    /**
     * lightEndTime exists only in this bean; StoreLogisticsDetailBean has lightFlagTime but no end
     * time.
     */
    @SerializedName("lightEndTime")
    public String lightEndTime;
    @SerializedName("infoDesc")
    public String infoDesc;
    @SerializedName("imgUrl")
    public String imgUrl;
    @SerializedName("auditUser")
    public String auditUser;
    @SerializedName("auditTime")
    public String auditTime;
    /**
     * "attach" arrives as FileBean objects, unlike StoreLogisticsDetailBean, which reads the same
     * key as strings.
     */
    @SerializedName("attach")
    public List<FileBean> attach;
    @SerializedName("publishUserVo")
    public StorePublishUserBean publishUserVo;
    @SerializedName("skipType")
    public int skipType;
    @SerializedName("companyName")
    public String companyName;
    @SerializedName("readTimes")
    public int readTimes;
    @SerializedName("createUserIcon")
    public String createUserIcon;
    @SerializedName("createUserName")
    public String createUserName;
    @SerializedName("createUserId")
    public String createUserId;
    @SerializedName("easemobIm")
    public String easemobIm;
    /**
     * Only the publisher's mobile is mapped here; there is no userMobile field as in
     * StoreLogisticsDetailBean.
     */
    @SerializedName("mobile")//发布者手机号
    public String mobile;

}
