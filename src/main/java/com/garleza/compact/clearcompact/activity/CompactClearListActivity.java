/*
 * Lists receipt or payment contracts split by settlement state, loading pages through
 * CompactPaymentListPresenter. getAdapter reads isReceipt, isMyManage and menuName from the
 * intent, and setTitleText and every load use them afterwards. Switching tabs changes
 * mSettlementState and reloads the list. Tapping a contract opens CompactClearInfoActivity for a
 * result, and a RESULT_OK return reloads the list. The mine action opens this same screen again
 * with isMyManage set.
 */
package com.garleza.compact.clearcompact.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.base.util.UIUtil;
import com.garleza.compact.clearcompact.adapter.CompactClearListAdapter;
import com.garleza.compact.clearcompact.dialog.CompactClearSearchListDialog;
import com.garleza.compact.paymentcompact.bean.CompactPaymentListBean;
import com.garleza.compact.paymentcompact.contract.CompactPaymentListContract;
import com.garleza.compact.paymentcompact.presenter.CompactPaymentListPresenter;
import com.garleza.qdbb.R;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.SearchView;
import com.garleza.ui.views.TitleView;

/**
 * Description : 结算合同列表
 */
public class CompactClearListActivity extends BaseListActivity<CompactPaymentListPresenter> implements CompactPaymentListContract.View, TabLayout.OnTabSelectedListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.query)
    SearchView mSearchView;

    @BindView(R.id.tv_mine)
    TextView mTvMine;

    @BindView(com.garleza.compact.R.id.tab)
    TabLayout mTab;

    /**
     * 结算状态：0 未结算，3 已结算
     */
    private int mSettlementState = 0;

    /**
     * 收款 && 付款
     */
    private static final String IS_RECEIPT = "isReceipt";

    /**
     * Matched in onActivityResult against the code passed to
     * CompactClearInfoActivity.startActivity.
     */
    private static final int REQUEST_CODE = 1;

    /**
     * 收款 true 付款 false
     */
    private boolean isReceipt;

    /**
     * 我的管理的合同
     */
    private boolean isMyManage;

    private String mMenuName;

    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;

    @Override
    protected void initData() {
        setTitleText();
        mSearchView.setHint("按合同名称搜索");
        // The search field only displays text: input is disabled, and tapping it opens the search
        // dialog through searchClick.
        UIUtil.setEditTextInputEnabled(mSearchView, false);
        mTab.addOnTabSelectedListener(this);
        String[] titles = UIUtil.getStringArray(com.garleza.compact.R.array.compact_main_title);
        for (String title : titles) {
            mTab.addTab(mTab.newTab().setText(title));
        }
        initLoadData();
    }

    /**
     * Picks one of four titles from isReceipt and isMyManage. The mine entry is hidden when the
     * list already shows the user's managed contracts.
     */
    private void setTitleText() {
        if (isReceipt) {
            if (isMyManage) {
                mTitleView.setMiddleText("我管理的收款合同");
                mTvMine.setVisibility(View.GONE);
            } else {
                mTitleView.setMiddleText("收款合同");
                mTvMine.setVisibility(View.VISIBLE);
            }
        } else {
            if (isMyManage) {
                mTitleView.setMiddleText("我管理的付款合同");
                mTvMine.setVisibility(View.GONE);
            } else {
                mTitleView.setMiddleText("付款合同");
                mTvMine.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Besides building the adapter, this reads the launch extras into fields. setTitleText and
     * onLoad use those values, so they rely on this method having run first.
     */
    @Override
    public BaseLoadAdapter getAdapter() {
        Intent intent = getIntent();
        isReceipt = intent.getBooleanExtra(IS_RECEIPT, false);
        isMyManage = intent.getBooleanExtra("isMyManage", false);
        mMenuName = intent.getStringExtra("menuName");
        BaseLoadAdapter<CompactPaymentListBean> adapter = new CompactClearListAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void onLoad(int page) {
        // Sends the page, an empty keyword, the manage flag, contract type 0 for receipt or 1 for
        // payment, and the tab's settlement state. Nothing is sent while the presenter has not
        // been created.
        if (mPresenter != null)
            mPresenter.queryFeeContractPayById(page, "", isMyManage, isReceipt ? 0 : 1,mSettlementState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.compact.R.layout.compact_activity_clear_list;
    }

    @Override
    protected CompactPaymentListPresenter createPresenter() {
        return new CompactPaymentListPresenter();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Position 0 filters unsettled contracts (state 0). Any other position, for example 1,
        // filters settled ones (state 3), and the list is then loaded again.
        if (tab.getPosition() == 0) {
            mSettlementState = 0;
        } else {
            mSettlementState = 3;
        }
        initLoadData();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem returns null for a position outside the data, hence the check.
        CompactPaymentListBean item = ((CompactClearListAdapter)adapter).getItem(position);
        if (item != null) {
            CompactClearInfoActivity.startActivity(this, item.contractId, mMenuName, REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CompactClearInfoActivity sets RESULT_OK after a successful settlement apply, so the list
        // reloads to show the new state.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            initLoadData();
        }
    }

    /**
     * Opens the list without expecting a result. isReceipt is stored under IS_RECEIPT and read
     * back in getAdapter.
     */
    public static void startActivity(Context context, boolean isReceipt, boolean isMyManage, String menuName) {
        Intent intent = new Intent(context, CompactClearListActivity.class);
        intent.putExtra(IS_RECEIPT, isReceipt);
        intent.putExtra("isMyManage", isMyManage);
        intent.putExtra("menuName", menuName);
        context.startActivity(intent);
    }

    @OnClick(2131820855)
    void mineClick() {
        // Starts another instance of this screen in my-manage mode on top of the current one,
        // keeping the receipt or payment choice.
        startActivity(this, isReceipt, true, mMenuName);
    }

    @OnClick(2131821061)
    void searchClick() {
        // The dialog gets the same manage flag, menu name and type code that onLoad uses.
        CompactClearSearchListDialog.newInstance(isMyManage, mMenuName, isReceipt ? 0 : 1)
                .show(this);
    }
}
