/*
 * Lists dictionary entries, receipt types when the type extra is 1 and stages otherwise, and
 * returns the tapped entry to the caller. mType and mItemId are assigned only in getAdapter, so
 * initData and onLoad depend on it having run first. A tap sets RESULT_OK with the item's name and
 * id and finishes.
 */
package com.garleza.compact.paymentcompact.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseLoadMoreActivity;
import com.garleza.compact.paymentcompact.adapter.CompactDictionaryAdapter;
import com.garleza.compact.paymentcompact.bean.CompactDictionaryBean;
import com.garleza.compact.paymentcompact.contract.CompactDictionaryContract;
import com.garleza.compact.paymentcompact.presenter.CompactDictionaryPresenter;
import com.garleza.mq.R;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.TitleView;

/**
 * 通用字典选择列表
 */
public class CompactDictionaryActivity extends BaseLoadMoreActivity<CompactDictionaryPresenter> implements CompactDictionaryContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.titleView)
    TitleView mTitleView;

    //类型
    private int mType;
    //ID
    private String mItemId;

    private CompactDictionaryAdapter mAdapter;

    @Override
    protected CompactDictionaryPresenter createPresenter() {
        return new CompactDictionaryPresenter();
    }

    @Override
    protected void initData() {
        // Any type other than 1 is titled as the stage list.
        mTitleView.setMiddleText(mType == 1 ? "收款类型" : "办理阶段");
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        Intent intent = getIntent();
        // A launch without a type extra behaves as the receipt type list.
        mType = intent.getIntExtra("type", 1);
        mItemId = intent.getStringExtra("ID");
        // The adapter gets the caller's current id, null when nothing was picked yet.
        mAdapter = new CompactDictionaryAdapter(mItemId);
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.compact.R.layout.ui_base_normal_list;
    }

    @Override
    protected void onLoad(int page) {
        // The page number is ignored, so each load asks for the whole list for mType.
        mPresenter.queryItemList(mType);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CompactDictionaryBean item = (CompactDictionaryBean) adapter.getItem(position);
        // A null item leaves the screen open; otherwise the keys projectName and projectId are the
        // ones CompactAddReceiptActivity reads.
        if (item != null) {
            Intent intent = new Intent();
            intent.putExtra("projectName", item.itemName);
            intent.putExtra("projectId", item.itemId);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * type picks the list and the title, while requestCode only routes the result back to the
     * caller.
     */
    public static void startActivity(Activity activity, int type, String itemId, int requestCode) {
        Intent intent = new Intent(activity, CompactDictionaryActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("ID", itemId);
        activity.startActivityForResult(intent, requestCode);
    }


}
