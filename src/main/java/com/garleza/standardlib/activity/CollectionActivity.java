/*
 * Lists the user's favourites page by page and keeps its mode in the title's right text: "管理" is
 * normal mode and "清空" is edit mode. In edit mode, checkboxes appear and the bottom button cancels
 * the checked favourites. "清空" asks for confirmation and clears all of them. Each presenter
 * success calls upDataUi, which reloads the list and returns to normal mode; onResume also
 * reloads.
 */
package com.garleza.standardlib.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.model.util.StringUtil;
import com.garleza.mq.R;
import com.garleza.standardlib.adapter.CollectItemAdapter;
import com.garleza.standardlib.bean.CollectListBean;
import com.garleza.standardlib.contract.CollectionContract;
import com.garleza.standardlib.presenter.CollectionPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.views.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 *
 */
public class CollectionActivity extends BaseListActivity<CollectionPresenter> implements
        CollectionContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private CollectItemAdapter mAdapter;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    /**
     * Bottom action button; shown only in edit mode.
     */
    @BindView(com.garleza.qdbb.R.id.tv_submit)
    TextView mTvSubmit;

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.standardlib.R.layout.standard_activity_collection;
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter();
    }

    @Override
    protected void initData() {
        mTvSubmit.setVisibility(View.GONE);
        initLoadData();
        initEvent();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        if(mAdapter == null){
            mAdapter = new CollectItemAdapter();
        }
        mAdapter.setOnItemClickListener(this);
        // Child clicks toggle selection, and row clicks open details.
        mAdapter.setOnItemChildClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        mPresenter.queryCollectionListPage(page);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Selection lives in each bean's isChecked flag; a toggle flips it and redraws only that
        // row.
        List<CollectListBean> data = mAdapter.getData();
        data.get(position).isChecked = !data.get(position).isChecked;
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rows open the detail page only in normal mode; in edit mode, row clicks do nothing.
        if(mTitleView.getRightTextView().getText().toString().equals("管理")){
            CollectListBean recentUpdateBean = mAdapter.getData().get(position);
            WebShareDetailActivity.startActivity(this, recentUpdateBean.bookId, recentUpdateBean.bookName);
        }
    }

    @Override
    public void batchCancelCollectionSuccess() {
        showErrorInfo("取消收藏成功");
        upDataUi();
    }

    @Override
    public void clearAllCollectionSuccess() {
        mTitleView.setRightText("管理");
        mTvSubmit.setVisibility(View.GONE);
        showErrorInfo("清空成功");
        upDataUi();
    }

    private void initEvent() {
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right text is the mode, so its value picks the action: enter edit mode, or
                // ask to clear everything.
                switch (mTitleView.getRightTextView().getText().toString()){
                    case "管理"://1.右上角会变成"清空"，2.进入编辑模式，显示勾选框。
                        mTvSubmit.setVisibility(View.VISIBLE);
                        mTvSubmit.setText("取消收藏");
                        mTitleView.setRightText("清空");
                        // Checkboxes are shown only when there are rows.
                        if (mAdapter != null&&!mAdapter.getData().isEmpty()){
                            mAdapter.setAllCheckBoxVisible();
                        }
                        break;
                    case "清空":
                        showClearDialog();
                        break;
                }
            }
        });

        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the collectionId of every checked row. With nothing checked, only a hint
                // is shown and no request is made.
                if (mTvSubmit.getText().equals("取消收藏")){
                    ArrayList<String> bookIds = new ArrayList<>();
                    for (int i = 0; i <mAdapter.getData().size() ; i++) {
                        if (mAdapter.getData().get(i).isChecked){
                            bookIds.add(mAdapter.getData().get(i).collectionId);
                        }
                    }
                    if (bookIds.isEmpty()){
                        showErrorInfo("请先选择取消收藏目录");
                    }else {
                        mPresenter.batchCancelCollection(bookIds);
                    }
                }
            }
        });
    }

    /**
     * Reloads the list, hides the button, resets the right text to normal mode and hides the
     * checkboxes when rows exist.
     */
    private void upDataUi(){
        initLoadData();
        mTvSubmit.setVisibility(View.GONE);
        mTitleView.setRightText("管理");
        if (mAdapter != null && !mAdapter.getData().isEmpty()){
            mAdapter.setAllCheckBoxGone();//取消多选状态
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         * 回到页面时刷新收藏列表
         */
        initLoadData();
    }

    /**
     * 编辑模式下返回时先退出编辑模式
     */
    @Override
    public void onBackPressed() {
        // In edit mode, back leaves edit mode instead of closing the page.
        if (mTitleView.getRightTextView().getText().toString().equals("清空"))
            upDataUi();
        else
            super.onBackPressed();
    }

    /**
     * 弹出清空对话框
     */
    private void showClearDialog() {
        DialogBuilder.create(this)
                .setMessage("确定清空所有收藏？")
                .setNegativeButton(StringUtil.getResStr(com.garleza.standardlib.R.string.ui_cancel), null)
                .setPositiveButton(StringUtil.getResStr(com.garleza.standardlib.R.string.ui_sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes the dialog before starting the clear request; success is handled
                        // in clearAllCollectionSuccess.
                        dialog.dismiss();
                        mPresenter.clearAllCollection();
                    }
                }).build().show();
    }

    public static void startActivity(Context srcContext) {
        Intent intent = new Intent(srcContext, CollectionActivity.class);
        srcContext.startActivity(intent);
    }
}
