/*
 * Lets the user pick contacts from an alphabetically sorted, indexed list. Depending on the mode,
 * it then creates a group chat, starts a one-to-one chat, returns the picked ids, or hands the
 * picked list back to a caller. The presenter loads contacts through queryAllUserList and delivers
 * them to initContactsPerson, which sorts them, binds the adapter and feeds the side index bar.
 * mListId is the shared selection: row clicks, results from child screens and preselected intent
 * extras all change it, and each of these paths also syncs every row's isChecked flag and the
 * count label. Friendship type 1 or 2 turns the screen into a sub-picker whose OK button returns
 * mListId to the caller.
 */
package com.garleza.contacts.groupchat.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseErrorActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.contacts.groupchat.adapter.CreateGroupChatListAdapter;
import com.garleza.contacts.groupchat.bean.CreateGroupChatBean;
import com.garleza.contacts.groupchat.contract.CreatGroupContract;
import com.garleza.contacts.groupchat.presenter.CreateGroupPresenter;
import com.garleza.contacts.model.bean.ContactsListBean;
import com.garleza.home.R;
import com.garleza.indexlib.IndexBar.helper.IndexBarDataHelperImpl;
import com.garleza.indexlib.IndexBar.widget.SideBar;
import com.garleza.indexlib.suspension.SuspensionDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Registered under a router path. As the presenter's view it receives the contact list and the
 * group-created callback, and it handles row clicks and side bar touches itself.
 */
@Router("contactsChooseContacts2")
public class CreateGroupChatActivity extends BaseErrorActivity<CreateGroupPresenter> implements CreatGroupContract.View, BaseQuickAdapter.OnItemClickListener, SideBar.OnSideBarTouchListener {


    private LinearLayoutManager mLayoutManager;
    /**
     * Read from the friendshipType string extra with 0 as the fallback passed to parseInt; only
     * the values 1 and 2 switch to sub-picker mode.
     */
    private int mFriendType;

    /**
     * startActivity uses REQUEST_CODE_OUT for type 1 and REQUEST_CODE_SUBPACKAGE for any other
     * type; onActivityResult handles both the same way.
     */
    private static final int REQUEST_CODE_OUT = 1;

    private static final int REQUEST_CODE_SUBPACKAGE = 2;

    @BindView(com.garleza.qdbb.R.id.indexBar)
    SideBar mIndexBar;
    @BindView(com.garleza.mq.R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.fl_bottom)
    FrameLayout mFlBottom;
    @BindView(com.garleza.qdbb.R.id.tv_ok)
    TextView mTvOk;
    @BindView(com.garleza.qdbb.R.id.tv_select_info)
    TextView mTvSelectInfo;

    private List<ContactsListBean> mRecordList;
    private CreateGroupChatListAdapter mAdapter;

    /**
     * Current selection, matched to rows by easemobIm; its size drives the count label and it is
     * what addGroup receives.
     */
    private List<CreateGroupChatBean> mListId;

    /**
     * Ids from the bean extra, also passed to the presenter's query. When non-null, confirming
     * returns the picked ids instead of opening a chat.
     */
    private ArrayList<String> mSelectMemberImIds;

    //索引工具类
    private IndexBarDataHelperImpl mDataHelper;

    @Override
    protected CreateGroupPresenter createPresenter() {
        return new CreateGroupPresenter();
    }

    //切换联系人的选中状态
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ContactsListBean mBean = mAdapter.getItem(position);
        // Existing members cannot be toggled. Unchecking removes only the first selection entry
        // with the same easemobIm, which is why the loop breaks after one removal.
        if (mBean.isMember) {
            showErrorInfo("已是群成员");
        } else {
            if (mBean.isChecked) {
                Iterator<CreateGroupChatBean> iterator = mListId.iterator();
                while (iterator.hasNext()){
                    CreateGroupChatBean next = iterator.next();
                    if (TextUtils.equals(next.easemobIm, mBean.easemobIm)){
                        iterator.remove();
                        break;
                    }
                }
                mBean.isChecked = false;
            } else {
                mRecordList.get(position).isChecked = true;
                mListId.add(new CreateGroupChatBean(mBean.easemobIm, mBean.headIcon, mBean.userId, mBean.userName,false));
            }
            // The whole list is redrawn and the count label refreshed after either toggle.
            mAdapter.notifyDataSetChanged();
            showChooseNumber();
        }
    }

    @Override
    protected void init() {
        mListId = new ArrayList<>();
        Intent intent = getIntent();
        mFriendType = FormatUtil.parseInt(intent.getStringExtra("friendshipType"), 0);
        mSelectMemberImIds = intent.getStringArrayListExtra("bean");
        // In types 1 and 2 the preselection from friendlistid is loaded before the contacts are
        // queried, so initContactsPerson can mark those rows checked; the OK button replaces the
        // bottom confirm bar.
        if (mFriendType == 1 || mFriendType == 2){
            List<CreateGroupChatBean> friendlistId = (List<CreateGroupChatBean>) intent.getSerializableExtra("friendlistid");
            if (friendlistId != null && !friendlistId.isEmpty()){
                mListId.addAll(friendlistId);
            }
            mFlBottom.setVisibility(View.GONE);
            mTvOk.setVisibility(View.VISIBLE);
        }else {
            mFlBottom.setVisibility(View.VISIBLE);
            mTvOk.setVisibility(View.GONE);
        }

        // Created before initLoadData because initContactsPerson sorts and builds index letters
        // with it.
        mDataHelper = new IndexBarDataHelperImpl();
        initListView();
        mIndexBar.setOnSideBarTouchListener(this);
        //用于 RecyclerView 滚动 ...
        mRecycler.addOnScrollListener(new RecyclerViewScrollListener());
        initLoadData();
    }

    //查询出的显示
    private void initListView() {
        mLayoutManager = new LinearLayoutManager(this);
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(mLayoutManager);
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.contacts.R.layout.contacts_activity_create_group;
    }

    //按照字母排序
    @Override
    public void initContactsPerson(List<ContactsListBean> contactsList) {
        // The list is sorted before it reaches the adapter and the side bar, so row order and
        // index letters agree for getPosByTag.
        mRecordList = contactsList;
        mDataHelper.sortSourceDatas(contactsList);
        // The decoration, adapter and click listener are created only on the first load; later
        // loads only replace the data.
        if (mAdapter == null) {
            SuspensionDecoration suspensionDecoration = new SuspensionDecoration(this, mRecordList);
            mRecycler.addItemDecoration(suspensionDecoration);
            mAdapter = new CreateGroupChatListAdapter();
            mAdapter.setOnItemClickListener(this);
            mRecycler.setAdapter(mAdapter);
        }
        // For each contact, the selection is scanned until a matching easemobIm marks the row
        // checked. The !bean.isChecked condition ends the scan early and skips rows that are
        // already checked. For example, 50 contacts and 3 preselected entries need at most 150
        // comparisons.
        if (mRecordList != null && !mRecordList.isEmpty() && (mFriendType == 1 || mFriendType == 2)){
            int sizeI = mRecordList.size();
            for (int i = 0;i < sizeI;i++){
                ContactsListBean bean = mRecordList.get(i);
                String easemobIm = bean.easemobIm;
                int size = mListId.size();
                for (int j = 0;!bean.isChecked && j < size;j++){
                    CreateGroupChatBean c  = mListId.get(j);
                    if (TextUtils.equals(easemobIm, c.easemobIm)){
                        bean.isChecked = true;
                    }
                }
            }
        }
        mAdapter.setNewData(mRecordList);

        // The side bar's letters are built from the same sorted list the adapter shows.
        ArrayList<String> indexDatas = new ArrayList<>();
        mDataHelper.getSortedIndexDatas(mRecordList, indexDatas);
        mIndexBar.setData(indexDatas);
    }

    /**
     * True while a finger is on the side bar, so the scroll listener does not overwrite the bar's
     * selection during the scroll this touch causes.
     */
    private boolean isSideMove;

    @Override
    public void onSideBarTouch(View view, MotionEvent motionEvent, String touchCharacter, int touchPosition) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                isSideMove = true;
                // Scrolls only when the touched letter changes. Position 0 jumps to the very top.
                // Any other letter is mapped to its first row, shifted by the header count to get
                // the adapter position, and placed at the top with offset 0.
                if (touchPosition != mIndexBar.getSelectPosition()) {
                    //滑动到最顶部
                    if (touchPosition == 0) {
                        mLayoutManager.scrollToPosition(0);
                        break;
                    }
                    //这里是处理 indexBar 中字母和列表中对应
                    int pos = mIndexBar.getPosByTag(touchCharacter, mAdapter.getData());
                    mLayoutManager.scrollToPositionWithOffset(pos + mAdapter.getHeaderLayoutCount(), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isSideMove = false;
                break;
            default:
                break;

        }
    }

    @Override
    public void initLoadData() {
        // Does nothing without a presenter; otherwise the loaded list arrives through
        // initContactsPerson.
        if (mPresenter != null) {
            mPresenter.queryAllUserList(mFriendType, mSelectMemberImIds);
        }
    }

    /**
     * Opens another instance of this screen in sub-picker mode. It passes the type as a string,
     * the selection as friendlistid and, if present, the member ids as bean; the answer comes back
     * through onActivityResult.
     */
    public void startActivity(final int type, List<CreateGroupChatBean> listId,ArrayList<String> mSelectMemberImIds) {
        Intent intent = new Intent(this, CreateGroupChatActivity.class);
        intent.putExtra("friendshipType", String.valueOf(type));
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("friendlistid", (Serializable) listId);
        if (mSelectMemberImIds != null)
            mBundle.putSerializable("bean", mSelectMemberImIds);
        intent.putExtras(mBundle);
        startActivityForResult(intent, type == 1 ? REQUEST_CODE_OUT : REQUEST_CODE_SUBPACKAGE);
    }

    @OnClick(com.garleza.contacts.R.id.tv_ok)
    public void setTvOk() {
        Intent intent = new Intent();
        // Returns the whole selection, preselected entries included, under the same friendlistid
        // key it was received with.
        intent.putExtra("friendlistid", (Serializable)mListId);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code replaces the selection with the returned list; a result without
        // friendlistid leaves the selection as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case REQUEST_CODE_OUT:
                    if (data.getSerializableExtra("friendlistid") != null) {
                        refreshItem((List<CreateGroupChatBean>) data.getSerializableExtra("friendlistid"));
                    }
                    break;
                case REQUEST_CODE_SUBPACKAGE:
                    if (data.getSerializableExtra("friendlistid") != null) {
                        refreshItem((List<CreateGroupChatBean>) data.getSerializableExtra("friendlistid"));
                    }
                    break;
            }
        }
    }

    private void refreshItem(List<CreateGroupChatBean> mList) {
        // Cleared first so that a null or empty returned list leaves nothing selected.
        mListId.clear();
        if (mList != null && !mList.isEmpty()) {
            mListId.addAll(mList);
        }
        if (mRecordList != null && !mRecordList.isEmpty()) {
            for (ContactsListBean mBean : mRecordList) {
                //1.统一防止一致 2.case:从一个群聊中移除最后一个人，此时重置状态
                mBean.isChecked = false;
                for (CreateGroupChatBean begean : mListId) {
                    if (TextUtils.equals(mBean.easemobIm, begean.easemobIm)) {
                        mBean.isChecked = true;
                        break;
                    }
                }

            }
            //必须刷新一下
            mAdapter.notifyDataSetChanged();
        }
        // The count label is updated even when no contacts are loaded.
        showChooseNumber();
    }

    //选中的人数
    private void showChooseNumber() {
        mTvSelectInfo.setText("已选" + mListId.size() + "人");
    }

    //这里指的是创建群聊
    @OnClick(com.garleza.contacts.R.id.tv_confirm)
    void setTvConfirm() {
        if (mListId.isEmpty()) {
            showErrorInfo(com.garleza.contacts.R.string.contacts_please_select_contacts);
        } else {
            List<ContactsListBean> contactsListBeen = mAdapter.getData();
            // size starts at 1, so the limit counts one more than the checked or member rows: 98
            // such rows give 99 and pass, while 99 rows give 100 and are rejected.
            int size = 1;
            for (ContactsListBean bean : contactsListBeen) {
                if (bean.isChecked || bean.isMember) {
                    size++;
                }
            }
            if (size > 99) {
                showErrorInfo("抱歉！当前群最多可添加99人。");
            } else if (mSelectMemberImIds != null) {
                ArrayList<String> ids = new ArrayList<>();
                for (CreateGroupChatBean bean : mListId) {
                    ids.add(bean.easemobIm);
                }
                if (ids.isEmpty()) {
                    showErrorInfo(com.garleza.contacts.R.string.contacts_please_select_contacts);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("bean", ids);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            } else if (mListId.size() == 1) {           //选择一人时,创建个人聊天
                startPersonalChat();
            } else {
                // Two or more picks create a group; on success the presenter calls
                // addGroupSuccess.
                mPresenter.addGroup(mListId);
            }
        }
    }

    private void startPersonalChat() {
        // Opens the chat route with chatType 1 for the single selected contact; each value is
        // URI-encoded so spaces or ampersands cannot break the query string.
        RouterUtil.startActivity(this, String.format(Locale.getDefault(),
                "contactsChat?chatUserNick=%s&chatUserId=%s&chatType=%s&chatUserPic=%s", Uri.encode(mListId.get(0).userName), Uri.encode(mListId.get(0).easemobIm), 1, Uri.encode(mListId.get(0).headIcon)));
        finish();
    }

    private class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Follows manual scrolling: the first visible row's index tag selects the matching
            // side bar letter. The bounds check skips the -1 that findFirstVisibleItemPosition
            // returns when no row is visible.
            if (isSideMove) return;

            int mStartPos = mLayoutManager.findFirstVisibleItemPosition();

            if (mStartPos >= 0 && mStartPos < mAdapter.getItemCount()) {
                ContactsListBean entity = mAdapter.getItem(mStartPos);
                if (entity != null) {
                    //改变右侧 indexBar
                    mIndexBar.setSelectPosition(mIndexBar.getPosition(entity.getBaseIndexTag()));
                }
            }
        }
    }

    @Override
    public void addGroupSuccess(String groupName, String groupId, String groupIcon, String desc) {
        // Same chat route as startPersonalChat, but with chatType 2 for the new group and its
        // description passed as message.
        RouterUtil.startActivity(this, String.format(Locale.getDefault(),
                "contactsChat?chatUserNick=%s&chatUserId=%s&chatType=%s&chatUserPic=%s&message=%s", Uri.encode(groupName), Uri.encode(groupId), 2, Uri.encode(groupIcon), Uri.encode(desc)));
        finish();
    }
}
