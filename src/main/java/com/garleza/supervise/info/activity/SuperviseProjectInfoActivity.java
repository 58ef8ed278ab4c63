/*
 * Shows the menu of one supervised project and routes each menu tap to a statistics screen.
 * initData reads the project bean and companyId from the launching intent, titles the screen with
 * the project name and starts loading. onLoad asks the presenter for the project's menu detail,
 * and the presenter reports the member count through initProjectMemberNum. That method adds a
 * header once, and tapping the header opens SuperviseProjectMemberActivity. The stored count is
 * later put into the attendance and leave routes, so those taps use the last count received.
 */
package com.garleza.supervise.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseLoadMoreActivity;
import com.garleza.base.util.RouterUtil;
import com.garleza.mq.R;
import com.garleza.supervise.info.adapter.SuperviseProjectInfoMenuAdapter;
import com.garleza.supervise.info.bean.SuperviseProjectInfoMenuBean;
import com.garleza.supervise.info.bean.SuperviseRegulateProjectListBean;
import com.garleza.supervise.info.contract.SuperviseProjectInfoContract;
import com.garleza.supervise.info.presenter.SuperviseProjectInfoPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.TitleView;

import java.util.Locale;

/**
 * 发起监管 工程菜单列表
 */
public class SuperviseProjectInfoActivity extends BaseLoadMoreActivity<SuperviseProjectInfoPresenter> implements SuperviseProjectInfoContract.View, BaseQuickAdapter.OnItemClickListener {

    /**
     * Created in getAdapter and reused by initProjectMemberNum to attach the header.
     */
    private SuperviseProjectInfoMenuAdapter mAdapter;

    private String mRegulateId;
    private String mProjectId;
    private String mCompanyId;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    /**
     * Null until the first initProjectMemberNum call, so it also marks whether the header exists
     * yet.
     */
    private TextView mTvNumber;
    //项目当前用户在职人数
    private int mProjectUserNum;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // A "bean" extra is required; without it the field reads below throw NullPointerException.
        SuperviseRegulateProjectListBean bean = intent.getParcelableExtra("bean");
        mCompanyId = intent.getStringExtra("companyId");
        mRegulateId = bean.regulateId;
        mProjectId = bean.projectId;
        mTitleView.setMiddleText(bean.projectName);
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        mAdapter = new SuperviseProjectInfoMenuAdapter();
        // Lets the header show together with the empty view, so the member count stays visible
        // when no menu items come back.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        // The page number is ignored; the whole menu comes from one request keyed by project and
        // regulate id.
        mPresenter.queryRegulateProjectMenuDetail(mProjectId, mRegulateId);
    }

    @Override
    protected SuperviseProjectInfoPresenter createPresenter() {
        return new SuperviseProjectInfoPresenter();
    }

    @Override
    public void initProjectMemberNum(int num, String projectId, String regulateId) {
        mProjectUserNum = num;
        // Inflate and attach the header only on the first call; later calls just update its text,
        // so repeated loads do not stack headers.
        if (mTvNumber == null) {
            // Inflated against the RecyclerView with attachToRoot false, so it gets the list's
            // layout params while the adapter decides where it goes.
            View header = LayoutInflater.from(this).inflate(com.garleza.supervise.R.layout.supervise_item_project_info_header, getRecyclerView(), false);
            header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(v.getContext(), SuperviseProjectMemberActivity.class);
                    intent.putExtra("projectId", mProjectId);
                    startActivity(intent);
                }
            });
            mTvNumber = header.findViewById(com.garleza.supervise.R.id.tv_number);
            mAdapter.setHeaderView(header);
        }
        // Example: a count of 12 shows as "12人".
        mTvNumber.setText(String.format(Locale.getDefault(), "%d人", num));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object object = adapter.getItem(position);
        // Taps on anything other than a MenuListBean item are ignored.
        if (object != null && object instanceof SuperviseProjectInfoMenuBean.MenuListBean) {
            SuperviseProjectInfoMenuBean.MenuListBean menuListBean = (SuperviseProjectInfoMenuBean.MenuListBean) object;
            String route = null;
            // Only the six listed menu ids map to a route; any other id leaves route null and the
            // tap does nothing.
            switch (menuListBean.menuId) {
                //成本数据
                case 3020100:
                    route = "costStatistics";
                    break;
                //施工日志
                case 3020200:
                    route = "constructionLogStatistics?type=supervise&projectName=施工日志统计";
                    break;
                //进度计划
                case 3020300:
                    route = "scheduleStatistics";
                    break;
                //考勤
                case 2010100:
                    // Example: with 12 members this builds
                    // checkWorkAttendanceStatistics?projectNum=12.
                    route = String.format("checkWorkAttendanceStatistics?projectNum=%s", mProjectUserNum);
                    break;
                //请假
                case 2010200:
                    route = String.format("checkWorkLeaveStatistics?projectNum=%s", mProjectUserNum);
                    break;
                //维修
                case 3030300:
                    route = "maintenanceRecordList";
                    break;
                default:

                    break;
            }
            if (route != null) {
                // Every route gets the same projectId and companyId bundle, on top of any query
                // parameters already in the route string.
                Bundle bundle = new Bundle();
                bundle.putString("projectId", mProjectId);
                bundle.putString("companyId", mCompanyId);
                RouterUtil.startActivity(this, route, bundle);
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.supervise.R.layout.ui_base_normal_list;
    }
}
