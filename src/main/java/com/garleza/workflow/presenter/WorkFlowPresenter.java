/*
 * Fetches the approval flow definition for a menu, keeps the last result and tells the view which
 * nodes to display. Each public query builds a parameter map and calls doService, which either
 * reuses the cached FlowBean or requests it and caches the reply; both paths end in initWorkFlow.
 * initWorkFlow chooses between a custom flow and a fixed node list. For conditional flows it picks
 * the first rule whose expression holds for num, as checked by isCoincidence through MathUtil.
 */
package com.garleza.workflow.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.MathUtil;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.workflow.adapter.FlowAdapter;
import com.garleza.workflow.api.WorkFlowApiService;
import com.garleza.workflow.bean.FlowBean;
import com.garleza.workflow.bean.FlowQueryNodeBean;
import com.garleza.workflow.bean.FlowQueryRuleBean;
import com.garleza.workflow.bean.NodeListUploadBean;
import com.garleza.workflow.contract.WorkFlowContract;
import com.garleza.workflow.util.WorkflowUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class WorkFlowPresenter extends BasePresenter<WorkFlowContract.View> implements WorkFlowContract.Presenter {
    /**
     * 流程返回的数据
     */
    private FlowBean mFlowBean;

    /**
     * 缓存流程对应的请求
     */
    private String mFlowKey;

    @Override
    public void getFlowQuery(final double num, int menuId) {
        Map<String, Object> paramDefultUnionMap = HttpParamUtil.getParamDefultMap();
        paramDefultUnionMap.put("menuId", menuId);
        paramDefultUnionMap.put("companyId", SpUtil.getCompanyId());
        paramDefultUnionMap.put("orgId", SpUtil.getOrgId());
        paramDefultUnionMap.put("userId", SpUtil.getUserId());
        String flowUrl = "oa/workflow/getFlowDefByMenuId";
        // This overload always uses the generic flow-definition endpoint, with no extra cid
        // parameters and with custom flows allowed.
        doService(num, paramDefultUnionMap, flowUrl, null, true);
    }

    @Override
    public void getFlowQuery(final double num, int menuId, Map<String, Object> flowCidParams) {
        Map<String, Object> paramDefultUnionMap = HttpParamUtil.getParamDefultMap();
        paramDefultUnionMap.put("menuId", menuId);
        paramDefultUnionMap.put("companyId", SpUtil.getCompanyId());
        paramDefultUnionMap.put("orgId", SpUtil.getOrgId());
        paramDefultUnionMap.put("userId", SpUtil.getUserId());
        String flowUrl = null;
        boolean flag = true;
        // Only the listed menu ids get a URL; for any other id flowUrl stays null and no request
        // is made. The listed endpoints are called with custom flows disabled.
        switch (menuId) {
            // 以下菜单不走自定义流程，调用其他接口
            case 3050101:
            case 3050103:
            case 3050105:
            case 3050106:
                flowUrl = "mc/resourcesManage/chattelManage/chattelCycleRecord/initWorkFlow";
                flag = false;
                break;
            case 3050201:
            case 3050202:
            case 3050203:
            case 3050204:
                flowUrl = "mc/resourcesManage/stockManage/McStockCycleRecord/initWorkFlow";
                flag = false;
                break;
            default:
                break;
        }
        if (flowUrl != null) {
            doService(num, paramDefultUnionMap, flowUrl, flowCidParams, flag);
        }
    }

    @Override
    public void getFlowQueryByProjectAndWarehouse(double num, int menuId, String projectId, int type) {
        Map<String, Object> queryParamMap = HttpParamUtil.getParamDefultMap();
        queryParamMap.put("stockMenuId", menuId);
        queryParamMap.put("currentAddressId", projectId);
        queryParamMap.put("currentAddressType", type);
        String flowUrl = "";
        boolean isCustomerFlow = false;
        // Menu ids other than 3050201 to 3050203 keep the empty URL and still reach doService.
        // Custom flows are never allowed on this path.
        switch (menuId) {
            case 3050201:
            case 3050202:
            case 3050203:
                flowUrl = "mc/resourcesManage/stockManage/McStockCycleRecord/initWorkFlow";
                isCustomerFlow = false;
                break;
            default:
                break;
        }

        // This is an empty map, not null, so doService picks the getFlowQuery overload that sends
        // cid parameters, and the cache key ends with {} rather than null.
        HashMap<String, Object> flowCidParams = new HashMap<>();
        doService(num, queryParamMap, flowUrl, flowCidParams, isCustomerFlow);
    }

    private void doService(final double num, Map<String, Object> paramDefultUnionMap, String flowUrl, Map<String, Object> flowCidParams, final boolean isCustomerFlow) {
        // The last loaded FlowBean is cached and reused by later calls with the same URL and
        // parameters. serialid is new on every request, so it is left out of the key.
        Map<String, Object> keyParams = new HashMap<>(paramDefultUnionMap);
        keyParams.remove("serialid");
        // For example, a null flowCidParams appends the text null, so a call with no cid
        // parameters and one with an empty map get different keys. Only one FlowBean is held: a
        // successful request for another key replaces it, while a failed request leaves the old
        // entry in place.
        final String flowKey = flowUrl + keyParams + flowCidParams;
        if (mFlowBean != null && flowKey.equals(mFlowKey)) {
            initWorkFlow(getView(), mFlowBean, num, isCustomerFlow);
        } else {
            Observable workflowObservable;
            if (flowCidParams != null) {
                workflowObservable = getApiService(WorkFlowApiService.class).getFlowQuery(paramDefultUnionMap, flowUrl, flowCidParams);
            } else {
                workflowObservable = getApiService(WorkFlowApiService.class).getFlowQuery(paramDefultUnionMap, flowUrl);
            }
            addObservable(workflowObservable, new BaseSubsribe<BaseResponse<FlowBean>, WorkFlowContract.View>(getView()) {
                @Override
                public void onSuccess(BaseResponse<FlowBean> response) {
                    mFlowBean = response.data;
                    mFlowKey = flowKey;
                    initWorkFlow(mView, mFlowBean, num, isCustomerFlow);
                }
            }, true);
        }
    }

    private void initWorkFlow(WorkFlowContract.View view, FlowBean flowBean, double num, boolean isCustomerFlow) {
        int flowAuditType = flowBean.getFlowAuditType();
        // Audit type 3 shows the custom flow only when the caller allows it, reporting flow id
        // "0". With custom flows disabled, type 3 falls through to the flow's own node list.
        if (flowAuditType == 3 && isCustomerFlow) {
            view.setCidAndFlowId("0", flowBean.getCid());
            view.showCustomWorkFlow();
        } else {
            List<FlowQueryNodeBean> flowQueryNode = null;
            String ruleId = null;
            // Conditional flows, meaning audit type 1 with condition type 1, choose nodes per
            // rule. A null or empty rule list leaves flowQueryNode null, so nothing is shown.
            if (flowAuditType == 1 && flowBean.getFlowCondtionType() == 1) {
                List<FlowQueryRuleBean> beanList = flowBean.getFlowQueryRule();
                if (beanList != null && !beanList.isEmpty()) {
                    // 是否有符合条件的
                    boolean hasRightRule = false;
                    FlowQueryRuleBean ruleBean;
                    // Rules are tried in list order, and the first whose expression matches num
                    // wins. Rules with a null expression are skipped.
                    for (int i = 0; i < beanList.size(); i++) {
                        ruleBean = beanList.get(i);
                        String ruleExp = ruleBean.getRuleExp();
                        if (ruleExp != null && isCoincidence(ruleExp, num)) {
                            hasRightRule = true;
                            flowQueryNode = ruleBean.getFlowQueryNode();
                            ruleId = ruleBean.getRuleId();
                            break;
                        }
                    }
                    // 没有一个符合条件，取第一条规则
                    if (!hasRightRule) {
                        ruleBean = beanList.get(0);
                        flowQueryNode = ruleBean.getFlowQueryNode();
                        ruleId = ruleBean.getRuleId();
                    }
                }
            } else {
                flowQueryNode = flowBean.getFlowQueryNode();
            }
            // A flow without nodes calls neither view method. A flow chosen without a rule reports
            // rule id "0".
            if (flowQueryNode != null) {
                if (ruleId == null) {
                    ruleId = "0";
                }
                view.setCidAndFlowId(ruleId, flowBean.getCid());
                view.showWorkFlow(flowQueryNode);
            }
        }
    }

    /**
     * Returns null for a null adapter; otherwise it converts the adapter's current items through
     * WorkflowUtil.
     */
    public List<NodeListUploadBean> getmNodeListUploadBeenList(FlowAdapter mAdapter) {
        return mAdapter == null ? null : WorkflowUtil.getmNodeListUploadBeenList(mAdapter.getData());
    }

    /**
     * An expression containing && is split, and its first two parts are evaluated separately with
     * x bound to value; both must give exactly 1. Any exception while parsing or evaluating counts
     * as no match, so a malformed rule is passed over instead of stopping the rule loop.
     */
    private boolean isCoincidence(String exp, double value) {
        boolean isSuitable = false;
        if (exp.contains("&&")) {
            try {
                String[] split = exp.split("&&");
                double evaluate1 = getEvaluateNum(split[0], value);
                double evaluate2 = getEvaluateNum(split[1], value);
                isSuitable = evaluate1 == 1 && evaluate2 == 1;
            } catch (Exception e1) {
                e1.printStackTrace();
                isSuitable = false;
            }
        } else {
            try {
                double evaluate = getEvaluateNum(exp, value);
                isSuitable = (evaluate == 1);
            } catch (Exception e) {
                e.printStackTrace();
                isSuitable = false;
            }
        }
        return isSuitable;
    }

    /**
     * A new MathUtil is made for each call. The result is cast to Double, so a non-Double or null
     * result throws, and isCoincidence treats that as false.
     */
    private double getEvaluateNum(String ruleExp, double value) throws Exception {
        MathUtil mathUtil = new MathUtil();
        mathUtil.parse(ruleExp);
        mathUtil.addVariable("x", value);
        return (Double) mathUtil.Evaluate();
    }
}
