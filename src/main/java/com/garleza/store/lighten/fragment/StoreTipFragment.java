/*
 * Full-screen tip page that shows a title, an optional description and an optional button label
 * taken from its arguments, and closes its host activity when back or confirm is tapped. Build it
 * only through newInstance, since init reads the arguments bundle that newInstance fills.
 */
package com.garleza.store.lighten.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.fragment.BaseFragment;
import com.garleza.qdbb.R;
import com.garleza.ui.util.StatusBarUtil;

/**
 * <b>描述:</b>免费点亮成功弹窗<br>
 */
public class StoreTipFragment extends BaseFragment {
    public static final String RESULT_TITLE = "title";
    public static final String RESULT_DESC = "desc";
    public static final String BTN_TEXT = "btnText";

    @BindView(R.id.tv_tip_result)
    TextView mTvTipResult;
    @BindView(R.id.tv_tip_content)
    TextView mTvTipContent;
    @BindView(R.id.line1)
    View mLine1;
    @BindView(R.id.line2)
    View mLine2;
    @BindView(R.id.iv_back)
    View mIvBack;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;


    @Override
    protected void init() {
        StatusBarUtil.setTranslucentForImageView(mActivity, mIvBack);
        Bundle bundle = getArguments();
        // The title is set even when null or empty; only the description and the button text are
        // checked.
        String tipContent = bundle.getString(RESULT_TITLE);
        mTvTipResult.setText(tipContent);

        String desc = bundle.getString(RESULT_DESC);
        // The dividers and the description are only touched when desc is non-empty; otherwise they
        // keep whatever the layout gives them.
        if (!TextUtils.isEmpty(desc)) {
            mLine1.setVisibility(View.VISIBLE);
            mLine2.setVisibility(View.VISIBLE);
            mTvTipContent.setText(desc);
        }

        String btnText = bundle.getString(BTN_TEXT);
        // A null or empty label leaves the confirm button with its layout text.
        if (!TextUtils.isEmpty(btnText)) {
            mTvConfirm.setText(btnText);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.store.R.layout.store_fragment_tip;
    }

    /**
     * Back and confirm share this handler, so either one finishes the whole host activity, not
     * just this fragment.
     */
    @OnClick({R.id.iv_back, R.id.tv_confirm})
    void backClick() {
        mActivity.finish();
    }

    /**
     * 实例化fragment
     */
    public static Fragment newInstance(String title, String desc, String btnText) {
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_TITLE, title);
        bundle.putString(RESULT_DESC, desc);
        bundle.putString(BTN_TEXT, btnText);
        StoreTipFragment storeTipFragment = new StoreTipFragment();
        storeTipFragment.setArguments(bundle);
        return storeTipFragment;
    }
}
