/*
 * Shows the company org chart as a collapsible tree for picking people. init creates an empty tree
 * root, reads an optional title and a list of already chosen people from the intent, and hands the
 * activity to HandlerUtil.post as a Runnable; run then calls initLoadData, which asks the
 * presenter for the full org list. The presenter answers through onCompanyOrgAllListInit, which
 * replaces any earlier company node and recursively builds department and person nodes beneath it.
 * A level counter passed down the recursion sets each row's left indent. The search callback does
 * nothing.
 */
package com.garleza.contacts.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.garleza.base.activity.BaseErrorActivity;
import com.garleza.base.util.HandlerUtil;
import com.garleza.contacts.adapter.holder.ApproveCompanyItemHolder;
import com.garleza.contacts.adapter.holder.ApproveDepartmentItemHolder;
import com.garleza.contacts.adapter.holder.ApprovePersonItemHolder;
import com.garleza.contacts.contract.ContactsContract;
import com.garleza.contacts.model.bean.ContactsDepartmentBean;
import com.garleza.contacts.presenter.ContactsPresenter;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.qdbb.R;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.views.SearchView;
import com.garleza.ui.views.TitleView;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;
import com.unnamed.b.atv.view.TreeNodeWrapperView;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ApproveChooseActivity extends BaseErrorActivity<ContactsPresenter> implements Runnable,SearchView.OnSearchClickListener,ContactsContract.View{
    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.query)
    SearchView mSearchView;
    /**
     * Holds the user ids of mSelectList. It is built only when the "bean" extra is present and
     * stays null otherwise.
     */
    private ArrayList<String> mSelectUserId;
    private TreeNode mComPanyNode;
    /**
     * Left indent per level, converted from 10dp to pixels; initHolder multiplies it by the row's
     * level.
     */
    private static final int PADDING=DisplayUtil.dip2px(10);
    /**
     * Applied as raw pixels, not converted from dp like PADDING.
     */
    private static final int TOP_MARGIN=10;
    private TreeNode mRoot;
    private ArrayList<ContactsPersonBean> mSelectList;
    AndroidTreeView mTreeView;
    @BindView(com.garleza.cost.R.id.container)
    ViewGroup mTreeNodeContainer;
    @Override
    public void initLoadData() {
        // Without a presenter, nothing is requested and the tree stays empty.
        if (mPresenter!=null){
            mPresenter.getCompanyOrgAllList();
        }
    }

    @Override
    protected ContactsPresenter createPresenter() {
        return new ContactsPresenter();
    }

    @Override
    protected void init() {
        mRoot = TreeNode.root();
        mTreeView = new AndroidTreeView(this,mRoot);
        mTreeView.setDefaultAnimation(false);
        mTreeView.setSelectionModeEnabled(false);
        mTreeNodeContainer.addView(mTreeView.getView());
        mSearchView.setOnSearchClickListener(this);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(title)){
            mTitleView.setMiddleText(title);
        }
        // A missing extra leaves mSelectList and mSelectUserId null, so no person starts
        // preselected.
        mSelectList =  (ArrayList<ContactsPersonBean>)intent.getSerializableExtra("bean");
        if (mSelectList!=null){
            mSelectUserId = new ArrayList<>();
            for (ContactsPersonBean bean:mSelectList){
               mSelectUserId.add(bean.getUserId());
            }
        }
        HandlerUtil.post(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.contacts.R.layout.contacts_activity_approve_choose;
    }

    @Override
    public void run() {
        initLoadData();
    }


    @Override
    public void onSearchClick(View view) {

    }

    @Override
    public void onCompanyOrgAllListInit(ContactsDepartmentBean contactsDepartmentBean) {
        if (mTreeView!=null){
            // Removing the previous company node first keeps a repeated load from stacking a
            // second company tree under the root.
            if (mComPanyNode!=null){
                mTreeView.removeNode(mComPanyNode);
            }
            ApproveCompanyItemHolder holder = new ApproveCompanyItemHolder(this);
                mComPanyNode = new TreeNode(contactsDepartmentBean).setViewHolder(holder);
            // The company's direct children start at level 1, so the company's own row keeps its
            // layout padding unchanged.
            initDepartment(mComPanyNode,contactsDepartmentBean, 1);
            mTreeView.addNode(mRoot,mComPanyNode);
            mTreeView.expandNode(mComPanyNode);
        }
    }

    /**
     * Builds people first and then sub-departments, and the shared level decides the indent of
     * each. Example: called with level 1 on a department that has users and sub-departments. Level
     * drops to 0, so people are indented by initHolder(0+1), which is 1 × PADDING. Level then
     * rises back to 1, so the sub-departments also get 1 × PADDING and their children recurse from
     * 1. A department with no users has its sub-departments at level 2, which is 2 × PADDING.
     */
    private void initDepartment(TreeNode treeNode, ContactsDepartmentBean contactsDepartmentBean, int level) {
            //初始化人员
        if (contactsDepartmentBean.getUserList() != null &&
                contactsDepartmentBean.getUserList().size() > 0) {
            if (contactsDepartmentBean.getOrgList() != null &&
                    contactsDepartmentBean.getOrgList().size() > 0) {
                // Lowering the level here, together with the increment below, puts people rows at
                // the same indent as sibling sub-department rows.
                level--;
            }
            initPerson(treeNode, contactsDepartmentBean, level);
        }
        //初始化子部门
        if (contactsDepartmentBean.getOrgList() != null &&
                contactsDepartmentBean.getOrgList().size() > 0) {
            ApproveDepartmentItemHolder holder;
            TreeNode treeNode1;
            ContactsDepartmentBean contactsDepartmentBean1;
            level++;
            for (int i = 0; i < contactsDepartmentBean.getOrgList().size(); i++) {
                contactsDepartmentBean1 = contactsDepartmentBean.getOrgList().get(i);
                if (treeNode != null){
                    holder = new ApproveDepartmentItemHolder(this);
                    treeNode1 = new TreeNode(contactsDepartmentBean1).setViewHolder(holder);
                    treeNode.addChild(treeNode1);
                    // The indent is applied before recursing, and the same level value is passed
                    // down as the child department's base.
                    initHolder(holder,level);
                    initDepartment(treeNode1, contactsDepartmentBean1, level);
                }
            }
        }
    }
    /**
     * Makes the node container full width and wrap-content (-1 and -2) with a top margin, then
     * sets only the left padding to PADDING × level. It keeps the other three paddings. Every
     * holder passed here must produce a TreeNodeWrapperView whose container's first child is a
     * RelativeLayout; otherwise the casts throw ClassCastException.
     */
    private void initHolder(TreeNode.BaseNodeViewHolder holder,int level) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        params.topMargin = TOP_MARGIN;
        ViewGroup containerView =
                ((TreeNodeWrapperView) holder.getView()).getNodeContainer();
        containerView.setLayoutParams(params);
        RelativeLayout childView = (RelativeLayout) containerView.getChildAt(0);
        childView.setPadding(PADDING* level, childView.getPaddingTop(),
                childView.getPaddingRight(), childView.getPaddingBottom());
    }

    private void initPerson(TreeNode contactsDepartmentBeanTreeNode, ContactsDepartmentBean contactsDepartmentBean, int level) {
        if (contactsDepartmentBean != null) {
            List<ContactsPersonBean> contactsPersonBeanList = contactsDepartmentBean.getUserList();
            if (contactsPersonBeanList != null) {
                ApprovePersonItemHolder holder;
                TreeNode personTreeNode;
                //子节点
                for (ContactsPersonBean contactsPersonBean : contactsDepartmentBean.getUserList()) {
                    //保存人员信息
                    mPresenter.savePersonDb(contactsPersonBean);
                    // Every person holder receives the same mSelectList instance.
                    holder = new ApprovePersonItemHolder(this, mSelectList);
                    personTreeNode = new TreeNode(contactsPersonBean);
                    // A non-null mSelectList means init also built mSelectUserId, so the contains
                    // call cannot hit null. People who were already chosen are shown selected and
                    // cannot be selected again.
                    if (mSelectList != null && mSelectUserId.contains(contactsPersonBean.getUserId())) {
                        personTreeNode.setSelected(true);
                        personTreeNode.setSelectable(false);
                    }
                    personTreeNode.setViewHolder(holder);
                    contactsDepartmentBeanTreeNode.addChild(personTreeNode);
                    // People are indented one level deeper than the level they were given.
                    initHolder(holder,level+1);
                }
            }
        }
    }
}
