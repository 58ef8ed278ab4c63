/*
 * Declares the Retrofit endpoints of the contacts module. Each one is a POST to a path relative to
 * the client's base URL and returns an RxJava Observable that sends the request only when
 * subscribed. All but addUserRole are form-encoded and take their parameters as a field map;
 * addUserRole sends a JSON body plus query parameters. Responses are wrapped in BaseResponse, some
 * with typed data and some raw. addGroup returns its data as a JSON string that the presenter
 * parses again with Gson.
 */
package com.garleza.contacts.model.api;

import com.garleza.contacts.department.MyCompanyOrganBean;
import com.garleza.contacts.model.bean.ApplyPersonInfoBean;
import com.garleza.contacts.model.bean.ContactsDepartmentBean;
import com.garleza.contacts.model.bean.ContactsListBean;
import com.garleza.contacts.model.bean.ContactsMenuBean;
import com.garleza.contacts.model.bean.ContactsOrgInfoBean;
import com.garleza.contacts.model.bean.ContactsRoleBean;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.ContactsPersonBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * The presenter gets this service through getApiService(ContactsApiService.class). The service's
 * own queryAllUserList is a different endpoint from the presenter method of that name, which calls
 * queryUserList instead.
 */
public interface ContactsApiService {

    String QUERY_USER_LIST = "usercent/friend/queryUserList";
    /**
     * Used for every non-zero type; for types 1 and 4 the presenter also adds friendshipType=1 to
     * the fields.
     */
    String QUERY_LIAISON_OR_SUBPACKAGE_LIST = "usercent/friend/queryLiaisonOrSubPackageList";

    /**
     * 公司联系人
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<List<ContactsListBean>>> queryUserList(@FieldMap Map<String, Object> map, @Url String url);

    /**
     * 公司菜单得到按钮的双向关联
     */
    @FormUrlEncoded
    @POST("usercent/role/queryMenuList")
    Observable<BaseResponse<List<ContactsMenuBean>>> queryMenuList(@FieldMap Map<String, Object> map);


    /**
     * 增加公司组织机构
     */
    @FormUrlEncoded
    @POST("usercent/company/org/addCompanyOrg")
    Observable<BaseResponse> addCompanyOrg(@FieldMap Map<String, Object> map);

    /**
     * 设置主要负责人
     */
    @FormUrlEncoded
    @POST("usercent/company/org/updateMainUser")
    Observable<BaseResponse> updateMainUser(@FieldMap Map<String, Object> map);


    /**
     * 公司组织架构列表
     */
    @FormUrlEncoded
    @POST("usercent/company/org/queryCompanyOrgUserList")
    Observable<BaseResponse<MyCompanyOrganBean>> queryCompanyOrgUserList(@FieldMap Map<String, Object> map);

    /**
     * 公司组织架构人员列表
     */
    @FormUrlEncoded
    @POST("usercent/company/org/queryOrgUserList")
    Observable<BaseResponse<List<ContactsPersonBean>>> queryOrgUserList(@FieldMap Map<String, Object> map);

    /**
     * 变更人员组织
     */
    @FormUrlEncoded
    @POST("usercent/company/org/queryUserList")
    Observable<BaseResponse<List<ContactsPersonBean>>> getUserList(@FieldMap Map<String, Object> map);


    /**
     * 获取公司所在层级组织机构列表
     */
    @FormUrlEncoded
    @POST("usercent/company/org/queryDept")
    Observable<BaseResponse<ContactsOrgInfoBean>> getCompanyOrgList(@FieldMap Map<String, Object> map);

    /**
     * 获取公司所在层级组织机构所有列表
     */
    @FormUrlEncoded
    @POST("usercent/company/org/queryCompanyOrgAllList")
    Observable<BaseResponse<ContactsDepartmentBean>> getCompanyOrgAllList(@FieldMap Map<String, Object> map);

    /**
     * 用户申请列表
     */
    @FormUrlEncoded
    @POST("usercent/userApply/queryTsaasUserApplyById")
    Observable<BaseResponse<ApplyPersonInfoBean>> queryTsaasUserApplyById(@FieldMap Map<String, Object> map);
    /**
     * 审批用户申请
     */
    @FormUrlEncoded
    @POST("usercent/userApply/operatorConfirm")
    Observable<BaseResponse> operatorConfirm(@FieldMap Map<String, Object> map);
    /**
     * 转移权限
     */
    @FormUrlEncoded
    @POST("usercent/user/transferPower")
    Observable<BaseResponse<String>> transferPower(@FieldMap Map<String, Object> map);

    /**
     * 查询当前公司的所有角色
     */
    @FormUrlEncoded
    @POST("usercent/role/queryCompanyRole")
    Observable<BaseResponse<List<ContactsRoleBean>>> queryCompanyRole(@FieldMap Map<String, Object> map);

    /**
     * 查询公司所有人员
     */
    @FormUrlEncoded
    @POST("usercent/company/org/queryAllUserList")
    Observable<BaseResponse<BaseListResponse<ContactsPersonBean>>> queryAllUserList(@FieldMap Map<String, Object> map);

    /**
     * 添加用户角色
     */
    @Headers("Content-type:application/json")
    @POST("usercent/role/addUserRole")
    Observable<BaseResponse<String>> addUserRole(@Body RequestBody body, @QueryMap Map<String, Object> map);
    /**
     * 添加群聊
     */
    @FormUrlEncoded
    @POST("common/easemob/addGroup")
    Observable<BaseResponse<String>> addGroup(@FieldMap Map<String, Object> map);
}
