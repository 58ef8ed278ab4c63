/*
 * Shows the cost overview of all projects: a header with a year picker, the total and one row per
 * cost category, above a list of projects. onLoad asks the presenter for a page filtered by
 * mCurrentDate, and initHeader fills the header from the returned totals. Picking a year stores
 * it, relabels the header and reloads. Tapping a project opens PcProjectDetailFragment with that
 * year.
 */
package com.garleza.projectcost.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.fragment.BaseLoadMoreFragment;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.projectcost.R;
import com.garleza.projectcost.adapter.PcMainAdapter;
import com.garleza.projectcost.bean.PcCostListBean;
import com.garleza.projectcost.bean.PcMainBean;
import com.garleza.projectcost.contract.PcMainContract;
import com.garleza.projectcost.presenter.PcMainPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.DrawableShapeHelper;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.pickerview.TimePickerView;
import com.garleza.ui.views.text.MySpannable;

import java.util.Date;

public class PcMainFragment extends BaseLoadMoreFragment<PcMainPresenter>
        implements PcMainContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Pattern for the year filter: a picked date becomes its four-digit year.
     */
    private static final String DATE_FORMAT = "yyyy";

    private PcMainAdapter mAdapter;
    private TextView mTvDate;
    private TextView mTvTotalCost;
    private View mPersonCostView;
    private View mMachineCostView;
    private View mMaterialCostView;
    private View mFeeCostView;

    private TimePickerView mPvTime;
    /**
     * Year filter sent to the presenter and passed on to the detail screen; it starts empty while
     * the header reads "全部".
     */
    private String mCurrentDate;

    @Override
    protected void initData() {
        ((TitleView) findViewById(R.id.titleView)).setMiddleText("项目成本");
        mCurrentDate = "";
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        mAdapter = new PcMainAdapter();
        // Keeps the header visible together with the empty view when there are no projects.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int index) {
        mPresenter.queryAllProjectCost(mCurrentDate, index);
    }

    @Override
    protected PcMainPresenter createPresenter() {
        return new PcMainPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.ui_base_normal_list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PcMainBean.RecordListBean item = (PcMainBean.RecordListBean) adapter.getItem(position);
        // A null item is ignored.
        if (item != null) {
            PcProjectDetailFragment fragment = new PcProjectDetailFragment();
            Bundle arguments = new Bundle();
            arguments.putString("projectId", item.projectId);
            // The detail screen gets the year currently chosen here, or an empty value when none
            // is chosen.
            arguments.putString("date", mCurrentDate);
            arguments.putString("projectName", item.projectName);
            fragment.setArguments(arguments);
            startFragment(fragment);
        }
    }

    @Override
    public void initHeader(PcMainBean pcMainBean) {
        // mTvTotalCost stays null until the header is built, so the views are inflated and added
        // only on the first call; later calls only refresh their text.
        if (mTvTotalCost == null) {
            LayoutInflater inflater = LayoutInflater.from(mActivity);
            View headerView = inflater.inflate(R.layout.pc_item_header_date, null);
            mTvDate = (TextView) headerView.findViewById(R.id.tv_date);
            mTvDate.setText("全部");
            mTvDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showChooseDataDialog();
                }
            });
            mTvDate.setCompoundDrawables(UIUtil.getDrawable(R.mipmap.pc_ic_blue_date), null, UIUtil.getDrawable(R.mipmap.pc_ic_blue_down_arrow), null);

            // The date row goes in first; the other views are appended to the adapter's header
            // layout, and the order they are added is the order shown.
            mAdapter.addHeaderView(headerView);

            LinearLayout headerLayout = mAdapter.getHeaderLayout();
            // Adds 8dp of space below the header block.
            headerLayout.setPadding(0, 0, 0, DisplayUtil.dip2px(8));
            // 总支出
            View totalCostView = inflater.inflate(R.layout.pc_item_header_total, headerLayout, false);
            ((TextView) totalCostView.findViewById(R.id.tv_stat_title)).setText("全部项目总支出成本");
            mTvTotalCost = (TextView) totalCostView.findViewById(R.id.tv_total_cost);
            headerLayout.addView(totalCostView);
            // 人工
            mPersonCostView = inflater.inflate(R.layout.pc_item_header_cost, headerLayout, false);
            headerLayout.addView(mPersonCostView);
            // 机械
            mMachineCostView = inflater.inflate(R.layout.pc_item_header_cost, headerLayout, false);
            headerLayout.addView(mMachineCostView);
            // 材料
            mMaterialCostView = inflater.inflate(R.layout.pc_item_header_cost, headerLayout, false);
            headerLayout.addView(mMaterialCostView);
            // 费用
            mFeeCostView = inflater.inflate(R.layout.pc_item_header_cost, headerLayout, false);
            headerLayout.addView(mFeeCostView);
        }
        // All four category rows share one layout and differ only in label, dot colour and data.
        mTvTotalCost.setText(FormatUtil.formatMoneyUnit(pcMainBean.sumCost));
        initCostItemView(pcMainBean.person, mPersonCostView, "人工", "#12b1f5");
        initCostItemView(pcMainBean.machine, mMachineCostView, "机械", "#fdb10f");
        initCostItemView(pcMainBean.material, mMaterialCostView, "材料", "#7cbb8f");
        initCostItemView(pcMainBean.fee, mFeeCostView, "费用", "#fa7171");
    }

    private void initCostItemView(PcCostListBean bean, View itemView, String typeName, String iconColor) {
        TextView tvType = (TextView) itemView.findViewById(R.id.tv_cost_type);
        TextView tvCost = (TextView) itemView.findViewById(R.id.tv_cost);
        // 类型以及类型占比
        MySpannable span = new MySpannable(typeName);
        // The suffix is gray and 13dp; for example, "人工  占比25%" shows "  占比25%" in the smaller
        // gray style.
        tvType.setText(span.append("  占比" + bean.percent + "%", new ForegroundColorSpan(UIUtil.getColor(R.color.ui_gray_9a)), new AbsoluteSizeSpan(DisplayUtil.dip2px(13))));
        // 总费用
        tvCost.setText(FormatUtil.formatMoneyUnit(bean.costAmount));
        // 类型颜色 10x10dp
        final Drawable drawable = new DrawableShapeHelper().solid(iconColor).radius(DisplayUtil.dip2px(5)).build();
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here; a 5dp
        // radius on a 10dp square makes a round dot.
        drawable.setBounds(0, 0, DisplayUtil.dip2px(10), DisplayUtil.dip2px(10));
        tvType.setCompoundDrawables(drawable, null, null, null);
    }

    private void showChooseDataDialog() {
        // The picker is built once and reused, and its listener keeps updating mCurrentDate.
        if (mPvTime == null) {
            mPvTime = new TimePickerView(mActivity, TimePickerView.Type.YEAR);
            mPvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    // 选择完成后回调的方法
                    mCurrentDate = TimeUtil.getDate(date, DATE_FORMAT);
                    mTvDate.setText(mCurrentDate);
                    // Reloads the list so that onLoad sends the newly chosen year.
                    initLoadData();
                }
            });
        }
        mPvTime.show();
    }
}
