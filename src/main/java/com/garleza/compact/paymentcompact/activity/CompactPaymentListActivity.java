/*
 * Lists payment contracts page by page, with a name search and a "my contracts" mode. getAdapter
 * reads the mode and menu id from the intent, and onLoad passes them with the search text to the
 * presenter. First start, a search, and a RESULT_OK return from a contract screen each post this
 * Runnable, whose run restarts loading via initLoadData. Tapping a row opens CompactInfoActivity
 * for a result.
 */
package com.garleza.compact.paymentcompact.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.base.util.HandlerUtil;
import com.garleza.compact.paymentcompact.adapter.CompactPaymentListAdapter;
import com.garleza.compact.paymentcompact.bean.CompactPaymentListBean;
import com.garleza.compact.paymentcompact.contract.CompactPaymentListContract;
import com.garleza.compact.paymentcompact.presenter.CompactPaymentListPresenter;
import com.garleza.qdbb.R;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.SearchView;
import com.garleza.ui.views.TitleView;

/**
 * Description :付款合同列表
 */
@Router("contractPaymentList")
public class CompactPaymentListActivity extends BaseListActivity<CompactPaymentListPresenter> implements CompactPaymentListContract.View, BaseQuickAdapter.OnItemClickListener, SearchView.OnSearchValueListener, Runnable {
    private static final int REQUEST_CODE = 1;

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.query)
    SearchView mSearchView;
    @BindView(R.id.tv_mine)
    TextView mTvMine;
    private String mSearchName = "";
    /**
     * true 我管理的合同
     */
    private boolean mIsMyCreated;
    /**
     * 我管理的合同
     */
    private static final String CONTRACT_IS_MY_CREATED = "isMyCreated";
    private String mMenuName;
    private int mMenuId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.compact_activity_contract_list;
    }

    @Override
    protected CompactPaymentListPresenter createPresenter() {
        return new CompactPaymentListPresenter();
    }

    @Override
    protected void initData() {
        mMenuName = getIntent().getStringExtra("menuName");
        mSearchView.setHint("按合同名称搜索");
        mSearchView.setOnSearchValueListener(this);
        // mIsMyCreated is only assigned in getAdapter, so this title and the visibility of the
        // mine button depend on getAdapter having run first. Until then it is false.
        mTitleView.setMiddleText(mIsMyCreated ? "我管理的合同" : mMenuName);
        mTvMine.setVisibility(mIsMyCreated ? View.GONE : View.VISIBLE);
        HandlerUtil.postDelayed(this);
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // Mode and menu id come from the intent; menuId defaults to 2040200 when absent.
        mIsMyCreated = getIntent().getBooleanExtra(CONTRACT_IS_MY_CREATED, false);
        mMenuId = getIntent().getIntExtra("menuId", 2040200);
        BaseLoadAdapter<CompactPaymentListBean> adapter = new CompactPaymentListAdapter(mMenuId, mIsMyCreated);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void onLoad(int page) {
        if (mPresenter != null) {
            // Menu 2040200 sends type 1, and any other menu sends 0; the last argument is always
            // -1.
            mPresenter.queryFeeContractPayById(page, mSearchName, mIsMyCreated, mMenuId == 2040200 ? 1 : 0, -1);
        }
    }

    @Override
    public void run() {
        initLoadData();
    }

    /**
     * item 点击
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CompactPaymentListBean item = ((CompactPaymentListAdapter) adapter).getItem(position);
        // The request code lets onActivityResult reload the list when the contract screen returns
        // RESULT_OK.
        if (item != null) CompactInfoActivity.startActivity(this, item.contractId, mMenuId, item.projectId, item.projectName, item.contractName, mMenuName, REQUEST_CODE);
    }

    @Override
    public void onSearchClick(String text) {
        mSearchName = text;
        // Stores the term first so the posted reload picks it up in onLoad.
        HandlerUtil.postDelayed(this);
    }

    @OnClick(R.id.tv_mine)
    public void mineClick() {
        if (!mIsMyCreated) {
            // Opens a second copy of this screen in mine mode with the same menu name and id. That
            // copy hides the mine button, so the screens cannot stack further.
            Intent intent = new Intent(this, CompactPaymentListActivity.class);
            intent.putExtra(CONTRACT_IS_MY_CREATED, true);
            intent.putExtra("menuName", mMenuName);
            intent.putExtra("menuId", mMenuId);
            startActivity(intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // Posted rather than run directly, through the same path as first start, so a pending
            // post is cleared by onDestroy.
            HandlerUtil.postDelayed(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HandlerUtil.remove(this);
    }
}
