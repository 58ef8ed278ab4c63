/*
 * Nickname edit screen: it shows the current value taken from the launching intent and limits
 * input to letters, digits and CJK ideographs. On submit it sends the new name through the
 * presenter, and on updateSuccess it returns the name to the caller as a RESULT_OK extra under
 * NICK_NAME.
 */
package com.garleza.store.setting.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.qdbb.R;
import com.garleza.store.setting.contract.StoreChangeNameContract;
import com.garleza.store.setting.presenter.StoreChangeNamePresent;
import com.garleza.ui.views.TableLinearLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Function: 修改昵称页面
 */
public class StoreChangeNameActivity extends BaseLoadActivity<StoreChangeNamePresent> implements StoreChangeNameContract.View {

    /**
     * 新的昵称
     */
    public static final String NICK_NAME = "nickName";

    @BindView(R.id.tll_nike_name)
    TableLinearLayout mTllNikeName;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    /**
     * Nickname received from the caller; it is null when the intent carried none.
     */
    private String mNickName;

    @Override
    protected StoreChangeNamePresent createPresenter() {
        return new StoreChangeNamePresent();
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.store.R.layout.store_activity_change_name;
    }

    @Override
    protected void init() {
        mTvSubmit.setText("保存");
        mNickName = getIntent().getStringExtra(NICK_NAME);
        mTllNikeName.setRightText(mNickName);
        mTllNikeName.addFilters(new InputFilter() {
            // The pattern must match the whole inserted chunk, otherwise the filter returns an
            // empty string and the chunk is dropped entirely. Pasting "ab c" therefore inserts
            // nothing because of the space. A deletion passes an empty source, which also returns
            // empty, and that matches what the edit removes anyway.
            Pattern mPattern = Pattern.compile("^[A-Za-z0-9\\u4e00-\\u9fa5]+$");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String str = "";
                Matcher matcher = mPattern.matcher(source);
                if (matcher.matches()) {
                    String changed = source.toString();
                    str = changed;
                }
                return str;
            }
        });
        // An existing nickname disables the row's right view.
        if (!TextUtils.isEmpty(mNickName)) {
            mTllNikeName.setRightViewEnabled(false);
        }
    }

    @OnClick(R.id.tv_submit)
    void setTvSubmit() {
        // An empty field only shows an error. Otherwise only the third updateUserInfo argument is
        // set and the first two stay null.
        String nikeName = mTllNikeName.getRightText();
        if (TextUtils.isEmpty(nikeName)) {
            showErrorInfo("请输入昵称");
        } else {
            mPresenter.updateUserInfo(null, null, nikeName);
        }
    }


    @Override
    public void updateSuccess(String nickName) {
        // The caller reads the name back from this result under the same NICK_NAME key.
        Intent intent = new Intent();
        intent.putExtra(NICK_NAME, nickName);
        setResult(RESULT_OK, intent);
        finish();
    }
}
