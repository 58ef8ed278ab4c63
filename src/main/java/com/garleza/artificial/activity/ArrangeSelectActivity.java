/*
 * Shows a list of scheduling types loaded through ArrangePresenter, for either personnel or
 * machine costs, and returns the tapped entry to the calling screen. The caller passes the work
 * mode, the machine flag and the currently chosen name as intent extras. The result intent carries
 * the chosen name and value under the ArtificialValue keys.
 */
package com.garleza.artificial.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.artificial.ArtificialValue;
import com.garleza.artificial.adapter.ArrangeSelectAdapter;
import com.garleza.artificial.bean.ArrangeTypeListItemBean;
import com.garleza.artificial.contract.ArrangeSelectContract;
import com.garleza.artificial.presenter.ArrangePresenter;
import com.garleza.base.activity.BaseSearchListActivity;
import com.garleza.cost.R;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class ArrangeSelectActivity extends BaseSearchListActivity<ArrangePresenter>
        implements ArrangeSelectContract.View, BaseQuickAdapter.OnItemClickListener {
    private ArrangeSelectAdapter arrangeSelectAdapter;
    private String mSelectArrangeName;  //已选择的安排类型
    private int mWorkMode;  //work_mode工作模式
    private boolean mIsMachine;  //是否查询机械的安排类型

    @Override
    protected ArrangePresenter createPresenter() {
        return new ArrangePresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        mTitleView.setMiddleTextRes(R.string.cost_art_type_arrange);
        mSearchView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate so the fields are already set for anything the
        // base class calls during its own creation.
        Intent intent = getIntent();
        mWorkMode = intent.getIntExtra(ArtificialValue.WORK_MODE, ArtificialValue.WORK_MODE_TIME);
        // If the caller omits this extra, machine scheduling types are queried.
        mIsMachine = intent.getBooleanExtra(IS_MACHINE, true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // Read on each call, but the adapter is built only once, so only the first value reaches
        // it as its selected name.
        mSelectArrangeName = getIntent().getStringExtra(ArtificialValue.NAME_ARRANGE_TYPE);
        if (arrangeSelectAdapter == null) {
            arrangeSelectAdapter = new ArrangeSelectAdapter(R.layout.cost_base_item_select, mSelectArrangeName);
            arrangeSelectAdapter.setOnItemClickListener(this);
        }
        return arrangeSelectAdapter;
    }

    @Override
    protected void onLoad(int page) {
        // The page number is ignored; each load requests the whole list.
        mPresenter.querySchedulingTypeList(mWorkMode, mIsMachine);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ArrangeTypeListItemBean item = (ArrangeTypeListItemBean) adapter.getData().get(position);
        // A null item leaves the screen open with no result set.
        if (item != null) {
            Intent intent = new Intent();
            intent.putExtra(ArtificialValue.NAME_ARRANGE_TYPE, item.dictItemName);
            intent.putExtra(ArtificialValue.VALUE_ARRANGE_TYPE, item.dictItemValue);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public static final String IS_MACHINE = "isMachine";
}
