/*
 * Contract for cost statistics. The presenter fetches four kinds of statistics per project,
 * filtered by keyword and type, moves or deletes cost records, and looks up projects by keyword.
 * The view is a list-data view that receives project lists, transfer messages and default names,
 * and it can be asked to refresh.
 */
package com.garleza.cost.contract;

import com.garleza.base.contract.ListDataView;
import com.garleza.cost.bean.CostConvertBean;
import com.qdtect.project.ProjectListBean;

import java.util.List;

public interface CostContract {
    interface View extends ListDataView {

        void setProjects(List<ProjectListBean> body, int projectType);

        void transferSuccess(String msg);

        void searchDefaultName(List<CostConvertBean> body, int type, int firstType);

        void refreshData();

        void findProjectSuccessful(List<ProjectListBean> bodyBean);
    }

    interface Presenter {

        void getArtificialStatistics(String projectId, String keyWord, int type);

        void getChargeStatistics(String projectId, String keyWord, int type);

        void getMachineStatistics(String projectId, String keyWord, int type);

        void getMaterialStatistics(String projectId, String keyWord, int type);

        /**
         * Ids, id types and projects each arrive as one string, not as lists.
         */
        void transferCostMachine(String content, String ids, String idtypes, String projects);

        void transferPersonnelCost(String content, String slaryId, String idtypes, String projects);

        void findProjectToKeyWord(String trim, int type);

        void delCostMachine(String shareBean);

        void delPersonnelCost(String shareBean);
    }
}
