/*
 * Search dialog that lists contracts for clearance and opens the clearance info screen for the
 * picked one. newInstance stores the manage flag, menu name and contract type in the arguments,
 * initData reads them back and wires the search view, and onLoad passes them with the current
 * search term to CompactPaymentListPresenter page by page. A search replaces the term and reloads,
 * and a row click starts CompactClearInfoActivity with that contract's id.
 */
package com.garleza.compact.clearcompact.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.dialog.BaseLoadMoreDialog;
import com.garleza.compact.clearcompact.activity.CompactClearInfoActivity;
import com.garleza.compact.clearcompact.adapter.CompactClearListAdapter;
import com.garleza.compact.paymentcompact.bean.CompactPaymentListBean;
import com.garleza.compact.paymentcompact.contract.CompactPaymentListContract;
import com.garleza.compact.paymentcompact.presenter.CompactPaymentListPresenter;
import com.garleza.qdbb.R;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.views.SearchView;

public class CompactClearSearchListDialog extends BaseLoadMoreDialog<CompactPaymentListPresenter> implements CompactPaymentListContract.View,
        BaseQuickAdapter.OnItemClickListener, SearchView.OnSearchValueListener {
    @BindView(R.id.query)
    SearchView mSearchView;
    private boolean isMyManage;
    /**
     * Current contract name filter; starts empty rather than null and is replaced on each search.
     */
    private String mSearchName = "";
    private String mMenuName;
    private int mContractType;
    private final static int REQUEST_CODE = 1;

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // With no arguments the fields keep their defaults and the search view gets neither hint
        // nor listener, so searching does nothing.
        if (null != bundle) {
            //是否我经办的单据
            isMyManage = bundle.getBoolean("isMyManage", false);
            mMenuName = bundle.getString("menuName");
            mContractType = bundle.getInt("type", 0);
            mSearchView.setHint("按合同名称搜索");
            mSearchView.setOnSearchValueListener(this);

        }
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        CompactClearListAdapter adapter = new CompactClearListAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void onLoad(int page) {
        if (null != mPresenter) {
            // Each page request carries the stored term, manage flag and type; the last argument
            // is passed as -1.
            mPresenter.queryFeeContractPayById(page, mSearchName, isMyManage, mContractType, -1);
        }
    }

    @Override
    protected CompactPaymentListPresenter createPresenter() {
        return new CompactPaymentListPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.compact.R.layout.compact_dialog_clear_search_list;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The cast holds because getAdapter always builds a CompactClearListAdapter; getItem can
        // still yield null, which the check below skips.
        CompactPaymentListBean itemBean = ((CompactClearListAdapter) adapter).getItem(position);
        if (null != itemBean) {
            CompactClearInfoActivity.startActivity(mActivity,itemBean.contractId, mMenuName, REQUEST_CODE);
        }
    }

    /**
     * Keys written here must match those read in initData, or the dialog falls back to defaults.
     */
    public static final CompactClearSearchListDialog newInstance(boolean isMyManage, String menuName, int type) {
        CompactClearSearchListDialog dialog = new CompactClearSearchListDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMyManage", isMyManage);
        bundle.putString("menuName", menuName);
        bundle.putInt("type", type);
        dialog.setArguments(bundle);
        return dialog;
    }

    @OnClick(R.id.tv_cancel)
    void cancelClick(View view) {
        // Hides the keyboard from the clicked view before the dialog goes away.
        InputMethodUtil.hideSoftInputMethod(view);
        dismiss();
    }

    @Override
    public void onSearchClick(String content) {
        mSearchName = content;
        // Reloads the list with the new term, which onLoad then sends to the presenter.
        initLoadData();
    }
}
