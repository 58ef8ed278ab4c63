/*
 * Shows whether message notifications are on and flips the saved SpUtil flag with one button.
 * setState keeps the status text and the button label in step.
 */
package com.garleza.qdbb.my.fragment;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.fragment.BaseFragment;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.R;

/**
 * 功能：消息推送
 */

public class BbSettingMsgFragment extends BaseFragment {


    @BindView(R.id.btn_go_open)
    Button mBtnGoOpen;
    @BindView(R.id.tv_state)
    TextView mTvState;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bb_fragment_setting_msg;
    }

    @Override
    protected void init() {
        boolean openNotice = SpUtil.isOpenNotice();
        setState(openNotice);
    }

    private void setState(boolean isOpen){
        mTvState.setText(isOpen ? "已开启" : "已关闭");
        // For example, true gives the status "已开启" and the button "去关闭消息通知", and false gives "已关闭"
        // with "去开启消息通知".
        mBtnGoOpen.setText(String.format("去%s消息通知", isOpen ? "关闭" : "开启"));
    }

    @OnClick(R.id.btn_go_open)
    void setGoOpenClick() {
        // Reads the saved flag, inverts it and saves it. The views are then redrawn from the
        // inverted value without reading the flag again.
        boolean isOpen = !SpUtil.isOpenNotice();
        SpUtil.setNoticeOpenOrClose(isOpen);
        setState(isOpen);
    }
}
