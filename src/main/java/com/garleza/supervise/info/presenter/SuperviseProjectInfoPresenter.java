/*
 * Builds the project detail menu from one SuperviseApiService call keyed by projectId and
 * regulateId. On success it first gives the view the member count and IDs, then flattens the
 * office and control menu lists into one list, placing a plain string header before each section,
 * and loads that list as page 1.
 */
package com.garleza.supervise.info.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.supervise.SuperviseApiService;
import com.garleza.supervise.info.bean.SuperviseProjectInfoMenuBean;
import com.garleza.supervise.info.contract.SuperviseProjectInfoContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 监管项目详情
 */

public class SuperviseProjectInfoPresenter extends BasePresenter<SuperviseProjectInfoContract.View> implements SuperviseProjectInfoContract.Presenter{


    @Override
    public void queryRegulateProjectMenuDetail(String projectId, String regulateId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("regulateId" , regulateId);
        map.put("projectId" , projectId);
        addObservable(getApiService(SuperviseApiService.class).queryRegulateProjectMenuDetail(map), new BaseSubsribe<BaseResponse<SuperviseProjectInfoMenuBean>, SuperviseProjectInfoContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<SuperviseProjectInfoMenuBean> result) {
                SuperviseProjectInfoMenuBean bean = result.data;
                mView.initProjectMemberNum(bean.projectUserNum, bean.projectId, bean.regulateId);
                // The list is typed Object because it mixes String headers with MenuListBean
                // items, so whatever displays it must tell them apart by type.
                ArrayList<Object> listBeans = new ArrayList<>();
                listBeans.add("办公数据");
                List<SuperviseProjectInfoMenuBean.MenuListBean> officeApplyMenu = bean.officeApplyMenu;
                // Headers are added even when a section is null or empty, so the result always
                // holds both headers; for example, one office item and no control items gives
                // header, item, header.
                if (officeApplyMenu != null && !officeApplyMenu.isEmpty()) {
                    listBeans.addAll(officeApplyMenu);
                }
                listBeans.add("管控数据");
                List<SuperviseProjectInfoMenuBean.MenuListBean> controlApplyMenu = bean.mcApplyMenu;
                if (controlApplyMenu != null && !controlApplyMenu.isEmpty()) {
                    listBeans.addAll(controlApplyMenu);
                }
                // Page 1 is passed because the whole menu arrives in a single response.
                UIUtil.setListLoad(mView , 1 , listBeans);
            }
        } , true);
    }
}
