/*
 * Read-only detail page for one material budget record. init reads the record id and a dateType
 * from the Intent and picks one of two presenter queries. The presenter then calls initDetails,
 * which fills the labelled rows and the two photo grids from the returned bean. The fields are
 * assigned by the companion PredictionDetailsActivity_ViewBinding class.
 */
package com.garleza.materials.activity;

import android.content.Intent;

import butterknife.BindView;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.cost.R;
import com.garleza.cost.R2;
import com.garleza.materials.contract.MaterialsForecastDetailsContract;
import com.garleza.materials.model.bean.PredictionDetailsBean;
import com.garleza.materials.presenter.MaterialsForecastDetailsPresenter;
import com.garleza.takephotoview.StatisticsPhotoAdapter;
import com.garleza.ui.views.ExpandGridView;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

/**
 * 材料预算详情
 */
public class PredictionDetailsActivity extends BaseLoadActivity<MaterialsForecastDetailsContract.Presenter> implements MaterialsForecastDetailsContract.View {

    @BindView(R2.id.titleView)
    TitleView mTitleView;
    @BindView(R2.id.tll_program_name)//工程名称
            TableLinearLayout mTllProgramName;
    @BindView(R2.id.tll_order_name)//单位工程名称
            TableLinearLayout mTllOrderName;
    @BindView(R2.id.tll_supplier_name)//供应商名称
            TableLinearLayout mTllSupplierName;
    @BindView(R2.id.tll_materials_type)//材料类目
            TableLinearLayout mTllMaterialsType;
    @BindView(R2.id.tll_materials_name)//材料名称
            TableLinearLayout mTllMaterialsName;
    @BindView(R2.id.tll_model)//规格型号
            TableLinearLayout mTllModel;
    @BindView(R2.id.tll_number)//数量
            TableLinearLayout mTllNumber;
    @BindView(R2.id.tll_unit)//单位
            TableLinearLayout mTllUnit;
    @BindView(R2.id.tll_price)//单价
            TableLinearLayout mTllPrice;
    @BindView(R2.id.tll_total)//合计
            TableLinearLayout mTllTotal;
    @BindView(R2.id.tll_remark)//备注
            TableLinearLayout mTllRemark;
    @BindView(R2.id.gv_bill_upload)//票据图片
            ExpandGridView mGridViewBillUpload;
    @BindView(R2.id.gv_entity_photo)//实物图片
            ExpandGridView mGridViewEntityPhoto;
    /**
     * Record id from the "ID" extra, passed unchanged to whichever query init chooses.
     */
    private String mDetailId;

    @Override
    protected void init() {
        Intent intent = getIntent();
        mDetailId = intent.getStringExtra("ID");
        // A missing extra gives 0, so a caller that omits "dateType" gets the expense-pay query.
        // Any other value, for example 2, is forwarded as is to the approval query together with
        // the id.
        int dateType = intent.getIntExtra("dateType", 0);
        if (dateType == 0) {
            mPresenter.queryCostExpensePayById(mDetailId);
        } else {
            mPresenter.queryApproveMaterialDetailById(mDetailId, dateType);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.cost_activity_prediction_details;
    }

    @Override
    protected MaterialsForecastDetailsPresenter createPresenter() {
        return new MaterialsForecastDetailsPresenter();
    }

    @Override
    public void initDetails(PredictionDetailsBean predictionDetails) {
        // The photo grids and most rows read from the nested detailVo. Project name, unit project
        // name and remarks come from the outer bean.
        PredictionDetailsBean.DetailVoBean detailVo = predictionDetails.detailVo;
        // Each grid gets its own adapter over its own image list: practical images go to the
        // entity grid and bill images go to the upload grid.
        mGridViewEntityPhoto.setAdapter(new StatisticsPhotoAdapter(this, detailVo.materialPracticalImg));
        mGridViewBillUpload.setAdapter(new StatisticsPhotoAdapter(this, detailVo.materialBillImg));
        mTllProgramName.setRightText(predictionDetails.projectName);
        mTllOrderName.setRightText(predictionDetails.rootScheduleName);
        mTllSupplierName.setRightText(detailVo.supplierName);
        mTllMaterialsType.setRightText(detailVo.materialTypeName);
        mTllMaterialsName.setRightText(detailVo.materialName);
        mTllModel.setRightText(detailVo.materialNorm);
        // The quantity is formatted with formatDoubleNumber, while the unit price and total both
        // use formatMoneyUnit.
        mTllNumber.setRightText(FormatUtil.formatDoubleNumber(detailVo.materialNumber));
        mTllUnit.setRightText(detailVo.materialUnit);
        mTllPrice.setRightText(FormatUtil.formatMoneyUnit(detailVo.materialPrice));
        mTllTotal.setRightText(FormatUtil.formatMoneyUnit(detailVo.feeTotal));
        mTllRemark.setRightText(predictionDetails.remarks);
        // Only costType 1 relabels the remarks row and retitles the page. Other values keep the
        // label and title that the layout already has.
        if (predictionDetails.costType == 1) {
            mTllRemark.setLeftText("用途说明");
            mTitleView.setMiddleText("材料预报销单详情");
        }
    }

}
