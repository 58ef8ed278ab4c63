/*
 * A searchable, paged list of users that runs in single-pick or multi-pick mode. It is opened
 * through the "contactsApproveChoose" route or the static startActivity. init reads all intent
 * extras into fields and only then calls super.init. getAdapter builds the adapter that matches
 * the mode, and onLoad asks the presenter for one page of users matching mSearchName, filtered
 * either by a flag or by a user id. In multi mode a submit button is inflated from a ViewStub.
 * Tapping it returns the adapter's selection as the "bean" result and closes the screen.
 */
package com.garleza.contacts.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseSearchListActivity;
import com.garleza.base.util.FormatUtil;
import com.garleza.contacts.R;
import com.garleza.contacts.adapter.ChargeChooseAdapter;
import com.garleza.contacts.adapter.ContactsMultiChooseAdapter;
import com.garleza.contacts.presenter.ContactsSearchPresenter;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.model.util.StringUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;

import java.util.ArrayList;

@Router(value = "contactsApproveChoose")
public class ChargeChooseActivity extends BaseSearchListActivity<ContactsSearchPresenter> {
    private ArrayList<ContactsPersonBean> mSelectIdList;
    private String mTitle;
    private BaseLoadAdapter mAdapter;
    private boolean mIsMulti;
    private String mBtnName;
    private String mMainUserId;
    private boolean mIsFilter;
    private String mFilterUserId;

    @Override
    protected ContactsSearchPresenter createPresenter() {
        return new ContactsSearchPresenter();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        // These flags arrive as string extras, not boolean ones, and are parsed with false as the
        // fallback.
        mIsMulti = FormatUtil.parseBoolean(intent.getStringExtra("isMulti"), false);
        mBtnName = intent.getStringExtra("btnName");
        // Only one of the two is read: multi mode takes the preselected list, and single mode
        // takes mainUserId for the single-pick adapter.
        if (mIsMulti) {
            mSelectIdList = (ArrayList<ContactsPersonBean>) intent.getSerializableExtra("bean");
        } else {
            mMainUserId = intent.getStringExtra("mainUserId");
        }
        mTitle = intent.getStringExtra("title");
        mIsFilter = FormatUtil.parseBoolean(intent.getStringExtra("filterFlag"), false);
        mFilterUserId = intent.getStringExtra("filterUserId");
        super.init();
    }

    @Override
    protected void initData() {
        super.initData();
        // With no title extra, the title falls back to the department-charge string resource.
        mTitleView.setMiddleText(TextUtils.isEmpty(mTitle) ? StringUtil.getResStr(R.string.contacts_dept_charge) : mTitle);
        if (mIsMulti) {
            // The submit button exists only in multi mode.
            ViewStub viewStub = (ViewStub) findViewById(R.id.vs_submit);
            View view = viewStub.inflate();
            TextView tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
            if (!TextUtils.isEmpty(mBtnName)) {
                tvSubmit.setText(mBtnName);
            }
            tvSubmit.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View view) {
                    submit();
                }
            });
        }
    }

    /**
     * The cast holds because submit can only be reached from the button that exists in multi mode,
     * where getAdapter built a ContactsMultiChooseAdapter.
     */
    private void submit() {
        ContactsMultiChooseAdapter adapter = ((ContactsMultiChooseAdapter) mAdapter);
        ArrayList<ContactsPersonBean> selectData = adapter.getSelectData();
        setResult(RESULT_OK, new Intent().putExtra("bean", selectData));
        finish();
    }

    /**
     * Creates a fresh adapter on each call and stores it in mAdapter, which submit later reads.
     */
    @Override
    public BaseLoadAdapter getAdapter() {
        if (mIsMulti) {
            mAdapter = new ContactsMultiChooseAdapter(mSelectIdList);
        } else {
            mAdapter = new ChargeChooseAdapter(R.layout.contacts_item_contacts_person2, mMainUserId);
        }
        return mAdapter;
    }

    @Override
    protected void onLoad(int page) {
        // A non-empty filterUserId takes precedence, and mIsFilter is then not passed to the
        // query.
        if (TextUtils.isEmpty(mFilterUserId)) {
            mPresenter.queryAllUserList(page, mSearchName, mIsFilter);
        } else {
            mPresenter.queryAllUserList(page, mSearchName, mFilterUserId);
        }
    }

    /**
     * Always opens single-pick mode, because isMulti is never put. mainUserId is added only when
     * non-empty, and the picked result comes back to the caller under requsetCode.
     */
    public static final void startActivity(Activity context, String mainUserId, int requsetCode) {
        Intent intent = new Intent(context, ChargeChooseActivity.class);
        if (!TextUtils.isEmpty(mainUserId))
            intent.putExtra("mainUserId", mainUserId);
        context.startActivityForResult(intent, requsetCode);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.contacts_activity_choose_list;
    }

}
