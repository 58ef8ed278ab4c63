/*
 * Shows one standard-library folder as a paged book list, where the int "type" extra picks the
 * region filter: 0 uses none, 1 a large area, 2 a province, 3 a province plus city. At startup,
 * type 1 first asks the presenter for large areas, type 0 loads at once, and other types get
 * location permission and then locate. Each region source stores names and codes in shared fields
 * and reloads the list: a location result, an EventBus event from the picker screens, or the
 * default large area. The first onLoad asks for child folders. Its answer may add a folder strip,
 * and it switches every later onLoad to region-filtered book queries.
 */
package com.garleza.standardlib.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.services.core.PoiItem;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.BaseApp;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.city.CityUtil;
import com.garleza.home.R;
import com.garleza.map.LocationUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.standardlib.adapter.FolderBooksAdapter;
import com.garleza.standardlib.adapter.FolderTextAdapter;
import com.garleza.standardlib.bean.FolderBookBean;
import com.garleza.standardlib.bean.LargeAreaBean;
import com.garleza.standardlib.bean.RecentUpdateBean;
import com.garleza.standardlib.bean.StandardEventBean;
import com.garleza.standardlib.bean.StandardLargeAreaBean;
import com.garleza.standardlib.contract.BooksStandardContract;
import com.garleza.standardlib.presenter.BooksStandardPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.recyclerviewpage.HorizontalPageLayoutManager;
import com.garleza.ui.views.recyclerviewpage.PagingScrollHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 标准库（文件夹，书，目录）
 */

public class BooksStandardActivity extends BaseListActivity<BooksStandardPresenter> implements BooksStandardContract.View, LocationUtil.LocationListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Folder strip inflated from the ViewStub; stays null when the folder answer has no
     * subfolders.
     */
    RecyclerView mRecyclerView;
    /**
     * Looked up for every type, because any folder answer with subfolders inflates it; a ViewStub
     * can be inflated only once.
     */
    ViewStub showRecycView;
    private FolderBooksAdapter mAdapter;

    /**
     * True until the first folder answer arrives; while true, onLoad sends the folder query
     * instead of a book query.
     */
    private boolean isQueryFolderBookListPage = true;//是否先查询子文件夹列表

    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;

    /**
     * Adds horizontal page-by-page scrolling to the folder strip once it exists.
     */
    private PagingScrollHelper scrollHelper = new PagingScrollHelper();
    /**
     * Unsubscribed in onDestroy when non-null.
     */
    private Subscription mSubscribe;
    /**
     * Region label in the title bar; created only when type is not 0, so callbacks null-check it
     * before writing.
     */
    private TextView mMLefttext;

    /***
     * 0代表:综合库
     * 1代表:大区库
     * 2代表:省库
     * 3代表:城市库
     */
    private int mType; // intent传进来 判断页面显示是 综合库、大区库、省库或者城市库

    /**
     * 标准库文件夹ID
     */
    private String mFolderId; // intent传进来，请求数据的时候参数
    // 用来传递:省份的code
    private String mProvinceCode = "";
    // 用来传递:大区名称和大区code
    private String mLargeAreaName = "";
    /**
     * Region codes start empty, so a query sent before any region is known carries "" for that
     * filter.
     */
    private String mLargeAreaCode = "";
    private String mCityCode = "";

    /**
     * Created only in initLocation, so it stays null for types 0 and 1; onDestroy checks for that.
     */
    private LocationUtil mLocationUtil;

    //权限说明卡片控件
    @BindView(com.garleza.qdbb.R.id.public_card_view)
    CardView public_card_view;
    @BindView(R.id.ic_notice)
    ImageView ic_notice;
    @BindView(com.garleza.qdbb.R.id.noticeTitle)
    TextView noticeTitle;
    @BindView(com.garleza.qdbb.R.id.noticeContent)
    TextView noticeContent;
    private String mFolderName;

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.standardlib.R.layout.standard_activity_books_standard;
    }

    @Override
    protected BooksStandardPresenter createPresenter() {
        return new BooksStandardPresenter();
    }

    @Override
    protected void initData() {
        // Region picker results arrive through EventBus into onEventProvince and onEventLargeArea;
        // registration is undone in onDestroy.
        EventBusUtil.register(BooksStandardActivity.this);

        // A missing extra gives 0, the unfiltered branch below.
        mType = getIntent().getIntExtra("type", 0);
        mFolderId = getIntent().getStringExtra("ID");
        mTitleView.setMiddleText(getIntent().getStringExtra("title"));
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchStandardActivity.startActivity(BooksStandardActivity.this);
            }
        });

        // Must run before the branch below, because the large-area and location callbacks write
        // into the label it creates.
        initTitleView();

        if (mType == 1) {  // type = 1 大区库
            mPresenter.queryLargeAreaList(); // 先调取大区接口，获取默认大区，然后加载列表

        } else if (mType == 0) {
            initLoadData();
        } else {
            initLocation();
        }
    }

    /**
     * Builds the locator on the application context, then starts it at once when both location
     * permissions are held. Otherwise it shows the explanation card and requests them first.
     */
    private void initLocation() {
        //请求定位权限后开始定位
        mLocationUtil = new LocationUtil(BaseApp.sContext);
        mLocationUtil.setListener(this);
        boolean hasStoragePermission = true;
        String[] permissions = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, // 地图定位权限
                Manifest.permission.ACCESS_COARSE_LOCATION
        };

        RxPermissions rxPermissions = new RxPermissions(this);
        // Missing either of the two permissions counts as not granted and leads to the request
        // path.
        if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)||!rxPermissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            hasStoragePermission = false;
        }

        if (!hasStoragePermission) {
            public_card_view.setVisibility(View.VISIBLE);
            noticeTitle.setText("定位权限使用说明");
            Glide.with(this).load(com.garleza.takephotoview.R.drawable.base_ic_cd_location).into(ic_notice);
            noticeContent.setText("用于企点通定位打卡，地区规范等功能");
            // RxPermissions emits true here only when every requested permission was granted.
            rxPermissions.request(permissions)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean granted) {
                            // The explanation card is hidden whatever the answer is; on denial no
                            // location runs and no list is loaded.
                            public_card_view.setVisibility(View.GONE);
                            if (!granted) {
                                ToastUtil.showToast("请打开读写相册权限，否是无法使用该功能");
                            } else {
                                mLocationUtil.startLocation();
                            }
                        }
                    });
        } else {
            mLocationUtil.startLocation();
        }
    }

    private void initTitleView() {
        // Also collects the horizontal folder strip stub, which queryChildrenFolderListSuccess may
        // inflate later.
        showRecycView = (ViewStub) findViewById(com.garleza.standardlib.R.id.show_recycler);

        /***
         *  综合库的TitleView内部是没有包含地区选择的
         */
        if (mType != 0) {
            // Replaces the title's left area with a back icon plus region label for every type
            // except 0.
            View view = View.inflate(this, com.garleza.standardlib.R.layout.standard_include_title_city, null);
            mMLefttext = (TextView) view.findViewById(com.garleza.standardlib.R.id.tv_city); // "城市名"
            mMLefttext.setTextColor(mTitleView.getLeftTextColor()); // 设置"城市名"颜色 和TitleView的颜色一样

            //初始化左边返回按钮
            //获取默认的图片资源ID
            int backDrawableRes = mTitleView.getBackDrawableRes();
            ImageView ivBack = (ImageView) view.findViewById(com.garleza.standardlib.R.id.iv_back);

            // -1 means the TitleView reports no back drawable, so the icon from the included
            // layout is kept.
            if (backDrawableRes != -1) {
                ivBack.setImageResource(backDrawableRes);
            }

            mMLefttext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    chooseLocation(); // 查找区域 按钮
                }
            });

            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The custom left view carries its own back icon, so it is wired to
                    // onBackPressed here.
                    onBackPressed();
                }
            });

            mTitleView.setLeftCustomView(view);
        }


    }

    /**
     * Opens the matching region picker with the current label as preselection. The picker answers
     * through EventBus, not an activity result. Type 1 opens only once a large-area name is known.
     */
    private void chooseLocation() {
        if (mType == 2) {  // 省库
            Intent intent = new Intent(this, StandardProvinceActivity.class);
            intent.putExtra("selectName", selectName);
            intent.putExtra("onlyprovince", true);
            intent.putExtra("isAllCountry", true);
            startActivity(intent);
        } else if (mType == 3) {  // 城市库
            Intent intent = new Intent(this, StandardProvinceActivity.class);
            intent.putExtra("selectName", selectName);
            intent.putExtra("isAllCountry", true);
            startActivity(intent);
        } else if ((mType == 1) && (!TextUtils.isEmpty(mLargeAreaName))) {  // 大区库
            Intent intent = new Intent(this, StandardLargeAreaActivity.class);
            intent.putExtra("orgName", mLargeAreaName);
            startActivity(intent);
        }
        // 从底部弹出
        overridePendingTransition(com.garleza.standardlib.R.anim.slide_in_bottom, android.R.anim.fade_out);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventProvince(StandardEventBean bean) {
        // Stores all four values from the event whatever the type, so a later book query reads
        // whichever codes it needs.
        mProvinceName = bean.getProvinceName();
        mCityName = bean.getCityName();
        mCityCode = bean.getCityId();
        mProvinceCode = bean.getProvinceId();

        if (mType == 2) {  // type = 2 省库
            selectName = mProvinceName;
            if (mMLefttext != null) { // 标题栏左侧的地区名
                mMLefttext.setText(mProvinceName);
            }
        } else if (mType == 3) {  // type = 3 城市库
            // For type 3 an empty city name falls back to the province name; for example, city ""
            // and province "Hebei" gives the label "Hebei".
            selectName = TextUtils.isEmpty(mCityName) ? mProvinceName : mCityName;
            if (mMLefttext != null) { // 标题栏左侧的地区名
                mMLefttext.setText(selectName);
            }
        }

        // Reloads for any type, including ones whose label was not changed above.
        initLoadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventLargeArea(StandardLargeAreaBean bean) {
        // Stores the area for any type, but only type 1 shows it and sends its code in book
        // queries.
        mLargeAreaName = bean.getLargeAreaName();
        mLargeAreaCode = bean.getLargeAreaCode();

        if (mType == 1) { // type = 1 大区库
            if (mMLefttext != null) {
                mMLefttext.setText(mLargeAreaName);
            }
        }
        initLoadData();
    }

    private String mProvinceName;
    private String mCityName;

    /**
     * Text currently shown on the region label; it is handed to the picker as the preselected
     * name.
     */
    private String selectName = "";

    /**
     * 定位成功，获取省市信息
     */
    @Override
    public void onSuccess(PoiItem location) {
        mProvinceName = location.getProvinceName();
        mProvinceCode = location.getProvinceCode();
        // Overwrites the value set on the previous line, so the province code used in queries is
        // derived from the ad code through CityUtil.
        mProvinceCode = CityUtil.getAdCode2ProvinceCode(location.getAdCode());  //获取province code
        //定位成功后在这里获取provinceName和provinceCode

        if (mType == 2) { // 省库
            selectName = mProvinceName;
        } else if (mType == 3) { // 城市库
            // City name and code are filled only for type 3; type 2 queries send no city code.
            mCityName = location.getCityName();
            mCityCode = CityUtil.getAdCode2CityCode(location.getAdCode());
            selectName = mCityName;
        }

        // An empty name leaves the label's existing text in place.
        if (mMLefttext != null && !TextUtils.isEmpty(selectName)) {
            mMLefttext.setText(selectName);
        }
        initLoadData();
        // Stops after the first fix, so each locating run triggers one reload.
        mLocationUtil.stopLocation();
    }

    @Override
    public void onFailed() {
        // On failure the label reads "全国" and the list loads with whatever codes are stored, which
        // are empty strings unless a picker event came first.
        selectName = "全国";
        mMLefttext.setText(selectName);
        initLoadData();
        mLocationUtil.stopLocation();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // The adapter is created once and reused; the click listener is set again on every call.
        if (mAdapter == null) {
            mAdapter = new FolderBooksAdapter();
        }
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only rows holding a RecentUpdateBean open the detail page; other row types ignore
        // clicks.
        if (mAdapter.getData().get(position) instanceof RecentUpdateBean) {
            RecentUpdateBean recentUpdateBean = (RecentUpdateBean) mAdapter.getData().get(position);
            WebShareDetailActivity.startActivity(this, recentUpdateBean.bookId, recentUpdateBean.bookName);
        }
    }

    @Override
    protected void onLoad(int page) {
        // The first call ignores page and asks for child folders. Later calls pass, in order,
        // folder id, "", large-area code, province code, city code and page. For example, type 3
        // with province P and city C sends (id, "", "", P, C, page).
        if (isQueryFolderBookListPage) {
            mPresenter.queryChildrenFolderList(mFolderId);
        } else {
            if (mType == 1) { // type = 1 大区库
                mPresenter.queryBookListPage(mFolderId, "", mLargeAreaCode, "", "", page);
            } else if (mType == 2) { // type = 2 省库
                mPresenter.queryBookListPage(mFolderId, "", "", mProvinceCode, "", page);
            } else if (mType == 3) { // type = 3 城市库
                mPresenter.queryBookListPage(mFolderId, "", "", mProvinceCode, mCityCode, page);
            } else { // 综合库
                mPresenter.queryBookListPage(mFolderId, "", "", "", "", page);
            }
        }
    }

    @Override
    public void queryChildrenFolderListSuccess(final FolderBookBean folderBookBean) {
        // Cleared first so that the initLoadData calls below reach queryBookListPage instead of
        // repeating the folder query. A later answer to a repeated folder query is ignored, so the
        // single-use ViewStub inflate runs only once.
        if (!isQueryFolderBookListPage) {
            return;
        }
        isQueryFolderBookListPage = false;
        // Expects bookFolderList to be non-null; a non-empty list means there is a second folder
        // level to show above the books.
        if (!folderBookBean.bookFolderList.isEmpty()) { // 说明嵌套两层图书,展示顶部图书目录
            mRecyclerView = (RecyclerView) showRecycView.inflate();
            mRecyclerView.setBackgroundColor(Color.WHITE);
            HorizontalPageLayoutManager layoutManager = new HorizontalPageLayoutManager(2, 4);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setHasFixedSize(true);
            final FolderTextAdapter mFolderTextAdapter = new FolderTextAdapter();
            mFolderTextAdapter.bindToRecyclerView(mRecyclerView);
            mRecyclerView.setAdapter(mFolderTextAdapter);
            /**
             * 水平分页滚动
             */
            scrollHelper.setUpRecycleView(mRecyclerView);
            mFolderTextAdapter.setNewData(folderBookBean.bookFolderList);
            // From here on, book queries use the default folder id from the answer instead of the
            // intent's ID, and the first entry is marked as selected.
            mFolderId = folderBookBean.defaultFolderId; // 默认的文件夹ID
            mFolderTextAdapter.notifyFolderAdapter(folderBookBean.bookFolderList.get(0).folderName);

            /**
             * 文件夹目录点击事件
             */
            mFolderTextAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Tapping a folder marks it, makes it the folder for book queries and reloads
                    // the list from the start.
                    mFolderTextAdapter.notifyFolderAdapter(mFolderTextAdapter.getData().get(position).folderName);
                    mFolderId = mFolderTextAdapter.getData().get(position).folderId; // 更新ID
                    mFolderName = mFolderTextAdapter.getData().get(position).folderName;
                    initLoadData();
                }
            });
            // Loads books for the default folder; the flag is already false, so this reaches the
            // book query.
            initLoadData();
        } else { // 说明只有一层图书
            initLoadData();
        }
    }

    @Override
    public void queryLargeAreaListSuccess(List<LargeAreaBean> list) {
        // An empty list loads nothing. Otherwise the first entry becomes the default area, and the
        // label must exist for the load to run.
        if (!list.isEmpty()) {
            if (mMLefttext != null) {
                mLargeAreaName = list.get(0).name;
                mLargeAreaCode = list.get(0).code;
                mMLefttext.setText(mLargeAreaName); // 标题栏左侧显示默认大区名字
                initLoadData();
            }
        }
    }

    /**
     * The extra keys here must match the ones read in initData: "title", "ID" and "type".
     */
    public static void startActivity(Context srcContext, String title, String id, int type) {
        Intent intent = new Intent(srcContext, BooksStandardActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("ID", id);
        intent.putExtra("type", type);
        srcContext.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus events, stops locating, drops the location listener and ends the
        // subscription, so no callback touches the closed screen.
        EventBusUtil.unregister(this);
        if (mLocationUtil != null) {
            mLocationUtil.stopLocation();
            mLocationUtil.removeListener();
            mLocationUtil = null;
        }
        if (mSubscribe != null) {
            mSubscribe.unsubscribe();
        }
    }

}
