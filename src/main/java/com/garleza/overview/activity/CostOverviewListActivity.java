/*
 * Shows a paged list of cost summary rows with three filter headers: type, project and time. The
 * three headers share one drop-down window whose adapter has its contents swapped for each header.
 * A choice in that window is stored as the current filter and reloads the list, and onLoad passes
 * those filters to the presenter. The presenter replies through setType and setProjects. Tapping a
 * summary row opens a detail or approval screen chosen by its costType and workMode.
 */
package com.garleza.overview.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.R;
import com.garleza.materials.activity.PredictionDetailsActivity;
import com.garleza.materials.activity.ReimburseApproveDetailActivity;
import com.garleza.overview.adapter.CostOverviewAdapter;
import com.garleza.overview.bean.CostOverviewListBean;
import com.garleza.overview.bean.CostOverviewTypeUiBean;
import com.garleza.overview.contract.CostOverviewListContract;
import com.garleza.overview.presenter.CostOverviewListPresenter;
import com.garleza.overview.window.ListRefreshWindow;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.pickerview.TimePickerDialog;
import com.garleza.ui.views.pickerview.TimePickerView;
import com.garleza.workflow.util.WorkflowUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 概览
 */
public class CostOverviewListActivity extends BaseListActivity<CostOverviewListPresenter>
        implements View.OnClickListener, CostOverviewListContract.View {

    /**
     * One popup is shared by all three headers; clickTypeId decides what it currently shows.
     */
    ListRefreshWindow listWindow;
    /**
     * Index 0 is type, 1 is project and 2 is time; setTextViewColor maps clickTypeId to this
     * index.
     */
    TextView[] textViews = new TextView[3];
    TimePickerDialog timePickerDialog;

    BaseLoadAdapter<CostOverviewTypeUiBean> adapter;
    CostOverviewAdapter costOverviewAdapter;
    /**
     * The ids of these three beans are the filters passed to queryList in onLoad.
     */
    CostOverviewTypeUiBean selectType = new CostOverviewTypeUiBean();
    CostOverviewTypeUiBean selectProject = new CostOverviewTypeUiBean();
    CostOverviewTypeUiBean selectTime = new CostOverviewTypeUiBean();
    /**
     * Holds the view id of the last header tapped; the popup's item click uses it to decide which
     * filter to update.
     */
    private int clickTypeId;
    /**
     * Points to the same object as the filter of the open header, so convert can highlight it by
     * identity and the time picker can write its date into it.
     */
    private CostOverviewTypeUiBean clickBean;

    List<CostOverviewTypeUiBean> timeList;
    /**
     * Cached after the first setType, so later opens of the type header skip the query.
     */
    List<CostOverviewTypeUiBean> typeList;
    /**
     * Reset to 1 on each open of the project header and incremented on load-more; setProjects uses
     * it to choose between refresh and append.
     */
    private int projectPage = 1;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cost_activity_overview;
    }

    @Override
    protected void initData() {
        findViewById(R.id.ll_type).setOnClickListener(this);
        findViewById(R.id.ll_project).setOnClickListener(this);
        findViewById(R.id.ll_time).setOnClickListener(this);
        textViews[0] = (TextView) findViewById(R.id.tv_type);
        textViews[1] = (TextView) findViewById(R.id.tv_project);
        textViews[2] = (TextView) findViewById(R.id.tv_time);

        listWindow = new ListRefreshWindow(this);
        adapter = new BaseLoadAdapter<CostOverviewTypeUiBean>(R.layout.cost_layout_text_item) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, CostOverviewTypeUiBean bean) {
                baseViewHolder.setText(R.id.tv_name, bean.toString());
                if (clickTypeId == R.id.ll_project) {
                    // Project rows are matched by id, and all other rows by identity with
                    // clickBean.
                    baseViewHolder.setTextColor(R.id.tv_name, UIUtil.getColor(TextUtils.equals(bean.id, selectProject.id) ? R.color.ui_blue : R.color.ui_black_3f));
                } else
                    baseViewHolder.setTextColor(R.id.tv_name, UIUtil.getColor(clickBean == bean ? R.color.ui_blue : R.color.ui_black_3f));
            }
        };
        listWindow.setAdapter(adapter, new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // 查询工程项目列表
                mPullRefreshLayout.setEnabled(false);
                // Pre-increment: after page 1, the first load-more requests page 2.
                mPresenter.queryProjects(++projectPage);
            }
        });
        listWindow.setOnWindowDismiss(new ListRefreshWindow.OnWindowDismiss() {
            @Override
            public void onDismiss() {
                setTextViewColor();
            }
        });
        timePickerDialog = new TimePickerDialog(this, TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerDialog.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // clickBean is selectTime here, so the chosen date, formatted as yyyy-MM-dd,
                // becomes the time filter and stays on the custom entry for the next open.
                clickBean.id = TimeUtil.getStrDate(date, "yyyy-MM-dd");
                listWindow.dismiss();
                initLoadData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (clickTypeId == R.id.ll_type) {
                    clickBean = CostOverviewListActivity.this.selectType = CostOverviewListActivity.this.adapter.getData().get(position);
                } else if (clickTypeId == R.id.ll_project) {
                    clickBean = CostOverviewListActivity.this.selectProject = CostOverviewListActivity.this.adapter.getData().get(position);
                } else if (clickTypeId == R.id.ll_time) {
                    clickBean = CostOverviewListActivity.this.selectTime = CostOverviewListActivity.this.adapter.getData().get(position);
                }
                CostOverviewListActivity.this.adapter.notifyDataSetChanged();
                // Position 0 (all time) reloads at once. Position 1 opens the picker, preset to
                // any earlier date, and the reload waits until a date is picked.
                if (clickTypeId == R.id.ll_time && position != 0) {
                    if (clickBean.id != null) {
                        timePickerDialog.setTime(TimeUtil.getDateByYYMMDD(clickBean.id));
                    }
                    timePickerDialog.show();
                } else {
                    listWindow.dismiss();
                    initLoadData();
                }
            }
        });
        costOverviewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CostOverviewListBean bean = CostOverviewListActivity.this.costOverviewAdapter.getData().get(position);
                // costType 1 or 2 opens the approval flow when workMode is 3 and the detail screen
                // otherwise. costType 3 splits on workMode. costType 4 always opens approval. Any
                // other combination does nothing.
                if (bean.costType == 1 || bean.costType == 2) {
                    if (bean.workMode == 3) {
                        Class clz = RouterUtil.getUrlClass("costOneForecastDetail");
                        // The menu codes passed here depend only on whether costType is 1 or 2.
                        WorkflowUtil.showApproveActivity(CostOverviewListActivity.this, clz, bean.id, bean.costType == 1 ? 3020111 : 3020112);
                    } else {
                        Intent intent = new Intent(CostOverviewListActivity.this, OverviewDetailActivity.class);
                        intent.putExtra("ID", bean.id);
                        intent.putExtra("menuId", bean.costType == 1 ? 3020101 : 3020102);
                        startActivity(intent);
                    }
                } else if (bean.costType == 3) {
                    switch (bean.workMode) {
                        case 1:
                        case 3:
                            Intent intent = new Intent(CostOverviewListActivity.this, PredictionDetailsActivity.class);
                            intent.putExtra("ID", bean.id);
                            startActivity(intent);
                            break;
                        case 2:
                            // workMode 2 of costType 3 opens the approval screen with menu
                            // 3020103; other workModes fall through with no action.
                            startApproveActivity(ReimburseApproveDetailActivity.class, bean.id, 3020103);
                            break;
                    }
                } else if (bean.costType == 4) {
                    startApproveActivity(ReimburseApproveDetailActivity.class, bean.id, 3020104);
                }
            }
        });

        // Both entries start with a null id, so the all-time choice sends no date to queryList.
        timeList = new ArrayList<>();
        timeList.add(new CostOverviewTypeUiBean(null, "全部时间"));
        timeList.add(new CostOverviewTypeUiBean(null, "自选时间"));
        // Setting selectTime to the list's own entry lets the identity check in convert highlight
        // it.
        selectTime = timeList.get(0);
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // costOverviewAdapter is assigned only here, so this must have run before initData
        // registers its click listener.
        costOverviewAdapter = new CostOverviewAdapter();
        return costOverviewAdapter;
    }

    @Override
    protected void onLoad(int page) {
        mPresenter.queryList(selectType.id, selectProject.id, selectTime.id, page);
    }

    @Override
    protected CostOverviewListPresenter createPresenter() {
        return new CostOverviewListPresenter();
    }

    private void setTextViewColor() {
        // A value of -1 means no header is highlighted, so all three show grey with a down arrow.
        int select = -1;
        if (listWindow.isShow()) {
            if (clickTypeId == R.id.ll_type) {
                select = 0;
            } else if (clickTypeId == R.id.ll_project) {
                select = 1;
            } else if (clickTypeId == R.id.ll_time) {
                select = 2;
            }
        }
        for (int i = 0; i < textViews.length; i++) {
            textViews[i].setTextColor(UIUtil.getColor(i == select ? R.color.ui_blue : R.color.ui_black_3f));
            textViews[i].setCompoundDrawables(null, null, UIUtil.getDrawable(i == select ? R.mipmap.cost_ic_xiangshang : R.mipmap.cost_ic_xiangxia), null);
        }

    }

    @Override
    public void onClick(View v) {
        // Tapping the header that is already open closes the popup. Tapping another header moves
        // the popup to that header.
        if (listWindow.isShow() && clickTypeId == v.getId()) {
            listWindow.dismiss();
            setTextViewColor();
            return;
        }
        listWindow.showAsDropDown(v);
        clickTypeId = v.getId();
        if (clickTypeId == R.id.ll_type) {
            clickBean = selectType;
            // The type and time lists are not paged, so load-more is turned off for them.
            adapter.setEnableLoadMore(false);
            if (typeList != null) {
                adapter.replaceData(typeList);
            } else {
                mPresenter.queryTypes();
            }
        } else if (clickTypeId == R.id.ll_project) {
            // Each open of the project header restarts at page 1. clickBean is left unchanged,
            // since convert highlights projects by id.
            projectPage = 1;
            mPresenter.queryProjects(1);
        } else if (clickTypeId == R.id.ll_time) {
            adapter.setEnableLoadMore(false);
            clickBean = selectTime;
            adapter.replaceData(timeList);
        }
        setTextViewColor();
    }


    public void startApproveActivity(Class clasz, String id, int ActionID) {
        Intent in = new Intent(this, clasz);
        in.putExtra("ID", id);
        in.putExtra("menuId", ActionID);
        // These extras hide the signature button and show the process-detail button on the target
        // screen.
        in.putExtra("signature", false);    //签名按钮不显示
        in.putExtra("showApproveDetail", true);  //显示流程详情按钮
        startActivity(in);
    }

    @Override
    public void setType(List<CostOverviewTypeUiBean> list) {
        typeList = list;
        // The first entry becomes the default type, so an empty list would throw here.
        selectType = list.get(0);
        clickBean = selectType;
        adapter.replaceData(typeList);
    }

    @Override
    public void setProjects(List<CostOverviewTypeUiBean> list, int cont) {
        adapter.notifyDataSetChanged();
        if (projectPage == 1) {
            // On page 1 the contents are replaced. The flag is true when fewer than cont items
            // arrived: for example, 8 items with cont 10 gives true.
            listWindow.mBaseLoadMoreDelegate.refresh(list, list.size() >= cont ? false : true);
        } else {
            // Later pages are appended through loadMore with the same cont.
            listWindow.mBaseLoadMoreDelegate.loadMore(list, cont);
        }
    }
}
