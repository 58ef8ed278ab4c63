/*
 * Creates a private group chat with the Hyphenate SDK from a list of chosen contacts.
 * createChatRoom checks the selection and builds the group name and member array on the calling
 * thread. It then runs the createGroup call inside an Observable registered through addObservable
 * and reports success or failure to the view.
 */
package com.garleza.contacts.presenter;

import android.text.TextUtils;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.chat.EMGroupOptions;
import com.hyphenate.exceptions.HyphenateException;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.contacts.contract.ContactsChooseContract;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.model.bean.CurrentUser;

import java.util.List;

import rx.Observable;

public class ContactsChoosePresenter extends BasePresenter<ContactsChooseContract.View> implements ContactsChooseContract.Presenter {


    @Override
    public void createChatRoom(List<ContactsPersonBean> selectedData, String desc, String welcomeMessage) {
        // A null or empty selection stops here through onMemberEmpty, before any loading indicator
        // is shown.
        if (selectedData == null || selectedData.size() == 0) {
            getView().onMemberEmpty();
            return;
        }
        // A list holding only the current user is rejected, while a longer list that also contains
        // the current user goes ahead.
        if (selectedData.size() == 1 && TextUtils.equals(selectedData.get(0).getUserId(), CurrentUser.getInstance().getUserInfo().getUserId())) {
            getView().onMemberJustMe();
            return;
        }
        EMGroupOptions option = new EMGroupOptions();
        option.maxUsers = 200;//群成员数量最大
        option.style = EMGroupManager.EMGroupStyle.EMGroupStylePrivateMemberCanInvite;//群类型
        String[] allMembers = new String[selectedData.size()];
        StringBuilder sbGroupName = new StringBuilder();
        String userName = CurrentUser.getInstance().getUserInfo().getUserName();
        // The name is the current user's name followed by each member's name, joined with 、; for
        // example, creator A with members B and C gives A、B、C.
        sbGroupName.append(userName + "、");
        for (int i = 0; i < selectedData.size(); i++) {
            sbGroupName.append(selectedData.get(i).getUserName());
            if (i < selectedData.size() - 1) {
                sbGroupName.append("、");
            }
            // Appending "" turns a null IM name into the text "null" rather than leaving a null
            // entry in the array.
            allMembers[i] = selectedData.get(i).getImUserName() + "";
        }

        final EMGroupOptions finalOption = option;
        final String[] finalAllMembers = allMembers;
        ContactsChooseContract.View view = getView();
        if (null != view) {
            view.showLoading();
        }
        Observable o = Observable.just("")
                .map(s -> {
                    EMGroup emGroup = null;
                    // A HyphenateException is only printed, so emGroup stays null and the
                    // subscriber treats the result as a failure.
                    try {
                        emGroup = EMClient.getInstance().groupManager().createGroup(sbGroupName.toString(), desc, finalAllMembers, welcomeMessage, finalOption);
                    } catch (HyphenateException e) {
                        e.printStackTrace();
                    }
                    return emGroup;
                });
        addObservable(o, emGroup -> {
            // hideLoading uses the view captured before the request, while the result callbacks
            // call getView again.
            if (null != view) {
                view.hideLoading();
            }

            if (emGroup != null) {
                getView().createChatRoomSuccess();
            } else {
                getView().createChatRoomFailed();
            }
        });
    }
}
