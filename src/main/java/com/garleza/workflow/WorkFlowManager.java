/*
 * Runs an approval-flow strip: a horizontal list of approver nodes plus a label showing the
 * approver count, both found in an Activity or a content view. Callers ask for a flow through the
 * getFlowQuery overloads or a watched text field, and WorkFlowPresenter does the work. The
 * presenter answers with either a fixed flow (showWorkFlow) or custom mode (showCustomWorkFlow).
 * In custom mode a footer button adds approvers and tapping one removes it. The host must forward
 * onActivityResult so that approvers picked or changed on other screens land in the list. After
 * onDestroy the presenter is detached and the views are nulled, so the manager must not be used
 * again.
 */
package com.garleza.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseActivity;
import com.garleza.base.util.UIUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.workflow.activity.ApproverChangeActivity;
import com.garleza.workflow.adapter.FlowAdapter;
import com.garleza.workflow.bean.ApproverChangeItemBean;
import com.garleza.workflow.bean.FlowQueryNodeBean;
import com.garleza.workflow.bean.NodeListUploadBean;
import com.garleza.workflow.contract.WorkFlowContract;
import com.garleza.workflow.presenter.WorkFlowPresenter;
import com.garleza.workflow.util.WorkflowUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WorkFlowManager implements WorkFlowContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Created and attached in createPresenter, then detached and cleared in onDestroy.
     */
    WorkFlowPresenter mPresenter;
    public FlowAdapter mAdapter;
    Context mContext;
    private final TextView mTvApprove;

    RecyclerView mRecyclerViewFlow;

    /**
     * Set to true by showCustomWorkFlow and to false by showWorkFlow. It decides whether a tap
     * removes an approver or opens the change screen, and which message checkApproveEmpty shows.
     */
    private boolean isCustomApprove;
    //是否选择单个审批人
    private boolean mIsSingleChoose;
    /**
     * Width of the count label's left part, used by updateApproveNum. setApprovalLeftWidth can
     * change it.
     */
    private int mLeftWidth = (int) UIUtil.getRes().getDimension(R.dimen.ui_table_left_text_width);
    /**
     * Only the first TextView given to addTextWatch is kept, and later calls do nothing.
     */
    private TextView mEditText;
    /**
     * mFlowId and mCid are filled only by setCidAndFlowId.
     */
    private String mFlowId;
    private String mCid;
    /**
     * The list shown when custom mode starts. setSelectFlowQueryNode replaces it and must be
     * called before showCustomWorkFlow to take effect.
     */
    List<FlowQueryNodeBean> mSelectFlowQueryNode;

    /**
     * Only nodes of this type open the change screen when tapped outside custom mode.
     */
    public static final int NODE_TYPE_REPLACEABLE = 2;
    /**
     * Request codes that onActivityResult checks: 1024 for changing one approver, 512 for adding a
     * chosen one.
     */
    private static final int RESULT_CODE_APPROVE_CHANGE = 1024;
    public static final int RESULT_CODE_APPROVE_CHOOSE = 512;

    /**
     * Both constructors look up the same two view ids. The context comes from the activity itself
     * or from the content view.
     */
    public WorkFlowManager(Activity activity) {
        mRecyclerViewFlow = (RecyclerView) activity.findViewById(R.id.recyclerView_flow);
        mTvApprove = (TextView) activity.findViewById(R.id.tv_approval);
        init(activity);
    }

    public WorkFlowManager(View contentView) {
        mRecyclerViewFlow = (RecyclerView) contentView.findViewById(R.id.recyclerView_flow);
        mTvApprove = (TextView) contentView.findViewById(R.id.tv_approval);
        init(contentView.getContext());
    }

    /**
     * The adapter is built before the presenter is attached, so view callbacks from the presenter
     * find mAdapter already set.
     */
    private void init(Context context) {
        mContext = context;
        mSelectFlowQueryNode = new ArrayList<>();
        initRecyclerView();
        createPresenter();
    }

    private void createPresenter() {
        mPresenter = new WorkFlowPresenter();
        mPresenter.attach(this);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewFlow.setLayoutManager(manager);
        mRecyclerViewFlow.setFocusable(false);
        mRecyclerViewFlow.setHasFixedSize(true);
        mAdapter = new FlowAdapter();
        mAdapter.setOnItemClickListener(this);
        mRecyclerViewFlow.setAdapter(mAdapter);
    }

    /**
     * All getFlowQuery overloads hand off to the presenter. The results come back through
     * showWorkFlow, showCustomWorkFlow or setCidAndFlowId.
     */
    public void getFlowQuery(double amount, int ruleId) {
        mPresenter.getFlowQuery(amount, ruleId);
    }

    //是否过滤当前用户
    private boolean filterFlag = false;

    public void setFilterCurrentUser(boolean flag) {
        filterFlag = flag;
    }

    public void getFlowQuery(double amount, int ruleId, Map<String, Object> params) {
        mPresenter.getFlowQuery(amount, ruleId, params);
    }

    /**
     * currentAddressId is added only when it is non-empty, while currentAddressType is always
     * added. The rule id is stored under the key the caller gives; for example, idKey "menuId"
     * with ruleId 5 and type 2 gives {currentAddressType=2, menuId=5}.
     */
    public void getFlowQuery(double amount, int ruleId, String currentAddressId, int currentAddressType, String idKey) {
        Map<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(currentAddressId)) {
            map.put("currentAddressId", currentAddressId);
        }
        map.put("currentAddressType", currentAddressType);
        map.put(idKey, ruleId);
        mPresenter.getFlowQuery(amount, ruleId, map);
    }

    /**
     * @param singleChooseflag 是否选择一个人
     */
    public void getFlowQuery(double amount, int stockMenuId, boolean singleChooseflag) {
        // Set before the query so that a later pick replaces the approver instead of adding
        // another.
        mIsSingleChoose = singleChooseflag;
        mPresenter.getFlowQuery(amount, stockMenuId);
    }

    public void getFlowQueryByProjectAndWarehouse(double amount, int stockMenuId, String currentAddressId, int currentAddressType) {
        mPresenter.getFlowQueryByProjectAndWarehouse(amount, stockMenuId, currentAddressId, currentAddressType);
    }

    /**
     * Re-queries the flow with the parsed text as the amount, but only when the value changes.
     * mDayNum starts at 0.0, so a first "0" sends nothing, "12" then sends 12.0, and "12.0" after
     * that sends nothing. Empty text always queries with 0.0. Text that is not a number throws
     * inside the try block, so it is only printed.
     */
    public void addTextWatch(TextView text, final int ruleId) {
        if (mEditText == null) {
            mEditText = text;
            mEditText.addTextChangedListener(new TextWatcher() {

                double mDayNum;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (s != null && !TextUtils.isEmpty(s.toString())) {
                            double dayNum = Double.parseDouble(s.toString());
                            if (mDayNum != dayNum) {
                                mDayNum = dayNum;
                                mPresenter.getFlowQuery(mDayNum, ruleId);
                            }
                        } else {
                            mPresenter.getFlowQuery(0.0, ruleId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private View mAddContactView;

    /**
     * Old footers are removed first so repeated calls do not stack them. The cached add-approver
     * view is then appended as a horizontal footer after the selected list.
     */
    private void customUpdateFlowQuery() {
        mAdapter.removeAllFooterView();
        mAdapter.setNewData(mSelectFlowQueryNode);
        View addContactView = getAddContactView();
        mAdapter.addFooterView(addContactView, -1, LinearLayoutManager.HORIZONTAL);
        mAdapter.getFooterLayout().setPadding(UIUtil.getDimen(R.dimen.def_padding), 0, 0, 0);
    }

    /**
     * Inflated once against the list's parent, without being attached, and reused afterwards.
     */
    @NonNull
    private View getAddContactView() {
        if (mAddContactView != null) {
            return mAddContactView;
        }
        mAddContactView = LayoutInflater.from(mContext).inflate(R.layout.layout_addapproval, (ViewGroup) mRecyclerViewFlow.getParent(), false);
        mAddContactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids of the approvers already listed go to the chooser, and the view's
                // context is cast to Activity to launch it.
                List<FlowQueryNodeBean> data = mAdapter.getData();
                ArrayList<String> chooseIds = new ArrayList<String>();
                if (data != null) {
                    for (FlowQueryNodeBean b : data) {
                        chooseIds.add(b.getDefAuditUserId());
                    }
                }
                WorkflowUtil.startChooseApprove((Activity) v.getContext(), chooseIds,filterFlag);
            }
        });
        return mAddContactView;
    }

    public String getFlowId() {
        return mFlowId;
    }

    public String getCid() {
        return mCid;
    }

    /**
     * The presenter builds the upload list from the adapter's current items.
     */
    public List<NodeListUploadBean> getmNodeListUploadBeenList() {
        return mPresenter.getmNodeListUploadBeenList(mAdapter);
    }

    public List<FlowQueryNodeBean> getmNodeListBeenList() {
        return mAdapter != null ? mAdapter.getData() : null;
    }

    /**
     * 判断审批人是否为空
     */
    public boolean checkApproveEmpty() {
        List<NodeListUploadBean> listUploadBeen = getmNodeListUploadBeenList();
        if (listUploadBeen == null || listUploadBeen.size() == 0) {
            ToastUtil.showToast(isCustomApprove ? R.string.workflow_please_select_approve : R.string.workflow_please_configure_approve);
            return true;
        }
        return false;
    }

    /**
     * Returns true when the result belongs to this manager, even if it carries no bean, so the
     * host can stop handling it. Results that are not RESULT_OK, other request codes, and the
     * change case with a null adapter return false.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode == RESULT_CODE_APPROVE_CHOOSE){
                ApproverChangeItemBean itemBean = data.getParcelableExtra("bean");
                if (itemBean == null) {
                    return true;
                }
                // A chosen person becomes a new node with nodeId "0" and its icon taken from
                // headIcon. The change branch below takes userIcon instead.
                FlowQueryNodeBean flBean = new FlowQueryNodeBean();
                flBean.setIcon(itemBean.headIcon);
                flBean.setDefAuditUser(itemBean.userName);
                flBean.setDefAuditUserId(itemBean.userId);
                flBean.setNodeId("0");
                // In single-choose mode the list is emptied first, so it holds at most one
                // approver.
                if (mIsSingleChoose) {
                    mAdapter.setNewData(new ArrayList<FlowQueryNodeBean>());
                }
                mAdapter.addData(flBean);
                updateApproveNum();
                return true;
            }
            if (requestCode == RESULT_CODE_APPROVE_CHANGE) {
                ApproverChangeItemBean itemBean = data.getParcelableExtra("bean");
                if (itemBean == null) {
                    return true;
                }
                if (mAdapter != null) {
                    // mChangeApprovePosition was saved by onItemClick before the change screen
                    // opened. If no item exists at that position, nothing is updated.
                    FlowQueryNodeBean flowQueryNodeBean = mAdapter.getItem(mChangeApprovePosition);
                    if (flowQueryNodeBean == null) {
                        return true;
                    }
                    flowQueryNodeBean.setDefAuditUser(itemBean.userName);
                    flowQueryNodeBean.setDefAuditUserId(itemBean.userId);
                    flowQueryNodeBean.setIcon(itemBean.userIcon);
                    mAdapter.notifyItemChanged(mChangeApprovePosition);
                    return true;
                }
            }

        }
        return false;
    }

    @Override
    public void showWorkFlow(List<FlowQueryNodeBean> beanList) {
        // Leaves custom mode and drops the footer. A null list keeps the current items but still
        // leaves custom mode.
        isCustomApprove = false;
        if (beanList != null) {
            mAdapter.removeAllFooterView();
            mAdapter.setNewData(beanList);
            updateApproveNum();
        }
    }

    /**
     * Replaces the items without updating the count label.
     */
    public void notifyDataSetChanged(List<FlowQueryNodeBean> beans) {
        mAdapter.setNewData(beans);
    }

    @Override
    public void showWorkFlowFailed(String message) {
    }

    @Override
    public void showErrorInfo(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void showLoading() {
        if (mContext != null && mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (mContext != null && mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).hideLoading();
        }
    }

    @Override
    public void showCustomWorkFlow() {
        // The mode flag is set first so that later taps remove approvers and
        // showCustomWorkFlow(List) is accepted.
        isCustomApprove = true;
        customUpdateFlowQuery();
        updateApproveNum();
    }

    /**
     * Forces single choice, then enters custom mode, so each pick replaces the previous one.
     */
    public void showSingleChooseWorkFlow() {
        mIsSingleChoose = true;
        showCustomWorkFlow();
    }

    @Override
    public void showCustomWorkFlow(List<FlowQueryNodeBean> beans) {
        // Ignored outside custom mode or when the list is null or empty. It also leaves the count
        // label unchanged.
        if (!isCustomApprove || mAdapter == null || beans == null || beans.size() == 0) {
            return;
        }
        mAdapter.setNewData(beans);
    }

    @Override
    public void setCidAndFlowId(String flowId, String cid) {
        mFlowId = flowId;
        mCid = cid;
    }

    public void setSelectFlowQueryNode(List<FlowQueryNodeBean> beans) {
        this.mSelectFlowQueryNode = beans;
    }

    /**
     * Puts the adapter's item count into the selected-approver text, for example 3 nodes gives
     * that string formatted with 3. It does nothing when the layout has no label.
     */
    private void updateApproveNum() {
        if (mTvApprove != null) {
            mTvApprove.setText(UIUtil.getTableSpannableRes(R.string.workflow_approve, String.format(StringUtil.getResStr(R.string.workflow_selected_approve), mAdapter.getData().size()), mLeftWidth));
        }
    }

    /**
     * Index of the node being replaced, read back when the change screen returns.
     */
    private int mChangeApprovePosition;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FlowQueryNodeBean queryNodeBean = mAdapter.getItem(position);
        //自定义审批人
        if (isCustomApprove) {
            mAdapter.remove(position);
            updateApproveNum();
            return;
        }

        if (queryNodeBean.getNodeType() != NODE_TYPE_REPLACEABLE) {
            return;
        }
        mChangeApprovePosition = position;

        Intent intent = new Intent(mContext, ApproverChangeActivity.class);
        intent.putExtra(WorkFlowValue.ROLE_ID, queryNodeBean.getNodeObjectId());
        intent.putExtra(WorkFlowValue.APPROVE_CHOOSE, queryNodeBean.getDefAuditUserId());
        Log.d("POST", "filterFlag=" + filterFlag);
        intent.putExtra(WorkFlowValue.FILTER_FLAG, filterFlag);
        if (mContext != null && mContext instanceof Activity) {
            ((Activity) mContext).startActivityForResult(intent, RESULT_CODE_APPROVE_CHANGE);
        }
    }

    public void setApprovalLeftWidth(int leftWidth) {
        mLeftWidth = leftWidth;
    }

    /**
     * Detaches the presenter and drops the view and context references, after which any method
     * that uses mAdapter or mPresenter will fail.
     */
    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
        mEditText = null;
        mRecyclerViewFlow = null;
        mAdapter = null;
        mContext = null;
    }

    @Override
    public void showNetErrorDialog(boolean isNetworkConnected) {
        if (mContext != null && mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showNetErrorDialog(isNetworkConnected);
        }
    }

}
