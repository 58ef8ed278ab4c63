/*
 * Shows a four-column grid of lighten-duration options for one goods item, lets the user pick one,
 * and starts payment for it. The goods id and skip type come from the launching intent and go into
 * every presenter call. Picking an option, whether the presenter calls initHeaderAndFooter or the
 * user taps an item, stores it in mSelectedBean. It also refreshes the header tip, the footer
 * summary and the total-price text, and the confirm button acts only once such a selection exists.
 */
package com.garleza.store.lighten.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseLoadMoreActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.store.R;
import com.garleza.store.lighten.contract.StoreLightenProductListContract;
import com.garleza.store.lighten.fragment.StoreTipFragment;
import com.garleza.store.lighten.presenter.StoreLightenProductListPresenter;
import com.garleza.store.my.adapter.StoreLightenProductListAdapter;
import com.garleza.store.my.bean.StoreLightenListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.views.text.MySpannable;

public class StoreLightenProductListActivity extends BaseLoadMoreActivity<StoreLightenProductListPresenter> implements StoreLightenProductListContract.View,
        BaseQuickAdapter.OnItemClickListener, Runnable {

    @BindView(R.id.tv_payment_money)
    TextView mTvPaymentMoney;
    // 表格显示列数
    private static final int SPAN_COUNT = 4;
    private String mGoodsId;
    private int mSkipType;
    private StoreLightenProductListAdapter mProductListAdapter;
    private TextView mTvTip;
    private TextView mTvSelectedTip;
    /**
     * The last selected option; it stays null until initHeaderAndFooter runs, which keeps
     * confirmClick from creating an order without a price id.
     */
    private StoreLightenListBean mSelectedBean;

    @Override
    protected StoreLightenProductListPresenter createPresenter() {
        return new StoreLightenProductListPresenter();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mGoodsId = intent.getStringExtra("goodsId");
        mSkipType = intent.getIntExtra("skipType", -1);

        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                int viewLayoutPosition = layoutParams.getViewLayoutPosition();
                // Subtracting the header count gives the position among data items, so the column
                // math lines up with the grid. For example, with two headers, layout position 5
                // gives pos 3, and (3 + 1) % 4 == 0 marks it as the last cell of its row, which
                // gets a 10dp right gap.
                int pos = viewLayoutPosition - mProductListAdapter.getHeaderLayoutCount();
                // 每排最后一个
                if ((pos + 1) % SPAN_COUNT == 0) {
                    outRect.set(0, 0, DisplayUtil.dip2px(10), 0);
                } else if (pos % SPAN_COUNT == 0) {
                    outRect.set(DisplayUtil.dip2px(10), 0, DisplayUtil.dip2px(8), 0);
                } else if (viewLayoutPosition == 0 || viewLayoutPosition == mProductListAdapter.getData().size() - 1) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    outRect.set(0, 0, DisplayUtil.dip2px(8), 0);
                }
            }
        });

        // run() calls initLoadData, so the first load starts from this posted runnable after
        // initData returns, not inside it. onDestroy removes the runnable again so a pending run
        // does not load after destruction.
        HandlerUtil.post(this);
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // Kept in a field because the item decoration, the header setup and click handling all
        // read it. The decoration relies on this assignment having happened before items are laid
        // out.
        mProductListAdapter = new StoreLightenProductListAdapter();
        mProductListAdapter.setOnItemClickListener(this);
        return mProductListAdapter;
    }

    @Override
    protected void onLoad(int page) {
        // The page number is not forwarded; every load requests the whole option list for this
        // goods id and skip type.
        mPresenter.queryGoodsLightProductList(mGoodsId, mSkipType);
    }

    @Override
    public void initHeaderAndFooter(StoreLightenListBean selectData) {
        mSelectedBean = selectData;
        // Header and footer views are added only on the first call, while the adapter has no
        // headers. Later calls reuse mTvTip and mTvSelectedTip and just rewrite their text, so
        // repeated selections never stack duplicate headers.
        if (mProductListAdapter.getHeaderLayoutCount() == 0) {

            if (mTvTip == null) {
                mTvTip = (TextView) View.inflate(this, R.layout.store_include_tip_text_view, null);
            }
            mProductListAdapter.addHeaderView(mTvTip);

            int dimen = UIUtil.getDimen(R.dimen.def_padding);
            TextView textView = new TextView(this);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setPadding(dimen, DisplayUtil.dip2px(20), dimen, 0);
            textView.setBackgroundColor(UIUtil.getColor(R.color.ui_white));
            textView.setTextColor(UIUtil.getColor(R.color.ui_black_3f));
            textView.setText("点亮天数");
            mProductListAdapter.addHeaderView(textView);

            if (mTvSelectedTip == null) {
                mTvSelectedTip = new TextView(this);
                mTvSelectedTip.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mTvSelectedTip.setTextColor(UIUtil.getColor(R.color.ui_blue));
                mTvSelectedTip.setBackgroundColor(UIUtil.getColor(R.color.ui_white));
                mTvSelectedTip.setPadding(dimen, 0, dimen, DisplayUtil.dip2px(20));
                mTvSelectedTip.setTextSize(12);
            }
            mProductListAdapter.setFooterView(mTvSelectedTip);
        }

        // The footer summary shows the selected duration and its unit, the original and discounted
        // prices formatted by FormatUtil, and the discount label.
        mTvSelectedTip.setText(String.format("已选%s%s，原价%s元，折扣价%s元（%s）",
                selectData.lightTime, selectData.lightTimeTypeName, FormatUtil.formatMoney(selectData.originalPrice), FormatUtil.formatMoney(selectData.discountPrice), selectData.discount));
        mTvTip.setText(String.format("当前信息的点亮剩余时间：%s小时，请购买或续费", selectData.endHour));
        // The total line is two spans, a dark label and the discounted price in blue, so it
        // matches the footer's discount price.
        mTvPaymentMoney.setText(new MySpannable("总需支付  ", new ForegroundColorSpan(UIUtil.getColor(R.color.ui_black_3f))).append(
                String.format("%s元", FormatUtil.formatMoney(selectData.discountPrice)), new ForegroundColorSpan(UIUtil.getColor(R.color.ui_blue))));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_lighten_product_list;
    }

    @OnClick(R.id.tv_confirm_payment)
    void confirmClick() {
        // Does nothing until an option is selected. The order uses the selected option's
        // productPriceId with the goods id and skip type from the intent.
        if (mSelectedBean != null) {
            mPresenter.goodsLightCreateOrder(this, mSkipType, mGoodsId, mSelectedBean.productPriceId);
        }
    }

    @Override
    protected RecyclerView.LayoutManager getlayoutManager() {
        return new GridLayoutManager(this, SPAN_COUNT, GridLayoutManager.VERTICAL, false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A null item is ignored; otherwise the texts are refreshed first, then the adapter's
        // highlighted position moves to the tapped item.
        StoreLightenListBean selectData = mProductListAdapter.getItem(position);
        if (selectData != null) {
            initHeaderAndFooter(selectData);
            mProductListAdapter.setSelectedPosition(position);
        }
    }

    @Override
    public void run() {
        initLoadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HandlerUtil.remove(this);
    }

    @Override
    public void paymentSuccess(int channelId, String orderId) {
        // The caller receives RESULT_OK before the success tip fragment replaces the content.
        setResult(RESULT_OK);
        Fragment tipFragment = StoreTipFragment.newInstance("点亮成功", "您的帖子曝光量将大增！", "返回");
        replaceFragment(tipFragment);
    }
}
