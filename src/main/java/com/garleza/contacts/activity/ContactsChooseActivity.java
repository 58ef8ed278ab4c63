/*
 * Hosts a ContactsFragment for choosing people and tracks the current selection, which arrives as
 * EventBus events. The activity is registered only between onStart and onStop, so events posted
 * while it is stopped are not delivered to it. Each event replaces mSelectBeans and refreshes the
 * summary of how many people and departments are chosen. The confirm button returns the selection
 * as the "bean" result in add-member mode. In group mode it opens a one-to-one chat for a single
 * person or asks the presenter to create a chat room for several. The presenter reports back
 * through the four View callbacks, and success also closes the screen.
 */
package com.garleza.contacts.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.contacts.contract.ContactsChooseContract;
import com.garleza.contacts.fragment.ContactsFragment;
import com.garleza.contacts.presenter.ContactsChoosePresenter;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.model.util.StringUtil;
import com.garleza.mq.R;
import com.garleza.ui.views.TitleView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class ContactsChooseActivity extends BaseLoadActivity<ContactsChoosePresenter> implements ContactsChooseContract.View {

    @BindView(R.id.titleView)
    TitleView mTitleView;

    ContactsFragment contactsFragment;
    @BindView(com.garleza.qdbb.R.id.tv_select_info)
    TextView tvSelectInfo;

    /**
     * Starts as the list passed in the intent, then is replaced by each selection event.
     */
    List<ContactsPersonBean> mSelectBeans;

    boolean isAddMember;
    boolean isCreateGroup;

    @Override
    protected void init() {
        mTitleView.setBackListener();
        Intent intent = getIntent();
        // 已经查到的人员
        mSelectBeans = (List<ContactsPersonBean>) intent.getSerializableExtra("bean");
        isAddMember = intent.getBooleanExtra("isAddMember", false);

        // 文字字样
        mTitleView.setMiddleTextRes(com.garleza.contacts.R.string.contacts_choose);
        isCreateGroup = intent.getBooleanExtra("isCreateGroup", false);

        // The incoming list is passed to the fragment, so people chosen earlier start out
        // selected.
        contactsFragment = ContactsFragment.newInstance(mSelectBeans, true);
        getSupportFragmentManager().beginTransaction()
                .add(com.garleza.contacts.R.id.container, contactsFragment)
                .commit();
        contactsFragment.setUserVisibleHint(true);

    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.contacts.R.layout.contacts_activity_contacts_choose;
    }

    @Override
    public void createChatRoomSuccess() {
        showErrorInfo(com.garleza.contacts.R.string.contacts_create_success);
        finish();
    }

    @Override
    public void createChatRoomFailed() {
        showErrorInfo(StringUtil.getResStr(com.garleza.contacts.R.string.contacts_create_error));
    }

    @Override
    public void onMemberEmpty() {
        showErrorInfo(com.garleza.contacts.R.string.contacts_please_select_contacts);
    }

    @Override
    public void onMemberJustMe() {
        showErrorInfo(StringUtil.getResStr(com.garleza.contacts.R.string.contacts_cant_build_own_group));
    }

    @Override
    protected ContactsChoosePresenter createPresenter() {
        return new ContactsChoosePresenter();
    }

    @OnClick(com.garleza.contacts.R.id.tv_confirm)
    void createGroup() {
        // The two flags are checked independently. With both set, the result is returned and the
        // group branch below still runs.
        if (isAddMember) {
            Intent intent = new Intent();
            // The cast requires the selection list to be an ArrayList; a null list is put as a
            // null extra.
            intent.putExtra("bean", (ArrayList<ContactsPersonBean>) mSelectBeans);
            setResult(RESULT_OK, intent);
            finish();
        }
        if (isCreateGroup) {
            if (mSelectBeans == null || mSelectBeans.size() == 0) {
                showErrorInfo(com.garleza.contacts.R.string.contacts_please_select_contacts);
            } else if (mSelectBeans.size() == 1) {
                ContactsPersonBean bean = mSelectBeans.get(0);
                Bundle bundle = new Bundle();
                bundle.putString("userId", bean.getImUserName());
                bundle.putString("title", bean.getUserName());
                bundle.putString("headIcon", bean.getHeadIcon());
                bundle.putBoolean("isextField", true);
                bundle.putInt("chatType", 1);
                RouterUtil.startActivity(this, "contactsChat", bundle);
            } else {
                // Two or more people go to the presenter; createChatRoomSuccess or
                // createChatRoomFailed reports the outcome.
                mPresenter.createChatRoom(mSelectBeans, null, null);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is tied to onStart and onStop so the activity never stays subscribed once
        // it is no longer visible.
        EventBusUtil.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBusUtil.unregister(this);
    }

    /**
     * Counts departments as distinct orgIds. orgIds [5,5,7,5] give 2, and [0,3]
     * give 2. The list replaces mSelectBeans even when it is null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSelectContacts(List<ContactsPersonBean> beans) {
        mSelectBeans = beans;
        int num = 0;
        int deptNum = 0;
        Set<Long> orgIDs = new HashSet<>();
        // A null or empty selection shows 0 people and 0 departments.
        if (beans == null || beans.size() == 0) {
            num = 0;
            deptNum = 0;
        } else {
            num = beans.size();
            for (ContactsPersonBean bean : beans) {
                if (orgIDs.add(bean.getOrgId())) {
                    deptNum++;
                }
            }
        }
        // The summary string takes two integer arguments: people first, then departments. For
        // orgIds [5,5,7,5], that is 4 and 2.
        tvSelectInfo.setText(String.format(StringUtil.getResStr(com.garleza.contacts.R.string.contacts_select_info), num, deptNum));
    }
}
