/*
 * Supplies the option lists for the filter selection screen and marks the options already chosen.
 * init must be called first with the filter bean, because setListLoad reads its selected values.
 * queryList then either requests suppliers (type 3) or users (types 2 and 7) from the server, or
 * builds a fixed list locally (types 4, 5, 6 and 10). Each path converts its items to
 * SelectItemUiBean and goes through setListLoad, which flags the matches before handing the list
 * to UIUtil.setListLoad.
 */
package com.garleza.projectcost.presenter;

import android.text.TextUtils;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.projectcost.PcApiService;
import com.garleza.projectcost.bean.PcSupplierBean;
import com.garleza.projectcost.bean.PcUserInfo;
import com.garleza.projectcost.bean.PcWindowsItemUiBean;
import com.garleza.projectcost.bean.SelectItemUiBean;
import com.garleza.projectcost.contract.PcSelectListContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PcSelectListPresenter extends BasePresenter<PcSelectListContract.View> implements PcSelectListContract.Presenter {
    /**
     * The filter whose selected values are marked in every loaded list; it is set by init.
     */
    PcWindowsItemUiBean pcWindowsItemUiBean;

    @Override
    public void init(PcWindowsItemUiBean pcWindowsItemUiBean) {
        this.pcWindowsItemUiBean = pcWindowsItemUiBean;
    }

    @Override
    public void queryList(final int type, int costType, String searchName, String companyId, final int page) {
        Map<String, Object> map = HttpParamUtil.getListParams(page);
        switch (type) {
            case 3:
                // costType is sent as supplierType, and companyId is added only when it is
                // non-empty.
                map.put("supplierType", costType);
                map.put("supplierName", searchName);
                if (!TextUtils.isEmpty(companyId)) {
                    map.put("companyId", companyId);
                }
                addObservable(getApiService(PcApiService.class).queryMcSupplierListPage(map),
                        new BaseSubsribe<BaseResponse<BaseListResponse<PcSupplierBean>>, PcSelectListContract.View>(getView()) {
                            @Override
                            public void onSuccess(BaseResponse<BaseListResponse<PcSupplierBean>> result) {
                                List<SelectItemUiBean> selectItemUiBeans = new ArrayList<>();
                                for (PcSupplierBean p : result.data.recordList) {
                                    selectItemUiBeans.add(new SelectItemUiBean(p.supplierName, p.supplierId, p.supplierContacts, p.supplierTel));
                                }
                                PcSelectListPresenter.this.setListLoad((ListDataView) mView, page, result.data.totalCount, selectItemUiBeans);
                            }
                        });
                break;
            case 2:
            case 7:
                // The user search always uses the stored company id; the search text goes under
                // keys.
                map.put("companyId", SpUtil.getCompanyId());
                map.put("keys", searchName);
                addObservable(getApiService(PcApiService.class).queryUserAdressList(map),
                        new BaseSubsribe<BaseResponse<BaseListResponse<PcUserInfo>>, PcSelectListContract.View>(getView()) {
                            @Override
                            public void onSuccess(BaseResponse<BaseListResponse<PcUserInfo>> result) {
                                List<SelectItemUiBean> selectItemUiBeans = new ArrayList<>();
                                for (PcUserInfo p : result.data.recordList) {
                                    selectItemUiBeans.add(new SelectItemUiBean(p.userName, p.userId));
                                }
                                PcSelectListPresenter.this.setListLoad((ListDataView) mView, page, result.data.totalCount, selectItemUiBeans);
                            }
                        });
                break;

            case 4:
            case 5:
                List<SelectItemUiBean> selectItemUiBeans = new ArrayList<>();
                // The fixed lists are built locally, with the total count equal to the list size,
                // so they fit on one page; types 4 and 5 use the ids "0" and "3" and pass type
                // into each item.
                selectItemUiBeans.add(new SelectItemUiBean("预报销", "0", type));
                selectItemUiBeans.add(new SelectItemUiBean("一次性报销", "3", type));
                setListLoad((ListDataView) getView(), page, selectItemUiBeans.size(), selectItemUiBeans);
                break;
            case 6:
                List<SelectItemUiBean> selectItemUiBeans2 = new ArrayList<>();
                // Type 6 uses its own ids, "1", "2" and "3", and its items get no type.
                selectItemUiBeans2.add(new SelectItemUiBean("预报销", "1"));
                selectItemUiBeans2.add(new SelectItemUiBean("一次性报销", "2"));
                selectItemUiBeans2.add(new SelectItemUiBean("包料进场验报", "3"));
                setListLoad((ListDataView) getView(), page, selectItemUiBeans2.size(), selectItemUiBeans2);
                break;

            case 10:
                List<SelectItemUiBean> selectItemUiBeans3 = new ArrayList<>();
                selectItemUiBeans3.add(new SelectItemUiBean("计时", "1", 10));
                selectItemUiBeans3.add(new SelectItemUiBean("包工", "2", 10));
                setListLoad((ListDataView) getView(), page, selectItemUiBeans3.size(), selectItemUiBeans3);
                break;

        }
    }

    /**
     * Compares every selected value with every item by id; TextUtils.equals treats two nulls as
     * equal. It only sets isSelect to true and never clears it. Example: if the selected values
     * hold the id "3", the "一次性报销" item for type 4 is flagged.
     */
    private void setListLoad(ListDataView mView, int page, int totalCount, List<SelectItemUiBean> datas) {
        for (PcWindowsItemUiBean.ValueBean valueBean : pcWindowsItemUiBean.valueBeans) {
            for (SelectItemUiBean selectItemUiBean : datas) {
                if (TextUtils.equals(selectItemUiBean.id, valueBean.id)) {
                    selectItemUiBean.isSelect = true;
                }
            }
        }
        UIUtil.setListLoad(mView, page, totalCount, datas);

    }
}
