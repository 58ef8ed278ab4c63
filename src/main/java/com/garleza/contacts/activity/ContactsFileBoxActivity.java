/*
 * Shows two buttons, each opening the file-box list in the web form screen through the
 * "qdDefH5Form" route. The page URL is built on ApiDefine.WEB_IP: send requests fileBoxType=2 and
 * receive requests fileBoxType=1. init is empty because the layout and click bindings need no
 * further setup.
 */
package com.garleza.contacts.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseActivity;
import com.garleza.base.util.RouterUtil;
import com.garleza.contacts.R;
import com.garleza.model.api.ApiDefine;

/**
 * 类描述：文件盒
 */
@Router(value = "deedBoxMain")
public class ContactsFileBoxActivity extends BaseActivity {
    @Override
    protected void init() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.contacts_dialog_file_box;
    }

    @OnClick(R.id.tv_send)
    public void sendClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", ApiDefine.WEB_IP + "mobile/formAssistant/fileBoxList?fileBoxType=2");
        // The clicked view's context is used to start the route.
        RouterUtil.startActivity(view.getContext(), "qdDefH5Form", bundle);
    }

    @OnClick(R.id.tv_receive)
    public void receiveClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("url", ApiDefine.WEB_IP + "mobile/formAssistant/fileBoxList?fileBoxType=1");
        RouterUtil.startActivity(view.getContext(), "qdDefH5Form", bundle);
    }
}
