/*
 * Shows one level of a store search drill-down. On start it reads level, keywords, type code and
 * type name from its arguments and the area code from the activity intent, then asks the presenter
 * to search. A reply through initCategoryList fills a clickable category list, and tapping an item
 * opens a new instance one level deeper with the longer type path. A reply through initGoodsCount,
 * refresh and loadMore builds a paged goods list instead. mAdapter is created once, by whichever
 * path reaches initAdapter first, and the title bar is either a search box or a plain title, each
 * inflated lazily from a ViewStub.
 */
package com.garleza.store.search.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.base.util.UIUtil;
import com.garleza.mq.R;
import com.garleza.store.search.bean.StoreSearchCategoryBean;
import com.garleza.store.search.contract.StoreSearchCategoryListContract;
import com.garleza.store.search.presenter.StoreSearchCategoryListPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.views.MultiStateView;
import com.garleza.ui.views.SearchView;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.divider.DividerItemDecoration;
import com.garleza.ui.views.text.CustomAlignmentSpan;
import com.garleza.ui.views.text.MySpannable;

import java.util.List;

public class StoreSearchCategoryFragment extends BaseLoadFragment<StoreSearchCategoryListPresenter> implements StoreSearchCategoryListContract.View, BaseQuickAdapter.OnItemClickListener
        , BaseQuickAdapter.RequestLoadMoreListener,
        MultiStateView.OnClickStateViewListener {

    @BindView(com.garleza.store.R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.multiStateView)
    MultiStateView mMultiStateView;
    /**
     * Page number starting at 1; it goes up on each load-more request and goes back to 1 when the
     * state view is tapped.
     */
    private int mPage = 1;
    private int mLevel;
    private String mKeyWords;
    /**
     * Built once by initAdapter, so its kind depends on which reply arrived first; later replies
     * reuse it.
     */
    private BaseLoadAdapter mAdapter;
    private String mTypeCode;
    /**
     * Category path joined with "-", for example "a-b"; its last part is used as the title.
     */
    private String mTypeName;
    /**
     * Level named by the last category result, given as the level of the child fragment opened by
     * an item tap.
     */
    private int mNextLevel;
    private boolean mIsSearch;
    private String mAreaCode;
    private View mTitleSearch;
    /**
     * Set from the category result or from initGoodsCount, then handed to getAdapter and to child
     * fragments.
     */
    private int mSkipType;
    private TitleView mTitleView;
    /**
     * Stops a second divider from being added on later category results, since a RecyclerView
     * keeps every decoration it is given.
     */
    private boolean mDividerAdded;
    private static final String SEARCH = "search";


    @Override
    protected StoreSearchCategoryListPresenter createPresenter() {
        return new StoreSearchCategoryListPresenter();
    }

    @Override
    protected void init() {
        Bundle bundle = getArguments();
        // Level falls back to 0 when the argument is absent.
        mLevel = bundle.getInt("level", 0);
        mKeyWords = bundle.getString("keywords");
        mTypeCode = bundle.getString("typeCode");
        mTypeName = bundle.getString("typeName");
        mIsSearch = bundle.getBoolean(SEARCH, false);
        // Read from the activity intent rather than the arguments, so child fragments opened in
        // the same activity get the same area code.
        mAreaCode = mActivity.getIntent().getStringExtra("areacode");
        UIUtil.setDefaultRecyclerView(mRecycler);
        mMultiStateView.setOnClickStateViewListener(this);
        // First request for page 1; the reply comes back through the view callbacks below.
        initNetRequest(false);
    }

    /**
     * Only the first call with a non-null presenter adapter has any effect, even if isGoronext
     * differs later. A goods list (true) gets load-more paging and a category list (false) gets
     * item clicks. If the presenter returns null, nothing is attached and the next call tries
     * again.
     */
    private void initAdapter(boolean isGoronext) {
        if (mAdapter == null) {
            mAdapter = mPresenter.getAdapter(mSkipType, isGoronext);
            if (mAdapter != null) {
                if (isGoronext) {
                    mAdapter.setOnLoadMoreListener(this, mRecycler);
                } else {
                    mAdapter.setOnItemClickListener(this);
                }
                mRecycler.setAdapter(mAdapter);
            }
        }
    }

    private void initNetRequest(boolean isNext) {
        // isNext is passed on as the presenter's isSearch argument together with the current page,
        // area, level, type code and keywords.
        mPresenter.search(mPage, mAreaCode, mLevel, mTypeCode, mKeyWords, isNext);
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.store.R.layout.store_fragment_saerch_category_list;
    }

    @Override
    public void initCategoryList(StoreSearchCategoryBean data, boolean isNextLevel) {
        // The title bar is chosen on every result: entry from a search shows the search box, and
        // any other entry shows the plain title.
        if (mIsSearch) {
            initSearchTitle();
        } else {
            initNormalTitle();
        }
        // Only the last segment of the path is shown, so "a-b-c" gives "c".
        if (mTitleView != null && !TextUtils.isEmpty(mTypeName)) {
            String[] split = mTypeName.split("-");
            mTitleView.setMiddleText(split[split.length - 1]);
        }

        initAdapter(false);

        // Kept so a tapped item opens its child at the level this result names.
        mNextLevel = data.level;

        // A null or empty skipType becomes 0, and any other value is parsed as an int. getAdapter
        // above has already run with the earlier value, so this one applies to children and to
        // later calls.
        mSkipType = TextUtils.isEmpty(data.skipType)? 0:Integer.parseInt(data.skipType);

        // The divider is added on the first category result only.
        if (!mDividerAdded) {
            mRecycler.addItemDecoration(new DividerItemDecoration(mActivity, 1));
            mDividerAdded = true;
        }
        mAdapter.setNewData(data.data);

        // When the search box is showing, the total row shows a prompt and the count, placed by a
        // CustomAlignmentSpan built from the view's left and right padding, and both divider lines
        // are shown. Otherwise the total is hidden and only line2 is shown.
        if (mTitleSearch != null && mTitleSearch.getVisibility() == View.VISIBLE) {
            UIUtil.setVisibility(mTvTotal, View.VISIBLE);
            mTvTotal.setText(new MySpannable("请选择类型").append(String.format("共%s条", data.count) +"",
                    new CustomAlignmentSpan(2, 0, mTvTotal.getPaddingLeft(), mTvTotal.getPaddingRight())));
            findViewById(com.garleza.store.R.id.line2).setVisibility(View.VISIBLE);
            findViewById(com.garleza.store.R.id.line1).setVisibility(View.VISIBLE);
        } else {
            UIUtil.setVisibility(mTvTotal, View.GONE);
            findViewById(com.garleza.store.R.id.line2).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the search box and shows the plain title. A ViewStub can be inflated only once, so the
     * inflated view is kept and later calls only make it visible again.
     */
    private void initNormalTitle() {
        UIUtil.setVisibility(mTitleSearch,View.GONE);
        if(mTitleView == null){
            mTitleView = (TitleView) ((ViewStub) findViewById(com.garleza.store.R.id.vs_search)).inflate();
        }else {
            UIUtil.setVisibility(mTitleView,View.VISIBLE);
        }
    }


    /**
     * Works like initNormalTitle for the search box; its back button and search listener are set
     * up only when it is first inflated.
     */
    private void initSearchTitle() {
        UIUtil.setVisibility(mTitleView, View.GONE);
        if (mTitleSearch == null) {
            mTitleSearch = ((ViewStub) findViewById(com.garleza.store.R.id.vs_search_title)).inflate();
            mTitleSearch.findViewById(com.garleza.store.R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.onBackPressed();
                }
            });
            SearchView searchView = (SearchView) mTitleSearch.findViewById(com.garleza.store.R.id.query);
            // Fills the box with the keywords this fragment was opened with.
            searchView.setText(mKeyWords);
            searchView.setOnSearchValueListener(new SearchView.OnSearchValueListener() {
                @Override
                public void onSearchClick(String value) {
                    // A submitted query replaces the stored keywords and sends a new request with
                    // the same type and level; an empty query sends nothing.
                    mKeyWords = value;
                    if (!TextUtils.isEmpty(mKeyWords) && mKeyWords != null) {
                        initNetRequest(false);
                    }
                }
            });
        } else {
            UIUtil.setVisibility(mTitleSearch, View.VISIBLE);
        }
    }



    /**
     * With a count of zero it hides the total and shows the search box. Otherwise it shows the
     * plain title and a total line that quotes the category path or the keywords.
     */
    @Override
    public void initGoodsCount(int count,int skipType) {
        mSkipType = skipType;
        if (count == 0) {
            UIUtil.setVisibility(mTvTotal, View.GONE);
            initSearchTitle();
        } else {
            // The cancel button, which pops the stack back to StoreSearchHistoryFragment, is set
            // only when this call is the one that creates the plain title.
            if(mTitleView == null){
                initNormalTitle();
                mTitleView.setRightText(com.garleza.store.R.string.ui_cancel);
                mTitleView.setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mActivity.popBackStack(StoreSearchHistoryFragment.class);
                    }
                });
            }
            mTvTotal.setBackgroundResource(com.garleza.store.R.color.store_light_orange);
            mTvTotal.setTextColor(UIUtil.getColor(com.garleza.store.R.color.store_orange));
            // Builds the quoted path: mTypeName "a-b" gives “a”-“b”, so with a count of 7 the line
            // reads “a”-“b”下共找到7条数据.
            StringBuffer sb = new StringBuffer();
            if(!TextUtils.isEmpty(mTypeName)){
                String[] split = mTypeName.split("-");
                int l = split.length;
                for(int i = 0;i< l;i++){
                    sb.append("“").append(split[i]).append("”");
                    if(i != l -1){
                        sb.append("-");
                    }
                }
                mTitleView.setMiddleText(split[split.length - 1]);
            }else {
                // With no type path, the keywords become both the title and the quoted subject.
                mTitleView.setMiddleText(mKeyWords);
                sb.append("“").append(mKeyWords).append("”");
            }

            UIUtil.setVisibility(mTvTotal, View.VISIBLE);
            mTvTotal.setText(String.format("%s下共找到%s条数据", sb.toString(), count));
        }
    }


    /**
     * @param level      当前等级
     * @param typeCode   编码
     * @param keywords   搜索
     * @param skipType   是否跳转类型
     * @param isSearch   是否搜索进入
     */
    public static StoreSearchCategoryFragment newInstance(int level, String typeCode, String keywords,String typeName, int skipType, boolean isSearch) {
        // Empty keywords and typeCode are left out of the bundle, so init reads them back as null;
        // typeName is stored as given, even when empty.
        StoreSearchCategoryFragment fragment = new StoreSearchCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("level", level);
        if (!TextUtils.isEmpty(keywords)) {
            bundle.putString("keywords", keywords);
        }
        if (!TextUtils.isEmpty(typeCode)) {
            bundle.putString("typeCode", typeCode);
        }
        bundle.putInt("skipType",skipType);
        bundle.putString("typeName",typeName);
        bundle.putBoolean(SEARCH, isSearch);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Hides the keyboard and clears focus from the search box before opening the next level.
        InputMethodUtil.hideSoftInputMethod(view);
        if(mTitleSearch != null){
            mTitleSearch.findViewById(com.garleza.store.R.id.query).clearFocus();
        }
        // Only category items open a child fragment; any other item is ignored.
        Object object = mAdapter.getItem(position);
        if (object != null && object instanceof StoreSearchCategoryBean.DataBean) {
            StoreSearchCategoryBean.DataBean item = (StoreSearchCategoryBean.DataBean) object;
            // The child gets mNextLevel, the tapped type code, the same keywords and the path with
            // the item name added, so "a" plus item "b" gives "a-b". The child always opens in
            // non-search mode.
            mActivity.startFragment(StoreSearchCategoryFragment.newInstance(mNextLevel, item.typeCode, mKeyWords,(TextUtils.isEmpty(mTypeName)?"":mTypeName+"-")+item.name,mSkipType, false));
        }
    }

    @Override
    public void showError(int type) {
        mMultiStateView.showErrorView();
    }

    @Override
    public void showEmpty() {
        mMultiStateView.showEmptyView();
    }

    @Override
    public void showEmpty(String tipStr, int resId) {

    }

    @Override
    public void initLoadData() {

    }

    @Override
    public void hideErrorLayout() {
        mMultiStateView.showContentView();
    }

    @Override
    public void refresh(List data, boolean moreData) {
        // A goods reply builds the load-more adapter if none exists; if a category adapter was
        // built first, that adapter is reused.
        initAdapter(true);
        if (mAdapter != null) {
            mAdapter.refresh(data, moreData);
        }
    }

    @Override
    public void loadMore(List data, int totalPage) {
        // Load-more data is dropped while no adapter exists.
        if (mAdapter != null) {
            mAdapter.loadMore(data, totalPage);
        }
    }

    @Override
    public void loadError() {

    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request, so the presenter is asked for the next
        // page.
        mPage++;
        initNetRequest(false);
    }



    @Override
    public void onClick(int state) {
        // A tap on the error or empty view restarts from page 1.
        mPage = 1;
        initNetRequest(false);
    }
}
