/*
 * Gson model for one organization level: ids and name, member count, an optional main user, child
 * organizations and a member list, each field mapped by @SerializedName. DepartmentShowHelper
 * builds one screen section from each of mainUser, childrenList and orgUserList, and shows only
 * those present and non-empty.
 */
package com.garleza.contacts.department;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyCompanyOrganBean {

    @SerializedName("companyId")
    public String companyId;
    @SerializedName("orgId")
    public String orgId;
    @SerializedName("orgName")
    public String orgName;
    @SerializedName("userCount")
    public int userCount;
    /**
     * May be null or carry an empty userName; either case hides the main-user section.
     */
    @SerializedName("mainUser")
    public MainUserBean mainUser;
    @SerializedName("childrenList")
    public List<ChildrenListBean> childrenList;
    @SerializedName("orgUserList")
    public List<OrgUserListBean> orgUserList;

    public static class MainUserBean {

        @SerializedName("userId")
        public String userId;
        @SerializedName("userName")
        public String userName;
        @SerializedName("postName")
        public String postName;
        @SerializedName("headIcon")
        public String headIcon;
        @SerializedName("easemobIm")
        public String easemobIm;
        @SerializedName("mobile")
        public String mobile;
    }

    /**
     * Child entry whose own nesting is untyped; only companyId, orgId, orgName and userCount are
     * read when listing children.
     */
    public static class ChildrenListBean {

        @SerializedName("companyId")
        public String companyId;
        @SerializedName("orgId")
        public String orgId;
        @SerializedName("orgName")
        public String orgName;
        /**
         * Shown in gray parentheses after the child's name; a missing JSON value leaves Gson's
         * default of 0.
         */
        @SerializedName("userCount")
        public int userCount;
        @SerializedName("mainUser")
        public Object mainUser;
        @SerializedName("childrenList")
        public List<?> childrenList;
        @SerializedName("orgUserList")
        public List<?> orgUserList;
    }

    /**
     * Member entry with the same fields as MainUserBean; unlike the main-user row, member rows
     * print postName in gray beside the name when it is set.
     */
    public static class OrgUserListBean {

        @SerializedName("userId")
        public String userId;
        @SerializedName("userName")
        public String userName;
        @SerializedName("postName")
        public String postName;
        @SerializedName("headIcon")
        public String headIcon;
        @SerializedName("easemobIm")
        public String easemobIm;
        @SerializedName("mobile")
        public String mobile;
    }
}
