/*
 * Shows the cost summary of one project. It reads the project id, name and date from the fragment
 * arguments and builds four cost rows in the content layout, for person, machine, material and
 * fee. It then asks the presenter for the data, and the presenter calls initProjectDetail back to
 * fill the total and each row. Tapping a row opens PcCostListFragment with the same project id and
 * date, plus the row's title and a type number from 1 to 4. That numbering is the same one
 * PcCostListPresenter's type switch uses. The rows must exist before the data arrives, so init
 * inflates them before it sends the query.
 */
package com.garleza.projectcost.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.mq.R;
import com.garleza.projectcost.bean.PcCostListBean;
import com.garleza.projectcost.bean.PcMainBean;
import com.garleza.projectcost.contract.PcProjectDetailContract;
import com.garleza.projectcost.presenter.PcProjectDetailPresenter;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.DrawableShapeHelper;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.text.MySpannable;

public class PcProjectDetailFragment extends BaseLoadFragment<PcProjectDetailPresenter> implements PcProjectDetailContract.View {
    /**
     * 项目日期
     */
    public static final String DATE = "date";

    /**
     * 项目Id
     */
    public static final String PROJECT_ID = "projectId";

    /**
     * 项目名称
     */
    public static final String PROJECT_NAME = "projectName";

    /**
     * 总成本标题
     */
    public static final String STAT_TYPE_TITLE = "statTypeTitle";

    //标题
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(com.garleza.qdbb.R.id.tv_date)
    TextView mTvDate;
    @BindView(com.garleza.qdbb.R.id.tv_stat_title)
    TextView mTvStatTitle;
    @BindView(com.garleza.qdbb.R.id.tv_total_cost)
    TextView mTvTotalCost;

    //内容
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;

    /**
     * The four row views are created once in init and kept here, so initProjectDetail can fill
     * them when the asynchronous query returns.
     */
    private View mPersonCostView;
    private View mMachineCostView;
    private View mMaterialCostView;
    private View mFeeCostView;
    /**
     * Project id and date are kept from the arguments, so each row's click can pass them on to the
     * cost list screen.
     */
    private String mProjectId;
    private String mDate;


    @Override
    protected PcProjectDetailPresenter createPresenter() {
        return new PcProjectDetailPresenter();
    }

    /**
     * Sets up the header, adds the empty cost rows, then starts the load; it runs after the views
     * are bound, because it writes to the bound fields.
     */
    @Override
    protected void init() {
        Bundle bundle = getArguments();
        String projectName = bundle.getString(PROJECT_NAME);
        mProjectId = bundle.getString(PROJECT_ID);
        mDate = bundle.getString(DATE);
        mTvStatTitle.setText("单项目总成本");
        mTitleView.setMiddleText(projectName);
        // A null or empty date is shown as "全部", but it is still passed to the query unchanged, as
        // yearStr.
        mTvDate.setText(TextUtils.isEmpty(mDate) ? "全部" : mDate);

        LayoutInflater inflater = LayoutInflater.from(mActivity);
        // Each row is inflated with attachToRoot false so it gets the LinearLayout's layout
        // params, then added by hand; the addView order fixes the on-screen order of person,
        // machine, material, fee.
        mPersonCostView = inflater.inflate(com.garleza.projectcost.R.layout.pc_item_header_cost, mLlContent, false);
        mLlContent.addView(mPersonCostView);
        mMachineCostView = inflater.inflate(com.garleza.projectcost.R.layout.pc_item_header_cost, mLlContent, false);
        mLlContent.addView(mMachineCostView);
        mMaterialCostView = inflater.inflate(com.garleza.projectcost.R.layout.pc_item_header_cost, mLlContent, false);
        mLlContent.addView(mMaterialCostView);
        mFeeCostView = inflater.inflate(com.garleza.projectcost.R.layout.pc_item_header_cost, mLlContent, false);
        mLlContent.addView(mFeeCostView);

        // The query goes last because its callback writes into the row views created above.
        mPresenter.queryProjectCost(mDate, mProjectId);
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.projectcost.R.layout.pc_fragment_project_detail;
    }

    /**
     * Each category gets its label, dot color and the type number that its click passes on to the
     * cost list.
     */
    @Override
    public void initProjectDetail(PcMainBean data) {
        mTvTotalCost.setText(FormatUtil.formatMoneyUnit(data.sumCost));
        initCostItemView(data.person, mPersonCostView, "人工", "#12b1f5", 1);
        initCostItemView(data.machine, mMachineCostView, "机械", "#fdb10f", 2);
        initCostItemView(data.material, mMaterialCostView, "材料", "#7cbb8f", 3);
        initCostItemView(data.fee, mFeeCostView, "费用", "#fa7171", 4);
    }

    /**
     * 初始化人工，机械，材料，费用item
     *
     * @param data
     * @param costView
     * @param typeName
     */
    private void initCostItemView(PcCostListBean data, View costView, final String typeName, String colorRes, final int type) {
        // The listener captures typeName and type, and reads mProjectId and mDate when it is
        // clicked, so it always sends the values that init set.
        costView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PcCostListFragment fragment = new PcCostListFragment();
                Bundle b = new Bundle();
                b.putString(PROJECT_ID, mProjectId);
                b.putString(DATE, mDate);
                b.putString("title", typeName);
                b.putInt("type", type);
                fragment.setArguments(b);
                mActivity.startFragment(fragment);
            }
        });
        TextView tvCostType = (TextView) costView.findViewById(com.garleza.projectcost.R.id.tv_cost_type);
        TextView tvCost = (TextView) costView.findViewById(com.garleza.projectcost.R.id.tv_cost);
        // The label reads, for example, "人工  占比25%", with the percent part in gray at 13dp; the
        // percent is inserted as received, with no formatting.
        tvCostType.setText(new MySpannable(typeName)
                .append("  占比" + data.percent + "%", new Object[]{new ForegroundColorSpan(UIUtil.getColor(com.garleza.projectcost.R.color.ui_gray_9a)), new AbsoluteSizeSpan(DisplayUtil.dip2px(13))}));
        tvCost.setText(FormatUtil.formatMoneyUnit(data.costAmount));
        // A 10dp square with a 5dp corner radius makes a round dot in the row's color; setBounds
        // is required because setCompoundDrawables draws with the drawable's existing bounds.
        Drawable drawable = new DrawableShapeHelper()
                .solid(colorRes)
                .radius(DisplayUtil.dip2px(5))
                .build();
        drawable.setBounds(0, 0, DisplayUtil.dip2px(10), DisplayUtil.dip2px(10));
        tvCostType.setCompoundDrawables(drawable, null, null, null);
    }
}
