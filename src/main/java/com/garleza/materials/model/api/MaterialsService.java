/*
 * Declares the Retrofit endpoints for material, fee and correction records, and each returns an
 * RxJava Observable of a BaseResponse that wraps the result. Two request styles appear.
 * Form-encoded posts take their fields from a Map or from one named field. JSON posts send a
 * caller-supplied body under an explicit content type header. Some paths exist only as String
 * constants with no method declared for them here. Paths that begin with a slash resolve from the
 * host root under Retrofit, while paths without one resolve relative to the base URL's path.
 */
package com.garleza.materials.model.api;

import com.garleza.cost.bean.PayeeBean;
import com.garleza.materials.model.bean.ChargeApproveDetailBean;
import com.garleza.materials.model.bean.CostExpensePayByIdBean;
import com.garleza.materials.model.bean.CostFeeDetailByIdBean;
import com.garleza.materials.model.bean.CostUpdateApproveBean;
import com.garleza.materials.model.bean.MaterialApproveOneDetailBean;
import com.garleza.materials.model.bean.MaterialsTypeBean;
import com.garleza.materials.model.bean.PersonMachineDetailBean;
import com.garleza.materials.model.bean.UpdatePredictionBean;
import com.garleza.model.bean.BaseResponse;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * In RxJava 1 each returned Observable is lazy, so no request is sent until something subscribes
 * to it. Errors arrive through the subscriber's error callback, not as thrown exceptions.
 */
public interface MaterialsService {

    /**
     * 新建材料付款审批单
     */
    String ADD_COST_MATERIAL = "mc/constructManage/fourcost/costMaterial/addCostMaterial";
    /**
     * Path used by addCostMaterialDraft below; it sits next to ADD_COST_MATERIAL and shares the
     * same costMaterial prefix.
     */
    String ADD_COST_MATERIAL_DART = "mc/constructManage/fourcost/costMaterial/addOrCacheCostMaterial";
    /**
     * The RequestBody is built by the caller and must already hold serialized JSON, since the
     * header declares JSON content and Retrofit does no conversion of a RequestBody.
     */
    @Headers(value = "Content-type:application/json")
    @POST(ADD_COST_MATERIAL)
    Observable<BaseResponse<String>> addCostMaterial(@Body RequestBody jsonbody);

    /**
     * Same JSON body style as addCostMaterial, but it posts to the add-or-cache path. Callers pick
     * between the two paths by which method they call.
     */
    @Headers(value = "Content-type:application/json")
    @POST(ADD_COST_MATERIAL_DART)
    Observable<BaseResponse<String>> addCostMaterialDraft(@Body RequestBody body);

    /**
     * 新建其他费用申请
     */
    String ADD_PROJECT_FEE = "mc/constructManage/fourCost/projectFee/addProjectFee";

    /**
     * 新建人机费用申请
     */
    String addPersonMachineFee = "mc/constructManage/fourcost/personmachinefee/addPersonMachineFee";

    /**
     * 查询收款账户列表
     */
    @FormUrlEncoded
    @POST("mc/constructManage/fourcost/costMaterial/queryPersonalAccount")
    Observable<BaseResponse<List<PayeeBean>>> queryPersonalAccount(@FieldMap Map<String, Object> params);

    /**
     * 获取材料大类列表
     */
    @FormUrlEncoded
    @POST("mc/constructManage/fourcost/costMaterial/queryCostMaterialItemList")
    Observable<BaseResponse<List<MaterialsTypeBean>>> queryCostMaterialItemList(@FieldMap Map<String, Object> params);

    /**
     * 费用明细详情
     */
    @FormUrlEncoded
    @POST("mc/constructManage/fourCost/projectFee/queryProjectFeeDetailById")
    Observable<BaseResponse<CostFeeDetailByIdBean>> queryProjectFeeDetailById(@FieldMap Map<String, Object> params);

    /**
     * 材料费用明细详情
     */
    @FormUrlEncoded
    @POST("mc/constructManage/fourcost/costMaterial/queryCostExpensePayById")
    Observable<BaseResponse<CostExpensePayByIdBean>> queryCostExpensePayById(@FieldMap Map<String, Object> params);

    /**
     * 查询一次性分包付款或者其他费用审批详情
     */
    @FormUrlEncoded
    @POST("mc/constructManage/fourCost/projectFee/queryProjectFeeById")
    Observable<BaseResponse<ChargeApproveDetailBean>> queryProjectFeeById(@FieldMap Map<String, Object> params);

    /**
     * 查询人机费用申请单详情
     */
    @FormUrlEncoded
    @POST("mc/constructManage/fourcost/personmachinefee/queryPersonMachineFeeById")
    Observable<BaseResponse<PersonMachineDetailBean>> queryPersonMachineFeeById(@FieldMap Map<String, Object> params);

    /**
     * 查询材料费用申请单详情
     */
    @FormUrlEncoded
    @POST("mc/constructManage/fourcost/costMaterial/queryCostMaterialById")
    Observable<BaseResponse<MaterialApproveOneDetailBean>> queryCostMaterialById(@FieldMap Map<String, Object> params);

    /**
     * 获取纠正申请详情
     */
    @FormUrlEncoded
    @POST("/mc/constructManage/fourcost/costCorrect/queryApproveById")
    Observable<BaseResponse<CostUpdateApproveBean>> queryApproveById(@Field("correctId") String correctId);

    /**
     * Starts with a slash, unlike the add paths above, so under Retrofit it resolves from the host
     * root rather than under the base URL's path.
     */
    String UPDATE_COST_CORRECT = "/mc/constructManage/fourcost/costCorrect/updateCostCorrect";

    /**
     * Form-encoded post with only the costId field. The response uses raw BaseResponse with no
     * type argument, so any payload is not mapped to a bean type.
     */
    @FormUrlEncoded
    @POST("/mc/constructManage/fourcost/costCorrect/isApproveStatus")
    Observable<BaseResponse> isApproveStatus(@Field("costId") String costId);

    /**
     * Starts with a slash like the other correction paths, so it also resolves from the host root
     * under Retrofit.
     */
    String DELETE_COST_CORRECT = "/mc/constructManage/fourcost/costCorrect/deleteCostCorrect";

    /**
     * 更新材料费用申请单
     */
    @Headers(value = "Content-type:application/json")
    @POST("/mc/constructManage/fourcost/costCorrect/updateMaterial")
    Observable<BaseResponse<String>> updateMaterial(@Body UpdatePredictionBean postBean);

    /**
     * 申请人 确认纠错技术流程
     */
    String OPERATOR_CONFIRM = "/mc/constructManage/fourcost/costCorrect/operatorConfirm";


}
