/*
 * Loads selectable contacts and creates an IM group through the contacts API, reporting results to
 * the attached view. queryAllUserList picks the endpoint from the screen type and flags contacts
 * that were already chosen. addGroup sends the picked IM ids and hands the new group id, uri and
 * an invitation text to the view. Both requests are registered with addObservable, and both
 * callbacks report through mView.
 */
package com.garleza.contacts.groupchat.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.contacts.groupchat.bean.CreateGroupChatBean;
import com.garleza.contacts.groupchat.bean.CreateGroupChatSuccessBean;
import com.garleza.contacts.groupchat.contract.CreatGroupContract;
import com.garleza.contacts.model.api.ContactsApiService;
import com.garleza.contacts.model.bean.ContactsListBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CreateGroupPresenter extends BasePresenter<CreatGroupContract.View> implements CreatGroupContract.Presenter {

    @Override
    public void queryAllUserList(final int type, final List<String> chooseMemberImIds) {
        Map<String, Object> objectMap = HttpParamUtil.getParamDefultMap();

        // Type 0 uses the company user list, and every other type uses the liaison-or-subpackage
        // endpoint. Only types 1 and 4 also send friendshipType=1, so type 2 reaches that endpoint
        // without the filter.
        final boolean isNormal = type == 0;
        final boolean isLiaison = type == 1 || type == 4;

        if (isLiaison) {
            objectMap.put("friendshipType", 1);
        }

        addObservable(getApiService(ContactsApiService.class)
                        .queryUserList(objectMap, isNormal ? ContactsApiService.QUERY_USER_LIST :
                                ContactsApiService.QUERY_LIAISON_OR_SUBPACKAGE_LIST)
                , new BaseErrorSubsribe<BaseResponse<List<ContactsListBean>>, CreatGroupContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<ContactsListBean>> tProjectBaseResponse) {
                        List<ContactsListBean> contactsList = tProjectBaseResponse.data;
                        boolean isNotEmpty = UIUtil.isListNotEmpty(contactsList);

                        // Marks contacts whose IM id is already in chooseMemberImIds so the
                        // adapter draws them differently. This is skipped when either list is
                        // empty, which leaves isMember as it was parsed.
                        if (isNotEmpty && UIUtil.isListNotEmpty(chooseMemberImIds)) {
                            for (ContactsListBean contact : contactsList) {
                                contact.isMember = chooseMemberImIds.contains(contact.easemobIm);
                            }
                        }

                        // Called even with a null or empty list; the empty state is shown only for
                        // non-zero types.
                        mView.initContactsPerson(contactsList);

                        if (!isNormal && !isNotEmpty) mView.showEmpty();
                    }
                });
    }


    @Override
    public void addGroup(List<CreateGroupChatBean> mListId) {
        List<String> memberImIds = new ArrayList<>();
        for (int i = 0; i < mListId.size(); i++) {
            memberImIds.add(mListId.get(i).easemobIm);
        }

        // Builds the invitation text. With user A and members B and C, names becomes A、B、C;
        // removing "A、" leaves B、C, so desc is A邀请B、C入群. With no members, nothing follows A, so
        // desc reads A邀请A入群.
        StringBuilder names = new StringBuilder();
        String userName = SpUtil.getUserName();
        names.append(userName);
        for (int i = 0; i < mListId.size(); i++) {
            names.append("、" + mListId.get(i).userName);
        }

        String desc = userName + "邀请" + names.toString().replace(userName + "、", "") + "入群";


        Map<String, Object> paramDefultMap = HttpParamUtil.getParamDefultMap();
        // The server gets the fixed name 群聊 and a one-space description, while the computed desc
        // goes only to the view.
        paramDefultMap.put("groupname", "群聊");
        paramDefultMap.put("desc", " ");
        paramDefultMap.put("approval", 0);
        paramDefultMap.put("publi", 0);
        paramDefultMap.put("maxusers", 99);
        paramDefultMap.put("owner", SpUtil.getImUserName());
        // Members are sent as one JSON array string of IM ids, in selection order.
        paramDefultMap.put("members", GsonUtil.getJson(memberImIds));

        addObservable(getApiService(ContactsApiService.class).addGroup(paramDefultMap)
                , new BaseSubsribe<BaseResponse<String>, CreatGroupContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<String> tProjectBaseResponse) {
                        // data is itself a JSON string. Success needs it to parse into an object
                        // whose data field carries groupid; otherwise the server message is shown.
                        if (tProjectBaseResponse.data != null) {
                            CreateGroupChatSuccessBean groupBean = GsonUtil.getJson(tProjectBaseResponse.data, CreateGroupChatSuccessBean.class);
                            if (groupBean.data != null) {
                                mView.addGroupSuccess("群聊", groupBean.data.groupid, groupBean.uri, desc);
                            } else {
                                mView.showErrorInfo(tProjectBaseResponse.msg);
                            }
                        } else {
                            mView.showErrorInfo(tProjectBaseResponse.msg);
                        }
                    }
                }, true);

    }
}
