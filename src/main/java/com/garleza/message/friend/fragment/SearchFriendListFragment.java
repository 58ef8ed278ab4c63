/*
 * Search result list for a phone account. newInstance puts the starting account in the fragment
 * arguments; initData shows it in the search box and loads at once. Each load asks the presenter
 * for users matching mUserAccount, and a new search replaces that account and reloads. Tapping a
 * result routes by its state, forwarding the friendshipType read from the activity intent.
 */
package com.garleza.message.friend.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.fragment.BaseLoadMoreFragment;
import com.garleza.message.R;
import com.garleza.message.friend.activity.MessagePersoanlInfoActivity;
import com.garleza.message.friend.activity.MessageSendFriendApplicationActivity;
import com.garleza.message.friend.adapter.SearchFriendListAdapter;
import com.garleza.message.friend.bean.GetUserByAccountBean;
import com.garleza.message.friend.contract.SearchFriendListContract;
import com.garleza.message.friend.presenter.SearchFriendListPresent;
import com.garleza.message.util.MsgUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.views.SearchView;

import java.util.List;

public class SearchFriendListFragment extends BaseLoadMoreFragment<SearchFriendListPresent> implements
        SearchFriendListContract.View, SearchView.OnSearchValueListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.query)
    SearchView mQuery;
    private String mUserAccount;
    private SearchFriendListAdapter mAdapter;
    private LinearLayout llQdt;
    private LinearLayout llQdbb;
    /**
     * Matched in onActivityResult, where an OK result for this code reloads the list.
     */
    private static final int REQUEST_CODE = 1;
    /**
     * Taken from the host activity's intent, with 1 as the default, and passed to each screen
     * opened from a result.
     */
    private int mFriendshipType;

    @Override
    protected void initData() {
        llQdt = (LinearLayout) findViewById(R.id.ll_qdt);
        llQdbb = (LinearLayout) findViewById(R.id.ll_qdbb);
        mQuery.setHint("手机号搜索添加");
        mQuery.setFilters(MsgUtil.getListFilters1());
        mQuery.setInputType(InputType.TYPE_CLASS_PHONE);
        // Relies on the bundle built by newInstance; getArguments returns null for a fragment
        // created without arguments.
        mUserAccount = getArguments().getString("userAccount");
        mFriendshipType = mActivity.getIntent().getIntExtra("friendshipType", 1);
        mQuery.setOnSearchValueListener(this);
        mQuery.setText(mUserAccount);
        initLoadData();

    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // Every call builds a new adapter and stores it in mAdapter, which refresh and onItemClick
        // then use.
        mAdapter = new SearchFriendListAdapter();
        mAdapter.setOnItemClickListener(this);
        mAdapter.setEmptyText("无结果");
        return mAdapter;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.message_layout_base_search_list;
    }

    public static final SearchFriendListFragment newInstance(String userAccount) {
        SearchFriendListFragment fragment = new SearchFriendListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userAccount", userAccount);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected SearchFriendListPresent createPresenter() {
        return new SearchFriendListPresent();
    }

    @Override
    protected void onLoad(int page) {
        // The page number is ignored, so every load repeats the same account lookup.
        mPresenter.getUserByAccount(mUserAccount);
    }

    @Override
    public void refresh(List data, boolean hasmore) {
        // With more than one result the adapter switches display mode and both extra layouts show;
        // with zero or one they are hidden. For example, 2 results show both and 1 result hides
        // both.
        mAdapter.setShowType(data.size()>1);
        llQdbb.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);
        llQdt.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);
        super.refresh(data, hasmore);
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        mActivity.popBackStack();

    }

    @Override
    public void onSearchClick(String search) {
        mUserAccount = search;
        // Only length 11 is required here, with no StringUtil.isMobileNO check; an entry of any
        // other length shows an error and does not reload.
        if (mUserAccount.length() != 11) {
            showErrorInfo("请输入正确手机号");
        } else
            initLoadData();


    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // A null item is skipped, and a state other than 0, 1 or 2 does nothing.
        final GetUserByAccountBean item = mAdapter.getItem(position);
        if (item != null) {
            if (item.state == 2) {
                MessageSendFriendApplicationActivity.startActivity(mActivity, mFriendshipType,item, 1);
            } else if (item.state == 0){
                // The sending action is on the negative button labelled yes; the positive button
                // labelled no has no listener.
                DialogBuilder.create(mActivity)
                        .setMessage(" 已发送过添加好友申请，是否再次发送？")
                        .setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                MessageSendFriendApplicationActivity.startActivity(mActivity,mFriendshipType, item, 1);
                            }
                        })
                        .setPositiveButton("否", null)
                        .build()
                        .show();

            }else if (item.state == 1) {
                MessagePersoanlInfoActivity.startActivity(mActivity, item,mFriendshipType);
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_CODE is handled here; other codes get just the base-class call above.
        switch (requestCode) {
            case REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {

                    initLoadData();
                }
                break;
        }
    }

}
