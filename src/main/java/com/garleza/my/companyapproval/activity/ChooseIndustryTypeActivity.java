/*
 * Shows a three-column grid of industry types fetched by IndustryTypePresenter and returns the
 * tapped one to the caller. init reads the previously chosen type from the launching intent and
 * asks the presenter for the list. The presenter's onSuccess callback builds the grid from that
 * data, and a tap finishes the activity with the item's value and name as result extras.
 */
package com.garleza.my.companyapproval.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.my.companyapproval.adapter.ChooseTypeAdapter;
import com.garleza.my.companyapproval.bean.IndustryTypeBean;
import com.garleza.my.companyapproval.contract.IndustryTypeContract;
import com.garleza.my.companyapproval.presenter.IndustryTypePresenter;
import com.garleza.qdbb.R;
import com.garleza.ui.views.divider.DividerGridItemDecoration;

import java.util.List;

public class ChooseIndustryTypeActivity extends BaseLoadActivity<IndustryTypePresenter> implements IndustryTypeContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_RecyclerView)
    RecyclerView mRecycler;
    private ChooseTypeAdapter mChooseTypeAdapter;
    /**
     * Value of the "choosedtype" intent extra, handed to the adapter; it is null when the launcher
     * did not supply it.
     */
    private String mChoosedtype;

    @Override
    protected IndustryTypePresenter createPresenter() {
        return new IndustryTypePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.my.R.layout.my_activity_choose_industrytype;
    }



    @Override
    protected void init() {
        mChoosedtype = getIntent().getStringExtra("choosedtype");
        // The list arrives later through onSuccess, which is where the RecyclerView gets
        // configured.
        mPresenter.getIndustryType();
    }

    /**
     * Builds a new adapter over the given list on every call; the adapter is bound to the
     * RecyclerView and this activity becomes its item click listener.
     */
    private void initRecycleView(List<IndustryTypeBean> typeBeenList) {
        mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mRecycler.setHasFixedSize(true);
        mRecycler.setBackgroundColor(Color.WHITE);
        mChooseTypeAdapter = new ChooseTypeAdapter(com.garleza.my.R.layout.my_item_choosetype, mChoosedtype, typeBeenList);
        mChooseTypeAdapter.bindToRecyclerView(mRecycler);
        mRecycler.addItemDecoration(new DividerGridItemDecoration(this));
        mRecycler.setAdapter(mChooseTypeAdapter);
        mChooseTypeAdapter.setOnItemClickListener(this);
    }


    @Override
    public void onSuccess(List<IndustryTypeBean> response) {
        initRecycleView(response);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String dictItemValue = mChooseTypeAdapter.getData().get(position).getDictItemValue();
        String dictItemName = mChooseTypeAdapter.getData().get(position).getDictItemName();
        Intent intent = new Intent();
        intent.putExtra("dictItemValue", dictItemValue);
        intent.putExtra("dictItemName", dictItemName);
        // The caller receives result code 22 and reads the "dictItemValue" and "dictItemName"
        // extras; finish returns control to it right away.
        setResult(22, intent);
        finish();
    }
}
