/*
 * Searches users by account, removes the current user from the results, and reports a list, empty
 * state or error to the view depending on the response code. Handling is placed in an onNext
 * override while onSuccess is left empty, so every response reaching onNext is handled here
 * whatever its code.
 */
package com.garleza.message.friend.presenter;

import android.text.TextUtils;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.message.friend.bean.GetUserByAccountBean;
import com.garleza.message.friend.contract.SearchFriendListContract;
import com.garleza.message.model.api.MessageApiService;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 添加好友
 */
public class SearchFriendListPresent extends BasePresenter<SearchFriendListContract.View> implements SearchFriendListContract.Present {

    @Override
    public void getUserByAccount(String userAccount) {
        Map<String, Object> objectMap = HttpParamUtil.getParamDefultMap();
        objectMap.put("userAccount", userAccount);
        objectMap.put("apiVersion", "4.1.3");
        addObservable(getApiService(MessageApiService.class).getUserByAccount(objectMap), new BaseListSubsribe<BaseResponse<List<GetUserByAccountBean>>, SearchFriendListContract.View>(getView()) {

            // Left empty; all result handling is in onNext below.
            @Override
            public void onSuccess(BaseResponse<List<GetUserByAccountBean>> object) {

            }

            @Override
            public void onNext(BaseResponse<List<GetUserByAccountBean>> object) {
                String state = object.code;

                //过滤自己
                if (object.data != null && object.data.size() > 0) {
                    // Walks backwards so that remove(i) only shifts entries already checked: with
                    // three items and the current user at index 1, i=2 is kept, i=1 is removed,
                    // and i=0 still names the same element.
                    for (int i = object.data.size() - 1; i >= 0; i--) {
                        if (object.data.get(i).userId.equals(SpUtil.getUserId())) {
                            object.data.remove(i);
                        }
                    }
                }

                // Code "1": null data becomes an empty list, refresh says there are no more pages,
                // and a list emptied by filtering (only the user themself matched) shows the empty
                // state. Code "0" gives an empty list plus empty state; any other code gives
                // showError(1) with the list untouched.
                if (TextUtils.equals(state, "1")) {
                    List<GetUserByAccountBean> list = object.data != null ? object.data : new ArrayList<GetUserByAccountBean>();
                    mView.refresh(list, false);
                    if (list.size() == 0) {
                        mView.showEmpty();
                    }
                } else if (TextUtils.equals(state, "0")) {
                    mView.refresh(new ArrayList<GetUserByAccountBean>(), false);
                    mView.showEmpty();
                } else {
                    mView.showError(1);
                }
            }
        }, true);
    }
}
