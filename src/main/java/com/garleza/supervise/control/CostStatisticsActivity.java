/*
 * Shows one month's cost breakdown for a project and company. `init` reads the ids from the
 * launching Intent, sets the month to the current one and asks the presenter to query it. The
 * answer comes back through `initStatisticsData`, which rebuilds one row per cost category plus
 * the total. Picking a month from the title bar's year-month picker replaces `mCurrentDate` and
 * re-runs the same load.
 */
package com.garleza.supervise.control;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.mq.R;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.pickerview.TimePickerView;

import java.util.Date;

/**
 * description：成本统计页面.
 */
@Router("costStatistics")
public class CostStatisticsActivity extends BaseLoadActivity<CostStatisticsPresenter>
        implements CostStatisticsContract.View {

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(com.garleza.qdbb.R.id.tv_date)
    TextView mTvDate;
    @BindView(com.garleza.qdbb.R.id.tv_pay_out)
    TextView mTvPayOut;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    /**
     * Month being shown, in yyyy-MM form. Both the header label and the query parameter are built
     * from it, so it must be set before `loadData` runs.
     */
    private String mCurrentDate;


    private String mCompanyId;
    private String mProjectId;

    @Override
    protected CostStatisticsPresenter createPresenter() {
        return new CostStatisticsPresenter();
    }

    @Override
    protected void init() {
        mCurrentDate = TimeUtil.getCurrentTime("yyyy-MM");

        Intent intent = getIntent();
        // Either id is null when its extra is absent, and it is passed to the presenter as it is.
        mCompanyId = intent.getStringExtra("companyId");
        mProjectId = intent.getStringExtra("projectId");

        mTitleView.setRightClickListener(new View.OnClickListener() {

            // Created on the first tap and kept in this listener object, so later taps reopen the
            // same picker.
            public TimePickerView mPvTime; // 年月选择器

            @Override
            public void onClick(View v) {
                if (mPvTime == null)
                    mPvTime = new TimePickerView(CostStatisticsActivity.this, TimePickerView.Type.YEAR_MONTH);
                mPvTime.show();
                // The select listener is set again on every tap, replacing the earlier one. The
                // chosen date is cut down to yyyy-MM before the reload.
                mPvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        mCurrentDate = TimeUtil.getStrDate(date, "yyyy-MM");
                        loadData();
                    }
                });
            }
        });
        // First load, for the current month, which runs after the picker listener is wired.
        loadData();
    }

    private void loadData() {
        mTvDate.setText(String.format("%s月", mCurrentDate));
        mPresenter.queryStatistics(mProjectId, mCompanyId, mCurrentDate);
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.supervise.R.layout.supervise_activity_statistics;
    }

    @Override
    public void initStatisticsData(CostStatisticsBean data) {
        // Clears the previous month's rows so that a reload does not stack duplicates. Rows are
        // then added in a fixed order: labour, machinery, materials, fees.
        mLlContent.removeAllViews();
        initItemData("人工", data.person);
        initItemData("机械", data.machine);
        initItemData("材料", data.material);
        initItemData("费用", data.fee);

        mTvPayOut.setText(String.format("成本总支出 %s元", FormatUtil.formatMoneyUnit(data.sumCost)));
    }

    private void initItemData(String title, CostStatisticsBean.CostListBean bean) {
        // Inflated against the container so it gets the right layout params, but not attached yet;
        // `addView` at the end attaches it.
        View view = LayoutInflater.from(this).inflate(com.garleza.supervise.R.layout.supervise_item_statistics, mLlContent, false);
        TextView tvTitle = (TextView) view.findViewById(com.garleza.supervise.R.id.tv_title);
        TextView tvMoney = (TextView) view.findViewById(com.garleza.supervise.R.id.tv_money);
        TextView tvPercent = (TextView) view.findViewById(com.garleza.supervise.R.id.tv_percent);
        ProgressBar pbProject = (ProgressBar) view.findViewById(com.garleza.supervise.R.id.pb_project);

        pbProject.setProgressDrawable(UIUtil.getDrawable(com.garleza.supervise.R.drawable.supervise_sp_progress));
        // The percent arrives as text. A null or empty value gives 0; any other value is parsed
        // and truncated, so "37.5" becomes 37 on the 100-step bar.
        pbProject.setProgress((int) (TextUtils.isEmpty(bean.percent) ? 0 : Float.parseFloat(bean.percent)));
        pbProject.setMax(100);

        tvTitle.setText(title);
        tvMoney.setText(FormatUtil.formatMoneyUnit(bean.costAmount));
        // `%%` prints a literal percent sign after the raw percent string.
        tvPercent.setText(String.format("占总成的%s%%", bean.percent));
        mLlContent.addView(view);
    }
}
