/*
 * Screen for searching local chat conversations by name. Typing, or pressing search, stores the
 * query in mSearchValue and calls initLoadData; onLoad, the base class's load hook, then runs
 * MsgSearchPresenter.search with that stored query. Results reach MsgSearchAdapter through the
 * list view contract, and tapping a conversation opens it. While the field is empty the tip text
 * is shown and the list is hidden.
 */
package com.garleza.message.search.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.chat.EMConversation;
import com.garleza.base.activity.BaseLoadMoreActivity;
import com.garleza.base.util.UIUtil;
import com.garleza.message.MessageUtil;
import com.garleza.message.R;
import com.garleza.message.search.adapter.MsgSearchAdapter;
import com.garleza.message.search.contract.MsgSearchContract;
import com.garleza.message.search.presenter.MsgSearchPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.views.SearchView;
import com.garleza.ui.views.text.MySpannable;

public class MsgSearchActivity extends BaseLoadMoreActivity<MsgSearchPresenter> implements MsgSearchContract.View, SearchView.OnSearchValueListener, SearchView.SearchClearClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.query)
    SearchView mQuery;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    private MsgSearchAdapter mAdapter;
    private String mSearchValue;

    @Override
    protected void initData() {
        // Opens the keyboard on the search field so the user can type at once.
        InputMethodUtil.showSoftInputFromWindow(this, mQuery);

        mTvTip.setText(new MySpannable("可搜索以下内容信息\n\n\n",
                new ForegroundColorSpan(UIUtil.getColor(R.color.ui_black_3f)))
                .append(""));

        mQuery.setOnSearchValueListener(this);
        mQuery.setSearchClearClickListener(this);

        // Searches on every text change, so results follow the input live without pressing search.
        mQuery.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String s = UIUtil.getTextViewStr(mQuery);
                // An empty field hides the list and brings back the tip instead of searching, so
                // clearing the text never starts a search with an empty keyword.
                if (TextUtils.isEmpty(s)) {
                    mTvTip.setVisibility(View.VISIBLE);
                    getRecyclerView().setVisibility(View.GONE);
                } else {
                    mTvTip.setVisibility(View.GONE);
                    getRecyclerView().setVisibility(View.VISIBLE);
                    // Stored before initLoadData because onLoad reads mSearchValue rather than
                    // taking the text as an argument.
                    mSearchValue = s;
                    UIUtil.setVisibility(getRecyclerView(), View.VISIBLE);
                    initLoadData();
                }
            }
        });
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // The new adapter is kept in mAdapter so that showEmpty can clear it later; showEmpty does
        // nothing until this has run.
        mAdapter = new MsgSearchAdapter();
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    protected void onLoad(int pageNum) {
        // pageNum is not used: search returns all matches at once, so each page request repeats
        // the same local search.
        mPresenter.search(mSearchValue);
    }

    @Override
    protected MsgSearchPresenter createPresenter() {
        return new MsgSearchPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.message_activity_search;
    }

    @Override
    public void onSearchClick(String s) {
        // Unlike the text watcher, an explicit search with an empty keyword shows an error message
        // rather than the tip.
        if (TextUtils.isEmpty(s)) {
            showErrorInfo("关键词不能为空");
        } else {
            mSearchValue = s;
            UIUtil.setVisibility(getRecyclerView(), View.VISIBLE);
            initLoadData();
        }
    }

    @Override
    public void clearClick() {
        // Only hides the list; the tip's visibility is not changed here.
        UIUtil.setVisibility(getRecyclerView(), View.GONE);
    }

    @OnClick(R.id.tv_cancel)
    void cancelClick(View view) {
        onBackPressed();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Object o = adapter.getItem(position);
        // Header rows in the adapter are Strings, so only EMConversation items open a chat.
        if (null != o && o instanceof EMConversation) {
            MessageUtil.startConversation(this, (EMConversation) o, null);
        }
    }

    @Override
    public void showEmpty() {
        // Clearing the old results before showing the empty view keeps a previous search's rows
        // from staying on screen.
        if (null != mAdapter) {
            mAdapter.clearData();
            mAdapter.showEmptyView();
        }
    }
}
