/*
 * Builds the ordered list of vlayout sub-adapters that make up the store home page from a
 * StoreHomeBean, and handles taps on category cells. init walks the data in a fixed order: the
 * banner first, then for each module its title row, its grid and, for module ids 1 and 2, a gray
 * divider, and finally a bottom spacer. The sections go into mAdapters in the order they are
 * created, and getAdapters hands out that same list. refresh clears the list and runs init again.
 * The single Banner view is built once and then only reused, and startBanner, stopBanner and
 * setBannerData drive its auto-scrolling. Category taps go to one of two startGoodsListActivity
 * overloads, which pick a target screen from the bean's skipType.
 */
package com.garleza.store.home.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.banner.Banner;
import com.garleza.banner.adapter.ImageBannerAdapter;
import com.garleza.base.adapter.BaseSubAdapter;
import com.garleza.city.CityUtil;
import com.garleza.city.bean.CityAreaBean;
import com.garleza.model.util.StringUtil;
import com.garleza.store.R;
import com.garleza.store.StoreMainActivity;
import com.garleza.store.goods.activity.StoreGoodsListActivity;
import com.garleza.store.home.bean.StoreHomeBean;
import com.garleza.store.home.fragment.StoreHomeFragment;
import com.garleza.store.market.StoreTalentMarketActivity;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.ImageLoadUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * @description : 采购首页布局帮助类
 */

public class StoreHomeAdapterHelper {

    /**
     * Sections in the order they are added, one sub-adapter each. It is final and is returned
     * directly by getAdapters, so refresh empties and refills this same object rather than
     * replacing it.
     */
    private final LinkedList mAdapters;

    /**
     * Used both as a Context for building views and, through casts in the click handlers, as a
     * StoreMainActivity to read the current PoiItem. Passing any other Activity makes those casts
     * throw ClassCastException.
     */
    private Activity mActivity;

    //Banner 布局类型
    public static final int ITEM_TYPE_BANNER = 1;

    //一排四个布局类型
    public static final int ITEM_TYPE_1 = 2;

    //一排四个图片布局
    public static final int ITEM_TYPE_2 = 4;

    //一排两个图片带文字布局
    public static final int ITEM_TYPE_3 = 8;

    //占位
    public static final int ITEM_TYPE_4 = 16;

    //最底部占位
    public static final int ITEM_TYPE_5 = 32;

    //banner高
    public static final int BANNER_HEIGHT = DisplayUtil.getWindowWidth() * 11 / 15;

    /**
     * Created on the first initBanner call and kept across refreshes. It is set to null only by
     * destroy, after which the start, stop and data methods do nothing.
     */
    public Banner mBanner;

    /**
     * Once this is non-null, initBanner skips building a new banner and only pushes new page data
     * into the existing one.
     */
    private BaseSubAdapter<Object> mBannerAdapter;

    /**
     * banner 宽高比 15:11
     *
     * @param activity
     */
    public StoreHomeAdapterHelper(StoreHomeFragment fragment, Activity activity, StoreHomeBean dates) {
        // Fields must be set before init runs, because init builds views from mActivity and the
        // click handlers later read mFragment.
        mFragment = fragment;
        mActivity = activity;
        mAdapters = new LinkedList();
        init(dates);
    }

    /**
     * Rebuilds every section from the data. It appends to mAdapters and never clears it, so
     * refresh clears the list first.
     */
    private void init(StoreHomeBean dates) {
        initBanner(dates.bannerList);
        List<StoreHomeBean.ModuleBoListBean> moduleBoList = dates.moduleBoList;
        if (moduleBoList != null && !moduleBoList.isEmpty()) {
            for (StoreHomeBean.ModuleBoListBean bean : moduleBoList) {
                // The title is added before the module's grid so it sits directly above it. Module
                // ids other than 1 to 3 get no title and match no case below, so they add nothing.
                initTypeTitle(bean.moduleId);
                switch (bean.moduleId) {
                    case 1:
                        initCategoryType1(bean.moduleTypeBoList);
                        initPlaceholder();
                        break;
                    case 2:
                        initCategoryType2(bean.moduleTypeBoList);
                        initPlaceholder();
                        break;
                    case 3:
                        // Module 3 gets no gray divider after it, unlike modules 1 and 2.
                        initCategoryType3(bean.moduleTypeBoList);
                        break;
                }
            }
        }
        // Added last so the 35dp spacer is always the final section, even when there are no
        // modules.
        initBottomPlaceholder();
    }

    /**
     * 底部增加占位
     */
    private void initBottomPlaceholder() {
        Space space = new Space(mActivity);
        space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(35)));
        // A single-item sub-adapter that wraps a prebuilt view. Binding does nothing because the
        // view carries no data.
        BaseSubAdapter<Object> adapter = new BaseSubAdapter<Object>(mActivity, new LinearLayoutHelper(), 1, space) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {

            }

            @Override
            public int getItemViewType(int position) {
                return ITEM_TYPE_5;
            }
        };
        mAdapters.add(adapter);
    }

    /**
     * 增加占位
     */
    private void initPlaceholder() {
        // An 8dp full-width strip with the gray background colour, used to separate module
        // sections.
        View space = new View(mActivity);
        space.setBackgroundResource(R.color.bg_Gray);
        space.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(8)));
        BaseSubAdapter<Object> adapter = new BaseSubAdapter<Object>(mActivity, new LinearLayoutHelper(), 1, space) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {

            }

            @Override
            public int getItemViewType(int position) {
                return ITEM_TYPE_4;
            }
        };
        mAdapters.add(adapter);
    }

    /**
     * 初始化类型标题
     *
     * @param moduleTypeId
     */
    private void initTypeTitle(int moduleTypeId) {
        // Maps a module id to its title image. Ids 1, 2 and 3 select the building, industry and
        // business icons.
        int res;
        switch (moduleTypeId) {
            case 1:
                res = R.mipmap.store_ic_type_building;
                break;
            case 2:
                res = R.mipmap.store_ic_type_industry;
                break;
            case 3:
                res = R.mipmap.store_ic_type_business;
                break;
            default:
                return;
        }
        // res is assigned in several branches, so it is not effectively final and cannot be
        // captured by the anonymous class. This final copy is what the binder reads.
        int finalRes = res;
        BaseSubAdapter<Object> adapter = new BaseSubAdapter<Object>(mActivity, new LinearLayoutHelper(), 1, R.layout.store_item_home_type_title) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                holder.setImageResource(R.id.iv_type, finalRes);
            }
        };
        mAdapters.add(adapter);
    }

    /**
     * 初始化banner
     *
     * @param datas
     */
    private void initBanner(List<String> datas) {
        // A null list becomes a list holding one null entry, so the banner still has one page.
        // updateUI then passes null data to the image loader together with the placeholder
        // resource.
        if (datas == null) {
            datas = new ArrayList(1);
            datas.add(null);
        }
        if (mBannerAdapter == null) {
            // The banner view is inflated without a parent. Its size is set explicitly below,
            // because no parent supplies layout params.
            mBanner = (Banner) LayoutInflater.from(mActivity).inflate(R.layout.store_item_home_banner, null, false);
            mBanner.setBannerPageAdapter(new ImageBannerAdapter<String>(datas) {
                @Override
                public void updateUI(View view, int position, final String data) {
                    if (view != null) {
                        ImageLoadUtil.displayImage(view.getContext(), data, (ImageView) view, R.mipmap.store_bg_banner_place);
                    }
                }
            }).build();
            // Full width, with a height of window width × 11 / 15 worked out once when the class
            // loads. For example, a 1080 px wide window gives 1080 × 11 / 15 = 792 px.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BANNER_HEIGHT);
            mBanner.setLayoutParams(layoutParams);
            mBannerAdapter = new BaseSubAdapter<Object>(mActivity, new LinearLayoutHelper(), 1, mBanner) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    // Scrolling restarts whenever the banner row is bound, for example after it
                    // scrolls back into view. The isTurning check avoids restarting a banner that
                    // is already running.
                    Banner banner = holder.getView(R.id.banner);
                    if (!banner.isTurning()) {
                        banner.startTurning();
                    }
                }

                @Override
                public int getItemViewType(int position) {
                    return ITEM_TYPE_BANNER;
                }
            };
        } else {
            // Reuse path used by refresh. The same sub-adapter is added again below, after refresh
            // has cleared the list.
            mBanner.setBannerPageNewData(datas);
        }
        mAdapters.add(mBannerAdapter);
    }

    /**
     * Replaces the banner pages and restarts scrolling without rebuilding any section. Does
     * nothing after destroy.
     */
    public void setBannerData(List<String> data) {
        if (mBanner != null) {
            mBanner.setBannerPageNewData(data);
            mBanner.startTurning();
        }
    }

    /**
     * 初始化首页分类类型1
     *
     * @param categoryBeans
     */
    private void initCategoryType1(List<StoreHomeBean.ModuleBoListBean.ModuleTypeBoListBean> categoryBeans) {
        if (categoryBeans != null && !categoryBeans.isEmpty()) {
            // Four columns, with the item count equal to the number of categories. An empty or
            // null list adds no section at all.
            GridLayoutHelper layoutHelper = new GridLayoutHelper(4, categoryBeans.size());
            // Auto-expand is turned off so that a short last row keeps the same cell width instead
            // of stretching its items across the row.
            layoutHelper.setAutoExpand(false);
            layoutHelper.setPaddingBottom(DisplayUtil.dip2px(20));
            layoutHelper.setPaddingTop(DisplayUtil.dip2px(18));
            layoutHelper.setVGap(DisplayUtil.dip2px(21));
            BaseSubAdapter<StoreHomeBean.ModuleBoListBean.ModuleTypeBoListBean> adapter = new BaseSubAdapter<StoreHomeBean.ModuleBoListBean.ModuleTypeBoListBean>(mActivity, layoutHelper, categoryBeans, R.layout.store_item_home_category_1) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    // mList is the categoryBeans list given to the sub-adapter, so position
                    // indexes straight into it.
                    final StoreHomeBean.ModuleBoListBean.ModuleTypeBoListBean bean = mList.get(position);
                    holder.setText(R.id.tv_category_name, bean.typeName);
                    ImageView ivCategory = holder.getView(R.id.iv_category);
                    ImageLoadUtil.displayImage(holder.itemView.getContext(), bean.typeUrl, ivCategory);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startGoodsListActivity(bean);
                        }
                    });
                }

                @Override
                public int getItemViewType(int position) {
                    return ITEM_TYPE_1;
                }

            };
            mAdapters.add(adapter);
        }
    }

    /**
     * 初始化首页分类类型3
     *
     * @param categoryBeans
     */
    private void initCategoryType3(List<StoreHomeBean.ModuleBoListBean.ModuleTypeBoListBean> categoryBeans) {
        if (categoryBeans != null && !categoryBeans.isEmpty()) {
            // Two columns, 5dp gaps and 10dp side margins. Each cell shows up to two sub-entries
            // taken from that category's own nested moduleTypeBoList.
            GridLayoutHelper layoutHelper = new GridLayoutHelper(2, categoryBeans.size());
            layoutHelper.setAutoExpand(false);
            layoutHelper.setGap(DisplayUtil.dip2px(5));
            layoutHelper.setMarginLeft(DisplayUtil.dip2px(10));
            layoutHelper.setMarginRight(DisplayUtil.dip2px(10));
            layoutHelper.setPaddingTop(DisplayUtil.dip2px(15));
            // Usable width: the window width minus the 10dp left margin, 10dp right margin and 5dp
            // gap. For example, at 1080 px and 3× density: 1080 − 75 = 1005.
            int i = DisplayUtil.getWindowWidth() - DisplayUtil.dip2px(25);
            // The layout id is 0 because onCreateViewHolder is overridden below and inflates the
            // layout itself.
            BaseSubAdapter<StoreHomeBean.ModuleBoListBean.ModuleTypeBoListBean> adapter = new BaseSubAdapter<StoreHomeBean.ModuleBoListBean.ModuleTypeBoListBean>(mActivity, layoutHelper, categoryBeans, 0) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    final StoreHomeBean.ModuleBoListBean.ModuleTypeBoListBean bean = mList.get(position);
                    List<StoreHomeBean.ModuleBoListBean.ModuleTypeBoListBean> boList = bean.moduleTypeBoList;
                    if (boList != null && !boList.isEmpty()) {
                        int size = boList.size();
                        if (size > 0) {
                            final StoreHomeBean.ModuleBoListBean.ModuleTypeBoListBean bean1 = boList.get(0);
                            ImageLoadUtil.displayImage(holder.itemView.getContext(), bean1.typeUrl, (ImageView) holder.getView(R.id.iv_category_img1));
                            holder.setText(R.id.tv_category_title1, bean1.typeName);
                            holder.setText(R.id.tv_category_desc1, bean1.typeSubName);
                            holder.getView(R.id.rl_category1).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Passes the parent category's id and name along with the
                                    // tapped sub-entry, so the target screen knows both levels.
                                    startGoodsListActivity(bean1, bean.typeId, bean.typeName, bean1.typeId);
                                }
                            });
                        }
                        if (size > 1) {
                            holder.getView(R.id.rl_category2).setVisibility(View.VISIBLE);
                            final StoreHomeBean.ModuleBoListBean.ModuleTypeBoListBean bean2 = boList.get(1);
                            ImageLoadUtil.displayImage(holder.itemView.getContext(), bean2.typeUrl, (ImageView) holder.getView(R.id.iv_category_img2));
                            holder.setText(R.id.tv_category_title2, bean2.typeName);
                            holder.setText(R.id.tv_category_desc2, bean2.typeSubName);
                            holder.getView(R.id.rl_category2).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startGoodsListActivity(bean2, bean.typeId, bean.typeName, bean2.typeId);
                                }
                            });
                        } else {
                            // INVISIBLE rather than GONE keeps the empty second slot's space, so
                            // cells with one or two entries stay the same size. Because holders
                            // are recycled, this branch must also hide a slot that a previous
                            // binding made visible.
                            holder.getView(R.id.rl_category2).setVisibility(View.INVISIBLE);
                        }
                    }
                }

                @Override
                public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_item_home_category_3, parent, false);
                    // Both images are one third of the usable width tall. For example, 1005 / 3 =
                    // 335 px, using integer division.
                    int i1 = i / 3;
                    view.findViewById(R.id.iv_category_img1).getLayoutParams().height = i1;
                    view.findViewById(R.id.iv_category_img2).getLayoutParams().height = i1;
                    return new BaseViewHolder(view);
                }

                @Override
                public int getItemViewType(int position) {
                    return ITEM_TYPE_3;
                }
            };
            mAdapters.add(adapter);
        }
    }

    /**
     * Handles taps from the type 1 and type 2 grids. The PoiItem comes from the host activity and
     * may be null.
     */
    private void startGoodsListActivity(StoreHomeBean.ModuleBoListBean.ModuleTypeBoListBean bean) {
        PoiItem poiItem = ((StoreMainActivity) mActivity).getPoiItem();
        // skipType values 40 to 44 open the talent market page. Every other value opens the goods
        // list with the chosen city and location.
        if (bean.skipType == 40 || bean.skipType == 41 || bean.skipType == 42 || bean.skipType == 43 || bean.skipType == 44) {
            CityAreaBean cityDate = mFragment.getChooseCityDate();
            String cityName = "";
            String cityId = "";
            // A city chosen on the fragment takes priority. Otherwise the city name and code come
            // from the location, with its ad code converted through CityUtil.
            if (cityDate != null) {
                cityName = cityDate.cityName;
                cityId = cityDate.cityId;
            } else {
                //选择城市为空，用定位
                if (null != poiItem) {
                    cityName = poiItem.getCityName();
                    //需要code
                    cityId = CityUtil.getAdCode2CityCode(poiItem.getAdCode());
                }
            }
            StoreTalentMarketActivity.startActivity(mActivity, "talentMarket/index", bean.typeId, bean.typeName);
        } else {
            StoreGoodsListActivity.startActivity(mActivity, bean.typeId, bean.typeName, bean.skipType, poiItem, null, null, mFragment.getChooseCityDate());
        }
    }

    private StoreHomeFragment mFragment;

    /**
     * Handles taps from the type 3 cells. selectTypeId and selectTypeName describe the parent
     * category, and mSkipId is the tapped sub-entry's id.
     */
    private void startGoodsListActivity(StoreHomeBean.ModuleBoListBean.ModuleTypeBoListBean bean, String selectTypeId, String selectTypeName, String mSkipId) {
        switch (bean.skipType) {
            case 61:
            case 62:
                // Builds a JSON string from key/value pairs. For example, with parent id "7" and
                // name "Parent", and a sub-entry id "12" named "Child", it holds goodsTypeFullName
                // "Parent-Child" and goodsTypeIndex "-7-12-".
                String showData = StringUtil.getFormatJson("skipType", String.valueOf(bean.skipType),
                        "goodsTypeFullName", selectTypeName + "-" + bean.typeName,
                        "goodsTypeId", bean.typeId,
                        "goodsTypeIndex", "-" + selectTypeId + "-" + bean.typeId + "-");
                // 62 opens the project showcase path and 61 opens the enterprise showcase path.
                // The parent id and name are passed as the type.
                StoreTalentMarketActivity.startActivityType(mActivity, bean.skipType == 62 ? "styleDisplay/projectShow" : "styleDisplay/enterpriseShow", selectTypeId, selectTypeName, showData, mSkipId);
                break;
            case 51:
            case 52:
                // For 51 and 52 the parent category is not passed on: both selected-type arguments
                // are null.
                StoreGoodsListActivity.startActivity(mActivity, bean.typeId, bean.typeName, bean.skipType, ((StoreMainActivity) mActivity).getPoiItem(), null, null, mFragment.getChooseCityDate());
                break;
            default:
                // Any other skipType opens the goods list with the parent category passed as the
                // selected type.
                StoreGoodsListActivity.startActivity(mActivity, bean.typeId, bean.typeName, bean.skipType, ((StoreMainActivity) mActivity).getPoiItem(), selectTypeId, selectTypeName, mFragment.getChooseCityDate());
                break;
        }
    }

    /**
     * 初始化首页分类类型2
     *
     * @param categoryBeans
     */
    private void initCategoryType2(List<StoreHomeBean.ModuleBoListBean.ModuleTypeBoListBean> categoryBeans) {
        if (categoryBeans != null && !categoryBeans.isEmpty()) {
            // Same four-column setup as type 1, but spacing comes from 16dp top and 12dp bottom
            // margins instead of padding and a vertical gap.
            GridLayoutHelper layoutHelper = new GridLayoutHelper(4, categoryBeans.size());
            layoutHelper.setAutoExpand(false);
            layoutHelper.setMargin(0, DisplayUtil.dip2px(16), 0, DisplayUtil.dip2px(12));
            BaseSubAdapter<StoreHomeBean.ModuleBoListBean.ModuleTypeBoListBean> adapter = new BaseSubAdapter<StoreHomeBean.ModuleBoListBean.ModuleTypeBoListBean>(mActivity, layoutHelper, categoryBeans, R.layout.store_item_home_category_2) {

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    final StoreHomeBean.ModuleBoListBean.ModuleTypeBoListBean bean = mList.get(position);
                    TextView tvCategoryName = holder.getView(R.id.tv_category_name);
                    tvCategoryName.setText(bean.typeName);
                    // Unlike type 1, this uses the loader overload that takes no context.
                    ImageLoadUtil.displayImage(bean.typeUrl, (ImageView) holder.getView(R.id.iv_category));
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startGoodsListActivity(bean);
                        }
                    });
                }

                @Override
                public int getItemViewType(int position) {
                    return ITEM_TYPE_2;
                }
            };
            mAdapters.add(adapter);
        }
    }

    /**
     * 停止banner
     */
    public void stopBanner() {
        // Null-safe, so callers may stop the banner before or after destroy.
        if (mBanner != null) {
            mBanner.stopTurning();
        }
    }

    /**
     * 启动banner
     */
    public void startBanner() {
        if (mBanner != null) {
            mBanner.startTurning();
        }
    }

    /**
     * 销毁资源
     */
    public void destroy() {
        // Only the banner reference is cleared. mBannerAdapter and mAdapters still hold their
        // sub-adapters.
        mBanner = null;
    }

    public List<DelegateAdapter.Adapter> getAdapters() {
        return mAdapters;
    }

    /**
     * Clears the shared list and rebuilds every section from the new data. Callers holding the
     * list from getAdapters see the new contents because it is the same object.
     */
    public void refresh(StoreHomeBean datas) {
        if (mAdapters != null) {
            mAdapters.clear();
        }
        init(datas);
    }

}
