/*
 * Shows one project's overall progress as a percent label and a 0–100 bar. `init` reads the ids
 * from the Intent, prepares the bar and asks the presenter to query. The presenter answers by
 * calling `initScheduleData` with the percent as text.
 */
package com.garleza.supervise.control.schedule;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.UIUtil;
import com.garleza.qdbb.R;

/**
 * description：工程进展
 */
@Router("scheduleStatistics")
public class ScheduleStatisticsActivity extends BaseLoadActivity<ScheduleStatisticsPresenter> implements ScheduleStatisticsContract.View {
    @BindView(R.id.pb_project)
    ProgressBar mPbProject;
    @BindView(R.id.tv_project_progress)
    TextView mTvProjectProgress;

    @Override
    protected ScheduleStatisticsPresenter createPresenter() {
        return new ScheduleStatisticsPresenter();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        String projectId = intent.getStringExtra("projectId");
        String companyId = intent.getStringExtra("companyId");
        // Max and drawable are set before the query, so the bar is ready whenever the data
        // arrives.
        mPbProject.setMax(100);
        mPbProject.setProgressDrawable(UIUtil.getDrawable(com.garleza.supervise.R.drawable.supervise_bg_progress_blue));

        mPresenter.reportSchedule(projectId, companyId);
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.supervise.R.layout.supervise_activity_schedule_statistics;
    }

    @Override
    public void initScheduleData(String data) {
        mTvProjectProgress.setText(String.format("%s%%", data));
        // A null value shows 0. Any other value is parsed and truncated, so "62.8" sets the bar to
        // 62.
        mPbProject.setProgress((int) (data == null ? 0 :Float.parseFloat(data)));
    }
}
