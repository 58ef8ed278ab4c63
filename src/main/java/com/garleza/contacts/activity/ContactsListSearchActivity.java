/*
 * Searches a contact list that is held in memory. When the screen starts, the presenter loads the
 * full list for the friendship type into mRecordList through initContactsPerson. Each search,
 * whether typed or picked from history, then sends that list and the keyword to
 * queryLocalUserList, and the matches come back through searchResult. Only type 0 shows a search
 * history panel, which the presenter stores. Tapping a result does one of three things by type:
 * type 0 opens PersonInfoActivity, type 3 asks to confirm an admin transfer, and any other type
 * opens a routed detail screen whose RESULT_OK return reruns the search.
 */
package com.garleza.contacts.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.utils.EaseUtil;
import com.garleza.base.activity.BaseLoadMoreActivity;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.contacts.adapter.ContactsListSearchAdapter;
import com.garleza.contacts.adapter.SearchHistoryAdapter;
import com.garleza.contacts.contract.ContactsListSearchContract;
import com.garleza.contacts.model.bean.ContactsListBean;
import com.garleza.contacts.presenter.ContactsListSearchPresenter;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.model.bean.SearchHistoryBean;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.R;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.views.SearchView;
import com.garleza.ui.views.divider.DividerItemDecoration;

import java.util.List;

public class ContactsListSearchActivity extends BaseLoadMoreActivity<ContactsListSearchPresenter>
        implements SearchView.OnSearchClickListener, SearchView.SearchClearClickListener, ContactsListSearchContract.View
        , BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.query)
    SearchView mQuery;
    @BindView(R.id.recycler_history)
    RecyclerView mRecyclerHistory;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;

    /**
     * Request code for the routed detail screen. onActivityResult refreshes the list only for this
     * code.
     */
    private static final int REQUEST_CODE = 1;

    private SearchHistoryAdapter mSearchHistoryAdapter;
    /**
     * True only when the friendship type is 0. It decides whether the history panel shows, whether
     * searches are saved to history, and what setCleanShow does.
     */
    private boolean mIsNormalSearch;
    private int mFriendshipType;
    /**
     * The last keyword searched, kept so that a return from the detail screen can run the same
     * filter again.
     */
    private String mSearchName;
    /**
     * The full list for the current type, set by initContactsPerson. Every search filters this
     * list rather than loading it again. Until the presenter delivers it, the field is null.
     */
    private List<ContactsListBean> mRecordList;
    private ContactsListSearchAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so any setup the base class runs from there already sees the
        // type.
        mFriendshipType = getIntent().getIntExtra("friendshipType", 0);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        InputMethodUtil.showSoftInputFromWindow(this, mQuery);
        mIsNormalSearch = (mFriendshipType == 0);
        if (mIsNormalSearch) {
            mLlSearch.setVisibility(View.VISIBLE);
        } else {
            mLlSearch.setVisibility(View.GONE);
        }
        // Loads the whole list once. The result comes back through initContactsPerson, not
        // searchResult.
        mPresenter.queryAllUserList(mFriendshipType);
        getRecyclerView().addItemDecoration(new DividerItemDecoration(this, 1));
        mSearchHistoryAdapter = new SearchHistoryAdapter();
        // The history type code 2 is also passed to addSearchHistory and clearSearchHistory, so
        // all three calls work on the same stored history.
        mPresenter.querySearchHistory(2);
        mSearchHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //历史搜索
                mLlSearch.setVisibility(View.GONE);
                getRecyclerView().setVisibility(View.VISIBLE);
                // A history tap fills the search box and filters at once. Unlike a typed search,
                // it adds no new history entry.
                mSearchName = mSearchHistoryAdapter.getItem(position).getSearchStr();
                mQuery.setText(mSearchName);
                mPresenter.queryLocalUserList(mRecordList, mSearchName, mFriendshipType);
            }
        });
        mRecyclerHistory.setHasFixedSize(true);
        mRecyclerHistory.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerHistory.setAdapter(mSearchHistoryAdapter);
        mQuery.setOnSearchClickListener(this);
        mQuery.setSearchClearClickListener(this);

    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // The adapter is built once, but the item click listener is set again on every call.
        if (mAdapter == null) {
            mAdapter = new ContactsListSearchAdapter(mFriendshipType);
        }
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.contacts_activity_search;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final ContactsListBean item = (ContactsListBean) adapter.getItem(position);
        //跳转企信 传递 userId userName headIcon imUserName
        if (item != null) {
            if (mFriendshipType == 0) {
                ContactsPersonBean bean = new ContactsPersonBean();
                bean.setUserName(item.userName);
                bean.setUserId(item.userId);
                bean.setEmail(item.email);
                bean.setHeadIcon(item.headIcon);
                bean.setImUserName(item.easemobIm);
                bean.setMobile(item.userAccount);
                bean.setOrgName(item.orgName);
                bean.setPostName(item.postName);
                bean.setWorkTel(item.workTel);
                PersonInfoActivity.startActivity(ContactsListSearchActivity.this, bean);
            } else if (mFriendshipType == 3){
                DialogBuilder.create(ContactsListSearchActivity.this)
                        .setTitle("移交确认")
                        .setMessage(String.format("确定移交管理员权限给“%s”吗？移交后您将登出系统重新登", item.userName))
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                mPresenter.transferPower(item.userId);
                            }
                        })
                        .build()
                        .show();
            } else {
                // Type 4 is sent to the route as 1, and every other type is sent unchanged. For
                // example, type 2 goes as 2 and type 4 goes as 1.
                int typeTmp = mFriendshipType == 4 ? 1 : mFriendshipType;
                RouterUtil.startActivityForResult(this, String.format("msgFriendDetail?friendshipId=%s&friendshipType=%s&friendType=%s", item.userId, typeTmp, item.friendType), REQUEST_CODE);
            }
        }
    }

    @Override
    public void transferPowerSuccess() {
        // After a confirmed transfer, the stored login is cleared and the chat session is logged
        // out before the re-login screen opens.
        SpUtil.clearLoginInfo();
        EaseUtil.logout();
        RouterUtil.startReLoginActivity();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A cancelled return leaves the shown list as it was.
            if (requestCode == REQUEST_CODE) {//从详情返回后，需要重新识别数据源
                mPresenter.queryLocalUserList(mRecordList, mSearchName, mFriendshipType);
            }
        }
    }

    @Override
    protected ContactsListSearchPresenter createPresenter() {
        return new ContactsListSearchPresenter();
    }

    @OnClick(R.id.tv_cancel)
    void cancel(View view) {
        InputMethodUtil.hideSoftInputMethod(view);
        finish();
    }

    @OnClick(R.id.tv_clean)
    void clean() {
        mSearchHistoryAdapter.clearData();
        // Empties the shown history and the stored history for type code 2.
        mPresenter.clearSearchHistory(2);
    }

    @Override
    public void initContactsPerson(List<ContactsListBean> recordList) {
        // Only caches the list. It does not show it, so nothing is listed until a search runs.
        mRecordList = recordList;
    }

    @Override
    public void searchResult(List<ContactsListBean> recordList) {
        // An empty result clears the list instead of passing an empty list to setNewData.
        if (recordList.isEmpty()) {
            mAdapter.clearData();
        } else {
            mAdapter.setNewData(recordList);
        }
    }

    @Override
    public void onSearchClick(View view) {
        setSearch();
    }

    public static void startActivity(Context context, int friendshipType) {
        Intent intent = new Intent(context, ContactsListSearchActivity.class);
        intent.putExtra("friendshipType", friendshipType);
        context.startActivity(intent);
    }

    @Override
    public void clearClick() {
        setCleanShow();
    }

    @Override
    public void initSearchHistory(List<SearchHistoryBean> searchHistoryBeanList) {
        mSearchHistoryAdapter.setNewData(searchHistoryBeanList);
    }

    @Override
    public void addHistoryRecord(SearchHistoryBean searchHistoryBean) {
        // Inserting at index 0 puts the newest entry at the top.
        mSearchHistoryAdapter.addData(0, searchHistoryBean);
    }

    private void setSearch() {
        String keytag = UIUtil.getTextViewStr(mQuery);
        // An empty box restores the idle view instead of searching.
        if (TextUtils.isEmpty(keytag)) {
            setCleanShow();
        } else if (!TextUtils.equals(keytag, SpUtil.getLoginAccount())){
            if (mIsNormalSearch) {
                mPresenter.addSearchHistory(keytag, 2);
            }
            mSearchName = keytag;
            UIUtil.setVisibility(mLlSearch, View.GONE);
            UIUtil.setVisibility(getRecyclerView(), View.VISIBLE);
            mPresenter.queryLocalUserList(mRecordList, mSearchName, mFriendshipType);
        }
    }

    private void setCleanShow() {
        // In normal mode the history panel takes the place of the results. Other modes have no
        // panel, so only the result list is emptied.
        if (mIsNormalSearch) {
            mLlSearch.setVisibility(View.VISIBLE);
            getRecyclerView().setVisibility(View.GONE);
        } else {
            mAdapter.clearData();
        }
    }
}
