/*
 * Provides the contact list. queryAllUserList fetches it from one of two endpoints,
 * queryLocalUserList filters an already loaded list by name, and transferPower sends a user id to
 * the transferPower API. Results go back through the view's initContactsPerson, showEmpty and
 * transferPowerSuccess callbacks.
 */
package com.garleza.contacts.presenter;

import android.text.TextUtils;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.contacts.contract.ContactsListContract;
import com.garleza.contacts.model.api.ContactsApiService;
import com.garleza.contacts.model.bean.ContactsListBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 联系人
 */

public class ContactsListPresenter extends BasePresenter<ContactsListContract.View>
        implements ContactsListContract.Presenter {
    @Override
    public void queryAllUserList(final int friendshipType) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // friendshipType 1 or 4 selects the liaison endpoint and sends friendshipType=1, so 4 also
        // sends 1; any other value calls queryUserList with no friendshipType key.
        boolean isOuter = friendshipType == 1
                || friendshipType == 4;
        if (isOuter)
            map.put("friendshipType", 1);
        String url = isOuter ? "usercent/friend/queryLiaisonOrSubPackageList" : "usercent/friend/queryUserList";
        addObservable(getApiService(ContactsApiService.class)
                        .queryUserList(map, url),
                new BaseErrorSubsribe<BaseResponse<List<ContactsListBean>>,ContactsListContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<ContactsListBean>> result) {
                        List<ContactsListBean> contactsPeopleBeans = result.data;
                        mView.initContactsPerson(contactsPeopleBeans);
                        // For type 0, an empty result still goes to initContactsPerson but never
                        // triggers showEmpty; other types show the empty state when data is null
                        // or empty.
                        if (friendshipType != 0) {
                            if (contactsPeopleBeans == null || contactsPeopleBeans.isEmpty())
                                mView.showEmpty();
                        }
                    }
                },true);
    }

    @Override
    public void queryLocalUserList(List<ContactsListBean> contactsPeopleBeans, String name, int friendshipType) {
        if (TextUtils.isEmpty(name)) {
            // A null or empty name reloads the full list from the server instead of filtering.
            queryAllUserList(friendshipType);
        } else {//本地查询
            ContactsListContract.View view = getView();
            if (contactsPeopleBeans != null && !contactsPeopleBeans.isEmpty()) {
                List<ContactsListBean> listBeans = new ArrayList<>();
                for (ContactsListBean bean : contactsPeopleBeans) {
                    // Matching is a case-sensitive substring test on userName; for example, "Li"
                    // keeps "Li Wei" but not "li wei".
                    if (bean.userName.contains(name))
                        listBeans.add(bean);
                }
                if (listBeans.isEmpty()){
                    view.showEmpty();
                }else{
                    // hideErrorLayout clears any earlier empty state before the filtered rows are
                    // shown.
                    view.hideErrorLayout();
                    view.initContactsPerson(listBeans);
                }
            } else {
                view.showEmpty();
            }
        }
    }

    @Override
    public void transferPower(String userId){
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("userId", userId);
        // Unlike the other requests, this one goes through getCacheApiService.
        addObservable(getCacheApiService(ContactsApiService.class)
                        .transferPower(map),
                new BaseSubsribe<BaseResponse<String>, ContactsListContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<String> result) {
                        // The returned string is not read; only success is reported to the view.
                        mView.transferPowerSuccess();
                    }
                },true);

    }

}
