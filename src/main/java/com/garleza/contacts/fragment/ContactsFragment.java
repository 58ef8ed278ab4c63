/*
 * Shows the company's organization as an expandable tree of departments and people, optionally in
 * a selection mode where people can be checked. Loading starts 200 ms after the fragment first
 * becomes visible: run calls initLoadData, which asks the presenter for the full list.
 * onCompanyOrgAllListInit then turns the returned company bean into tree nodes. initDepartment
 * walks that bean recursively, initPerson adds the people of one level, and initHolder indents
 * each row. Arguments from newInstance decide the mode and which people start out selected and
 * locked.
 */
package com.garleza.contacts.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.fragment.BaseErrorFragment;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.contacts.R;
import com.garleza.contacts.R2;
import com.garleza.contacts.activity.SearchActivity;
import com.garleza.contacts.adapter.holder.CompanyItemHolder;
import com.garleza.contacts.adapter.holder.ContactsPersonItemHolder;
import com.garleza.contacts.adapter.holder.DepartmentItemHolder;
import com.garleza.contacts.contract.ContactsContract;
import com.garleza.contacts.model.bean.ContactsDepartmentBean;
import com.garleza.contacts.presenter.ContactsPresenter;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.model.util.SpUtil;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.views.SearchView;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.unnamed.b.atv.view.TreeNodeWrapperView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 组织架构页面
 */
public class ContactsFragment extends BaseErrorFragment<ContactsPresenter> implements ContactsContract.View, Runnable {

    @BindView(R2.id.container)
    ViewGroup mTreeNodeContainer;
    @BindView(R2.id.query)
    SearchView mSearchView;
    TreeNode mComPanyNode;
    AndroidTreeView mTreeView;
    TreeNode mRoot;
    /**
     * Indent step in pixels, converted from 10dp once; a row at depth margin gets PADDING *
     * margin.
     */
    private static final int PADDING = DisplayUtil.dip2px(10);
    /**
     * Top margin for each row's node container, applied in raw pixels without dp conversion.
     */
    private static final int TOP_MARGIN = 10;
    private static final String SELECT_CONTRCTS = "selectContacts";
    private static final String IS_CHOOSE = "isChoose";
    boolean isChoose;
    String mCompanyId;

    List<ContactsPersonBean> mSelectList;

    /**
     * The list is stored only when non-null and is cast to Serializable, so callers must pass a
     * serializable list such as ArrayList or the cast throws.
     */
    public static final ContactsFragment newInstance(List<ContactsPersonBean> selectList, boolean isChoose) {
        ContactsFragment contactsFragment = new ContactsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_CHOOSE, isChoose);
        if (null != selectList) {
            bundle.putSerializable(SELECT_CONTRCTS, (Serializable) selectList);
        }
        contactsFragment.setArguments(bundle);
        return contactsFragment;
    }

    private ArrayList<String> mSelectUserId;

    @Override
    protected void init() {
        // Keeps a tap from focusing the search field for typing; query handles the click and opens
        // SearchActivity instead.
        mSearchView.setFocusableInTouchMode(false);
        Bundle bundle = getArguments();
        if (bundle != null) {
            isChoose = bundle.getBoolean(IS_CHOOSE);
            // The preselected list is read only in selection mode, and mSelectUserId exists only
            // when that list does, which is why initPerson checks mSelectList first.
            if (isChoose) {
                mSelectList = (List<ContactsPersonBean>) bundle.getSerializable(SELECT_CONTRCTS);
                if (mSelectList != null) {
                    mSelectUserId = new ArrayList<>();
                    for (ContactsPersonBean selectData : mSelectList) {
                        mSelectUserId.add(selectData.getUserId());
                    }
                }
            }
        }
        mCompanyId = SpUtil.getCompanyId();
        initView();
    }

    private void initView() {
        // init must read isChoose before this runs, because the tree's selection mode is fixed
        // here; the company node later goes under this root.
        mRoot = TreeNode.root();
        mTreeView = new AndroidTreeView(mActivity, mRoot);
        mTreeView.setDefaultAnimation(false);
        mTreeView.setSelectionModeEnabled(isChoose);
        mTreeNodeContainer.addView(mTreeView.getView());
    }

    @Override
    protected void userFristVisible() {
        super.userFristVisible();
        // The load is posted as this Runnable with a delay rather than called directly;
        // onDestroyView removes it if the view goes away first.
        HandlerUtil.postDelayed(this, 200);
    }

    /**
     * A null bean or null user list adds nothing; otherwise each person becomes a child node whose
     * row is indented one step past margin.
     */
    private void initPerson(TreeNode treeNode, ContactsDepartmentBean contactsDepartmentBean, int margin) {
        if (null != contactsDepartmentBean) {
            List<ContactsPersonBean> beanList = contactsDepartmentBean.getUserList();
            if (null != beanList) {
                for (ContactsPersonBean person : contactsDepartmentBean.getUserList()) {
                    mPresenter.savePersonDb(person);
                    ContactsPersonItemHolder holder = new ContactsPersonItemHolder(mActivity, isChoose);
                    TreeNode personNode = new TreeNode(person);
                    // People in the incoming selection, and the logged-in user below, appear
                    // checked and cannot be unchecked; outside selection mode neither rule
                    // applies.
                    if (isChoose && mSelectList != null && mSelectUserId.contains(person.getUserId())) {
                        personNode.setSelected(true);
                        personNode.setSelectable(false);
                    }
                    if (isChoose && TextUtils.equals(SpUtil.getUserId(), person.getUserId())) {
                        personNode.setSelected(true);
                        personNode.setSelectable(false);
                    }
                    personNode.setViewHolder(holder);
                    treeNode.addChild(personNode);
                    initHolder(holder, margin + 1);
                }
            }
        }
    }


    /**
     * Adds this level's people first, then one department node per child org, recursing into each.
     * Trace for the company, called with margin 1: with both users and sub-orgs, margin drops to 0
     * so people indent at 1, then returns to 1 so departments also indent at 1. With users only,
     * people indent at 2; with sub-orgs only, departments indent at 2. Each department's children
     * start from the margin that department was given.
     */
    private void initDepartment(TreeNode treeNode, ContactsDepartmentBean contactsDepartmentBean, int margin) {
        if (contactsDepartmentBean.getUserList() != null && !contactsDepartmentBean.getUserList().isEmpty()) {
            if (contactsDepartmentBean.getOrgList() != null && !contactsDepartmentBean.getOrgList().isEmpty()) {
                margin--;
            }
            initPerson(treeNode, contactsDepartmentBean, margin);
        }
        if (contactsDepartmentBean.getOrgList() != null && !contactsDepartmentBean.getOrgList().isEmpty()) {
            margin++;
            for (int i = 0; i < contactsDepartmentBean.getOrgList().size(); i++) {
                ContactsDepartmentBean bean = contactsDepartmentBean.getOrgList().get(i);
                if (null != treeNode) {
                    DepartmentItemHolder holder = new DepartmentItemHolder(mActivity, isChoose);
                    TreeNode departmentNode = new TreeNode(bean).setViewHolder(holder);
                    treeNode.addChild(departmentNode);
                    initHolder(holder, margin);
                    initDepartment(departmentNode, bean, margin);
                }
            }
        }
    }

    /**
     * Gives the node container full width, wrap height and TOP_MARGIN. In selection mode the row's
     * first child gets a right margin of PADDING * margin; otherwise the row is left-padded by
     * that amount, so margin 2 gives 20dp. The casts require a TreeNodeWrapperView whose container
     * starts with a RelativeLayout.
     */
    private void initHolder(TreeNode.BaseNodeViewHolder holder, int margin) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TOP_MARGIN;
        ViewGroup viewGroup = ((TreeNodeWrapperView) holder.getView()).getNodeContainer();
        viewGroup.setLayoutParams(layoutParams);
        RelativeLayout container = (RelativeLayout) viewGroup.getChildAt(0);
        if (isChoose) {
            View view = container.getChildAt(0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
            params.rightMargin = PADDING * margin;
        } else {
            container.setPadding(PADDING * margin, container.getPaddingTop(), container.getPaddingRight(), container.getPaddingBottom());
        }
    }

    @Override
    protected ContactsPresenter createPresenter() {
        return new ContactsPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.contacts_fragment_contacts;
    }

    /**
     * Removes any earlier company node so a reload does not add a second copy, builds the whole
     * subtree before attaching it to mRoot, and then expands it. Nothing happens before the tree
     * view exists.
     */
    @Override
    public void onCompanyOrgAllListInit(ContactsDepartmentBean contactsDepartmentBean) {
        if (null != mTreeView) {
            if (mComPanyNode != null) {
                mTreeView.removeNode(mComPanyNode);
            }
            CompanyItemHolder companyItemHolder = new CompanyItemHolder(mActivity, isChoose);
            mComPanyNode = new TreeNode(contactsDepartmentBean).setViewHolder(companyItemHolder);
            initDepartment(mComPanyNode, contactsDepartmentBean, 1);
            mTreeView.addNode(mRoot, mComPanyNode);
            mTreeView.expandNode(mComPanyNode);
        }
    }

    @Override
    public void run() {
        initLoadData();
    }

    @Override
    public void initLoadData() {
        mPresenter.getCompanyOrgAllList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending delayed load so it cannot start after the view is destroyed.
        HandlerUtil.remove(this);
    }

    @OnClick(R2.id.query)
    public void query(View view) {
        startActivity(new Intent(mActivity, SearchActivity.class));
    }


    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop, so the fragment is registered only while started.
        EventBusUtil.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBusUtil.unregister(this);
    }
}
