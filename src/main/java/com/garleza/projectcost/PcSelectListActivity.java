/*
 * Filter picker for cost analysis. It reads a filter bean from the intent, loads candidate items
 * through the presenter and lets the user pick them. It then writes the picks back into the bean.
 * The bean's type decides the title, whether search and pull-refresh are shown, and whether the
 * list is multi-select or single-select. Single-select types 4 and 5 close as soon as an item is
 * tapped. On exit the bean is either returned as an activity result, or posted on the event bus
 * and used to open the main cost screen.
 */
package com.garleza.projectcost;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garleza.base.activity.BaseSearchListActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.projectcost.adapter.PcListSelectAdapter;
import com.garleza.projectcost.bean.PcWindowsItemUiBean;
import com.garleza.projectcost.bean.SelectItemUiBean;
import com.garleza.projectcost.contract.PcSelectListContract;
import com.garleza.projectcost.presenter.PcSelectListPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.dialog.DialogBuilder;

/**
 * 成本分析->筛选
 */
public class PcSelectListActivity extends BaseSearchListActivity<PcSelectListPresenter> implements PcSelectListContract.View {

    /**
     * Intent extra key used both to read the incoming filter bean and to return the edited one.
     */
    public static final String BEAN = "bean";
    private String mProjectId;
    private String mCompanyId;
    /**
     * When true, the result is sent on to PCMainActivity instead of being returned to the caller.
     */
    private boolean isNext;
    /**
     * This is static, so it is shared by every instance and keeps the last value read from an
     * intent.
     */
    public static int costType;
    PcListSelectAdapter adapter;
    PcWindowsItemUiBean pcWindowsItemUiBean;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.pc_select_list;
    }

    @Override
    protected void initData() {
        // pcWindowsItemUiBean and adapter must already be set by getAdapter at this point, because
        // the presenter init, the switch and the listeners below all use them.
        super.initData();
        mPresenter.init(pcWindowsItemUiBean);
        // An absent "type" extra defaults to 1, and this value is sent with every list query.
        costType = getIntent().getIntExtra("type", 1);
        mProjectId = getIntent().getStringExtra("projectId");
        mCompanyId = getIntent().getStringExtra("companyId");
        isNext = getIntent().getBooleanExtra("next", false);
        initLoadData();
        TextView textView = findViewById(R.id.tv_submit);
        textView.setText("确定");
        // Types 4 and 5 hide the confirm button because their single tap already ends the picker.
        switch (pcWindowsItemUiBean.type) {
            case 2:
                mTitleView.setMiddleText("选择经办人");
                break;
            case 3:
                mTitleView.setMiddleText("选择供应商");
                break;
            case 4:
                mTitleView.setMiddleText("选择报销类型");
                textView.setVisibility(View.GONE);
                break;
            case 5:
                mTitleView.setMiddleText("选择报销类型");
                textView.setVisibility(View.GONE);
                break;
            case 6:
                mTitleView.setMiddleText("选择类型");
                break;
            case 7:
                mTitleView.setMiddleText("选择提交人");
                break;
            default:
                break;
        }
        // Search is offered only for types whose lists are not fixed: every type except 4, 5 and
        // 6.
        mSearchView.setVisibility(pcWindowsItemUiBean.type != 6
                && pcWindowsItemUiBean.type != 5
                && pcWindowsItemUiBean.type != 4 ? View.VISIBLE : View.GONE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection asks for confirmation only for types 2, 3, 6 and 7. Other
                // types exit without asking.
                if (adapter.getSelcetItem().size() == 0) {
                    String message = null;
                    switch (pcWindowsItemUiBean.type) {
                        case 2:
                            message = "您未选择任何经办人，是否确定？";
                            break;
                        case 3:
                            message = "您未选择任何供应商，是否确定？";
                            break;
                        case 6:
                            message = "您未选择任何类型，是否确定？";
                            break;
                        case 7:
                            message = "您未选择任何提交人，是否确定？";
                            break;
                        default:
                            break;
                    }
                    if (message != null) {
                        DialogBuilder.create(PcSelectListActivity.this).setMessage(message).setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        exit();
                                    }
                                }).setNegativeButton("取消", null).build().show();
                    } else {
                        exit();
                    }
                } else {
                    exit();
                }
            }
        });
        // Tapping an item in types 4 and 5 commits at once. Other types wait for the confirm
        // button.
        adapter.setOnItemClickSelectListener(new PcListSelectAdapter.OnItemClickSelectListener() {
            @Override
            public void onItemClick() {
                switch (pcWindowsItemUiBean.type) {
                    case 4:
                    case 5:
                        exit();
                        break;
                }
            }
        });
    }

    /**
     * Rebuilds the bean's values from the current selection, then either drills down a level or
     * hands the bean on.
     */
    private void exit() {
        // Cleared first so that earlier picks are replaced rather than added to.
        pcWindowsItemUiBean.valueBeans.clear();
        for (SelectItemUiBean selectItemUiBean : adapter.getSelcetItem()) {
            String type = "";
            // Items loaded at the type-10 level get a prefix on their label, so the stored value
            // shows where they came from.
            if (selectItemUiBean.type == 10) {
                type = "预报销-";
            }
            pcWindowsItemUiBean.valueBeans.add(new PcWindowsItemUiBean.ValueBean(selectItemUiBean.id, type + selectItemUiBean.name));
        }
        // Picking the single entry whose id is "0" opens a sub-list and does not finish. The type
        // is set to 10 only for the synchronous onLoad(1) query, which reloads page 1 with the
        // level-10 items, and is then restored.
        if (pcWindowsItemUiBean.valueBeans.size() == 1) {
            SelectItemUiBean selectItemUiBean = adapter.selectItemUiBean;
            if (TextUtils.equals(selectItemUiBean.id, "0")) {
                int type = pcWindowsItemUiBean.type;
                pcWindowsItemUiBean.type = 10;
                onLoad(1);
                pcWindowsItemUiBean.type = type;
                return;
            }
        }
        Intent intent = new Intent();
        intent.putExtra(BEAN, pcWindowsItemUiBean);
        intent.putExtra("projectId", mProjectId);
        intent.putExtra("supplierType", costType);
        // The projectId and supplierType extras feed PCMainActivity, which opens the cost list
        // when projectId is non-empty.
        if (isNext) {
            EventBusUtil.post(pcWindowsItemUiBean);
            intent.setClass(PcSelectListActivity.this, PCMainActivity.class);
            startActivity(intent);
        } else {
            setResult(RESULT_OK, intent);
        }
        finish();
    }


    @Override
    public BaseLoadAdapter getAdapter() {
        // The bean is read here rather than in initData because the adapter's modes depend on its
        // type.
        pcWindowsItemUiBean = getIntent().getParcelableExtra(BEAN);
        mPullRefreshLayout.setEnabled(pcWindowsItemUiBean.type != 6
                && pcWindowsItemUiBean.type != 5 && pcWindowsItemUiBean.type != 4);
        // The supplier type (3) shows the contact row. Types 4 and 5 are single-select, and all
        // others are multi-select.
        adapter = new PcListSelectAdapter(pcWindowsItemUiBean.type == 3,
                pcWindowsItemUiBean.type != 5 && pcWindowsItemUiBean.type != 4);
        return adapter;
    }

    @Override
    protected void onLoad(int pageIndex) {
        // The current bean type is read at call time, which is what the temporary type-10 swap in
        // exit relies on.
        mPresenter.queryList(pcWindowsItemUiBean.type, costType, mSearchName, mCompanyId, pageIndex);
    }

    /**
     * 创建 Presenter
     *
     * @return 返回创建的 Presenter
     */
    @Override
    protected PcSelectListPresenter createPresenter() {
        return new PcSelectListPresenter();
    }
}
