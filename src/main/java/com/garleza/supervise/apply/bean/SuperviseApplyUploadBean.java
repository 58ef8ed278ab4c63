/*
 * Request body for a supervision application, serialized by Gson under the annotated names.
 * SuperviseApplyAuthFragment fills the company, user, description, type and menu fields.
 * regulateId and projectList are not set there.
 */
package com.garleza.supervise.apply.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuperviseApplyUploadBean {

    @SerializedName("regulateCompanyId")
    public String regulateCompanyId;
    @SerializedName("regulateUserId")
    public String regulateUserId;
    @SerializedName("applyDesc")
    public String applyDesc;
    @SerializedName("applyType")
    public int applyType;
    @SerializedName("applyUserId")
    public String applyUserId;
    @SerializedName("applyCompanyId")
    public String applyCompanyId;
    @SerializedName("menuList")
    public List<MenuListBean> menuList;
    @SerializedName("regulateId")
    public String regulateId;
    @SerializedName("projectList")
    public List<ProjectListBean> projectList;

    /**
     * One chosen menu. The fragment sets rootMenu to 3000000 for control data and to 2000000 for
     * office data, matching the codes in SuperviseMenuInfoBean.
     */
    public static class MenuListBean {

        @SerializedName("menuId")
        public int menuId;
        @SerializedName("rootMenu")
        public int rootMenu;
    }

    /**
     * One project entry, tied to a regulation by regulateId.
     */
    public static class ProjectListBean {

        @SerializedName("projectId")
        public String projectId;
        @SerializedName("projectName")
        public String projectName;
        @SerializedName("regulateId")
        public String regulateId;
    }
}
