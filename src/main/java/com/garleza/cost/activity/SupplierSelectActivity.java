/*
 * Paged, searchable supplier picker. The extras are read in getAdapter, which also hands the
 * preselected id to the adapter; onLoad queries by search text, supplier type and page. Tapping a
 * row either returns the choice to the caller, or, when launched with the next flag, opens
 * PCMainActivity with the same data.
 */
package com.garleza.cost.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseSearchListActivity;
import com.garleza.cost.R;
import com.garleza.cost.adapter.SupplierSelectAdapter;
import com.garleza.cost.bean.SupplierBean;
import com.garleza.cost.contract.SupplierSelectContract;
import com.garleza.cost.presenter.SupplierSelectPresenter;
import com.garleza.projectcost.PCMainActivity;
import com.garleza.ui.adapter.BaseLoadAdapter;

/**
 * 供应商名单选择列表
 */
public class SupplierSelectActivity extends BaseSearchListActivity<SupplierSelectPresenter> implements SupplierSelectContract.View, BaseQuickAdapter.OnItemClickListener {


    /**
     * These keys are used both for the launch extras and for the returned or forwarded result, so
     * callers read the result with the same names.
     */
    public static final String NEXT       = "next";
    public static final String SUPPLIER_ID       = "supplierId";
    public static final String SUPPLIER_NAME     = "supplierName";
    public static final String SUPPLIER_USER     = "supplierContacts";
    public static final String SUPPLIER_TYPE     = "supplierType";

    public static final String PROJECT_ID   = "projectId";
    public static final String PROJECT_NAME = "projectName";

    /**
     * Only set in getAdapter, 0 when the extra is absent; onLoad passes it to every page query.
     */
    private int mSupplierType;
    private String mProjectId;
    private String mProjectName;
    /**
     * True only when the six-argument launcher is used.
     */
    private boolean isNext = false;

    @Override
    protected void initData() {
        super.initData();
        mTitleView.setMiddleTextRes(R.string.cost_base_supplier_list);
        mSearchView.setHint(R.string.cost_base_search_supplier);
    }

    @Override
    protected SupplierSelectPresenter createPresenter() {
        return new SupplierSelectPresenter();
    }

    /**
     * pageIndex comes from the base list's paging and mSearchName from its search box.
     */
    @Override
    protected void onLoad(int pageIndex) {
        mPresenter.queryMaterialsSupplier(mSearchName, mSupplierType, pageIndex);
    }

    /**
     * Besides building the adapter, this reads all launch extras, which onLoad and onItemClick
     * depend on.
     */
    @Override
    public BaseLoadAdapter getAdapter() {
        Intent intent = getIntent();
        mSupplierType = intent.getIntExtra(SUPPLIER_TYPE, 0);
        mProjectId = intent.getStringExtra(PROJECT_ID);
        mProjectName = intent.getStringExtra(PROJECT_NAME);
        isNext = intent.getBooleanExtra(NEXT, false);
        SupplierSelectAdapter adapter = new SupplierSelectAdapter(intent.getStringExtra(SUPPLIER_ID));
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    /**
     * Result mode: no project extras are set, so the returned project fields are null.
     */
    public static void startActivity(Activity activity, int supplierType, String selId,int code) {
        Intent intent = new Intent(activity, SupplierSelectActivity.class);
        intent.putExtra(SUPPLIER_ID, selId);
        intent.putExtra(SUPPLIER_TYPE, supplierType);
        activity.startActivityForResult(intent, code);
    }

    /**
     * Sets NEXT, so a selection opens PCMainActivity instead of returning a result; the request
     * code is still used for the launch.
     */
    public static void startActivity(Activity activity, int supplierType, String selId, String projectId, String projectName, int request) {
        Intent intent = new Intent(activity, SupplierSelectActivity.class);
        intent.putExtra(SUPPLIER_ID, selId);
        intent.putExtra(SUPPLIER_TYPE, supplierType);
        intent.putExtra(PROJECT_ID, projectId);
        intent.putExtra(PROJECT_NAME, projectName);
        intent.putExtra(NEXT, true);
        activity.startActivityForResult(intent, request);
    }

    /**
     * Copies the tapped supplier together with the incoming project and type. In next mode the
     * intent goes to PCMainActivity, otherwise it becomes the RESULT_OK result; either way the
     * picker finishes.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        SupplierBean supplierBean = (SupplierBean) baseQuickAdapter.getItem(i);
        Intent intent = new Intent();
        intent.putExtra(SUPPLIER_NAME, supplierBean.supplierName);
        intent.putExtra(SUPPLIER_ID, supplierBean.supplierId);
        intent.putExtra(SUPPLIER_USER, supplierBean.supplierContacts);
        intent.putExtra(PROJECT_ID, mProjectId);
        intent.putExtra(PROJECT_NAME, mProjectName);
        intent.putExtra(SUPPLIER_TYPE, mSupplierType);
        if (isNext) {
            intent.setClass(this, PCMainActivity.class);
            startActivity(intent);
        } else {
            setResult(RESULT_OK, intent);
        }
        finish();
    }

}
