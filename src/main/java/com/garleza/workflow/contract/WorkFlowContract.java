/*
 * Contract for a workflow preview. The presenter queries nodes by a double value and business
 * type, optionally narrowed by project and warehouse or extended with a parameter map. The view
 * receives the node list, a failure message or a custom-flow request. setCidAndFlowId hands over
 * the ids the view keeps for later workflow initialization.
 */
package com.garleza.workflow.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.workflow.bean.FlowQueryNodeBean;

import java.util.List;
import java.util.Map;

public interface WorkFlowContract {

    interface View extends ShowLoadView {

        /**
         * 设置节点集合
         */
        void showWorkFlow(List<FlowQueryNodeBean> flowBeans);

        /**
         * 显示集合失败
         */
        void showWorkFlowFailed(String errorMsg);

        /**
         * 加载自定义流程
         */
        void showCustomWorkFlow();

        /**
         * This overload receives the nodes for a custom flow, unlike the no-argument version.
         */
        void showCustomWorkFlow(List<FlowQueryNodeBean> flowBeans);

        /**
         * 设置cid和flowId 提供给初始化工作流使用
         */
        void setCidAndFlowId(String cid, String flowId);

        void onDestroy();
    }


    interface Presenter {

        /**
         * 获取工作流预览
         */
        void getFlowQuery(double value, int bussType);
        /**
         * 查询选中仓库的专属人
         */
        void getFlowQueryByProjectAndWarehouse(double value, int bussType, String projectId, int wareHouseId);
        /**
         * 获取工作流预览
         */
        void getFlowQuery(double value, int bussType, Map<String, Object> map);
    }
}
