/*
 * Lets the user pick a fee type and returns it to the calling screen. startActivity launches this
 * screen for a result, passing the current selection only when it is non-empty. init reads that
 * value, sets up the list, and asks the presenter for the fee types. setCostTypeList receives the
 * list and builds the adapter. onItemClick sends the chosen bean back and closes the screen.
 */
package com.garleza.cost.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.adapter.CostTypeSelectAdapter;
import com.garleza.cost.bean.CostTypeBean;
import com.garleza.cost.contract.CostTypeSelectContract;
import com.garleza.cost.presenter.CostTypeSelectPresenter;
import com.garleza.mq.R;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.views.TitleView;

import java.util.List;

public class CostTypeSelectActivity extends BaseLoadActivity<CostTypeSelectPresenter> implements CostTypeSelectContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    /**
     * The intent extra key is shared by startActivity, which writes it, and init, which reads it.
     */
    private static final String DICT_ITEM_VALUE = "dictItemValue";
    /**
     * This stays null when the caller passed an empty or null value, because startActivity then
     * omits the extra.
     */
    private String mDictItemValue;

    @Override
    protected CostTypeSelectPresenter createPresenter() {
        return new CostTypeSelectPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.cost.R.layout.ui_base_normal_list;
    }

    @Override
    protected void init() {
        mDictItemValue = getIntent().getStringExtra(DICT_ITEM_VALUE);
        mTitleView.setMiddleText("费用类型");
        UIUtil.setDefaultRecyclerView(mRecycler);
        final int padding = DisplayUtil.dip2px(1f);
        // This adds a 1dp bottom offset under every row, so a thin gap separates the items.
        mRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, padding);
            }
        });
        // The query runs after the recycler is set up, so the list can be attached as soon as it
        // arrives.
        mPresenter.queryListFeeType();
    }

    @Override
    public void setCostTypeList(List<CostTypeBean> data) {
        // Each call makes a new adapter with the current selection value, so a second delivery
        // replaces the whole list.
        CostTypeSelectAdapter adapter = new CostTypeSelectAdapter(data, mDictItemValue);
        adapter.setOnItemClickListener(this);
        mRecycler.setAdapter(adapter);
    }

    public static void startActivity(Activity activity, String dictItemValue, int requestCode) {
        Intent intent = new Intent(activity, CostTypeSelectActivity.class);
        if (!TextUtils.isEmpty(dictItemValue)) {
            intent.putExtra(DICT_ITEM_VALUE, dictItemValue);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // The item is cast to CostTypeBean. The caller reads it back under the "bean" key along
        // with RESULT_OK.
        CostTypeBean bean = (CostTypeBean) adapter.getItem(position);
        intent.putExtra("bean", bean);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
