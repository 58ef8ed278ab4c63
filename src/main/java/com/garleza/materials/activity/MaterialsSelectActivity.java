/*
 * Shows a selectable list of material categories and returns the chosen one to the caller.
 * initData hands this Runnable to HandlerUtil with a delay of 200, and run() then starts the first
 * load. onLoad asks the presenter for the item list. A tap puts the item's name and value into the
 * result Intent and finishes.
 */
package com.garleza.materials.activity;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.base.util.HandlerUtil;
import com.garleza.cost.R;
import com.garleza.materials.adapter.MaterialsTypeSelectAdapter;
import com.garleza.materials.contract.MaterialsTypeContract;
import com.garleza.materials.model.bean.MaterialsTypeBean;
import com.garleza.materials.presenter.MaterialsTypePresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;

@Router("cost_act_material_select")
public class MaterialsSelectActivity extends BaseListActivity<MaterialsTypePresenter> implements MaterialsTypeContract.View, Runnable, BaseQuickAdapter.OnItemClickListener {

    private MaterialsTypeSelectAdapter mMaterialsTypeSelectAdapter;

    /**
     * Category passed in under "materials_type". It stays empty until getAdapter reads the extra,
     * and it is null if the caller sent none.
     */
    private String materialsType = "";

    @Override
    protected MaterialsTypePresenter createPresenter() {
        return new MaterialsTypePresenter();
    }

    @Override
    protected void initData() {
        HandlerUtil.postDelayed(this,200);
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // The adapter is built only once, so it keeps the first value read here. Later calls only
        // refresh this field and re-attach the click listener.
        materialsType = getIntent().getStringExtra("materials_type");
        if (null == mMaterialsTypeSelectAdapter) {
            mMaterialsTypeSelectAdapter = new MaterialsTypeSelectAdapter(materialsType);
        }
        mMaterialsTypeSelectAdapter.setOnItemClickListener(this);
        return mMaterialsTypeSelectAdapter;
    }

    @Override
    protected void onLoad(int pageNum) {
        // pageNum is not used, so every load, first or later, issues the same full list query.
        mPresenter.queryCostMaterialItemList();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cost_m_activity_materials_type;
    }

    @Override
    public void run() {
        initLoadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with HandlerUtil.postDelayed in initData for this same Runnable.
        HandlerUtil.remove(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent i = new Intent();
        MaterialsTypeBean item = mMaterialsTypeSelectAdapter.getData().get(position);
        // The name goes back under "materials_type", the same key this screen was opened with, and
        // the item's value goes back under "materials_id".
        i.putExtra("materials_type", item.dictItemName);
        i.putExtra("materials_id", item.dictItemValue);
        setResult(RESULT_OK, i);
        finish();
    }


}
