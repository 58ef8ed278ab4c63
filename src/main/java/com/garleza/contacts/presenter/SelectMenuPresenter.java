/*
 * Fetches the submenus under a given top menu and flattens the two-level tree into one list for a
 * selectable list view. Each parent becomes a level-2 row followed right away by its children as
 * level-3 rows, every row tagged with the top menu id, and the flat list is then passed to
 * UIUtil.setListLoad as one page.
 */
package com.garleza.contacts.presenter;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.contacts.contract.SelectMenuContract;
import com.garleza.contacts.model.api.ContactsApiService;
import com.garleza.contacts.model.bean.ContactsMenuAdapterBean;
import com.garleza.contacts.model.bean.ContactsMenuBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectMenuPresenter extends BasePresenter<SelectMenuContract.View> implements SelectMenuContract.Presenter {

    @Override
    public void queryMenuList(final String menuId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("menuId", menuId);
        addObservable(getApiService(ContactsApiService.class).queryMenuList(map), new BaseSubsribe<BaseResponse<List<ContactsMenuBean>>, SelectMenuContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<ContactsMenuBean>> result) {
                // menuId is final so the anonymous subscriber can use it as the top menu id for
                // every row.
                convert(result.data, menuId);
            }
        }, false);
    }

    private void convert(List<ContactsMenuBean> list, String menuId) {
        // A null or empty response returns without calling the view, so the list loader is not
        // told about it.
        if (list != null && !list.isEmpty()) {
            ArrayList<ContactsMenuAdapterBean> menuList = new ArrayList<>();
            for (ContactsMenuBean bean : list) {
                ContactsMenuAdapterBean adapterBean = new ContactsMenuAdapterBean();
                adapterBean.isDefault = bean.isDefault;
                adapterBean.level = 2;
                adapterBean.menuId = bean.menuId;
                adapterBean.menuName = bean.menuName;
                // Level-2 rows take their parent id from the server's upMenuId.
                adapterBean.parentId = bean.upMenuId;
                adapterBean.topMenuId = menuId;
                menuList.add(adapterBean);
                if (bean.children != null && !bean.children.isEmpty()) {
                    for (ContactsMenuBean childMenu : bean.children) {
                        ContactsMenuAdapterBean adapterBean1 = new ContactsMenuAdapterBean();
                        adapterBean1.isDefault = childMenu.isDefault;
                        adapterBean1.level = 3;
                        adapterBean1.menuId = childMenu.menuId;
                        adapterBean1.menuName = childMenu.menuName;
                        // Child rows take the enclosing menu's menuId as their parent id, not the
                        // child's own upMenuId.
                        adapterBean1.parentId = bean.menuId;
                        adapterBean1.topMenuId = menuId;
                        menuList.add(adapterBean1);
                    }
                }
            }
            // Page 1 with a total equal to the list size marks the whole list as one complete
            // page; for example 2 parents with 3 children each give 8 rows and a total of 8.
            UIUtil.setListLoad((ListDataView) getView(), 1, menuList.size(), menuList);
        }
    }
}
