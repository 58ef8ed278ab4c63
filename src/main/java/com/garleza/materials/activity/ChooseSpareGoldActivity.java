/*
 * Shows a paged list of rows from which the user marks at most one by tapping, then hands the
 * chosen row's id and title back to the calling screen. The base class drives paging through
 * getAdapter and onLoad, and each page request goes through the presenter with the current
 * mCashApplyId. onItemClick keeps the check marks on the adapter's rows up to date. submitClick
 * reads those marks, puts the result in an Intent with RESULT_OK and closes the screen.
 */
package com.garleza.materials.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseLoadMoreActivity;
import com.garleza.materials.adapter.ChooseSpareGoldAdapter;
import com.garleza.materials.contract.ChooseSpareGoldContract;
import com.garleza.materials.model.bean.ChooseSpareGoldBean;
import com.garleza.materials.presenter.ChooseSpareGoldPresenter;
import com.garleza.qdbb.R;
import com.garleza.ui.adapter.BaseLoadAdapter;

import java.util.List;

@Router("ChooseSpareGold")
public class ChooseSpareGoldActivity extends BaseLoadMoreActivity<ChooseSpareGoldPresenter>
        implements ChooseSpareGoldContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Extra key read from the incoming Intent in initData and also written into the result Intent,
     * so caller and result share one key.
     */
    public static final String CASH_APPLY_ID = "cashApplyId";
    /**
     * Extra key used only in the result Intent, carrying the chosen row's cashTitle.
     */
    public static final String CASH_APPLY_TITLE = "cashApplyTitle";

    private ChooseSpareGoldAdapter mAdapter;
    /**
     * Starts as the id passed in by the caller and is changed by every tap, so later page loads
     * send the current selection rather than the original one.
     */
    private String mCashApplyId;

    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.cost.R.layout.cost_activity_choose_spare_gold;
    }

    @Override
    protected void initData() {
        mCashApplyId = getIntent().getStringExtra(CASH_APPLY_ID);
        mTvSubmit.setText("保存");
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // The adapter built here is kept in mAdapter because submitClick and onItemClick both read
        // its data list.
        mAdapter = new ChooseSpareGoldAdapter();
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        mPresenter.queryFourCostListPage("", page, mCashApplyId);
    }

    @Override
    protected ChooseSpareGoldPresenter createPresenter() {
        return new ChooseSpareGoldPresenter();
    }

    @OnClick(R.id.tv_submit)
    void submitClick() {
        List<ChooseSpareGoldBean> list = mAdapter.getData();
        if (list == null) {
            return;
        }
        // If no row is checked, both extras are empty strings and the result is still RESULT_OK.
        String cashApplyId = "";
        String cashApplyTitle = "";
        for (ChooseSpareGoldBean gold : list) {
            if (gold.isCheck) {
                cashApplyId = gold.cashApplyId;
                cashApplyTitle = gold.cashTitle;
                break;
            }
        }
        Intent intent = new Intent();
        intent.putExtra(CASH_APPLY_ID, cashApplyId);
        intent.putExtra(CASH_APPLY_TITLE, cashApplyTitle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<ChooseSpareGoldBean> list = mAdapter.getData();
        if (list == null) {
            return;
        }
        ChooseSpareGoldBean gold = list.get(position);
        if (gold == null) {
            return;
        }
        // Tapping an unchecked row first clears the first checked row found, then checks the
        // tapped one, so a single choice moves. Tapping the checked row clears it and empties
        // mCashApplyId. Example: row 2 is checked and row 5 is tapped, so row 2 goes false and row
        // 5 goes true.
        if (!gold.isCheck) {
            for (ChooseSpareGoldBean bean : list) {
                if (bean.isCheck) {
                    bean.isCheck = false;
                    break;
                }
            }
            gold.isCheck = true;
            mCashApplyId = gold.cashApplyId;

        } else {
            gold.isCheck = false;
            mCashApplyId = "";
        }
        // The whole list is redrawn because up to two rows change state on one tap.
        mAdapter.notifyDataSetChanged();
    }
}
