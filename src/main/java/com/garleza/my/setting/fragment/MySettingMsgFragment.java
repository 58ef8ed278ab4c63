/*
 * Notification on/off screen backed by SpUtil: init shows the stored state, and the button is
 * labelled with the opposite action. A click flips the stored flag, saves it and redraws both
 * views.
 */
package com.garleza.my.setting.fragment;

import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.fragment.BaseFragment;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.R;

public class MySettingMsgFragment extends BaseFragment {
    @BindView(R.id.btn_go_open)
    Button mBtnGoOpen;
    @BindView(R.id.tv_state)
    TextView mTvState;

    @Override
    protected void init() {
        boolean open = SpUtil.isOpenNotice();
        setState(open);
    }

    private void setState(boolean open) {
        mTvState.setText(open ? "已开启" : "已关闭");
        // The button names the opposite action, so it reads 去关闭消息通知 when notifications are on.
        mBtnGoOpen.setText(String.format("去%s消息通知", open ? "关闭" : "开启"));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.my_fragment_setting_msg;
    }

    @OnClick(R.id.btn_go_open)
    public void setGoOpenClick() {
        // The stored value is flipped first and then saved, so the view always shows what was
        // written.
        boolean open = !SpUtil.isOpenNotice();
        SpUtil.setNoticeOpenOrClose(open);
        setState(open);
    }
}
