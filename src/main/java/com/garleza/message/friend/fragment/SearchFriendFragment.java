/*
 * Phone-number entry screen for finding contacts. init opens the keyboard, limits the search box
 * to phone input and shows the user's own account. A search click checks the text, and a number
 * that passes is posted on the event bus for a subscriber to act on; the back arrow closes the
 * keyboard and finishes the activity.
 */
package com.garleza.message.friend.fragment;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garleza.base.fragment.BaseFragment;
import com.garleza.base.util.EventBusUtil;
import com.garleza.message.R;
import com.garleza.message.util.MsgUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.views.SearchView;
import com.garleza.ui.views.TitleView;

public class SearchFriendFragment extends BaseFragment implements SearchView.OnSearchClickListener {
    @BindView(R.id.query)
    SearchView mQuery;
    @BindView(R.id.tv_mobile)
    TextView mTvMobile;
    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;


    @Override
    protected void init() {
        InputMethodUtil.showSoftInputFromWindow(mActivity, mQuery);
        // An intent extra type of 4 changes the title; any other value, or a missing extra
        // (default 0), keeps the layout's title.
        if (getActivity().getIntent().getIntExtra("type", 0) == 4) {
            mTitleView.setMiddleText("添加联系人");
        }

        mQuery.setHint("手机号搜索添加");
        // SearchFriendListFragment sets the same MsgUtil.getListFilters1 filters on its search
        // box.
        mQuery.setFilters(MsgUtil.getListFilters1());
        mQuery.setInputType(InputType.TYPE_CLASS_PHONE);
        mTvMobile.setText("我的手机号："+SpUtil.getUserAccount());
        mTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodUtil.hideSoftInputMethod(v);
                mActivity.finish();
            }
        });
        mQuery.setOnSearchClickListener(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.message_fragment_search_friend;
    }

    @Override
    public void onSearchClick(View view) {
        // Checks run in order: empty, then length 11, then StringUtil.isMobileNO. Only text that
        // passes all three is posted, so a 10-digit entry stops at the length check.
        String trim = mQuery.getText().toString();
        if (TextUtils.isEmpty(trim)) {
            showErrorInfo("请输入手机号");
        } else if (trim.length() != 11) {
            showErrorInfo("请输入正确手机号");
        } else if (!StringUtil.isMobileNO(trim)) {
            showErrorInfo("请输入正确手机号");
        } else {
            EventBusUtil.post(trim);
        }
    }
}
