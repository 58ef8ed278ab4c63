/*
 * Explains lightening with styled texts and offers a free lighten action for one goods item. The
 * skip type and goods id read from the launching intent go to the presenter when the button is
 * pressed. The presenter calls back lightenSuccess, which reports RESULT_OK and swaps in a success
 * tip fragment. A RESULT_OK that comes back for request code 1 is passed on to the caller and
 * closes this screen.
 */
package com.garleza.store.lighten.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.UIUtil;
import com.garleza.qdbb.R;
import com.garleza.store.lighten.contract.StoreLightenTipContract;
import com.garleza.store.lighten.fragment.StoreTipFragment;
import com.garleza.store.lighten.presenter.StoreLightenTipPresenter;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.StatusBarUtil;
import com.garleza.ui.views.text.MySpannable;

/**
 * 点亮说明页
 */

public class StoreLightenTipActivity extends BaseLoadActivity<StoreLightenTipPresenter> implements StoreLightenTipContract.View {

    @BindView(R.id.tv_lighten_1)
    TextView mTvLighten1;
    @BindView(R.id.tv_lighten_2)
    TextView mTvLighten2;
    @BindView(R.id.tv_lighten_3)
    TextView mTvLighten3;
    @BindView(com.garleza.cost.R.id.tv_top)
    TextView mTvTop;
    private int mSkipType;
    private String mGoodsId;
    private static final int REQUEST_CODE = 1;

    @Override
    protected StoreLightenTipPresenter createPresenter() {
        return new StoreLightenTipPresenter();
    }

    @Override
    protected void init() {
        StatusBarUtil.setWhiteColorStatusBar(this, false);
        Intent skipIntent = getIntent();
        // Missing extras leave a skip type of -1 and a null goods id.
        mSkipType = skipIntent.getIntExtra("skipType", -1);
        mGoodsId = skipIntent.getStringExtra("goodsId");

        // The headline is one spannable of four pieces, each appended with its own colour and
        // size. It opens with a 15sp dark heading, followed by 12sp grey text with a 15sp orange
        // word in the middle.
        mTvTop.setText(new MySpannable("点亮一下，被更多人看到！\n", new ForegroundColorSpan(UIUtil.getColor(com.garleza.store.R.color.ui_black_3f)), new AbsoluteSizeSpan(DisplayUtil.sp2px(15))).append(
                "本次点亮", new ForegroundColorSpan(UIUtil.getColor(com.garleza.store.R.color.ui_gray_9a)), new AbsoluteSizeSpan(DisplayUtil.sp2px(12))
        ).append(
                "免费", new ForegroundColorSpan(UIUtil.getColor(com.garleza.store.R.color.store_orange)), new AbsoluteSizeSpan(DisplayUtil.sp2px(15))
        ).append(
                ",有效期为24小时", new ForegroundColorSpan(UIUtil.getColor(com.garleza.store.R.color.ui_gray_9a)), new AbsoluteSizeSpan(DisplayUtil.sp2px(12))));

        mTvLighten1.setText(getSpan("更高关注度", "您发布的信息将展现在平台的最前排，第一眼就看到你"));
        mTvLighten2.setText(getSpan("醒目提示", "点亮后，您发布的信息都将带有“点亮”标签，将会引起更多关注"));
        mTvLighten3.setText(getSpan("信息不下沉", "点亮时间内，不会因为有新的信息发布，而使您的信息下沉"));

    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.store.R.layout.store_activity_lighten_tip;
    }

    @OnClick(R.id.btn_lighten)
    void lightenClick() {
        // No price id is sent here, unlike the product list screen, which passes the selected
        // option's productPriceId.
        mPresenter.goodsLightCreateOrder(mSkipType, mGoodsId, null);
    }

    @Override
    public void lightenSuccess() {
        setResult(RESULT_OK);
        Fragment tipFragment = StoreTipFragment.newInstance("点亮成功", "您的帖子曝光量将大增！", "返回");
        replaceFragment(tipFragment);
    }

    /**
     * Builds a two-line spannable: the title plus a newline in 15sp dark text, then the
     * description in 11sp grey. init uses it for the three feature rows.
     */
    public Spannable getSpan(String title, String desc) {
        return new MySpannable(title + "\n", new ForegroundColorSpan(UIUtil.getColor(com.garleza.store.R.color.ui_black_3f)),
                new AbsoluteSizeSpan(DisplayUtil.sp2px(15))).append(desc, new ForegroundColorSpan(UIUtil.getColor(com.garleza.store.R.color.ui_gray_9a)), new AbsoluteSizeSpan(DisplayUtil.sp2px(11)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK, leaves the screen open.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
