/*
 * Loads a contact list from one of two server endpoints chosen by friendshipType, filters an
 * already loaded list by a search string, and asks the server to transfer power to a given user.
 * An empty search string is not filtered locally; it triggers a fresh server load, so both search
 * paths end in the view's initContactsPerson, searchResult or showEmpty callbacks. Every network
 * call is handed to the base presenter's addObservable together with a subscriber that forwards
 * the result to the view.
 */
package com.garleza.contacts.presenter;

import android.text.TextUtils;

import com.garleza.base.presenter.BaseSearchPresenter;
import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.contacts.contract.ContactsListSearchContract;
import com.garleza.contacts.model.api.ContactsApiService;
import com.garleza.contacts.model.bean.ContactsListBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ContactsListSearchPresenter extends BaseSearchPresenter<ContactsListSearchContract.View> implements ContactsListSearchContract.Presenter {
    @Override
    public void queryAllUserList(final int friendshipType) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // Types 0 and 3 go to queryUserList with no friendshipType parameter; every other value
        // goes to queryLiaisonOrSubPackageList with a parameter, for example 4 is sent as 1 and 2
        // is sent as 2.
        final boolean isNormalRequest = friendshipType == 0 || friendshipType == 3;
        final boolean isOuterPackage = friendshipType == 1 || friendshipType == 4;
        if (!isNormalRequest) {
            if (isOuterPackage) {
                map.put("friendshipType", 1);
            } else {
                map.put("friendshipType", friendshipType);
            }
        }
        addObservable(getApiService(ContactsApiService.class).queryUserList(map, isNormalRequest ? "usercent/friend/queryUserList" : "usercent/friend/queryLiaisonOrSubPackageList"), new BaseErrorSubsribe<BaseResponse<List<ContactsListBean>>, ContactsListSearchContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<ContactsListBean>> result) {
                List<ContactsListBean> recordList = result.data;
                mView.initContactsPerson(recordList);
                // The empty state is shown only for the non-normal endpoint; for types 0 and 3 a
                // null or empty list still reaches initContactsPerson but showEmpty is not called.
                if (!isNormalRequest && (recordList == null || recordList.isEmpty())) {
                    mView.showEmpty();
                }
            }
        });
    }

    @Override
    public void queryLocalUserList(List<ContactsListBean> allList, String query, int friendshipType) {
        // Here only type 0 counts as normal, so type 3 matches on userName alone, while in
        // queryAllUserList type 3 uses the normal endpoint.
        boolean isNormalRequest = friendshipType == 0;
        if (TextUtils.isEmpty(query)) {//查询空的
            queryAllUserList(friendshipType);
        } else {
            ContactsListSearchContract.View view = getView();
            if (allList != null && !allList.isEmpty()) {
                ArrayList<ContactsListBean> tempList = new ArrayList<>();
                for (ContactsListBean person : allList) {
                    if (isNormalRequest) {
                        // Matching is a case-sensitive substring test with String.contains; for
                        // type 0 a contact matches when its name, organization or post contains
                        // the query.
                        if (person.userName.contains(query) || person.orgName.contains(query) || person.postName.contains(query)) {
                            tempList.add(person);
                        }
                    } else {
                        if (person.userName.contains(query)) {
                            tempList.add(person);
                        }
                    }
                }
                // An empty result is still passed to searchResult, so the list is cleared as well
                // as the empty state being shown.
                if (tempList.isEmpty()) {
                    view.showEmpty();
                    view.searchResult(tempList);
                } else {
                    view.hideErrorLayout();
                    view.searchResult(tempList);
                }
            } else {
                // With no loaded list only showEmpty is called and searchResult is not.
                view.showEmpty();
            }
        }
    }

    @Override
    public void transferPower(String userId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("userId", userId);
        // Unlike the list query, this uses getCacheApiService and a BaseSubsribe, and passes true
        // as the extra addObservable argument.
        addObservable(getCacheApiService(ContactsApiService.class).transferPower(map), new BaseSubsribe<BaseResponse<String>, ContactsListSearchContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                mView.transferPowerSuccess();
            }
        }, true);
    }
}
