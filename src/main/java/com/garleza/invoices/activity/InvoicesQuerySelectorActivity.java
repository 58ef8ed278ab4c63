/*
 * Edits the invoice-list filters for the caller. It reads an InvoiceQueryBean from the "bean"
 * extra, shows its values in form rows, and lets the user change invoice type, cost category, date
 * range and the deleted flag through popups. The bean's docType decides which invoice types are
 * offered and whether the cost-category row appears; only when docType is not 1 does the presenter
 * fetch cost categories, delivered to onQueryFinish. Chosen values sit in the invoiceType,
 * costTypeId and dataFlag fields until submitData checks the dates and copies them, with the rows'
 * texts, into a new bean returned as RESULT_OK.
 */
package com.garleza.invoices.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.invoices.beans.InvoiceDictionaryBean;
import com.garleza.invoices.beans.InvoiceQueryBean;
import com.garleza.invoices.contract.InvoicesQuerySelectorContract;
import com.garleza.invoices.presenter.InvoicesQuerySelectorPresenter;
import com.garleza.mq.R;
import com.garleza.ui.util.ViewUtil;
import com.garleza.ui.views.BasePopupWindow;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.ppw.UIChooseListPopupWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InvoicesQuerySelectorActivity extends BaseLoadActivity<InvoicesQuerySelectorPresenter> implements InvoicesQuerySelectorContract.View {
    @BindView(com.garleza.qdbb.R.id.tll_code)
    TableLinearLayout mTllCode;
    @BindView(com.garleza.qdbb.R.id.tll_cost_type)
    TableLinearLayout mTllCostType;
    @BindView(com.garleza.qdbb.R.id.tll_start_time)
    TableLinearLayout mTllStartTime;
    @BindView(com.garleza.qdbb.R.id.tll_end_time)
    TableLinearLayout mTllEndTime;
    @BindView(com.garleza.qdbb.R.id.tll_deleted)
    TableLinearLayout mTllDeleted;
    @BindView(com.garleza.qdbb.R.id.tv_submit)
    TextView mTvSubmit;

    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(com.garleza.qdbb.R.id.tll_type)
    TableLinearLayout mTllType;
    /**
     * Created lazily on the first submit that has both dates, then reused.
     */
    private SimpleDateFormat dateFormat;
    private BasePopupWindow popupWindow;

    /**
     * Both choice popups are built once on first tap and kept, so their items reflect types and
     * costStrList as they were at that moment.
     */
    private UIChooseListPopupWindow typePopupWindow;
    private UIChooseListPopupWindow costTypePopupWindow;
    private String[] types;
    private List<InvoiceDictionaryBean> costItemList;
    private List<String> costStrList;
    /**
     * 1-based position in types of the chosen invoice type; 0 means none was chosen, and the
     * result then leaves invoiceType unset.
     */
    private int invoiceType;
    /**
     * dictItemValue of the chosen cost category, taken from costItemList by the same index as the
     * displayed name.
     */
    private String costTypeId;
    private int docType;
    /**
     * "" for all, "0" for the 是 item and "1" for the 否 item, as set by the deleted-flag popup.
     */
    private String dataFlag;


    /**
     * requestCode comes back unchanged with the result; the main screen uses 1 for this selector.
     */
    public static void startActivityForResult(Activity activity, InvoiceQueryBean queryBean, int requestCode) {
        Intent intent = new Intent(activity, InvoicesQuerySelectorActivity.class);
        intent.putExtra("bean", queryBean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.invoices.R.layout.invoices_activity_query_selector;
    }

    @Override
    protected void init() {
        // Both date rows use the same pattern that submitData parses, so their texts can be
        // compared as dates.
        mTllStartTime.setDateType("yyyy-MM-dd");
        mTllEndTime.setDateType("yyyy-MM-dd");
        mTllType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发票类型选择
                showTypeWindow();
            }
        });
        mTllCostType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCostTypeWindow();
            }
        });
        mTvSubmit.setText("确定");
        mTllDeleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopupWindow();
            }
        });
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitData();
            }
        });
        // Runs last, after the listeners are attached; types is filled only here.
        initViewData();

    }

    private void initViewData() {
        InvoiceQueryBean queryBean = (InvoiceQueryBean) getIntent().getSerializableExtra("bean");
        // The bean stores invoiceType as text: an empty value keeps the field at 0, and a
        // non-numeric value would make parseInt throw.
        if (!TextUtils.isEmpty(queryBean.invoiceType)) {
            invoiceType = Integer.parseInt(queryBean.invoiceType);
            mTllType.setRightText(queryBean.invoiceTypeName);
        }
        // Earlier selections seed the fields, so submitting without opening a popup returns them
        // unchanged.
        costTypeId = queryBean.costType;
        dataFlag = queryBean.dataFlag;
        mTllCode.setRightText(queryBean.invoiceCode);
        mTllCostType.setRightText(queryBean.costTypeName);
        mTllStartTime.setRightText(queryBean.startTime);
        mTllEndTime.setRightText(queryBean.endTime);
        mTllDeleted.setRightText(queryBean.dataFlagName);
        docType = queryBean.docType;
        // Sales (docType 1) offers two invoice types and no cost category; any other docType
        // offers three types, shows the cost row and starts the cost-category fetch.
        if (docType == 1) {
            types = new String[]{"增值税专用发票", "增值税普通发票"};
            mTllCostType.setVisibility(View.GONE);
        } else {
            types = new String[]{"增值税专用发票", "增值税普通发票(可抵扣)", "增值税普通发票(不抵扣)"};
            mTllCostType.setVisibility(View.VISIBLE);

            mPresenter.queryList();
        }

    }

    /**
     * 提交数据
     */
    private void submitData() {

        String startTime = mTllStartTime.getRightText();
        String endTime = mTllEndTime.getRightText();

        // A range needs both ends: either end alone stops submission with a message, while both
        // empty submits with no date filter.
        if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            showErrorInfo("请选择结束日期");
            return;
        }
        if (!TextUtils.isEmpty(endTime) && TextUtils.isEmpty(startTime)) {
            showErrorInfo("请选择开始日期");
            return;
        }

        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            if (dateFormat == null) {
                dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            }
            // A date that fails to parse skips the order check silently and is still submitted as
            // typed.
            try {
                Date date1 = dateFormat.parse(startTime);
                Date date2 = dateFormat.parse(endTime);
                // Equal dates give 0 and pass, while an end one day before the start gives a
                // negative difference and is rejected.
                long timeDiff = date2.getTime() - date1.getTime();
                if (timeDiff < 0) {
                    showErrorInfo("结束日期不能早于开始日期");
                    return;
                }

            } catch (ParseException pe) {

            }

        }

        // A new bean is built instead of editing the received one, so projectId is not carried
        // over and the caller must restore it.
        InvoiceQueryBean queryBean = new InvoiceQueryBean();
        queryBean.invoiceCode = mTllCode.getRightText();
        if (invoiceType > 0) {
            queryBean.invoiceType = invoiceType + "";
        }
        queryBean.costType = costTypeId;
        queryBean.costTypeName = mTllCostType.getRightText();
        queryBean.dataFlag = dataFlag;
        queryBean.startTime = startTime;
        queryBean.endTime = endTime;
        queryBean.invoiceTypeName = mTllType.getRightText();
        queryBean.dataFlagName = mTllDeleted.getRightText();
        // docType is copied back so the list and a reopened selector keep the same tab.
        queryBean.docType = docType;
        setResult(RESULT_OK, new Intent().putExtra("bean", queryBean));
        finish();

    }

    @Override
    protected InvoicesQuerySelectorPresenter createPresenter() {
        return new InvoicesQuerySelectorPresenter();
    }

    private void showPopupWindow() {

        if (popupWindow == null) {
            View view = View.inflate(this, com.garleza.invoices.R.layout.invoices_popup_menu_layout, null);
            // Full-screen with a transparent background and outside touch enabled; the tv_label
            // view dismisses it, and each item sets dataFlag and the row text together.
            popupWindow = new BasePopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setOutsideTouchable(true);
            ColorDrawable cd = new ColorDrawable(ViewUtil.getColor(com.garleza.ui.R.color.ui_def_transparent));
            popupWindow.setBackgroundDrawable(cd);
            View view1 = view.findViewById(com.garleza.invoices.R.id.tv_label);
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            TextView tv1 = (TextView) view.findViewById(com.garleza.invoices.R.id.tv_item_1);
            tv1.setText("全部");
            TextView tv2 = (TextView) view.findViewById(com.garleza.invoices.R.id.tv_item_2);
            tv2.setText("是");
            TextView tv3 = (TextView) view.findViewById(com.garleza.invoices.R.id.tv_item_3);
            tv3.setText("否");
            tv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    dataFlag = "";
                    mTllDeleted.setRightText("全部");
                }
            });
            tv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    dataFlag = "0";
                    mTllDeleted.setRightText("是");
                }
            });
            tv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    dataFlag = "1";
                    mTllDeleted.setRightText("否");
                }
            });
        }
        // Anchored below the title bar.
        popupWindow.showAsDropDown(mTitleView);
    }

    private void showTypeWindow() {
        if (typePopupWindow == null) {
            UIChooseListPopupWindow.Builder builder = new UIChooseListPopupWindow.Builder(this)
                    .addItemAll(types)
                    .setTitle("选择发票类型")
                    .setCheckIconRes(com.garleza.invoices.R.drawable.ui_ic_blue_checked)
                    .setOnItemClickListener(new UIChooseListPopupWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(PopupWindow pw, String text, int position, boolean isChooseItem) {
                            typePopupWindow.dismiss();
                            // Picking the third entry (position 2) stores 3, which submitData
                            // sends as "3".
                            invoiceType = position + 1;
                            mTllType.setRightText(text);
                        }
                    });
            // The checkmark is seeded from invoiceType only when the window is first built.
            if (invoiceType > 0) {
                builder.setCheckPosition(invoiceType - 1);
            }
            typePopupWindow = builder.build();
        }
        typePopupWindow.show();
    }

    @Override
    public void onQueryFinish(List<InvoiceDictionaryBean> list) {
        costItemList = list;
        costStrList = new ArrayList<>();
        for (InvoiceDictionaryBean invoiceDictionaryBean : list) {
            costStrList.add(invoiceDictionaryBean.dictItemName);
        }
    }

    private void showCostTypeWindow() {
        // Null until the presenter's query returns, and it stays null for docType 1, where the row
        // is hidden.
        if (costItemList == null) {
            showErrorInfo("成本类别加载失败");
            return;
        }

        // No check position is set, so an already chosen category is not marked when the window
        // opens.
        if (costTypePopupWindow == null) {
            costTypePopupWindow = new UIChooseListPopupWindow.Builder(this)
                    .addItemAll(costStrList)
                    .setTitle("请选择成本类别")
                    .setOnItemClickListener(new UIChooseListPopupWindow.OnItemClickListener() {
                        @Override
                        public void onItemClick(PopupWindow pw, String text, int position, boolean isChooseItem) {
                            costTypePopupWindow.dismiss();
                            // Indexes costItemList by the popup position, relying on the order
                            // built in onQueryFinish.
                            costTypeId = costItemList.get(position).dictItemValue;
                            mTllCostType.setRightText(text);
                        }
                    })
                    .build();
        }
        costTypePopupWindow.show();


    }
}
