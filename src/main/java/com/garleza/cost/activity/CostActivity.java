/*
 * Shows a paged list of cost records for one chosen day under four tabs, and sends the user from
 * each record to the screen that fits its tab, flag and state. onLoad passes the selected date,
 * the optional project filter id and the page number to the CostPresenter method for the current
 * tab. The presenter answers through view callbacks such as setProjects, findProjectSuccessful,
 * transferSuccess and refreshData. The calendar, tab changes, a pick in the project popup and the
 * clear button all call initLoadData. Refresh events and the refresh activity result only set
 * mIsRefresh, so onResume queues the reload through mHandler. Transfer and delete start from a
 * bottom sheet that stores the record id in costMainId and the row in mSelectPosition, because the
 * result paths read those fields later.
 */
package com.garleza.cost.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.garleza.artificial.activity.ArtificialAddDetialActivity;
import com.garleza.artificial.activity.ArtificialSubmitActivity;
import com.garleza.artificial.activity.MachineAddDetailActivity;
import com.garleza.artificial.activity.MachineSubmitActivity;
import com.garleza.base.activity.BaseLoadMoreActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.base.util.WeakHandler;
import com.garleza.cost.adapter.CostMainAdapter;
import com.garleza.cost.adapter.SearchProjectListAdapter;
import com.garleza.cost.bean.CostConvertBean;
import com.garleza.cost.contract.CostContract;
import com.garleza.cost.eventbean.RefreshEventBean;
import com.garleza.cost.presenter.CostPresenter;
import com.garleza.materials.activity.AddOnceOrChargePredictActivity;
import com.garleza.materials.activity.AddPredictionActivity;
import com.garleza.materials.activity.ReimburseApproveDetailActivity;
import com.garleza.materials.activity.UpdatePredictionActivity;
import com.garleza.materials.model.bean.Refresh;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.overview.activity.CostOverviewListActivity;
import com.garleza.qdbb.R;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.dialog.UIBottomSheetDialog;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.SearchView;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.ppw.UIChooseListPopupWindow;
import com.garleza.workflow.util.WorkflowUtil;
import com.qdtect.project.ProjectListBean;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers this screen under the activityrouter path "costBaseCost", so router URLs can open it
 * by that name as well as by an explicit Intent.
 */
@Router("costBaseCost")
public class CostActivity extends BaseLoadMoreActivity<CostPresenter> implements CostContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.ll_lyxq)
    SearchView mQuery;
    @BindView(R.id.ll_rengong)
    ImageView ivRightIcon;
    @BindView(R.id.vPager)
    TabLayout mTabLayout;
    @BindView(R.id.tv_unread_msg_number1)
    TextView mTvAddProject;
    @BindView(R.id.tll_contract_convention_link)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.ll1)
    CalendarView mCalendarView;
    @BindView(R.id.tv_tip)
    TextView mTvTime;
    /**
     * Popup that lists projects for the search box. showPopupWindow builds a new one on each call,
     * and setProjects or findProjectSuccessful shows it once results arrive.
     */
    private PopupWindow popupWindow;
    private SearchProjectListAdapter mSearchProjectListAdapter;
    private RecyclerView mSearchRecyclerView;
    private TextView mSearchEmptyTextView;
    /**
     * Menu name and id come from the launching Intent; menuId falls back to 0 when absent. Both
     * are forwarded unchanged to the labor and machinery submit screens.
     */
    private String mMenuName;
    private int mMenuId;
    /**
     * Request codes passed to startActivityForResult, told apart again in onActivityResult.
     */
    private final int REQUEST_CODE_TRANSFER = 1;
    private final int REQUEST_CODE_REFRESH = 2;
    private final int REQUEST_CODE_SUBMIT = 3;
    /**
     * Starts as today's date from TimeUtil and is replaced by each calendar pick; every statistics
     * request and every new-record Intent carries this value.
     */
    private String mSelectedTime = TimeUtil.getCurrentTimeYMD();

    /**
     * Message codes for mHandler. showPopupWindow also reuses them to choose between a keyword
     * search and a full project list; the handler callback ignores the code and reloads for either
     * one.
     */
    private static final int REFRESH_WHAT = 1;
    private static final int DISMISS_PPW_WHAT = 2;

    @BindView(com.garleza.mq.R.id.titleView)
    TitleView titleView;

    /**
     * Choosers for the add button, one per tab. Each is built on first use and then reused, and
     * dismissWindow closes whichever is showing.
     */
    private UIChooseListPopupWindow mMaterialPpw, mArtificialPpw, mMachinePpw;

    /**
     * Keyword typed into the search box, with the project-name prefix removed.
     */
    private String keyWord = "";

    /**
     * Drop-down for the title bar's more button, created once in showMenuPopupWindow.
     */
    private CostMenuPopupWindow mMenuPopupWindow;

    private CostMainAdapter mCostMainAdapter;
    /**
     * Project filter sent to every statistics request; it stays empty until a project is picked
     * from the search popup, and clearing the search or a refresh event empties it again.
     */
    private String mSearchProjectId = "";
    private String mSearchProjectName = "";
    /**
     * Id of the record last acted on from the bottom sheet. transferCost and the delete calls read
     * it, so it must be set before the contact picker returns.
     */
    private String costMainId;
    /**
     * Row chosen for deletion; refreshData removes this index from the adapter.
     */
    private int mSelectPosition;
    /**
     * Set when a reload is pending (refresh events, a refresh result) and cleared in refresh once
     * data arrives, so onResume reloads only once.
     */
    private boolean mIsRefresh;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cost_base_activity_cost;
    }

    @Override
    protected void initData() {
        // Subscribes to the refresh events handled by onEventRefresh and onEventRefreshList;
        // onDestroy unsubscribes.
        EventBusUtil.register(this);
        mMenuName = getIntent().getStringExtra("menuName");
        mMenuId = getIntent().getIntExtra("menuId", 0);


        mTvAddProject.setText(R.string.cost_addnew);
        mTvTime.setText(mSelectedTime);
        // Limits the calendar to dates from 1900 up to the current day, so no future day can be
        // selected.
        mCalendarView.setRange(1900, 1, -1, mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
        mCalendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar calendar, boolean isClick) {
                // mSelectedTime must be updated before initLoadData because onLoad reads it for
                // the request.
                mSelectedTime = TimeUtil.formatStandardDate(calendar.getYear(), calendar.getMonth(), calendar.getDay());
                initLoadData();
                mTvTime.setText(mSelectedTime);
            }
        });
        mCalendarView.setSelectedColor(UIUtil.getColor(com.garleza.ui.R.color.ui_blue), UIUtil.getColor(com.garleza.ui.R.color.ui_white), UIUtil.getColor(com.garleza.ui.R.color.ui_white));
        // Queues the first load. mHandler is an instance field, so it already exists here even
        // though it is declared lower in the class.
        mHandler.sendEmptyMessageAtTime(REFRESH_WHAT, 100);
        titleView.setRightImageViewRes(com.garleza.ui.R.mipmap.ui_ic_more);
        // The title bar's right icon opens the overview and unsent-order menu.
        titleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenuPopupWindow();
            }
        });

        mQuery.setOnSearchValueListener(new SearchView.OnSearchValueListener() {
            @Override
            public void onSearchClick(String text) {
                // The query field shows "搜索 | " plus the project name, and this strips the prefix.
                // For example, "搜索 | Road A" becomes "Road A".
                keyWord = text.replace("搜索 | ", "");
                // REFRESH_WHAT is not DISMISS_PPW_WHAT, so showPopupWindow searches projects by
                // keyWord instead of listing them all.
                showPopupWindow(REFRESH_WHAT);
            }
        });
        // Clearing drops the keyword and the project filter, restores the gray text and the
        // down-arrow icon, then reloads the list without a project filter. mSearchProjectName
        // keeps its old value.
        mQuery.setSearchClearClickListener(new SearchView.SearchClearClickListener() {
            @Override
            public void clearClick() {
                keyWord = "";
                mSearchProjectId = "";
                mQuery.setTextColor(getResources().getColor(R.color.boxing_gray1));
                ImageLoadUtil.displayImage(CostActivity.this, R.drawable.take_ic_down_kh, ivRightIcon);
                initLoadData();
            }
        });


        // The calendar is shrunk whenever the search box gains focus or is tapped, and also before
        // the arrow icon opens the project list.
        mQuery.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) mCalendarLayout.shrink();
            }
        });
        mQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCalendarLayout.shrink();
            }
        });

        // The arrow icon asks for page 1 of all projects rather than a keyword match.
        ivRightIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCalendarLayout.shrink();
                showPopupWindow(DISMISS_PPW_WHAT);
            }
        });
    }

    /**
     * Inflates the popup layout, attaches a fresh SearchProjectListAdapter and fires the presenter
     * query. The window is not shown here: setProjects or findProjectSuccessful shows it when the
     * result comes back. Any earlier popupWindow reference is replaced.
     */
    private void showPopupWindow(int operationType) {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View menuView = layoutInflater.inflate(R.layout.cost_popup_window,null);
        mSearchRecyclerView = (RecyclerView) menuView.findViewById(R.id.recycler);
        mSearchEmptyTextView = (TextView) menuView.findViewById(R.id.tv_empty);

        UIUtil.setDefaultRecyclerView(mSearchRecyclerView);
        mSearchProjectListAdapter = new SearchProjectListAdapter(R.layout.cost_serach_project_list_item);
        mSearchRecyclerView.setAdapter(mSearchProjectListAdapter);
        // DISMISS_PPW_WHAT lists projects with queryProjects(1); any other value runs
        // findProjectToKeyWord with the current keyWord, also from page 1.
        if(operationType == DISMISS_PPW_WHAT){
            mPresenter.queryProjects(1);
        }else{
            mPresenter.findProjectToKeyWord(keyWord,1);
        }

        // Full-width, content-height, focusable popup, anchored later below the search box.
        popupWindow = new PopupWindow(menuView
                //设置布局文件
                , LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT, true);
        mSearchProjectListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                popupWindow.dismiss();
                // Stores both id and name of the picked project: the id filters onLoad, and the
                // name is shown in the search box.
                mSearchProjectId = mSearchProjectListAdapter.getData().get(position).projectId;
                mSearchProjectName = mSearchProjectListAdapter.getData().get(position).projectName;
                // The "搜索 | " prefix written here is the same text the search listener strips.
                // Searching again after a pick therefore uses only the project name as the
                // keyword.
                mQuery.setText("搜索 | " + mSearchProjectName);
                mQuery.setTextColor(getResources().getColor(R.color.ui_gray_9a));
                ImageLoadUtil.displayImage(CostActivity.this, R.drawable.take_ic_down_kh, ivRightIcon);
                 initLoadData();
            }
        });

    }

    private void showMenuPopupWindow() {
        // Built once with two entries; later calls just show the cached drop-down again.
        if (mMenuPopupWindow == null) {
            final String[] menus = new String[]{"数据总览", "未发工单"};
            mMenuPopupWindow = CostMenuPopupWindow.newCostPopupWindow(this, menus, new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    mMenuPopupWindow.dismiss();
                    // Position 0 opens the cost overview list and any other position opens
                    // UpdateNoSendActivity; the drop-down is dismissed first.
                    if (position == 0) {
                        startActivity(new Intent(CostActivity.this, CostOverviewListActivity.class));

                    } else {
                        startActivity(new Intent(CostActivity.this, UpdateNoSendActivity.class));
                    }
                }
            });
        }
        mMenuPopupWindow.showAsDropDown(titleView.getRightImageView(), 0, 0);
    }


    /**
     * The adapter is created once. Each call still sets up the tab titles and listener through
     * initHeaderView, turns on header-with-empty-view mode and attaches this activity as the item
     * and child click listener.
     */
    @Override
    public BaseLoadAdapter getAdapter() {
        if (mCostMainAdapter == null) {
            mCostMainAdapter = new CostMainAdapter();
        }
        initHeaderView();
        mCostMainAdapter.setHeaderAndEmpty(true);
        mCostMainAdapter.setOnItemClickListener(this);
        mCostMainAdapter.setOnItemChildClickListener(this);
        return mCostMainAdapter;
    }

    @Override
    public void refresh(List data, boolean hasmore) {
        super.refresh(data, hasmore);
        // Data for the pending reload has arrived, so the next onResume does not reload again.
        mIsRefresh = false;
    }

    @Override
    protected void onLoad(int page) {
        // Tab positions map to presenter calls: 1 machinery, 2 material, 3 charges. Position 0,
        // and -1 when no tab is selected, fall to the labor request.
        switch (mTabLayout.getSelectedTabPosition()) {
            case 1:
                mPresenter.getMachineStatistics(mSelectedTime, mSearchProjectId, page);
                break;
            case 2:
                mPresenter.getMaterialStatistics(mSelectedTime, mSearchProjectId, page);
                break;
            case 3:
                mPresenter.getChargeStatistics(mSelectedTime, mSearchProjectId, page);
                break;
            default:
                mPresenter.getArtificialStatistics(mSelectedTime, mSearchProjectId, page);
                break;
        }
    }

    /**
     * Add button. Tabs 0 to 2 open a cached chooser of record types, and tab 3 goes straight to
     * the charge project list. The chooser listeners read mSelectedTime and the menu fields when
     * clicked, so a chooser built earlier still sends the current date.
     */
    @OnClick(R.id.tv_unread_msg_number)
    void onViewClicked() {
        if(null != mTabLayout) {
            switch (mTabLayout.getSelectedTabPosition()) {
                case 0:
                    // Labor chooser: position 0 opens ArtificialSubmitActivity with the menu name
                    // and id. Any other position opens the project picker with the fixed menuId
                    // 3020111 and waits for REQUEST_CODE_SUBMIT.
                    if (mArtificialPpw == null) {
                        mArtificialPpw = new UIChooseListPopupWindow.Builder(this)
                                .addItem("预报销", R.drawable.cost_ic_forecast)
                                .addItem("一次性报销", R.drawable.cost_ic_once)
                                .setTitle("选择人工报销类型")
                                .setOnItemClickListener(new UIChooseListPopupWindow.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(PopupWindow popupWindow, String text, int position, boolean isChooseItem) {
                                        if (position == 0) {
                                            Intent artificialIntent = new Intent(CostActivity.this, ArtificialSubmitActivity.class);
                                            artificialIntent.putExtra("menuName", mMenuName);
                                            artificialIntent.putExtra("menuId", mMenuId);
                                            // selectDate is added only when a date is set;
                                            // receivers must handle its absence.
                                            if (!TextUtils.isEmpty(mSelectedTime))
                                                artificialIntent.putExtra("selectDate", mSelectedTime);
                                            startActivity(artificialIntent);
                                        } else {
                                            //选择项目
                                            Intent intent = new Intent();
                                            intent.setClass(CostActivity.this, AddOnceOrChargePredictActivity.class);
                                            intent.putExtra("menuId", 3020111);
                                            if (!TextUtils.isEmpty(mSelectedTime))
                                                intent.putExtra("selectDate", mSelectedTime);
                                            startActivityForResult(intent, REQUEST_CODE_SUBMIT);
                                        }
                                    }
                                })
                                .build();
                    }
                    mArtificialPpw.show();
                    break;
                case 1:
                    // Machinery chooser, with the same two paths as labor but starting
                    // MachineSubmitActivity and using menuId 3020112 for the project picker.
                    if (mMachinePpw == null) {
                        mMachinePpw = new UIChooseListPopupWindow.Builder(this)
                                .addItem("预报销", R.drawable.cost_ic_forecast)
                                .addItem("一次性报销", R.drawable.cost_ic_once)
                                .setTitle("选择机械报销类型")
                                .setOnItemClickListener(new UIChooseListPopupWindow.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(PopupWindow popupWindow, String text, int position, boolean isChooseItem) {
                                        if (position == 0) {
                                            Intent machineIntent = new Intent(CostActivity.this, MachineSubmitActivity.class);
                                            machineIntent.putExtra("menuName", mMenuName);
                                            machineIntent.putExtra("menuId", mMenuId);
                                            if (!TextUtils.isEmpty(mSelectedTime))
                                                machineIntent.putExtra("selectDate", mSelectedTime);
                                            if (!TextUtils.isEmpty(mSelectedTime))
                                                machineIntent.putExtra("selectDate", mSelectedTime);
                                            startActivity(machineIntent);
                                        } else {
                                            //选择项目
                                            Intent intent = new Intent();
                                            intent.setClass(CostActivity.this, AddOnceOrChargePredictActivity.class);
                                            intent.putExtra("menuId", 3020112);
                                            if (!TextUtils.isEmpty(mSelectedTime))
                                                intent.putExtra("selectDate", mSelectedTime);
                                            startActivityForResult(intent, REQUEST_CODE_SUBMIT);
                                        }
                                    }
                                })
                                .build();
                    }
                    mMachinePpw.show();
                    break;
                case 2:
                    // Material chooser with three entries. Position 0 opens AddPredictionActivity
                    // with type 1, position 1 opens the project picker with menuId 3020103 and
                    // tabName 3, and any other position opens AddPredictionActivity with type 3.
                    // All three wait for REQUEST_CODE_SUBMIT.
                    if (mMaterialPpw == null) {
                        mMaterialPpw = new UIChooseListPopupWindow.Builder(this)
                                .addItem("预报销", R.drawable.cost_ic_forecast)
                                .addItem("一次性报销", R.drawable.cost_ic_once)
                                .addItem("包料进场验报", R.drawable.cost_ic_all)
                                .setTitle("选择材料预报类型")
                                .setOnItemClickListener(new UIChooseListPopupWindow.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(PopupWindow popupWindow, String text, int position, boolean isChooseItem) {
                                        Intent intent = new Intent();
                                        if (position == 0) {
                                            intent.putExtra("type", 1);
                                            intent.setClass(CostActivity.this, AddPredictionActivity.class);
                                        } else if (position == 1) {//一次性报销跳转到选择项目页面
                                            intent.setClass(CostActivity.this, AddOnceOrChargePredictActivity.class);
                                            intent.putExtra("menuId", 3020103);
                                            intent.putExtra("tabName",3);
                                        } else {
                                            intent.putExtra("type", 3);
                                            intent.setClass(CostActivity.this, AddPredictionActivity.class);
                                        }

                                        if (!TextUtils.isEmpty(mSelectedTime))
                                            intent.putExtra("selectDate", mSelectedTime);
                                        startActivityForResult(intent, REQUEST_CODE_SUBMIT);
                                        // The handler reloads for any message code, so this
                                        // DISMISS_PPW_WHAT message triggers initLoadData; the
                                        // chooser is then closed directly.
                                        mHandler.sendEmptyMessageAtTime(DISMISS_PPW_WHAT, 200);
                                        mMaterialPpw.dismiss();
                                    }
                                })
                                .build();
                    }
                    mMaterialPpw.show();
                    break;
                // The charge tab has no chooser. It opens the project list with tabName 4 and
                // menuId 3020104 using plain startActivity, so no submit result comes back for
                // this path.
                case 3:
                    //跳转到新建费用预报项目列表
                    Intent chargeIntent = new Intent(this, AddOnceOrChargePredictActivity.class);
                    if (!TextUtils.isEmpty(mSelectedTime))
                        chargeIntent.putExtra("selectDate", mSelectedTime);
                    chargeIntent.putExtra("tabName",4);
                    chargeIntent.putExtra("menuId", 3020104);
                    startActivity(chargeIntent);
                    break;
            }
        }
    }

    /**
     * Labels the four tabs and reloads on each newly selected tab, resetting the arrow icon;
     * reselecting the same tab does nothing.
     */
    private void initHeaderView() {
        UIUtil.setDefTabLayout(mTabLayout, new String[]{"人工", "机械", "材料", "费用"});
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ImageLoadUtil.displayImage(CostActivity.this, R.drawable.take_ic_down_kh, ivRightIcon);
                initLoadData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Chooses the detail screen from the tab, personType, flag and state of the tapped record,
     * always passing getNextUseId as the id. Combinations not matched below open nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(null != mTabLayout) {
            CostConvertBean costBaseBean = mCostMainAdapter.getData().get(position);
            Intent intent = new Intent();
            String id = costBaseBean.getNextUseId();
            int flag = costBaseBean.getFlag();
            int state = costBaseBean.getState();
            // For personType 2 the state is taken from getStateResult instead of getState.
            if(costBaseBean.personType == 2){
                state = costBaseBean.getStateResult();
            }
            int Sstate = costBaseBean.getSstate();
            int personType = costBaseBean.personType;
            String createUserId = costBaseBean.getCreateUserId();
            String assignUserId = costBaseBean.getAssignUserId();
            String currentUserId = SpUtil.getUserId();
            // Editing is allowed when the current user created the record or is its assignee.
            // Example: if assignUserId equals SpUtil.getUserId(), a labor forecast in state 2
            // opens ShareFormActivity with edit permission true.
            boolean isHavePermissionEdit = currentUserId.equals(createUserId) || currentUserId.equals(assignUserId) ;
            intent.putExtra("ID", id);
            switch (mTabLayout.getSelectedTabPosition()) {
                case 0:
                    // personType 2 records in the labor tab go to the approval detail screen with
                    // code 3020111, whatever their flag or state.
                    if(personType == 2){
                        WorkflowUtil.startApproveActivity(this, ReimburseApproveDetailActivity.class, id, 3020111, true, 2);
                    }else {
                        // flag 1 is handled as a forecast and any other flag as a reimbursement.
                        // State 1 opens the editable detail with that flag, state 2 the read-only
                        // form, and other states do nothing.
                        if (flag == 1) {//人工预报
                            if (state == 1) {
                                intent.putExtra("flag", 1);
                                // transfer is true when the current user is not the creator, so
                                // the detail screen is opened for someone the record was handed
                                // to.
                                intent.putExtra("transfer", !TextUtils.equals(createUserId, SpUtil.getUserId()));
                                intent.setClass(this, ArtificialAddDetialActivity.class);
                                startActivity(intent);
                            } else if (state == 2) {
                                ShareFormActivity.startPermissionActivity(this, id,isHavePermissionEdit,3020101);
                            }
                        } else {//人工报销
                            if (state == 1) {
                                intent.putExtra("flag", 2);
                                intent.putExtra("transfer", !TextUtils.equals(createUserId, SpUtil.getUserId()));
                                intent.setClass(this, ArtificialAddDetialActivity.class);
                                startActivity(intent);
                            } else if (state == 2) {
                                ContractorDetailActivity.startActivity(this, id,isHavePermissionEdit,3020101);
                            }
                        }
                    }
                    break;
                case 1:
                    // Machinery mirrors the labor branch with code 3020112, and it also passes the
                    // selected date to the detail screen.
                    if(personType == 2){
                        WorkflowUtil.startApproveActivity(this, ReimburseApproveDetailActivity.class, id, 3020112, true, 2);
                    }else {
                        if (flag == 1) {//机械预报
                            if (state == 1) {
                                intent.putExtra("transfer", !TextUtils.equals(createUserId, SpUtil.getUserId()));

                                intent.putExtra("selectDate", mSelectedTime);
                                intent.putExtra("flag", 1);
                                intent.setClass(this, MachineAddDetailActivity.class);
                                startActivity(intent);
                            } else if (state == 2) {
                                ShareFormActivity.startPermissionActivity(this, id, isHavePermissionEdit,3020102);
                            }
                        } else { //机械报销
                            if (state == 1) {
                                intent.putExtra("transfer", !TextUtils.equals(createUserId, SpUtil.getUserId()));
                                intent.putExtra("flag", 2);
                                intent.putExtra("selectDate", mSelectedTime);
                                intent.setClass(this, MachineAddDetailActivity.class);
                                startActivity(intent);
                            } else if (state == 2) {
                                // This reimbursement path starts ContractorDetailActivity without
                                // the edit-permission flag, unlike the labor branch.
                                ContractorDetailActivity.startActivity(this, id,3020102);
                            }
                        }
                    }
                    break;
                case 2:
                    // Material: flag 2 opens approval with code 3020103. Flags 1 and 3 open the
                    // prediction editor when Sstate is -1 and the shared form otherwise; other
                    // flags do nothing.
                    if (flag == 2) {//预报销
                        WorkflowUtil.startApproveActivity(this, ReimburseApproveDetailActivity.class, id, 3020103, true, 2);
                    }else if(flag == 1 ||flag == 3){//一次性报销或者包料进场验报
                        if(Sstate == -1){
                            UpdatePredictionActivity.startActivity(this, id, costBaseBean.getCostCode(), 1, 2);
                        }else {
                            ShareFormActivity.startPermissionActivity(this, costBaseBean.getNextUseId(),isHavePermissionEdit,3020103);
                        }
                    }
                    break;
                case 3://费用预报
                    // Every charge record opens the approval screen with code 3020104, regardless
                    // of flag or state.
                    WorkflowUtil.startApproveActivity(this,ReimburseApproveDetailActivity.class,id,3020104,true,2);

                    break;
            }
        }
    }

    @Override
    protected CostPresenter createPresenter() {
        return new CostPresenter();
    }


    /**
     * Closes every chooser and popup that may still be open, drops queued handler messages so no
     * reload runs after destruction, and unsubscribes from EventBus.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMaterialPpw != null) {
            mMaterialPpw.dismiss();
            mMaterialPpw = null;
        }
        dismissWindow();
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (mMenuPopupWindow != null && mMenuPopupWindow.isShowing()) {
            mMenuPopupWindow.dismiss();
        }
        mHandler.removeCallbacksAndMessages(null);
        EventBusUtil.unregister(this);
    }

    /**
     * Every message, whatever its code, results in initLoadData. Returning true marks the message
     * as handled.
     */
    WeakHandler mHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            initLoadData();
            return true;
        }
    });

    /**
     * Removes the row recorded in mSelectPosition when delete was chosen, without reloading the
     * list.
     */
    @Override
    public void refreshData() {
        mCostMainAdapter.remove(mSelectPosition);
    }

    /**
     * Shows the hand-over message with the receiver's name through showErrorInfo, then reloads the
     * list.
     */
    @Override
    public void transferSuccess(String userName) {
        showErrorInfo("已转交给" + userName);
        initLoadData();
    }

    @Override
    public void setProjects(List<ProjectListBean> costOverviewTypeUiBeans, int total) {
        // With a total of 0 nothing is shown and no message appears. Otherwise the arrow icon
        // flips to the up image, and the results are shown 10 px below the search box.
        if (total > 0) {
            ImageLoadUtil.displayImage(CostActivity.this, R.drawable.take_ic_top_jt, ivRightIcon);
            mSearchProjectListAdapter.setNewData(costOverviewTypeUiBeans);
            popupWindow.showAsDropDown(mQuery, 0, 10);
        }
    }

    @Override
    public void searchDefaultName(List<CostConvertBean> list,int currentSearchType,int total) {

    }

    @Override
    public void findProjectSuccessful(List<ProjectListBean> projectListBeanList) {
        // A null or empty result hides the list and shows a toast; the popup is not shown in that
        // case.
        if(projectListBeanList == null || projectListBeanList.size() == 0){
            mSearchRecyclerView.setVisibility(View.GONE);
            ToastUtil.showToast("未匹配到项目");
        }else{
            mSearchRecyclerView.setVisibility(View.VISIBLE);
            mSearchEmptyTextView.setVisibility(View.GONE);
            mSearchProjectListAdapter.setNewData(projectListBeanList);
            popupWindow.showAsDropDown(mQuery, 0, 10);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_TRANSFER) {
                // The contact picker returns the chosen person as a Serializable extra named
                // "bean", which transferCost needs for the user id and name.
                ContactsPersonBean infoBean = (ContactsPersonBean) data.getSerializableExtra("bean");
                transferCost(infoBean);
            } else if (requestCode == REQUEST_CODE_REFRESH) {
                mIsRefresh = true;
            }
            // A finished submit closes any chooser still showing.
            if(requestCode == REQUEST_CODE_SUBMIT){
                dismissWindow();
            }
        }
    }

    /**
     * 成本转交
     */
    private void transferCost(ContactsPersonBean data) {
        // Only the labor and machinery tabs have transfer calls; on other tabs nothing is sent.
        // The record id comes from costMainId, set when the sheet item was clicked.
        String FCompanyID = SpUtil.getCompanyId();
        if (mTabLayout.getSelectedTabPosition() == 0) {//人工转交
            mPresenter.transferPersonnelCost(FCompanyID, data.getUserId(), data.getUserName(), costMainId);
        } else if (mTabLayout.getSelectedTabPosition() == 1) {//机械转交
            mPresenter.transferCostMachine(FCompanyID, data.getUserId(), data.getUserName(), costMainId);
        }

    }

    /**
     * Runs on the main thread because it changes views. This handler and onEventRefreshList differ
     * only in the event type they receive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(RefreshEventBean bean) {
        // Both refresh events close any open chooser, clear the keyword text and the project filter
        // id, and mark the list for reload on the next resume.
        dismissWindow();
        mIsRefresh = true;
        keyWord = "";
        mSearchProjectId = "";
        mQuery.setText(keyWord);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefreshList(Refresh bean) {
        dismissWindow();
        mIsRefresh = true;
        keyWord = "";
        mSearchProjectId = "";
        mQuery.setText(keyWord);
    }

    /**
     * Closes only the three add-type choosers; the project popup and the title menu are left as
     * they are.
     */
    private void dismissWindow() {
        if (mMaterialPpw != null && mMaterialPpw.isShowing()) {
            mMaterialPpw.dismiss();
        }
        if (mArtificialPpw != null && mArtificialPpw.isShowing()) {
            mArtificialPpw.dismiss();
        }
        if (mMachinePpw != null && mMachinePpw.isShowing()){
            mMachinePpw.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because onActivityResult runs before onResume when returning to this screen, a flag set
        // there is acted on here.
        if(mIsRefresh){
            mHandler.sendEmptyMessageAtTime(REFRESH_WHAT, 100);
        }
    }

    /**
     * Only records in state 1 get the sheet; taps on other rows do nothing.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, final int position) {
        final CostConvertBean bean = mCostMainAdapter.getData().get(position);
        if(bean.getState() == 1){
            new UIBottomSheetDialog.BottomListSheetBuilder(this)
                    .addItem(getString(R.string.cost_base_forecast_transfer), UIUtil.getColor(R.color.ui_black_3f))
                    .addItem(getString(R.string.cost_base_delete), UIUtil.getColor(R.color.ui_black_3f))
                    .addItem(getString(R.string.ui_cancel), UIUtil.getColor(R.color.ui_black_3f))
                    .setOnSheetItemClickListener(new UIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(UIBottomSheetDialog dialog, View itemView, int itemPosition, String tag) {
                            // costMainId is updated for every sheet item, including cancel, before
                            // the action runs.
                            costMainId = bean.getNextUseId();
                            dialog.dismiss();
                            // Item 2 (cancel) matches no case and only closes the dialog.
                            switch (itemPosition){
                                case 0:
                                    String assignUserId = bean.getAssignUserId();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", "选择转交人");
                                    // Opens the contact chooser through the router, for the
                                    // REQUEST_CODE_TRANSFER result. Example: with assignUserId
                                    // "u7" the path is
                                    // "contactsApproveChoose?mainUserId=u7&filterFlag=true".
                                    RouterUtil.startActivityForResult(CostActivity.this,
                                        String.format("contactsApproveChoose?mainUserId=%s&filterFlag=true",assignUserId), bundle, REQUEST_CODE_TRANSFER);
                                    break;
                                case 1:
                                    // The row index is saved before deleting so refreshData can
                                    // remove it. Only labor and machinery tabs send a delete
                                    // request.
                                    mSelectPosition = position;
                                    if (mTabLayout.getSelectedTabPosition() == 0) {
                                        mPresenter.delPersonnelCost(costMainId);
                                    } else if (mTabLayout.getSelectedTabPosition() == 1) {
                                        mPresenter.delCostMachine(costMainId);
                                    }
                                    break;
                            }
                        }
                    }).build().show();
        }

    }


}
