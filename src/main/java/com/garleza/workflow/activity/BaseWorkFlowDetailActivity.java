package com.garleza.workflow.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.model.bean.FiVoBean;
import com.garleza.model.bean.FileBean;
import com.garleza.model.bean.NodeInstanceListBean;
import com.garleza.model.util.SpUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.dialog.UIBottomSheetDialog;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.TitleView;
import com.garleza.workflow.R;
import com.garleza.workflow.WorkFlowValue;
import com.garleza.workflow.adapter.ApproverDetailPhotoAdapter;
import com.garleza.workflow.adapter.NodeListAdapter;
import com.garleza.workflow.contract.BaseWorkFlowDetailContract;
import com.garleza.workflow.dailog.SignatureApproveDialog;
import com.garleza.workflow.presenter.BaseWorkFlowDetailPresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 审批详情基类：头部为单据详情，中间为列表，底部为审批流程；当前用户待审批时显示同意/拒绝，
 * 发起人在审批结束前可以撤销。
 * extras："ID" 单据 id，"menuId" 菜单 id，"nodeInstanceId" 审批节点，"showApproveDetail" 只查看
 */
public abstract class BaseWorkFlowDetailActivity<P extends BaseWorkFlowDetailPresenter> extends BaseLoadActivity<P> implements BaseWorkFlowDetailContract.View {

    protected String mId;
    protected int mMenuId;
    protected String mNodeInstanceId;
    /**
     * 第一次加载，头部数据只在第一次加载时设置
     */
    protected boolean mIsFirstLoad = true;
    /**
     * 是否签名审批
     */
    protected boolean mIsAutograph = true;
    /**
     * 只查看，不显示审批和撤销
     */
    private boolean mShowApproveDetail;

    private TitleView mTitleView;
    private FrameLayout mFlApprove;
    private BaseLoadAdapter mAdapter;
    private View mHeaderView;
    private View mFlowView;
    private NodeListAdapter mNodeListAdapter;
    private RecyclerView mRecycler;
    private GridView mPhotoGridView;

    /**
     * 单据详情布局
     */
    @LayoutRes
    protected abstract int getHanderLayoutId();

    /**
     * @param header 单据详情布局
     */
    protected abstract void initData(View header);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 在布局加载前读取，getHanderLayoutId 会用到 mMenuId
        Intent intent = getIntent();
        mId = intent.getStringExtra("ID");
        mMenuId = intent.getIntExtra("menuId", 0);
        mNodeInstanceId = intent.getStringExtra("nodeInstanceId");
        mShowApproveDetail = intent.getBooleanExtra(WorkFlowValue.PARAMS_SHOW_APPROVE_DETAIL, false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.workflow_activity_detail;
    }

    @Override
    protected void init() {
        mTitleView = (TitleView) findViewById(R.id.titleView);
        mFlApprove = (FrameLayout) findViewById(R.id.fl_approve);
        mPresenter.setApproveAndMenuId(mMenuId, mId);

        mRecycler = (RecyclerView) findViewById(R.id.recycler);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = getAdapter();
        mAdapter.setOnClickStateViewListener(new BaseLoadAdapter.OnClickStateViewListener() {
            @Override
            public void onClick(int state) {
                initLoadData();
            }
        });
        LayoutInflater inflater = LayoutInflater.from(this);
        // 数据加载完成前隐藏头部
        mHeaderView = inflater.inflate(getHanderLayoutId(), mRecycler, false);
        mHeaderView.setVisibility(View.INVISIBLE);
        mAdapter.addHeaderView(mHeaderView);
        mFlowView = inflater.inflate(R.layout.item_flowlist, mRecycler, false);
        mFlowView.setVisibility(View.GONE);
        RecyclerView flowRecycler = (RecyclerView) mFlowView.findViewById(R.id.recyclerView_flow);
        flowRecycler.setLayoutManager(new LinearLayoutManager(this));
        flowRecycler.setNestedScrollingEnabled(false);
        mNodeListAdapter = new NodeListAdapter(R.layout.workflow_item_flowlist, new ArrayList<NodeInstanceListBean>());
        flowRecycler.setAdapter(mNodeListAdapter);
        mAdapter.addFooterView(mFlowView);
        mAdapter.bindToRecyclerView(mRecycler);
        initData(mHeaderView);
    }

    /**
     * 列表 adapter，默认没有列表数据
     */
    @NonNull
    protected BaseLoadAdapter getAdapter() {
        return new BaseLoadAdapter<Object>(0) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
            }
        };
    }

    public TitleView getTitleView() {
        return mTitleView;
    }

    protected void setMyTitle(String title) {
        mTitleView.setMiddleText(title);
    }

    @Override
    protected void setMyTitle(@StringRes int resId) {
        mTitleView.setMiddleTextRes(resId);
    }

    @Override
    protected void setTitleBack(@StringRes int title) {
        setMyTitle(title);
    }

    /**
     * 显示单据详情
     */
    protected void showHeaderView() {
        mHeaderView.setVisibility(View.VISIBLE);
    }

    /**
     * 在单据详情下方显示单据图片
     */
    protected void initLeavePhoto(List<FileBean> photos) {
        if (mPhotoGridView == null) {
            mPhotoGridView = (GridView) LayoutInflater.from(this).inflate(R.layout.workflow_layout_photo, mRecycler, false);
            mAdapter.addHeaderView(mPhotoGridView);
        }
        mPhotoGridView.setAdapter(new ApproverDetailPhotoAdapter(this, photos));
    }

    /**
     * 重新加载，子类查询详情
     */
    @Override
    public void initLoadData() {
    }

    /**
     * 同意或拒绝成功后刷新
     */
    public void onRefuseOrAggreeSuccess() {
        initLoadData();
    }

    /**
     * 发起人在审批结束前可以撤销
     *
     * @param createUserId 发起人
     * @param state        单据状态：1 待审批，2 审批中，3 通过，4 拒绝
     */
    protected void initBackOutView(String createUserId, int state) {
        boolean canBackOut = !mShowApproveDetail && TextUtils.equals(createUserId, SpUtil.getUserId())
                && (state == WorkFlowValue.APPROVAL_DETAIL_STATE_NOT || state == WorkFlowValue.APPROVAL_DETAIL_STATE_ING);
        if (canBackOut) {
            mTitleView.setRightText("撤销");
            mTitleView.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogBuilder.create(BaseWorkFlowDetailActivity.this)
                            .setMessage("确定撤销该申请吗？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mPresenter.backOutApproveDetail(mId);
                                }
                            }).build().show();
                }
            });
        } else {
            mTitleView.setRightText(null);
            mTitleView.setRightClickListener(null);
        }
    }

    protected void updateWorkFlowUi(String createUser, String createTime, FiVoBean bean) {
        updateWorkFlowUi(createUser, createTime, bean, null, false, false);
    }

    protected void updateWorkFlowUi(String createUser, String createTime, FiVoBean bean, String signUrl, boolean showSign) {
        updateWorkFlowUi(createUser, createTime, bean, signUrl, showSign, false);
    }

    /**
     * 更新审批流程；当前用户的节点待审批时显示同意/拒绝
     *
     * @param signUrl  发起人签名
     * @param showSign 是否显示签名
     * @param isChat   聊天中的表单没有流程时也可以同意/拒绝
     */
    protected void updateWorkFlowUi(String createUser, String createTime, FiVoBean bean, String signUrl, boolean showSign, boolean isChat) {
        mFlApprove.removeAllViews();
        if (bean == null) {
            showHeaderView();
            if (isChat && !mShowApproveDetail) {
                initH5LinkView(R.layout.workflow_layout_approve);
            }
            return;
        }
        mFlowView.setVisibility(View.VISIBLE);
        ((TextView) mFlowView.findViewById(R.id.submit_person)).setText((createUser == null ? "" : createUser) + "提交");
        ((TextView) mFlowView.findViewById(R.id.flowsubmit_time)).setText(TimeUtil.getYYYYMMDDHHMMByCreateTime(createTime));
        ImageView ivSign = (ImageView) mFlowView.findViewById(R.id.iv_sign);
        if (showSign && !TextUtils.isEmpty(signUrl)) {
            ivSign.setVisibility(View.VISIBLE);
            ImageLoadUtil.displayImage(signUrl, ivSign);
        } else {
            ivSign.setVisibility(View.GONE);
        }
        int flowState = bean.getFlowState();
        mFlowView.findViewById(R.id.nodelist_end).setVisibility(flowState == WorkFlowValue.APPROVAL_DETAIL_STATE_PASS
                || flowState == WorkFlowValue.APPROVAL_DETAIL_STATE_REFUSE ? View.VISIBLE : View.GONE);
        List<NodeInstanceListBean> nodes = bean.getNodeInstanceList();
        mNodeListAdapter.setNewData(nodes);
        boolean canApprove = false;
        if (nodes != null) {
            for (NodeInstanceListBean node : nodes) {
                if (TextUtils.equals(node.getAuditUserId(), SpUtil.getUserId())) {
                    canApprove = node.getAuditResult() == WorkFlowValue.APPROVE_TYPE_APPROVE;
                }
            }
        }
        if (canApprove && !mShowApproveDetail) {
            initApproveView(R.layout.workflow_layout_approve);
        }
        showHeaderView();
        mIsFirstLoad = false;
    }

    /**
     * 聊天中没有流程的表单的审批布局，不经过子类的 initApproveView（它读流程节点）
     */
    protected View initH5LinkView(Integer approveId) {
        return addApproveView(approveId);
    }

    /**
     * 显示底部审批布局，布局中 tv_agree 同意、tv_refuse 拒绝
     */
    protected View initApproveView(@LayoutRes Integer approveId) {
        return addApproveView(approveId);
    }

    private View addApproveView(int approveId) {
        mFlApprove.removeAllViews();
        View view = LayoutInflater.from(this).inflate(approveId, mFlApprove, false);
        mFlApprove.addView(view);
        View agree = view.findViewById(R.id.tv_agree);
        View refuse = view.findViewById(R.id.tv_refuse);
        if (agree != null) {
            agree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAgreeOrRefuseDialog(true);
                }
            });
        }
        if (refuse != null) {
            refuse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAgreeOrRefuseDialog(false);
                }
            });
        }
        return view;
    }

    /**
     * 同意或拒绝：签名审批先签名，否则填写意见
     */
    protected void showAgreeOrRefuseDialog(final boolean isAgree) {
        final int type = isAgree ? WorkFlowValue.APPROVE_TYPE_AGREE : WorkFlowValue.APPROVE_TYPE_REFUSE;
        String hint = isAgree ? "请输入审批意见" : "请输入拒绝意见";
        if (mIsAutograph) {
            SignatureApproveDialog dialog = new SignatureApproveDialog(this);
            dialog.setApproveState(isAgree);
            dialog.setContentHint(hint);
            dialog.setOnConfirmListen(new SignatureApproveDialog.OnConfirmListen() {
                @Override
                public void confirm(File signFile, String remask, boolean approveState) {
                    mPresenter.signatureApprove(signFile, mId, type, remask, mNodeInstanceId);
                }
            });
            dialog.show();
        } else {
            View contentView = LayoutInflater.from(this).inflate(R.layout.layout_approve_agree_pop, null);
            final UIBottomSheetDialog dialog = new UIBottomSheetDialog(this);
            dialog.setContentView(contentView);
            final EditText etContent = (EditText) contentView.findViewById(R.id.et_content);
            etContent.setHint(hint);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (v.getId() == R.id.tv_sure) {
                        mPresenter.approve(type, etContent.getText().toString(), mNodeInstanceId);
                    }
                }
            };
            contentView.findViewById(R.id.tv_cancel).setOnClickListener(onClickListener);
            contentView.findViewById(R.id.tv_sure).setOnClickListener(onClickListener);
            dialog.show();
        }
    }

    @Override
    public void onAgreeSuccess() {
        setResult(RESULT_OK);
        onRefuseOrAggreeSuccess();
    }

    @Override
    public void onRefuseSuccess() {
        setResult(RESULT_OK);
        onRefuseOrAggreeSuccess();
    }

    @Override
    public void onBackOutSuccess() {
        showErrorInfo("撤销成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 单据已被撤销
     */
    @Override
    public void onDateBackOut() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showError(int errorType) {
        mAdapter.setHeaderAndEmpty(true);
        if (errorType == VIEW_STATE_LOADING) {
            mAdapter.showLoading();
        } else if (errorType == VIEW_STATE_EMPTY) {
            mAdapter.showEmptyView();
        } else {
            mAdapter.showErrorView();
        }
    }

    @Override
    public void showEmpty() {
        showError(VIEW_STATE_EMPTY);
    }

    @Override
    public void showEmpty(String msg, @DrawableRes int drawable) {
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setEmptyView(msg, drawable);
    }

    @Override
    public void hideErrorLayout() {
        mAdapter.isUseEmpty(false);
    }
}
