/*
 * Lets the user pick one contract and returns it to the caller. initData reads the contract type
 * and the currently chosen ID from the intent, sets the title and starts loading. onLoad queries
 * by type, search text and the intent's projectId. A tap sends back ID, NAME, projectId and
 * projectName with RESULT_OK and finishes.
 */
package com.garleza.compact.paymentcompact.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.compact.paymentcompact.bean.CompactPaymentListBean;
import com.garleza.compact.paymentcompact.contract.CompactPaymentListContract;
import com.garleza.compact.paymentcompact.presenter.CompactPaymentListPresenter;
import com.garleza.qdbb.R;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.SearchView;
import com.garleza.ui.views.TitleView;

/**
 * Description : 合同选择列表
 */
@Router("contractPaymentListSelect")
public class CompactPaymentListSelectActivity extends BaseListActivity<CompactPaymentListPresenter> implements CompactPaymentListContract.View, BaseQuickAdapter.OnItemClickListener, SearchView.OnSearchValueListener {

    @BindView(R.id.query)
    SearchView mSearchView;
    @BindView(R.id.tv_mine)
    TextView mTvMine;
    private String mSearchName = "";
    private int compactType;
    private static final String COMPACT_TYPE = "COMPACT_TYPE";
    /**
     * Kept as a field so onItemClick can fetch rows from it.
     */
    BaseLoadAdapter<CompactPaymentListBean> adapter;
    /**
     * ID of the contract the caller already selected, used to mark its row.
     */
    private String mId;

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
        TitleView titleView = ((TitleView) findViewById(R.id.titleView));
        // COMPACT_TYPE must arrive as a decimal string; a missing or non-numeric extra makes
        // parseInt throw. Values other than 0, 1 or 2 leave the title unchanged.
        compactType = Integer.parseInt(getIntent().getStringExtra(COMPACT_TYPE));
        mId = getIntent().getStringExtra("ID");
        switch ((compactType)) {
            case 0:
                titleView.setMiddleText("选择收款合同");
                break;
            case 1:
                titleView.setMiddleText("选择付款合同");
                break;
            case 2:
                titleView.setMiddleText("选择合同");
                break;
        }
        mSearchView.setHint("按合同名称搜索");
        mSearchView.setOnSearchValueListener(this);
        // Mine mode is not offered when picking.
        mTvMine.setVisibility(View.GONE);
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        adapter = new BaseLoadAdapter<CompactPaymentListBean>(R.layout.ui_item_select) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, CompactPaymentListBean compactPaymentListBean) {
                baseViewHolder.setText(R.id.tv_name, compactPaymentListBean.contractName);
                // The icon shows only on the row whose contractId equals mId; every other row
                // hides it.
                baseViewHolder.setGone(R.id.iv_icon, TextUtils.equals(mId, compactPaymentListBean.contractId));
            }
        };
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void onLoad(int page) {
        // Unlike the main list, mine mode is always off, the type comes from COMPACT_TYPE, and the
        // intent's projectId narrows the results.
        if (mPresenter != null)
            mPresenter.queryFeeContractPayById(page, mSearchName, false, compactType, -1, getIntent().getStringExtra("projectId"));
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
        CompactPaymentListBean item = this.adapter.getItem(position);
        // The chosen contract goes back in the result intent; the caller reads these four keys.
        Intent intent = new Intent();
        intent.putExtra("ID", item.contractId);
        intent.putExtra("NAME", item.contractName);
        intent.putExtra("projectId", item.projectId);
        intent.putExtra("projectName", item.projectName);
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onSearchClick(String text) {
        mSearchName = text;
        // Reloads right away, without posting through a handler.
        initLoadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
