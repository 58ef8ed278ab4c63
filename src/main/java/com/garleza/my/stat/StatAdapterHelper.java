package com.garleza.my.stat;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.adapter.BaseSubAdapter;
import com.garleza.base.util.RouterUtil;
import com.garleza.model.util.DevicesUtil;
import com.garleza.my.R;
import com.garleza.ui.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class StatAdapterHelper {

    private Activity mActivity;
    private StatPresenter mPresenter;
    /**
     * Fixed view type for each section kind; every group header returns ITEM_TYPE_MENU_HEAD and
     * every menu grid returns ITEM_TYPE_MENU_LIST, whatever the group.
     */
    private static final int ITEM_TYPE_BANNER = 1;
    private static final int ITEM_TYPE_MENU_HEAD = 2;
    private static final int ITEM_TYPE_MENU_LIST = 3;
    private static final int ITEM_TYPE_FOOTER = 4;

    /**
     * Sub-adapters in display order; getAdapters returns this same list instance rather than a
     * copy.
     */
    private final LinkedList mAdapters;

    public StatAdapterHelper(Activity activity, StatBean dates, StatPresenter mPresenter) {
        this.mActivity = activity;
        this.mPresenter = mPresenter;
        mAdapters = new LinkedList();
        // Sections are built at construction, so getAdapters is ready as soon as the constructor
        // returns.
        init(dates);
    }

    private void init(StatBean dates) {
        //top banner
        initBanner();
        //menu list
        List<StatBean.MenuGrouVoListBean> menuGrouVoList = dates.menuGrouVoList;
        // A null or empty group list still produces the banner and the footer, with nothing
        // between them.
        if (menuGrouVoList != null && !menuGrouVoList.isEmpty()) {
            for (StatBean.MenuGrouVoListBean bean : menuGrouVoList) {
                initMenuList(bean);
            }
        }
        // footer
        initFooter();
    }

    /**
     * 底部图片布局
     */
    private void initFooter() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        ImageView imageView = new ImageView(mActivity);
        // The height keeps a 75:28 width-to-height ratio using integer division, e.g. a width of
        // 1080 gives 1080 * 28 / 75 = 403 (403.2 truncated).
        int width = DevicesUtil.getScreenWidth();
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                width * 28 / 75));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.mipmap.my_ic_stat_footer);
        // Count of 1 with a prebuilt view, so there is nothing to bind.
        BaseSubAdapter adapter = new BaseSubAdapter<Object>(mActivity,
                linearLayoutHelper, 1, imageView) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {

            }

            @Override
            public int getItemViewType(int position) {
                return ITEM_TYPE_FOOTER;
            }
        };
        mAdapters.add(adapter);
    }

    /**
     * 初始化菜单分组头部
     */
    private void initMenuHeader(final String name) {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // The group name is captured by the anonymous adapter, so each header shows the name it
        // was created with.
        BaseSubAdapter adapter = new BaseSubAdapter<Object>(mActivity,
                linearLayoutHelper, 1, R.layout.my_item_statistic_header) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                holder.setText(R.id.tv_header, name);
            }

            @Override
            public int getItemViewType(int position) {
                return ITEM_TYPE_MENU_HEAD;
            }
        };
        mAdapters.add(adapter);
    }

    /**
     * 初始化头部banner
     */
    private void initBanner() {
        BaseSubAdapter adapter = new BaseSubAdapter<Object>(mActivity,
                new LinearLayoutHelper(),
                1, R.layout.my_item_statistic_banner) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {

            }

            @Override
            public int getItemViewType(int position) {
                return ITEM_TYPE_BANNER;
            }
        };
        mAdapters.add(adapter);
    }

    /**
     * 初始化不同数量的menu list
     * 菜单根据数据而不同
     */
    private void initMenuList(final StatBean.MenuGrouVoListBean bean) {
        List<StatMenuListBean> menuListBeans = bean.fixMenuList;
        // A group with no menus is skipped completely, so no header is left without a grid.
        if (menuListBeans == null || menuListBeans.isEmpty()) {
            return;
        }
        //初始化头部信息
        initMenuHeader(bean.groupName);
        // Only the children of each top-level entry become cells, and the entries themselves are
        // not shown; entries with 3 and 2 children give 5 cells, and an entry whose children list
        // is null adds none.
        final ArrayList<StatMenuListBean> list = new ArrayList<>();
        for (StatMenuListBean b : menuListBeans) {
            if (b.children != null) {
                list.addAll(b.children);
            }
        }
        // Four columns and list.size() items, so 5 cells lay out as one row of 4 and one row of 1.
        GridLayoutHelper layoutHelper = new GridLayoutHelper(4, list.size());//每行4个菜单
        // With auto-expand off, the cells in a short last row keep their quarter width instead of
        // stretching.
        layoutHelper.setAutoExpand(false);
        BaseSubAdapter<StatMenuListBean> adapter = new BaseSubAdapter<StatMenuListBean>(mActivity,
                layoutHelper, list, R.layout.my_item_statistic) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // The bean is read per position and captured by the click listener, so each cell
                // opens its own menu.
                final StatMenuListBean bean = mList.get(position);
                holder.setText(R.id.tv_program_name, bean.menuName);
                ImageView ivCategory = holder.getView(R.id.iv_program);
                ImageLoadUtil.displayImage(holder.itemView.getContext(), bean.menuIcon, ivCategory);
                holder.itemView.setOnClickListener(v -> startMenuListActivity(bean));
            }

            @Override
            public int getItemViewType(int position) {
                return ITEM_TYPE_MENU_LIST;
            }
        };
        mAdapters.add(adapter);
    }

    /**
     * 跳转到对应的activity
     */
    private void startMenuListActivity(StatMenuListBean bean) {
        // Ids 5000101, 5000102 and 5000105 open native routes directly. 5000103 and 5000104 first
        // ask the presenter about the purchase, and navigation happens only if the view's
        // initPaymentState is called. The 50002xx ids pass relative paths that StatWebActivity
        // prefixes with the web host. Any other id does nothing.
        switch (bean.menuId) {
            case 5000101: //考勤分析
                RouterUtil.startActivity(mActivity, "statistics_act_analyce_attendance");
                break;
            case 5000102://经营支出分析
                RouterUtil.startActivity(mActivity, "statisticsBusinessSpend");
                break;
            case 5000103://项目成本分析
                mPresenter.getCompanyOrderState("projectCostMain");
                break;
            case 5000104://劳务成本分析
                mPresenter.getCompanyOrderState("laborMain");
                break;
            case 5000105://采购统计
                RouterUtil.startActivity(mActivity, "purchaseActReport");
                break;
            case 5000201://日报
                StatWebActivity.startActivity(mActivity, "report/daily");
                break;
            case 5000202://周报
                StatWebActivity.startActivity(mActivity, "report/weekly");
                break;
            case 5000203://月度汇报
                StatWebActivity.startActivity(mActivity, "report/monthlyReport");
                break;
            case 5000204://开会指示
                StatWebActivity.startActivity(mActivity, "report/workInstructions");
                break;
            case 5000205://审批统计
                StatWebActivity.startActivity(mActivity, "report/examineStatis");
                break;
            case 5000206://合同统计
                StatWebActivity.startActivity(mActivity, "report/conStatis");
                break;
            case 5000207://签证统计
                StatWebActivity.startActivity(mActivity, "report/contractSigning");
                break;
            case 5000208://甲方结算统计
                StatWebActivity.startActivity(mActivity, "report/smallForecast");
                break;
            case 5000209://项目预付款统计
                StatWebActivity.startActivity(mActivity, "report/projectSmallForecast");
                break;
            case 5000210://实时造价
                StatWebActivity.startActivity(mActivity, "report/realTimePricing");
                break;
            case 5000211://发票统计
                StatWebActivity.startActivity(mActivity, "report/InvoiceStatistics");
                break;
            default:
        }
    }

    public List<DelegateAdapter.Adapter> getAdapters() {
        // The caller gets the live list, so the clear in refresh also empties what the caller
        // holds until it is rebuilt.
        return mAdapters;
    }

    /**
     * 刷新数据
     */
    public void refresh(StatBean datas) {
        if (mAdapters != null) {
            // init only appends, so without this clear a refresh would repeat every section after
            // the old ones.
            mAdapters.clear();
        }
        init(datas);
    }
}
