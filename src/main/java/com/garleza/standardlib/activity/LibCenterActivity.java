/*
 * Shows the user's favourite count and opens the favourites list when its row is tapped. The count
 * is requested from the presenter when the page starts and again each time it resumes, so it
 * reflects cancellations made on the list page.
 */
package com.garleza.standardlib.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.qdbb.R;
import com.garleza.standardlib.contract.LibCenterContract;
import com.garleza.standardlib.presenter.LibCenterPresent;

/**
 * 标准库中心，显示收藏数量
 *
 */
public class LibCenterActivity extends BaseLoadActivity<LibCenterPresent> implements LibCenterContract.View {
    @BindView(R.id.tv_collectcount)
    TextView mTvCollectCount;
    @BindView(R.id.rl_collection)
    RelativeLayout mRlCollection;

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.standardlib.R.layout.standard_activity_libcenter;
    }

    @Override
    protected LibCenterPresent createPresenter() {
        return new LibCenterPresent();
    }

    @Override
    protected void init() {
        // Requests the count at start; getCollectCountSuccess shows the result.
        mPresenter.getCollectCount();
    }

    @OnClick(R.id.rl_collection)
    void collect(){
        // Opens the favourites list; coming back triggers onResume, which refreshes the count.
        CollectionActivity.startActivity(LibCenterActivity.this);
    }

    /**
     * 回到页面时刷新收藏数量
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getCollectCount();
    }

    @Override
    public void getCollectCountSuccess(String count) {
        // Appends the unit to the count as sent, for example "12" becomes "12篇".
        mTvCollectCount.setText(String.format("%s篇", count));
    }

    public static void startActivity(Context srcContext) {
        Intent intent = new Intent(srcContext, LibCenterActivity.class);
        srcContext.startActivity(intent);
    }
}
