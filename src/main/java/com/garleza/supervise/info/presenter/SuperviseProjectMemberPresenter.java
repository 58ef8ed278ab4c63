/*
 * Fetches all members of a project in one unpaged request keyed by projectId and passes the list
 * to the view. The request uses HttpParamUtil's default map, BaseSubsribe, and true as
 * addObservable's last argument.
 */
package com.garleza.supervise.info.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.supervise.SuperviseApiService;
import com.garleza.supervise.info.bean.SupervisePersonListBean;
import com.garleza.supervise.info.contract.SuperviseProjectMemberContract;

import java.util.List;
import java.util.Map;

/**
 * 监管项目详情的项目人员
 */

public class SuperviseProjectMemberPresenter extends BasePresenter<SuperviseProjectMemberContract.View> implements SuperviseProjectMemberContract.Presenter{

    @Override
    public void queryRegulateProjectUserList(String projectId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("projectId" , projectId);
        addObservable(getApiService(SuperviseApiService.class).queryRegulateProjectUserList(map), new BaseSubsribe<BaseResponse<List<SupervisePersonListBean>>, SuperviseProjectMemberContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<SupervisePersonListBean>> result) {
                // The response is a plain list with no total count, so it is always loaded as page
                // 1.
                UIUtil.setListLoad(mView , 1 , result.data);
            }
        }, true);
    }
}
