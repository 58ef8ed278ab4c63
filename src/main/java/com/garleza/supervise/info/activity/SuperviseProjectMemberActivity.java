/*
 * Lists the members of one project and opens a chat with the member the user taps. The project id
 * comes from the projectId extra that SuperviseProjectInfoActivity's member-count header sets.
 * Every load, whatever the page, fetches the member list for that project. Tapping your own entry
 * shows an error instead of opening a chat.
 */
package com.garleza.supervise.info.activity;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseLoadMoreActivity;
import com.garleza.base.util.RouterUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.supervise.R;
import com.garleza.supervise.info.adapter.SuperviseProjectMemberAdapter;
import com.garleza.supervise.info.bean.SupervisePersonListBean;
import com.garleza.supervise.info.contract.SuperviseProjectMemberContract;
import com.garleza.supervise.info.presenter.SuperviseProjectMemberPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.TitleView;

/**
 * <p>工程人员列表</p>
 */

public class SuperviseProjectMemberActivity extends BaseLoadMoreActivity<SuperviseProjectMemberPresenter>
        implements BaseQuickAdapter.OnItemClickListener, SuperviseProjectMemberContract.View {

    private String mProjectId;

    @Override
    protected void initData() {
        TitleView titleView = findViewById(R.id.titleView);
        titleView.setMiddleText("项目人员");
        mProjectId = getIntent().getStringExtra("projectId");
        initLoadData();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // The adapter is not kept in a field; onItemClick reaches it through its adapter argument.
        SuperviseProjectMemberAdapter mAdapter = new SuperviseProjectMemberAdapter();
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        // The page number is ignored; the request depends only on the project id.
        mPresenter.queryRegulateProjectUserList(mProjectId);
    }

    @Override
    protected SuperviseProjectMemberPresenter createPresenter() {
        return new SuperviseProjectMemberPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SupervisePersonListBean personListBean = (SupervisePersonListBean) adapter.getItem(position);
        if (personListBean != null) {
            // TextUtils.equals compares the ids without throwing on null. Otherwise the chat route
            // is built with the nickname, user id and avatar each run through Uri.encode, so
            // spaces, & or = in them cannot break the query string.
            if (TextUtils.equals(personListBean.projectUserId, SpUtil.getUserId())) {
                showErrorInfo("无法向自己发起对话");
            } else {
                // 跳转到聊天页面
                RouterUtil.startActivity(this, String.format("contactsChat?chatUserNick=%s&chatUserId=%s&chatType=1&chatUserPic=%s", Uri.encode(personListBean.projectUser), Uri.encode(personListBean.projectUserId), Uri.encode(personListBean.headIcon)));
            }
        }
    }
}
