/*
 * Declares the Retrofit endpoints behind the cost screens: paged lists and single-record lookups
 * for labour, machine, material and other project fees, deletion and transfer of labour and
 * machine records, and lookups for projects, fee types, suppliers and project cash applications.
 * Every call is a form-encoded POST. Its body comes either from a caller-built map through
 * @FieldMap or from named @Field parameters. Each call returns an RxJava Observable of
 * BaseResponse wrapping a single bean, a plain List or a BaseListResponse page; for deletes and
 * transfers it is a raw BaseResponse. Paths without a leading slash resolve against the Retrofit
 * base URL's path, while those starting with "/" resolve from the host root.
 */
package com.garleza.cost;

import com.garleza.cost.bean.ArtificialForecastDetailBean;
import com.garleza.cost.bean.ArtificialListItemBean;
import com.garleza.cost.bean.ChargeListItemBean;
import com.garleza.cost.bean.CostTypeBean;
import com.garleza.cost.bean.MachineListItemBean;
import com.garleza.cost.bean.MaterialListItemBean;
import com.garleza.cost.bean.MechanicalForecastDetailBean;
import com.garleza.cost.bean.ProgramBean;
import com.garleza.cost.bean.ProgramChargeBean;
import com.garleza.cost.bean.ProgramChargeDetailBean;
import com.garleza.cost.bean.ProgramTotalBean;
import com.garleza.cost.bean.SupplierBean;
import com.garleza.cost.bean.UpdateNoSendBean;
import com.garleza.materials.model.bean.ChooseSpareGoldBean;
import com.garleza.materials.model.bean.PredictionDetailsBean;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.qdtect.project.ProjectListBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Calling a method sends nothing by itself; with Retrofit's RxJava adapter the request runs when
 * the returned Observable is subscribed. queryCompanyProjectNew and queryCompanyProject post to
 * the same queryCompanyProject path and differ only in whether the list is decoded into
 * ProjectListBean or ProgramBean items.
 */
public interface CostApiService {

    String IP = "";

    /**
     * 人工费管理-分页查询人工费列表
     */
    @FormUrlEncoded
    @POST("mc/fourCost/personnel/personnelCost/queryPersonnelCostListPage")
    Observable<BaseResponse<BaseListResponse<ArtificialListItemBean>>> queryArtificial(
            @FieldMap Map<String, Object> map);

    /**
     * 其他费用-分页查询费用列表
     */
    @FormUrlEncoded
    @POST("mc/constructManage/fourCost/projectFee/queryProjectFeeListPage")
    Observable<BaseResponse<BaseListResponse<ChargeListItemBean>>> queryCharage(
            @FieldMap Map<String, Object> map);

    /**
     * 机械费管理-查询机械费用
     */
    @FormUrlEncoded
    @POST("mc/constructManage/fourCost/mcCostMachine/queryMcCostMachineListPage")
    Observable<BaseResponse<BaseListResponse<MachineListItemBean>>> queryMachine(
            @FieldMap Map<String, Object> map);

    /**
     * 材料费管理-查询材料费用
     */
    @FormUrlEncoded
    @POST("mc/constructManage/fourcost/costMaterial/queryCostMaterialListPage")
    Observable<BaseResponse<BaseListResponse<MaterialListItemBean>>> queryMaterial(
            @FieldMap Map<String, Object> map);

    /**
     * 机械费管理-查询机械费用详情
     */
    @POST("mc/constructManage/fourCost/mcCostMachine/queryCostMachineById")
    @FormUrlEncoded
    Observable<BaseResponse<MechanicalForecastDetailBean>> queryCostMachineById(
            @FieldMap Map<String, Object> map);

    /**
     * 费用管理-其他费用根据id查询
     */
    @POST("mc/constructManage/fourCost/projectFee/findById")
    @FormUrlEncoded
    Observable<BaseResponse<ProgramChargeDetailBean>> queryProgramFeeDetail(
            @FieldMap Map<String, Object> map);

    /**
     * 方案费用-查询其他费用
     */
    @POST("mc/constructManage/fourCost/projectFee/list")
    @FormUrlEncoded
    Observable<BaseResponse<BaseListResponse<ProgramChargeBean>>> queryProgramFeeList(
            @FieldMap Map<String, Object> map);

    /**
     * 方案费用-查询其他费用总额
     */
    @POST("mc/constructManage/fourCost/projectFee/projectFreeCount")
    @FormUrlEncoded
    Observable<BaseResponse<ProgramTotalBean>> queryProgramFeeTotal(
            @FieldMap Map<String, Object> map);


    /**
     * 人工费管理-查询信息
     */
    @POST("mc/fourCost/personnel/personnelCost/queryCostPersonnelDetail")
    @FormUrlEncoded
    Observable<BaseResponse<ArtificialForecastDetailBean>> queryCostPersonnelDetail(
            @FieldMap Map<String, Object> map);

    /**
     * 材料费查询信息
     */
    @POST("mc/constructManage/fourcost/costMaterial/queryCostMaterialById")
    @FormUrlEncoded
    Observable<BaseResponse<PredictionDetailsBean>> queryCostExpensePayById(
            @FieldMap Map<String, Object> map);


    /**
     * 费用修改（查询所有）
     */
    @FormUrlEncoded
    @POST("/mc/constructManage/fourcost/costCorrect/queryCostListPage")
    Observable<BaseResponse<BaseListResponse<UpdateNoSendBean>>> queryCostListPage(
            @Field("currentPage") int currentPage, @Field("pageSize") int pageSize);

    /**
     * 查询零星用料详情
     */
    @FormUrlEncoded
    @POST("/mc/constructManage/fourcost/costCorrect/queryApproveMaterialDetailById")
    Observable<BaseResponse<PredictionDetailsBean>> queryApproveMaterialDetailById(
            @Field("correctId") String correctId, @Field("type") int type);

    /**
     * 查询机械费用详情
     */
    @FormUrlEncoded
    @POST("/mc/constructManage/fourcost/costCorrect/queryApproveMachineDetailById")
    Observable<BaseResponse<MechanicalForecastDetailBean>> queryApproveMachineDetailById(
            @Field("correctId") String correctId, @Field("type") int type);

    /**
     * 查询人工费用详情
     */
    @FormUrlEncoded
    @POST("/mc/constructManage/fourcost/costCorrect/queryApprovePersonnelDetailById")
    Observable<BaseResponse<ArtificialForecastDetailBean>> queryApprovePersonnelDetailById(
            @Field("correctId") String correctId, @Field("type") int type);


    /**
     * Despite its name, this posts to the project cash application list and decodes each page row
     * as a ChooseSpareGoldBean; all paging and filter fields come from the caller's map.
     */
    @FormUrlEncoded
    @POST("mc/constructManage/projectcashapply/queryProjectCashListPage")
    Observable<BaseResponse<BaseListResponse<ChooseSpareGoldBean>>> queryFourCostListPage(
            @FieldMap Map<String, Object> stringStringMap);

    /**
     * Paged project list from the coordination module; unlike queryCompanyProject below, the
     * payload is a BaseListResponse page rather than a bare List.
     */
    @FormUrlEncoded
    @POST("mc/coordinateManage/manageProject/queryMcProjectListPage")
    Observable<BaseResponse<BaseListResponse<ProjectListBean>>> queryMcProjectListPage(
            @FieldMap Map<String, Object> map);

    /**
     * 获取工程列表
     */
    @FormUrlEncoded
    @POST("mc/coordinateManage/manageProject/queryCompanyProject")
    Observable<BaseResponse<List<ProjectListBean>>> queryCompanyProjectNew(
            @FieldMap Map<String, Object> map);

    /**
     * 项目管理-项目列表
     */
    @FormUrlEncoded
    @POST("mc/coordinateManage/manageProject/queryCompanyProject")
    Observable<BaseResponse<List<ProgramBean>>> queryCompanyProject(
            @FieldMap Map<String, Object> map);


    /**
     * 费用种类
     */
    @FormUrlEncoded
    @POST("mc/constructManage/fourCost/projectFee/queryFeeType")
    Observable<BaseResponse<List<CostTypeBean>>> queryListFeeType(
            @FieldMap Map<String, Object> map);


    /**
     * 供应商列表根据供应商名称查询
     */
    @FormUrlEncoded
    @POST("mc/supplyChainManage/supplierManage/queryMcSupplierListPage")
    Observable<BaseResponse<BaseListResponse<SupplierBean>>> queryListByName(
            @FieldMap Map<String, Object> map);

    /**
     * Path for adding a project fee, kept as a constant rather than bound to a method here, so it
     * can be used either as an annotation value or as a plain URL string.
     */
    String ADD_PROJECT_FEE = IP + "mc/constructManage/fourCost/projectFee/addProjectFee";


    /**
     * 人工费管理-删除人工费列表
     */
    @FormUrlEncoded
    @POST(DEL_PERSONNEL_COST)
    Observable<BaseResponse> delPersonnelCost(@FieldMap Map<String, Object> map);

    String DEL_PERSONNEL_COST = IP + "mc/fourCost/personnel/personnelCost/delPersonnelCost";

    /**
     * Send-work-sheet path under the same personnelCost prefix as the delete path above.
     */
    String PERSONNEL_SEND_WORK_SHEET = IP + "mc/fourCost/personnel/personnelCost/sendWorkSheet";

    /**
     * Material paths use the lowercase fourcost segment, unlike the fourCost segment in the
     * machine paths, so the segment must be kept exactly as written.
     */
    String DEL_MATERIAL_COST = IP + "mc/constructManage/fourcost/costMaterial/deleteMaterial";

    /**
     * Send-work-order path, sharing the costMaterial prefix with the delete path above.
     */
    String MATERIAL_SEND_WORK_SHEET = IP + "mc/constructManage/fourcost/costMaterial/sendWorkingOrder";

    /**
     * 机械费管理-删除机械费列表
     */
    @FormUrlEncoded
    @POST(DEL_MACHINE_COST)
    Observable<BaseResponse> delCostMachine(@FieldMap Map<String, Object> map);

    String DEL_MACHINE_COST = IP + "mc/constructManage/fourCost/mcCostMachine/delCostMachine";

    /**
     * Send-work-sheet path, sharing the mcCostMachine prefix with the delete path above.
     */
    String MACHINE_SEND_WORK_SHEET = IP + "mc/constructManage/fourCost/mcCostMachine/sendWorkSheet";

    /**
     * 机械费管理-转为自有人员机械费账单
     */
    @FormUrlEncoded
    @POST("mc/constructManage/fourCost/mcCostMachine/transferCostMachine")
    Observable<BaseResponse> transferCostMachine(@FieldMap Map<String, Object> map);

    /**
     * 人工费管理-转为自有人员人工费账单
     */
    @FormUrlEncoded
    @POST("mc/fourCost/personnel/personnelCost/transferPersonnelCost")
    Observable<BaseResponse> transferPersonnelCost(@FieldMap Map<String, Object> map);

}
