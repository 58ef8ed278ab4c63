/*
 * Shows a letter-indexed contact list whose mode comes from the "friendshipType" intent extra.
 * init sets up the title, layout manager, side bar and scroll listener, then asks the presenter
 * for users. The presenter answers through initContactsPerson, which sorts the records and builds
 * the adapter and decoration on the first answer only; every answer replaces the data and the
 * index letters. The side bar and the scroll listener share isSideMove: touching the bar scrolls
 * the list, and ordinary scrolling highlights the letter of the first visible row. Item clicks
 * open a person page in mode 0, confirm an admin transfer in mode 3, and otherwise open a friend
 * detail screen whose OK result reloads the list.
 */
package com.garleza.contacts.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.hyphenate.easeui.utils.EaseUtil;
import com.garleza.base.activity.BaseErrorActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.contacts.R;
import com.garleza.contacts.R2;
import com.garleza.contacts.adapter.ContactsListAdapter;
import com.garleza.contacts.contract.ContactsListContract;
import com.garleza.contacts.model.bean.ContactsListBean;
import com.garleza.contacts.presenter.ContactsListPresenter;
import com.garleza.indexlib.IndexBar.helper.IndexBarDataHelperImpl;
import com.garleza.indexlib.IndexBar.widget.SideBar;
import com.garleza.indexlib.suspension.SuspensionDecoration;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.model.util.SpUtil;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.views.SearchView;
import com.garleza.ui.views.TitleView;

import java.util.ArrayList;
import java.util.List;

@Router("contactsList")
public class ContactsListActivity extends BaseErrorActivity<ContactsListPresenter> implements ContactsListContract.View,
        BaseQuickAdapter.OnItemClickListener, SideBar.OnSideBarTouchListener {
    /**
     * onActivityResult reloads the list only when this code comes back with RESULT_OK.
     */
    private static final int REQUEST_CODE = 1;

    @BindView(R2.id.query)
    SearchView mSearchView;
    @BindView(R2.id.titleView)
    TitleView mTitleView;
    @BindView(R2.id.indexBar)
    SideBar mIndexBar;
    @BindView(R2.id.recycler)
    RecyclerView mRecycler;

    private IndexBarDataHelperImpl mDataHelper;
    private ContactsListAdapter mAdapter;
    /**
     * The mode picks the title entry, the click behaviour and the query sent to the presenter; 0
     * is the normal list and 3 is the admin transfer mode.
     */
    private int mFriendType;
    private boolean mIsNormalType;
    /**
     * Kept as a field because onSideBarTouch and the scroll listener both read and drive the same
     * manager.
     */
    private LinearLayoutManager mLayoutManager;

    @Override
    protected ContactsListPresenter createPresenter() {
        return new ContactsListPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final ContactsListBean item = (ContactsListBean) adapter.getItem(position);
        // A null item ends the click with nothing done.
        if (item == null) return;
        if (mFriendType == 0) {
            // The list fields are copied one by one, with easemobIm going to the IM user name and
            // userAccount to the mobile number.
            ContactsPersonBean bean = new ContactsPersonBean();
            bean.setUserName(item.userName);
            bean.setUserId(item.userId);
            bean.setEmail(item.email);
            bean.setHeadIcon(item.headIcon);
            bean.setImUserName(item.easemobIm);
            bean.setMobile(item.userAccount);
            bean.setWorkTel(item.workTel);
            bean.setOrgName(item.orgName);
            bean.setPostName(item.postName);

            PersonInfoActivity.startActivity(this, bean);
        } else if (mFriendType == 3) { //移交管理员权限
            // The presenter is called only after the user confirms, and success returns through
            // transferPowerSuccess.
            DialogBuilder.create(this)
                    .setTitle("移交确认")
                    .setMessage(String.format("确定移交管理员权限给“%s”吗？移交后您将登出系统重新登录", item.userName))
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mPresenter.transferPower(item.userId);
                        }
                    }).build().show();
        } else {
            // Mode 4 is sent as friendshipType 1 and other modes pass through unchanged; for
            // example, mode 4 with userId "u1" and friendType 2 gives
            // "msgFriendDetail?friendshipId=u1&friendshipType=1&friendType=2".
            RouterUtil.startActivityForResult(this, String.format("msgFriendDetail?friendshipId=%s&friendshipType=%s&friendType=%s",
                    item.userId, mFriendType == 4 ? 1 : mFriendType,
                    item.friendType), REQUEST_CODE);
        }

    }


    @Override
    protected void init() {
        // Input is disabled, so a tap on the field only fires setSearchView, which opens the
        // separate search screen.
        UIUtil.setEditTextInputEnabled(mSearchView, false);
        // 0 is passed as the default to parseInt, and it selects the normal list.
        mFriendType = FormatUtil.parseInt(getIntent().getStringExtra("friendshipType"), 0);
        mIsNormalType = mFriendType == 0;

        // Mode 3 sets a fixed title and skips initTitle, so it gets no right-side button.
        if (mFriendType == 3) {  //移交管理员权限
            mTitleView.setMiddleText("移交管理员");
        } else {
            initTitle();
        }
        //初始化汉字转拼音类
        mDataHelper = new IndexBarDataHelperImpl();
        // The layout manager must exist before the side bar or the scroll listener can use it.
        initListView();
        mIndexBar.setOnSideBarTouchListener(this);
        mRecycler.addOnScrollListener(new RecyclerViewScrollListener());
        // Loading comes last, so the presenter's answer finds every view and helper ready.
        initLoadData();
    }

    private void initTitle() {
        View view = LayoutInflater.from(this).inflate(R.layout.contacts_include_title_view, mTitleView, false);
        ImageView ivAdd = (ImageView) view.findViewById(R.id.iv_add);
        ivAdd.setImageResource(mIsNormalType ? R.mipmap.contacts_ic_org : R.mipmap.ui_ic_added);
        // In the normal list, the button is shown only to app admins; in other modes its
        // visibility stays as inflated.
        if (mIsNormalType) {
            if (SpUtil.isAppAdmin()) {
                ivAdd.setVisibility(View.VISIBLE);
            } else {
                ivAdd.setVisibility(View.GONE);
            }
        }
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsNormalType) {
                    DepartmentConfigActivity.startActivity(ContactsListActivity.this, SpUtil.getCompanyName(), false, 1);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", mFriendType);
                    RouterUtil.startActivity(ContactsListActivity.this, "msgSearchFriend", bundle);
                }
            }
        });
        // The title array is indexed by the mode itself, so it needs an entry for every mode that
        // reaches here; mode 4, for example, needs at least five entries.
        mTitleView.setMiddleText(UIUtil.getStringArray(R.array.contacts_list_title)[mFriendType]);
        mTitleView.setRightCustomView(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            initLoadData();
        }
    }

    private void initListView() {
        mLayoutManager = new LinearLayoutManager(this);
        // Fixed size suits this list because loading changes only the adapter contents, not the
        // RecyclerView's own size.
        mRecycler.setHasFixedSize(true);
        mRecycler.setLayoutManager(mLayoutManager);

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.contacts_activity_contacts_list;
    }

    @OnClick(R2.id.query)
    public void setSearchView() {
        ContactsListSearchActivity.startActivity(this, mFriendType);
    }


    @Override
    public void initContactsPerson(List<ContactsListBean> recordList) {
        // The sorted recordList is the same list handed to the adapter and the index helper below,
        // so all three share its order.
        mDataHelper.sortSourceDatas(recordList);
        // The decoration, adapter and click listener are built only on the first answer; later
        // answers reuse them.
        if (mAdapter == null) {
            SuspensionDecoration decoration = new SuspensionDecoration(this, recordList);
            //我的好友-企业通讯录显示header
            if (mIsNormalType) {
                // A header count of 1 makes the decoration allow for the outer-contacts header row
                // shown in the normal list.
                decoration.setHeaderViewCount(1);
            }
            mRecycler.addItemDecoration(decoration);
            mAdapter = new ContactsListAdapter(mFriendType);
            mAdapter.setOnItemClickListener(this);
            mRecycler.setAdapter(mAdapter);
        }
        // The header is added only when none exists, so repeated loads never stack extra header
        // rows.
        if (mIsNormalType && mAdapter.getHeaderLayoutCount() == 0) {
            initHeaderView();
        }
        mAdapter.setNewData(recordList);
        //初始化右侧item条目
        ArrayList<String> indexDatas = new ArrayList<>();
        // The side bar's letters come from the same sorted list, so they match the rows' order.
        mDataHelper.getSortedIndexDatas(recordList, indexDatas);
        mIndexBar.setData(indexDatas);
    }

    @Override
    public void transferPowerSuccess() {
        // Local login data is cleared and the chat session is logged out before the re-login
        // screen opens.
        SpUtil.clearLoginInfo();
        EaseUtil.logout();  //环信登出
        RouterUtil.startReLoginActivity();
    }

    private void initHeaderView() {
        // The header view is built once and reused on later loads.
        if (mOuterView == null) {
            mOuterView = addHeaderView(R.mipmap.contacts_ic_outer, UIUtil.getStringArray(R.array.contacts_list_title)[1]);
        }
        mAdapter.addHeaderView(mOuterView);
        // The 8dp top margin is set after the view joins the adapter header, and only when its
        // params are LinearLayout ones.
        final ViewGroup.LayoutParams layoutParams = mOuterView.getLayoutParams();
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) layoutParams).topMargin = DisplayUtil.dip2px(8);
        }
    }

    private View addHeaderView(@DrawableRes final int resId, String text) {
        // The RecyclerView is given as parent only to size the layout params; the view is not
        // attached to it.
        View outView = LayoutInflater.from(this).inflate(R.layout.contacts_item_normal_list, mRecycler, false);
        TextView tvOuter = (TextView) outView.findViewById(R.id.tv_name);
        ImageView ivOuterHeader = (ImageView) outView.findViewById(R.id.iv_header);
        ivOuterHeader.setImageResource(resId);
        tvOuter.setText(text);
        tvOuter.setCompoundDrawables(null, null, UIUtil.getDrawable(R.mipmap.ui_ic_black_right_arrow), null);
        outView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon decides the mode: the contacts_ic_outer header built in initHeaderView
                // reopens this screen in mode 1, and any other icon uses mode 2.
                startActivity(ContactsListActivity.this, resId == R.mipmap.contacts_ic_outer ? 1 : 2);
            }
        });
        return outView;
    }

    /**
     * This stays true while a finger is on the side bar, so the scroll listener does not reset the
     * letter the user is touching.
     */
    private boolean isSideMove = false;
    private View mOuterView;

    @Override
    public void onSideBarTouch(View view, MotionEvent motionEvent, String letter, int touchPosition) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isSideMove = false;
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                isSideMove = true;
                // Scrolling happens only when the touched letter differs from the one already
                // selected.
                if (touchPosition != mIndexBar.getSelectPosition()) {
                    // Index 0 jumps to the very top, so the header row is shown as well.
                    if (touchPosition == 0) {
                        mLayoutManager.scrollToPosition(0);
                        return;
                    }
                    // The letter's data index is shifted past the header rows; for example, data
                    // index 5 with one header scrolls adapter position 6 to the top.
                    mLayoutManager.scrollToPositionWithOffset(mIndexBar.getPosByTag(letter, mAdapter.getData()) + mAdapter.getHeaderLayoutCount(), 0);
                }
                break;
        }
    }

    @Override
    public void initLoadData() {
        // The null check skips loading when no presenter is set.
        if (mPresenter != null) mPresenter.queryAllUserList(mFriendType);
    }

    private void startActivity(Context context, int friendType) {
        Intent intent = new Intent(context, ContactsListActivity.class);
        // The mode is stored as a string because init reads the extra with getStringExtra.
        intent.putExtra("friendshipType", String.valueOf(friendType));
        context.startActivity(intent);
    }

    private class RecyclerViewScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!isSideMove) {
                // The header count is subtracted to get a data index; for example, adapter
                // position 3 with one header gives data index 2.
                int firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition() - mAdapter.getHeaderLayoutCount();
                // The bounds check filters out header rows and -1, which is returned when no item is visible.
                if (0 <= firstVisiblePosition && firstVisiblePosition < mAdapter.getData().size()) {
                    ContactsListBean entity = mAdapter.getItem(firstVisiblePosition);
                    if (null != entity) {
                        // The row's index tag is mapped to a side bar position so the bar follows
                        // the scroll.
                        mIndexBar.setSelectPosition(mIndexBar.getPosition(entity.getBaseIndexTag()));
                    }
                }
            }
        }
    }
}
