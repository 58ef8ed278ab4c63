/*
 * Shows a paged goods list for one category passed in the launch intent, narrowed by a
 * second-level category picked from a list, an optional third-level tab, and a city or province.
 * onCreate reads the extras before calling super.onCreate, so they are in place before any
 * base-class setup. initData asks the presenter for second-level categories. The presenter's
 * callback initTwoCategory then picks the first one and either requests third-level categories or
 * starts loading. Presenter callbacks, row taps and tab selection all write the shared fields
 * mTwoCategoryId, mGoodsTypeId and mSkipType, which onLoad reads through getGoodsTypeIndex to
 * build each page request.
 */
package com.garleza.store.goods.activity;

import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.activity.BaseLoadMoreActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.city.CityUtil;
import com.garleza.city.bean.CityAreaBean;
import com.garleza.model.util.StringUtil;
import com.garleza.store.R;
import com.garleza.store.StoreUtil;
import com.garleza.store.auth.activity.StoreMyAuthenticationActivity;
import com.garleza.store.category.activity.StoreCategoryListActivity;
import com.garleza.store.category.bean.StoreCategoryBean;
import com.garleza.store.goods.StoreCategoryPpw;
import com.garleza.store.goods.adapter.StoreGoodsListCategoryAdapter;
import com.garleza.store.goods.bean.StoreGoodsRefreshEventBean;
import com.garleza.store.goods.contract.StoreGoodsListContract;
import com.garleza.store.goods.presenter.StoreGoodsListPresenter;
import com.garleza.store.logistics.dialog.StoreChoosePublishTypeDialog;
import com.garleza.store.search.activity.StoreSearchActivity;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品列表界面
 */
public class StoreGoodsListActivity extends BaseLoadMoreActivity<StoreGoodsListPresenter>
        implements StoreGoodsListContract.View, BaseQuickAdapter.OnItemClickListener,
        TabLayout.OnTabSelectedListener, Runnable {

    /**
     * Intent extra keys shared by startActivity and onCreate. The keys "skipType",
     * "selectGoodsTypeId" and "selectTypeName" are written as literals in both places, so the two
     * places must be kept in step.
     */
    private static final String TYPE_NAME = "typeName";
    private static final String LOCATION = "location";
    private static final String TYPE_ID = "typeId";
    /** 选择城市 */
    private static final String CHOOSE_LOCATION = "chooseLocation";

    /**
     * mTypeId is the top-level type from the intent. mGoodsTypeId is the selected third-level
     * type, or null when the current second-level category has no third level.
     */
    private String mTypeId;
    private String mGoodsTypeId;
    private String mTwoCategoryId, mTwoCategoryName;
    /** 定位信息实体类(默认定位信息) */
    private PoiItem mPoiItem;
    @BindView(R.id.tv_location_address)
    TextView mTvLocationAddress;
    /** 筛选城市信息实体类 */
    private CityAreaBean mCityAreaBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StatusBarUtil.setWhiteColorStatusBar(this, true);
        Intent intent = getIntent();
        mTypeId = intent.getStringExtra(TYPE_ID);
        // Both location extras may be absent, because startActivity only puts them when they are
        // non-null.
        mPoiItem = intent.getParcelableExtra(LOCATION);
        mSkipType = intent.getIntExtra("skipType", 0);
        mTypeName = intent.getStringExtra(TYPE_NAME);
        mSelectTypeName = intent.getStringExtra("selectTypeName");
        mSelectTypeId = intent.getStringExtra("selectGoodsTypeId");
        mCityAreaBean = intent.getParcelableExtra(CHOOSE_LOCATION);
        // super.onCreate runs last, so every extra read above is already set for the base-class
        // setup.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected StoreGoodsListPresenter createPresenter() {
        return new StoreGoodsListPresenter();
    }

    @Override
    protected void initData() {
        EventBusUtil.register(this);
        // A city chosen before launch wins over the located PoiItem. If neither was passed, the
        // region fields stay null and page queries go out without a city or province.
        if (mCityAreaBean != null) {
            setLocationAddress(mCityAreaBean.cityId, mCityAreaBean.cityName, mCityAreaBean.provinceName, mCityAreaBean.provinceId);
        } else if (mPoiItem != null) {
            // The AMap ad code is turned into a city code through CityUtil before it is stored as
            // mCityId.
            setLocationAddress(CityUtil.getAdCode2CityCode(mPoiItem.getAdCode()), mPoiItem.getCityName(), mPoiItem.getProvinceName(), mPoiItem.getProvinceCode());
        }

        mTvSearch.setHint("搜索" + mTypeName);
        mLlSearch.setBackgroundResource(R.drawable.store_sp_search_bg);
        //列表初始化
        UIUtil.setDefaultRecyclerView(mRvCategory);
        mTabCategory.addOnTabSelectedListener(this);
        // The answer arrives in initTwoCategory, which then picks the first category and triggers
        // the first load.
        mPresenter.queryGoodsTypeChildrenList(mTypeId);
        // Skip types 51 and 52 only relabel the publish button. The click path in publishGoods
        // also covers 50.
        if (mSkipType == 51 || mSkipType == 52) {
            mTvPublish.setText("发布招标");
        }
    }

    /**
     * Stores the region read by page queries and by search. The label shows the province name when
     * no city code is given; for example, a null cityCode with a province name set shows that
     * province.
     */
    private void setLocationAddress(String cityCode, String cityName
            , String provinceName, String provinceCode) {
        mCityId = cityCode;
        mProvinceId = provinceCode;
        mCityName = cityName;
        mProvinceName = provinceName;

        mTvLocationAddress.setText(cityCode == null ? mProvinceName : mCityName);
    }

    /**
     * Set by onEventRefresh while this screen may be in the background. onResume then posts this
     * Runnable once and clears the flag, so several events before a resume cause a single reload.
     */
    private boolean mIsRefresh;

    @Override
    public void onResume() {
        super.onResume();
        if (mIsRefresh) {
            HandlerUtil.post(this);
            mIsRefresh = false;
        }
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        return mPresenter.getAdapter(mSkipType);
    }

    @Override
    protected void onLoad(int page) {
        if (!TextUtils.isEmpty(mTwoCategoryId)) {
            mPresenter.queryGoodsListPage(page, getGoodsTypeIndex(), mProvinceId, mCityId, mSkipType);
        } else if (page == 1) {
            //二级分类为空, 重新加载二级分类
            mPresenter.queryGoodsTypeChildrenList(mTypeId);
        }
    }

    @NonNull
    private String getGoodsTypeIndex() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(mSelectTypeId)) {
            builder.append("-").append(mSelectTypeId);
        }
        builder.append("-").append(mTypeId).append("-").append(mTwoCategoryId).append("-");
        if (!TextUtils.isEmpty(mGoodsTypeId)) {
            builder.append(mGoodsTypeId).append("-");
        }
        return builder.toString();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_goods_list;
    }

    /**
     * The location extras are added only when non-null, so onCreate reads null for any that were
     * left out.
     */
    public static void startActivity(Context context, String typeId, String typeName, int skipType, PoiItem poiItem
            , String selectTypeId, String selectTypeName, CityAreaBean bean) {
        Intent intent = new Intent(context, StoreGoodsListActivity.class);
        intent.putExtra(TYPE_ID, typeId);
        if (poiItem != null) {
            intent.putExtra(LOCATION, poiItem);
        }
        if (bean != null) {
            intent.putExtra(CHOOSE_LOCATION, bean);
        }
        intent.putExtra(TYPE_NAME, typeName);
        intent.putExtra("skipType", skipType);
        intent.putExtra("selectGoodsTypeId", selectTypeId);
        intent.putExtra("selectTypeName", selectTypeName);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_back)
    void backClick() {
        finish();
    }

    /**
     * 定位地址
     */
    @OnClick(R.id.tv_location_address)
    void locationClick() {
        // Opens the city picker with the current city name. A successful pick comes back through
        // onActivityResult.
        CityUtil.startActivity(this, 1, new String[]{mCityName}, 1, true, "选择城市");
    }

    private StoreCategoryPpw mStoreCategoryPpw;

    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    /**
     * 显示分类
     */
    @OnClick(R.id.iv_show_category)
    void showCategory() {
        // The popup is built once and then reused. Picking an item selects the matching tab, and
        // onTabSelected then reloads the list.
        if (mStoreCategoryPpw == null) {
            mStoreCategoryPpw = new StoreCategoryPpw(this);
            mStoreCategoryPpw.setOnItemClickListener(new StoreCategoryPpw.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    mTabCategory.getTabAt(position).select();
                }
            });
        }
        // Passes the third-level list cached for the current second-level id.
        mStoreCategoryPpw.showAsDropDown(mLlTitle, mTwoCategoryName, mThreeCategoryMap.get(mTwoCategoryId));
    }

    @BindView(R.id.tv_publish)
    TextView mTvPublish;

    /**
     * 发布, 招标类型需先校验商家认证状态
     */
    @OnClick(R.id.tv_publish)
    void publishGoods() {
        // Skip types 50, 51 and 52 go through the presenter's company-auth check first. All other
        // types open the category picker at once.
        switch (mSkipType) {
            case 50:
            case 51:
            case 52:
                mPresenter.getCompanyAuthState();
                break;
            default:
                startCategory();
                break;
        }
    }

    /**
     * Stays -1 until the publish-type dialog picks a type. startCategory passes it on to
     * StoreCategoryListActivity.
     */
    private int mPublishType = -1;

    @Override
    public void canContinuePublish(int messageLimit) {
        // The dialog is titled with the type name. Picking a type stores it in mPublishType, opens
        // the category picker and dismisses the dialog.
        StoreChoosePublishTypeDialog dialog = new StoreChoosePublishTypeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", mTypeName);
        dialog.setArguments(bundle);
        dialog.setPublishTypeListener(new StoreChoosePublishTypeDialog.OnPublishTypeListener() {
            @Override
            public void publishType(int type, DialogFragment fragment) {
                mPublishType = type;
                startCategory();
                fragment.dismiss();
            }
        });
        dialog.show(this);
    }

    @Override
    public void initCompanyAuthState(int authState) {
        // Only auth state 2 lets publishing go on. Any other value shows the certification prompt.
        if (authState == 2) {
            startCategory();
        } else {
            showCompanyAuthTip();
        }
    }

    @BindView(R.id.rv_category)
    RecyclerView mRvCategory;
    private StoreGoodsListCategoryAdapter mCategoryAdapter;

    @Override
    public void initTwoCategory(List<StoreCategoryBean> goodsTypeVoList) {
        if (mRvCategory.getVisibility() == View.GONE) {
            mRvCategory.setVisibility(View.VISIBLE);
        }
        if (mCategoryAdapter == null) {
            mCategoryAdapter = new StoreGoodsListCategoryAdapter(goodsTypeVoList);
            mCategoryAdapter.setOnItemClickListener(this);
            mRvCategory.setAdapter(mCategoryAdapter);
        } else {
            mCategoryAdapter.setNewData(goodsTypeVoList);
        }
        if (!goodsTypeVoList.isEmpty()) {
            // The first entry becomes the current second-level category. Its skipType also
            // replaces mSkipType, which decides the third-level query and the publish path.
            StoreCategoryBean bean = goodsTypeVoList.get(0);
            mTwoCategoryId = bean.goodsTypeId;
            mSkipType = bean.skipType;
            mTwoCategoryName = bean.goodsTypeName;
            //需要判断是否需要查询三级类型
            if (mPresenter.checkThreeCategory(mSkipType)) {
                //构建Map集合, 通过二级类型Id获取三级分类的数据
                if (mThreeCategoryMap == null) {
                    // The map is sized to the number of second-level categories, since it is keyed
                    // by their ids.
                    mThreeCategoryMap = new HashMap<>(goodsTypeVoList.size());
                }
                // mGoodsTypeId is cleared before building the index, so the query carries no stale
                // third-level id. For example, the path becomes "-3-12-" rather than "-3-12-40-".
                mGoodsTypeId = null;
                mPresenter.queryChildrenGoodsPageVo(getGoodsTypeIndex(), 1, mCityId, mSkipType);
            } else {
                initLoadData();
            }
        }
    }

    @BindView(R.id.tab_category)
    TabLayout mTabCategory;

    /**
     * Third-level lists cached by second-level id. A missing key means the list was never fetched.
     * An empty list means the category is known to have no third level.
     */
    private HashMap<String, List<StoreCategoryBean>> mThreeCategoryMap;

    /**
     * 滑动tab
     */
    @Override
    public void initThreeCategory(List<StoreCategoryBean> goodsTypeVoList) {
        if (mThreeCategoryMap != null) {
            mThreeCategoryMap.put(mTwoCategoryId, goodsTypeVoList == null
                    ? new ArrayList<StoreCategoryBean>() : goodsTypeVoList);
        }
        if (mTabCategory.getTabCount() != 0) {
            // Old tabs are cleared so that tab positions match indices in this list, which
            // onTabSelected relies on.
            mTabCategory.removeAllTabs();
        }
        // With no third level the tab bar is hidden and the list loads under the second-level
        // category alone.
        if (goodsTypeVoList == null || goodsTypeVoList.isEmpty()) {
            mGoodsTypeId = null;
            mLlTab.setVisibility(View.GONE);
            initLoadData();
        } else {
            mLlTab.setVisibility(View.VISIBLE);
            mGoodsTypeId = goodsTypeVoList.get(0).goodsTypeId;
            mSkipType = goodsTypeVoList.get(0).skipType;
            for (StoreCategoryBean vo : goodsTypeVoList) {
                mTabCategory.addTab(mTabCategory.newTab().setText(vo.goodsTypeName));
            }
        }
    }

    @BindView(R.id.ll_tab)
    LinearLayout mLlTab;

    /**
     * Joins the optional parent selection to the type with "-". For example, select name "A" and
     * type name "B" give "A-B", and ids are joined the same way. The display name comes from
     * StoreUtil for the skip type and falls back to mTypeName.
     */
    private void startCategory() {
        String typeName = mTypeName;
        String typeId = mTypeId;
        if (!TextUtils.isEmpty(mSelectTypeName)) {
            typeName = mSelectTypeName + "-" + mTypeName;
        }
        if (!TextUtils.isEmpty(mSelectTypeId)) {
            typeId = mSelectTypeId + "-" + mTypeId;
        }
        final String goodsTypeName = StoreUtil.getGoodsTypeName(mSkipType);
        StoreCategoryListActivity.startActivity(this, null, mTypeId
                , goodsTypeName == null ? mTypeName : goodsTypeName, typeName, typeId
                , mPublishType, 0, mPoiItem);
    }

    @Override
    public void showCompanyAuthTip() {
        // The positive button closes the dialog and opens the certification screen. The negative
        // button just closes it.
        DialogBuilder.create(this)
                .setTitle("发布要求")
                .setTitleColor(UIUtil.getColor(R.color.ui_blue))
                .setMessage("发布招标信息需要您先进行商家认证，请前往“我的认证”进行认证操作。")
                .setNegativeButton("暂不发布", null)
                .setPositiveButton("立即认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(StoreGoodsListActivity.this, StoreMyAuthenticationActivity.class);
                        startActivity(intent);
                    }
                })
                .build().show();
    }

    /**
     * Index of the selected second-level row. It starts at 0, so a tap on row 0 is ignored until
     * another row has been chosen.
     */
    private int mPosition;
    private String mCityId;
    private String mCityName;
    private String mProvinceName;
    private String mProvinceId;
    private String mSelectTypeName;
    private String mTypeName;
    private int mSkipType;
    private String mSelectTypeId;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps on the row that is already selected are ignored.
        if (position != mPosition) {
            mPosition = position;
            final StoreGoodsListCategoryAdapter categoryAdapter = (StoreGoodsListCategoryAdapter) adapter;
            categoryAdapter.setSelectPosition(position);
            final StoreCategoryBean bean = categoryAdapter.getData().get(position);
            mTwoCategoryId = bean.goodsTypeId;
            mSkipType = bean.skipType;
            mTwoCategoryName = bean.goodsTypeName;
            if (mPresenter.checkThreeCategory(mSkipType)) {
                if (mThreeCategoryMap == null) {
                    mThreeCategoryMap = new HashMap<>();
                }
                // There are three cases. With no cache entry the third level is queried. An empty
                // cache entry loads right away without tabs. A cached list rebuilds the tabs with
                // no new request.
                final List<StoreCategoryBean> categoryBeans = mThreeCategoryMap.get(mTwoCategoryId);
                if (categoryBeans == null) {
                    mGoodsTypeId = null;
                    mPresenter.queryChildrenGoodsPageVo(getGoodsTypeIndex(), 1, mCityId, mSkipType);
                } else if (categoryBeans.isEmpty()) {
                    mGoodsTypeId = null;
                    initLoadData();
                    mLlTab.setVisibility(View.GONE);
                } else {
                    mLlTab.setVisibility(View.VISIBLE);
                    initThreeCategory(categoryBeans);
                }
            } else {
                mGoodsTypeId = null;
                initLoadData();
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (mThreeCategoryMap != null && mThreeCategoryMap.get(mTwoCategoryId) != null) {
            mGoodsTypeId = mThreeCategoryMap.get(mTwoCategoryId).get(tab.getPosition()).goodsTypeId;
        }
        initLoadData();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        if (mStoreCategoryPpw != null) {
            mStoreCategoryPpw.dismiss();
            mStoreCategoryPpw = null;
        }
        HandlerUtil.remove(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRefresh(StoreGoodsRefreshEventBean eventBean) {
        mIsRefresh = true;
    }

    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;

    @Override
    public void run() {
        initLoadData();
    }

    private static final int REQUEST_CODE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled. The picked city replaces the region
        // fields before the posted reload runs.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            CityAreaBean cityAreaBean = CityUtil.getResultData(data);
            setLocationAddress(cityAreaBean.cityId, cityAreaBean.cityName, cityAreaBean.provinceName, cityAreaBean.provinceId);
            //重新加载列表
            HandlerUtil.post(this);
        }
    }

    @OnClick(R.id.tv_search)
    void searchClick() {
        // The search is scoped by city id, or by province id when the city id is empty. The hint
        // text "搜索" plus the type name is passed along.
        StoreSearchActivity.startActivity(this
                , TextUtils.isEmpty(mCityId) ? mProvinceId : mCityId
                , mTypeId, mTypeName, StringUtil.getNotNullString(mTvSearch.getHint())
                , 1);
    }
}
