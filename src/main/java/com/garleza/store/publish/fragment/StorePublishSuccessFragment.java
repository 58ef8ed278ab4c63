/*
 * Success page shown after a post is published, inviting the user to "light up" the post. init
 * reads skipType and publishPage from the fragment arguments and fills three text views, each with
 * a 15sp dark headline and a 12sp gray explanation on the next line. The go button passes the same
 * arguments on to StoreLightenTipActivity and waits for a result. An OK result, like the cancel
 * and back buttons, finishes the host activity. The views and click handlers are attached by
 * StorePublishSuccessFragment_ViewBinding.
 */
package com.garleza.store.publish.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.fragment.BaseFragment;
import com.garleza.base.util.UIUtil;
import com.garleza.qdbb.R;
import com.garleza.store.lighten.activity.StoreLightenTipActivity;
import com.garleza.store.market.StoreTalentMarketActivity;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.views.text.MySpannable;

public class StorePublishSuccessFragment extends BaseFragment {

    @BindView(R.id.tv_publish_success1)
    TextView mTvPublishSuccess1;
    @BindView(com.garleza.store.R.id.tv_publish_success2)
    TextView mTvPublishSuccess2;
    @BindView(com.garleza.store.R.id.tv_publish_success3)
    TextView mTvPublishSuccess3;

    /**供求供应 租赁 分包*/
    private int mSkipType;
    private int mPublishPage;
    /**
     * Ties the request made in goLightClick to the result checked in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.store.R.layout.store_fragment_publish_success;
    }

    @Override
    protected void init() {
        // Arguments must be set before the fragment is shown; a missing skipType reads as 0, and
        // publishPage defaults to 0.
        Bundle bundle = getArguments();
        mSkipType = bundle.getInt("skipType");
        mPublishPage = bundle.getInt("publishPage", 0);
        // Each span text pairs a color with an absolute size; sp2px converts 15 or 12 scaled
        // pixels into the pixel value AbsoluteSizeSpan expects.
        MySpannable mySpannable1 = new MySpannable("点亮后将得到更高的关注度", new ForegroundColorSpan(UIUtil.getColor(com.garleza.store.R.color.ui_black_3f)), new AbsoluteSizeSpan(DisplayUtil.sp2px(15)));
        mySpannable1.append("\n您发布的信息将展现在平台的前排，第一眼就看到你", new ForegroundColorSpan(UIUtil.getColor(com.garleza.store.R.color.ui_gray_9a)), new AbsoluteSizeSpan(DisplayUtil.sp2px(12)));
        mTvPublishSuccess1.setText(mySpannable1);
        MySpannable mySpannable2 = new MySpannable("点亮标题福利", new ForegroundColorSpan(UIUtil.getColor(com.garleza.store.R.color.ui_black_3f)), new AbsoluteSizeSpan(DisplayUtil.sp2px(15)));
        mySpannable2.append("\n点亮后，您发布的信息都将带有“点亮”标签，将会引起更多关注", new ForegroundColorSpan(UIUtil.getColor(com.garleza.store.R.color.ui_gray_9a)), new AbsoluteSizeSpan(DisplayUtil.sp2px(12)));
        mTvPublishSuccess2.setText(mySpannable2);
        MySpannable mySpannable3 = new MySpannable("点亮后信息不下沉", new ForegroundColorSpan(UIUtil.getColor(com.garleza.store.R.color.ui_black_3f)), new AbsoluteSizeSpan(DisplayUtil.sp2px(15)));
        mySpannable3.append("\n点亮时间内，不会因为有新的信息发布，而使您的信息下沉", new ForegroundColorSpan(UIUtil.getColor(com.garleza.store.R.color.ui_gray_9a)), new AbsoluteSizeSpan(DisplayUtil.sp2px(12)));
        mTvPublishSuccess3.setText(mySpannable3);
    }

    @OnClick({com.garleza.store.R.id.iv_cancel, com.garleza.store.R.id.iv_back})
    void cancelClick() {
        // Closes the whole host activity, not only this fragment.
        mActivity.finish();
    }

    @OnClick(com.garleza.store.R.id.iv_go)
    void goLightClick() {
        Intent intent = new Intent(mActivity, StoreLightenTipActivity.class);
        // Forwards the full argument bundle, so the tip screen receives skipType, publishPage and
        // any other extras unchanged.
        intent.putExtras(getArguments());
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * Only skip types 41, 42, 43 and 44 open the talent market, with typeId and typeName taken
     * from the arguments; any other type does nothing.
     */
    private void startTalentMarketActivity() {
        //跳转至人才市场
        if (mSkipType == 41
                || mSkipType == 42
                || mSkipType == 43
                || mSkipType == 44) {
            String typeId = getArguments().getString("typeId");
            String typeName = getArguments().getString("typeName");
            StoreTalentMarketActivity.startActivity(mActivity, "talentMarket/index", typeId, typeName);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the lighten screen closes this page; any other result leaves the
        // user here to choose again.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            cancelClick();
        }
    }
}
