/*
 * Lists one cost category's spending records for a project, with a filter drop-down and a bottom
 * summary. initData reads the arguments, picks the filter items for the category, and wires up the
 * title button, the filter window, the time picker and the selection screen. Filters are kept in
 * two lists: pcWindowsItemUiBeans is what onLoad sends to the presenter, and windowsBean is a
 * Parcel deep copy that the window edits. Confirming swaps the copy in and reloads. fourCostFee
 * and startApproveDetailActivity are the view callbacks that fill the summary and open a record's
 * approval screen.
 */
package com.garleza.projectcost.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.fragment.BaseLoadMoreFragment;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.projectcost.PcSelectListActivity;
import com.garleza.projectcost.R;
import com.garleza.projectcost.adapter.PcCostAdapter;
import com.garleza.projectcost.adapter.PcWindowsSelectAdapter;
import com.garleza.projectcost.bean.PcCostBean;
import com.garleza.projectcost.bean.PcWindowsItemUiBean;
import com.garleza.projectcost.contract.PcCostListContract;
import com.garleza.projectcost.presenter.PcCostListPresenter;
import com.garleza.projectcost.windows.ListWindow;
import com.garleza.projectcost.windows.TimePickerDialog;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.pickerview.TimePickerView;
import com.garleza.workflow.util.WorkflowUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目费控_分类别花费列表+项目费控筛选列表 <br/>
 * 需要传递以下参数
 * <p>
 * {@link #PROJECT_ID}
 * </p>
 */
public class PcCostListFragment extends BaseLoadMoreFragment<PcCostListPresenter>
        implements PcCostListContract.View, BaseQuickAdapter.OnItemClickListener {
    /**
     * Request code used when opening PcSelectListActivity; onActivityResult only accepts a result
     * that carries this code and RESULT_OK.
     */
    public static final int RESULT_SELECT_BEAN = 11;

    /**
     * 标题
     */
    public static final String TITLE = "title";
    /**
     * 日期，筛选有用
     */
    public static final String DATE = "date";
    /**
     * 成本类型
     */
    public static final String TYPE = "type";
    /**
     * 项目id
     */
    public static final String PROJECT_ID = "projectId";

    /**
     * 人工
     */
    public static final int TYPE_PERSON = 1;
    /**
     * 机械
     */
    public static final int TYPE_MACHINE = 2;
    /**
     * 材料
     */
    public static final int TYPE_MATERIAL = 3;
    /**
     * 费用
     */
    public static final int TYPE_FEE = 4;

    private TextView tvTotal;
    private TextView tvCost;
    private TextView tvArtisan, tvGeneral, tvTime;
    private PcWindowsSelectAdapter pcWindowsSelectAdapter;
    private TimePickerDialog timePickerDialog;

    private ListWindow listWindow;

    /**
     * Committed filters: onLoad passes them to the presenter, and fourCostFee reads them for the
     * time label.
     */
    List<PcWindowsItemUiBean> pcWindowsItemUiBeans;
    /**
     * Working copy shown and edited in the filter window; it only affects loading once the confirm
     * button assigns it to pcWindowsItemUiBeans.
     */
    List<PcWindowsItemUiBean> windowsBean;

    private String mDate;
    private int mType;
    private String mProjectId;

    /**
     * Set from the "next" argument; when true, initData presets the third filter item from the
     * "bean" argument.
     */
    private boolean isNext;

    /**
     * Filter item last tapped in the window; the time picker callback and onActivityResult both
     * write their values into it, so both rely on an earlier tap.
     */
    PcWindowsItemUiBean selectdBean;

    /**
     * One filter list per cost type, indexed by type minus one. The click handler treats the
     * number 1 as the time filter and sends every other number to the selection screen.
     */
    private List[] selectType = {
            Arrays.asList(//人工费
                    new PcWindowsItemUiBean("提交时间", 1),
                    new PcWindowsItemUiBean("经办人", 2),
                    new PcWindowsItemUiBean("供应商", 3),
                    new PcWindowsItemUiBean("报销类型", 4)
            ),
            Arrays.asList(//机械费
                    new PcWindowsItemUiBean("提交时间", 1),
                    new PcWindowsItemUiBean("经办人", 2),
                    new PcWindowsItemUiBean("供应商", 3),
                    new PcWindowsItemUiBean("报销类型", 5)
            ),
            Arrays.asList(//材料费
                    new PcWindowsItemUiBean("提交时间", 1),
                    new PcWindowsItemUiBean("经办人", 2),
                    new PcWindowsItemUiBean("供应商", 3),
                    new PcWindowsItemUiBean("类型", 6)
            ),
            Arrays.asList(//费用费
                    new PcWindowsItemUiBean("提交时间", 1),
                    new PcWindowsItemUiBean("提交人", 7)
            )
    };

    /**
     * Starts at MONTH and takes the dialog's type on each time selection; it decides the stored
     * date format and the mode value sent in onLoad.
     */
    TimePickerView.Type timeType = TimePickerView.Type.MONTH;

    private boolean isShowBottom = false;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    protected void initData() {
        Bundle bundle = getArguments();
        String title = bundle.getString(TITLE);
        mDate = bundle.getString(DATE);
        // Expected to be one of TYPE_PERSON to TYPE_FEE, since it indexes selectType and drives
        // the summary switch.
        mType = bundle.getInt(TYPE);
        isNext = bundle.getBoolean("next", false);
        mProjectId = bundle.getString(PROJECT_ID);

        TitleView titleView = (TitleView) findViewById(R.id.titleView);
        titleView.setMiddleText(title);
        titleView.setRightImageViewRes(R.mipmap.pc_ic_shaixuan);

        listWindow = new ListWindow(getActivity());
        // Maps the type to its list; for example, TYPE_MATERIAL (3) picks index 2, whose last item
        // is "类型".
        pcWindowsItemUiBeans = selectType[mType - 1];

        pcWindowsSelectAdapter = new PcWindowsSelectAdapter();
        listWindow.setAdapter(pcWindowsSelectAdapter);
        timePickerDialog = new TimePickerDialog(getActivity(), timeType);

        // The dialog title shows "全部" when no date was passed, otherwise the passed date.
        timePickerDialog.setTitle(TextUtils.isEmpty(mDate) ? "全部" : mDate);


        if (isNext) {
            PcWindowsItemUiBean pcWindowsItemUiBean = bundle.getParcelable("bean");

            // Turns the third filter item into the supplier filter and fills it with the values
            // from the "bean" argument.
            pcWindowsItemUiBeans.get(2).type = 3;//2-经办人，3-供应商
            pcWindowsItemUiBeans.get(2).name = "供应商";

            // 按id去重
            Map<Long, PcWindowsItemUiBean.ValueBean> map = new HashMap<>();
            // Keyed by the id parsed as a long, so a later value with the same id replaces an
            // earlier one, and a non-numeric id throws NumberFormatException. The list built from
            // the map follows HashMap order, not input order.
            for (PcWindowsItemUiBean.ValueBean valueBean : pcWindowsItemUiBean.valueBeans) {
                map.put(Long.parseLong(valueBean.id), valueBean);
            }
            ArrayList<PcWindowsItemUiBean.ValueBean> resultList = new ArrayList<>(map.values());

            pcWindowsItemUiBeans.get(2).valueBeans = resultList;


            // 通过Parcel深拷贝筛选项
            Parcel parcel = Parcel.obtain();
            // Writing and then rewinding to position 0 lets createTypedArrayList read the same
            // items back as new objects, so edits in the window leave pcWindowsItemUiBeans
            // untouched.
            parcel.writeTypedList(pcWindowsItemUiBeans);
            parcel.setDataPosition(0);

            windowsBean = parcel.createTypedArrayList(PcWindowsItemUiBean.CREATOR);
            parcel.recycle();
            // In this case the window starts with the preset copy, before the title button is ever
            // tapped.
            pcWindowsSelectAdapter.setNewData(windowsBean);
        }


        tvTime = (TextView) findViewById(R.id.tv_time);
        tvArtisan = (TextView) findViewById(R.id.tv_artisan);
        tvGeneral = (TextView) findViewById(R.id.tv_general);
        tvCost = (TextView) findViewById(R.id.tv_cost);
        tvTotal = (TextView) findViewById(R.id.tv_total);

        titleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listWindow.isShow()) {
                    listWindow.dismiss();
                } else {
                    // Each opening builds a fresh copy from the committed filters, so changes left
                    // unconfirmed from the last opening are dropped.
                    Parcel parcel = Parcel.obtain();
                    parcel.writeTypedList(pcWindowsItemUiBeans);
                    parcel.setDataPosition(0);

                    windowsBean = parcel.createTypedArrayList(PcWindowsItemUiBean.CREATOR);
                    parcel.recycle();

                    pcWindowsSelectAdapter.setNewData(windowsBean);

                    listWindow.showAsDropDown(titleView);
                }
            }
        });


        initLoadData();
        pcWindowsSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // position indexes windowsBean, the list the adapter was last given.
                selectdBean = windowsBean.get(position);
                switch (selectdBean.type) {
                    case 1:
                        try {

                            // With no time chosen yet, the picker starts on today if mDate is null
                            // or today's date begins with mDate (for example, a year-only mDate
                            // equal to the current year). Otherwise it starts at the start of
                            // mDate's year.
                            if (selectdBean.valueBeans.size() == 0) {
                                String currentTimeYMD = TimeUtil.getCurrentTimeYMD();
                                if (mDate == null || currentTimeYMD.startsWith(mDate))
                                    timePickerDialog.setTime(TimeUtil.getSimpleDateFormat("yyyy-MM-dd").parse(currentTimeYMD));
                                else
                                    timePickerDialog.setTime(TimeUtil.getSimpleDateFormat("yyyy").parse(mDate));

                            } else if (mDate != null && timeType == TimePickerView.Type.MONTH) {
                                // This parses mDate, not the chosen value. A null mDate or a
                                // ParseException only skips setTime, and the dialog still opens.
                                timePickerDialog.setTime(TimeUtil.getSimpleDateFormat("yyyy-MM").parse(mDate));
                            } else if (mDate != null && timeType == TimePickerView.Type.MONTH_DAY) {
                                timePickerDialog.setTime(TimeUtil.getSimpleDateFormat("yyyy-MM-dd").parse(mDate));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        timePickerDialog.show();
                        break;
                    default:
                        // Any item other than time opens the selection screen with the item and
                        // the cost type; the chosen values come back in onActivityResult under
                        // RESULT_SELECT_BEAN.
                        Intent intent = new Intent(getContext(), PcSelectListActivity.class);
                        intent.putExtra("bean", selectdBean);
                        intent.putExtra(TYPE, mType);

                        startActivityForResult(intent, RESULT_SELECT_BEAN);
                }
            }
        });


        timePickerDialog.setOnTimeSelectListener(new TimePickerDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // timeType changes here, before confirm, so any later load uses the new mode even
                // if the window is closed without confirming.
                timeType = timePickerDialog.getType();
                PcWindowsItemUiBean.ValueBean valueBean;
                // The time filter holds at most one value: the first selection adds it, and later
                // ones overwrite it.
                if (selectdBean.valueBeans.size() == 0) {
                    selectdBean.valueBeans.add(valueBean = new PcWindowsItemUiBean.ValueBean());
                } else {
                    valueBean = selectdBean.valueBeans.get(0);
                }
                // MONTH stores "yyyy-MM" and any other type stores "yyyy-MM-dd", used as both the
                // id and the display value.
                if (timeType == TimePickerView.Type.MONTH) {
                    valueBean.id = TimeUtil.getSimpleDateFormat("yyyy-MM").format(date);
                    valueBean.value = valueBean.id;
                } else {
                    valueBean.id = TimeUtil.getSimpleDateFormat("yyyy-MM-dd").format(date);
                    valueBean.value = valueBean.id;
                }

                pcWindowsSelectAdapter.notifyDataSetChanged();
            }
        });


        listWindow.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears only the working copy; the loaded list keeps its filters until
                // confirm.
                for (PcWindowsItemUiBean pcWindowsItemUiBean : windowsBean) {
                    pcWindowsItemUiBean.valueBeans.clear();
                }
                pcWindowsSelectAdapter.notifyDataSetChanged();
            }
        });

        listWindow.tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After this, both fields point to the same list; the next opening of the window
                // copies it again, so later edits stay separate.
                pcWindowsItemUiBeans = windowsBean;
                initLoadData();
                listWindow.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == RESULT_SELECT_BEAN) {
            // Replaces the tapped item's values with those in the returned "bean" extra; they show
            // in the window but are not loaded until confirm.
            selectdBean.valueBeans = ((PcWindowsItemUiBean) data.getParcelableExtra("bean")).valueBeans;
            pcWindowsSelectAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        PcCostAdapter adapter = new PcCostAdapter();
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    protected void onLoad(int index) {
        // MONTH maps to mode 1 and any other picker type to mode 2.
        mPresenter.queryProjectCostListPage(mProjectId, mDate,
                timeType == TimePickerView.Type.MONTH ? 1 : 2,
                pcWindowsItemUiBeans, index, mType);
    }

    @Override
    protected PcCostListPresenter createPresenter() {
        return new PcCostListPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pc_fragment_cost_list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mPresenter.showApproveDetail(adapter.getItem(position));
    }

    @Override
    public void startApproveDetailActivity(String pcCode, String formId, int auditId) {
        // When no class is found for the code, nothing opens.
        Class aClass = RouterUtil.getUrlClass(pcCode);
        if (aClass != null) {
            // costContractorDetail 详情页不显示右上角按钮
            if (TextUtils.equals("costContractorDetail", pcCode)) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("showRightButton", false);

                WorkflowUtil.startApproveActivity(mActivity, aClass, formId, auditId,
                        false, 1, bundle);
            } else {
                WorkflowUtil.showApproveActivity(mActivity, aClass, formId, auditId);
            }
        }
    }

    @Override
    public void fourCostFee(PcCostBean.FeeCostVoBean feeCostVoBean) {
        // isShowBottom stays false in this class, so each call makes the bottom area visible.
        if (!isShowBottom) {
            findViewById(R.id.ll_bottom_content).setVisibility(View.VISIBLE);
        }
        // Index 0 is the time item in every list; the label uses the confirmed time and falls back
        // to the passed date when none is chosen.
        String time = pcWindowsItemUiBeans.get(0).toValue();//选中的时间
        if (TextUtils.isEmpty(time)) {
            time = mDate;//传递过来的日期
        }
        tvTime.setText(time);


        // Only the rows a type needs are filled. The others are hidden with GONE and are not shown
        // again, which works because mType is fixed for the fragment.
        switch (mType) {
            case TYPE_PERSON:
                tvArtisan.setText("技术工: " + FormatUtil.formatDoubleNumberOrNull(feeCostVoBean.mechanicNumber, "0"));
                tvGeneral.setText("普工: " + FormatUtil.formatDoubleNumberOrNull(feeCostVoBean.generalNumbber, "0"));
                tvCost.setText("其他费用: " + FormatUtil.formatDoubleNumberOrNull(feeCostVoBean.otherFee, "0") + "元");
                tvTotal.setText("合计: " + FormatUtil.formatDoubleNumberOrNull(feeCostVoBean.costAmount, "0") + "元");
                break;
            case TYPE_MACHINE:
                // Machine costs reuse mechanicNumber as working hours and move other fees into the
                // second row.
                tvArtisan.setText("工作时长: " + FormatUtil.formatDoubleNumberOrNull(feeCostVoBean.mechanicNumber, "0"));
                tvGeneral.setText("其他费用: " + FormatUtil.formatDoubleNumberOrNull(feeCostVoBean.otherFee, "0") + "元");
                tvCost.setVisibility(View.GONE);
                tvTotal.setText("合计: " + FormatUtil.formatDoubleNumberOrNull(feeCostVoBean.costAmount, "0") + "元");
                break;
            case TYPE_MATERIAL:
                tvArtisan.setVisibility(View.GONE);
                tvGeneral.setVisibility(View.GONE);
                tvCost.setVisibility(View.GONE);
                tvTotal.setText("合计: " + FormatUtil.formatDoubleNumberOrNull(feeCostVoBean.costAmount, "0") + "元");
                break;
            case TYPE_FEE:
                tvArtisan.setVisibility(View.GONE);
                tvGeneral.setVisibility(View.GONE);
                tvCost.setVisibility(View.GONE);
                tvTotal.setText("合计:" + FormatUtil.formatDoubleNumberOrNull(feeCostVoBean.costAmount, "0") + "元");
                break;

        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Closes the popup so it does not stay on screen after the fragment leaves its activity.
        listWindow.dismiss();
    }
}
