/*
 * Builds the home menu screen as a vlayout DelegateAdapter made of many small sub-adapters, one
 * per block of rows, kept in display order in mAdapters. The constructor or refresh takes either a
 * MenuInfoBean or a plain list of MenuListBean. A MenuInfoBean gives a top banner followed by
 * titled menu groups, notices, image banners and spacers chosen by group id. A plain list gives a
 * fixed title followed by one list adapter. The constructor then connects the RecyclerView to a
 * VirtualLayoutManager, a shared RecycledViewPool and the delegate. Later data goes through
 * notifyDataSetChanged, which rebuilds the list and hands it to the delegate again.
 */
package com.garleza.home.adapter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.extend.InnerRecycledViewPool;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.banner.Banner;
import com.garleza.banner.adapter.ImageBannerAdapter;
import com.garleza.banner.listen.OnItemClickListener;
import com.garleza.base.activity.BaseActivity;
import com.garleza.base.adapter.BaseSubAdapter;
import com.garleza.base.fragment.BaseFragment;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.home.R;
import com.garleza.home.bean.BannerBean;
import com.garleza.home.bean.MenuGroupListBean;
import com.garleza.home.bean.MenuInfoBean;
import com.garleza.home.bean.MenuListBean;
import com.garleza.home.bean.NoticeListBean;
import com.garleza.home.dialog.AppCenterDialog;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.views.AdvTextSwitcher;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Description:新首页，拼接Adapter工具类
 */
public class HomeMenuAdapterHelper {
    /**
     * Request code used when the notice row's "all" link opens the notice screen; the result comes
     * back to mFragment.
     */
    private static final int NOTICE_REQUEST_CODE = 1;
    /**
     * Group ids compared against MenuGroupListBean.groupId in init; each id picks which row blocks
     * a group gets, and any other id adds nothing.
     */
    public static final String GROUP_TYPE_1 = "1", GROUP_TYPE_2 = "2", GROUP_TYPE_3 = "3"
            , GROUP_TYPE_4 = "4", GROUP_TYPE_5 = "5", GROUP_TYPE_6 = "6";

    /**
     * 发现页除去菜单类型外其他类型定义
     */
    public static final int TYPE_BANNER_1 = 0x1, TYPE_BANNER_IMAGE = 0x2, TYPE_MENU_LIST = 0x4
            , TYPE_MENU_LIST_IMAGE = 0X8, TYPE_NOTICE = 0X20, ITEM_MENU_GROUP_TITLE = 0X10, TYPE_MENU_LIST_NU_OPEN = 0X40
            , TYPE_PLACEHOLDER = 0X80, TYPE_BANNER_2 = 0X200, TYPE_MENU_LIST_2 = 0X100
            , TYPE_NO_PERMISSION = 0X400, TYPE_RECOMMEND = 0X800;

    /**
     * Fragment that starts the notice screen for a result; mActivity is its host cast to
     * BaseActivity, and it is the Context for every view and sub-adapter built here.
     */
    private BaseFragment mFragment;
    private BaseActivity mActivity;

    /**
     * The single adapter set on the RecyclerView; it joins the sub-adapters in mAdapters and maps
     * global positions onto them.
     */
    public final DelegateAdapter mDelegateAdapter;
    /**
     * Sub-adapters in display order; each init* method appends to the end, so the call order in
     * init decides what appears where.
     */
    private LinkedList mAdapters;

    /**
     * app下菜单的id
     */
    private int mMenuId;

    /**
     * Pool shared by the RecyclerView, the menu grid adapters and the banner pages, exposed so
     * callers can reuse it for nested lists.
     */
    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return mRecycledViewPool;
    }

    private RecyclerView mRecyclerView;

    /**
     * Created with the field, before the constructor body runs, so init can already hand it to
     * sub-adapters.
     */
    private RecyclerView.RecycledViewPool mRecycledViewPool = new RecyclerView.RecycledViewPool();

    /**
     * Any data that is not a MenuInfoBean is treated as a List of MenuListBean.
     */
    public HomeMenuAdapterHelper(BaseFragment fragment, RecyclerView recyclerView, Object data, int menuId) {
        this.mActivity = (BaseActivity) fragment.getActivity();
        this.mFragment = fragment;
        this.mRecyclerView = recyclerView;
        this.mMenuId = menuId;
        mAdapters = new LinkedList();
        // Sub-adapters are built before the delegate exists; setAdapters below then registers the
        // whole list at once.
        if (data instanceof MenuInfoBean) {
            init((MenuInfoBean) data);
        } else {
            init((List<MenuListBean>) data);
        }
        //初始化管控菜单Adapter
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(mActivity);
        recyclerView.setLayoutManager(layoutManager);
        // Putting the shared pool on the RecyclerView lets row views recycled here be reused by
        // nested lists that were given the same pool.
        recyclerView.setRecycledViewPool(mRecycledViewPool);
        // The true flag makes the delegate keep each sub-adapter's own view type, with one type
        // meaning one kind of view across sub-adapters. The TYPE_* values therefore must stay
        // distinct per layout, or recycled holders of different layouts would be mixed.
        mDelegateAdapter = new DelegateAdapter(layoutManager, true);
        mDelegateAdapter.setAdapters(mAdapters);
        recyclerView.setAdapter(mDelegateAdapter);
    }

    /**
     * 初始化默认管控的菜单列表小金刚
     *
     * @param bannerList 重构数据后的新计量等菜单集合
     */
    private void init(List<MenuListBean> bannerList) {
        // The title row for the plain-list mode is built in code: full width (-1), 45dp tall, 12dp
        // side padding, with a block drawable left of the text.
        TextView tvTitle = new TextView(mActivity);
        int dimen_12 = UIUtil.getDimen(R.dimen.dp_12);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setTextColor(UIUtil.getColor(R.color.ui_black_3f));
        tvTitle.setText("建筑管控专业包");
        tvTitle.setPadding(dimen_12, 0, dimen_12, 0);
        tvTitle.setCompoundDrawables(UIUtil.getDrawable(R.drawable.app_sp_blue_block), null, null, null);
        tvTitle.setCompoundDrawablePadding(DisplayUtil.dip2px(8));
        tvTitle.setLayoutParams(new ViewGroup.LayoutParams(-1, DisplayUtil.dip2px(45)));
        // One-item sub-adapter wrapping the fixed view; binding does nothing because the text
        // never changes.
        mAdapters.add(new BaseSubAdapter(mActivity, new LinearLayoutHelper(), 1, tvTitle) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {

            }

            @Override
            public int getItemViewType(int position) {
                // No other sub-adapter here returns TYPE_RECOMMEND, so the pool never hands this
                // TextView to another row.
                return TYPE_RECOMMEND;
            }
        });
        // The whole menu list follows the title as one sub-adapter.
        mAdapters.add(new ControlMenuListAdapter(mActivity, new LinearLayoutHelper(), bannerList));
    }

    private void init(MenuInfoBean menuInfoBean) {
        boolean isBanner;
        //第一分组一定是Banner轮播
        List<BannerBean> bannerList = menuInfoBean.bannerList;
        // The assignment inside the condition records whether a top banner was added, which
        // initNoPermissionView needs in order to subtract its height.
        if (isBanner = UIUtil.isListNotEmpty(bannerList)) {
            initBanner(bannerList, true);
        }
        List<MenuGroupListBean> menuGroupList = menuInfoBean.menuGrouVoList;
        if (UIUtil.isListNotEmpty(menuGroupList)) {
            for (MenuGroupListBean bean : menuGroupList) {
                String groupId = bean.groupId;
                List<MenuListBean> fixMenuList = bean.fixMenuList;
                if (UIUtil.isListNotEmpty(fixMenuList)) {
                    // Block sequences: 1 gives title, notices, grid, optional image banner and
                    // spacer. 2 and 4 give title, grid and spacer. 3 gives only title and spacer,
                    // with its menus reached through the title's dialog. 5 and 6 give a header
                    // grid and spacer without a separate title.
                    switch (groupId) {
                        case GROUP_TYPE_1:
                            initMenuGroupTitle(bean);
                            initNotice(menuInfoBean.noticeVoList);
                            initMenuList(bean, "#8bb591");
                            List<String> images = bean.images;
                            // Group image URLs are wrapped as BannerBeans so they reuse the banner
                            // adapter; firstFlag false gives a 7dp top margin and a shorter
                            // height.
                            if (UIUtil.isListNotEmpty(images)) {
                                ArrayList<BannerBean> pictures = new ArrayList<>(images.size());
                                for (String image : images) {
                                    pictures.add(new BannerBean(image));
                                }
                                initBanner(pictures, false);
                            }
                            initBottomPlaceholder();
                            break;
                        case GROUP_TYPE_2:
                            initMenuGroupTitle(bean);
                            initMenuList(bean, "#e8a043");
                            initBottomPlaceholder();
                            break;
                        case GROUP_TYPE_3:
                            initMenuGroupTitle(bean);
                            initBottomPlaceholder();
                            break;
                        case GROUP_TYPE_4:
                            initMenuGroupTitle(bean);
                            initMenuList(bean, "#6882e3");
                            initBottomPlaceholder();
                            break;
                        case GROUP_TYPE_5:
                        case GROUP_TYPE_6:
                            initMenuList2(bean);
                            initBottomPlaceholder();
                            break;
                    }
                }
            }
        } else if (mMenuId == 3000000) {
            //自定义无菜单显示页
            initNoPermissionView(isBanner);
        }
    }

    /**
     * 无权限模块
     *
     * @param isBanner 是否有Banner展示所以变量控制
     */
    private void initNoPermissionView(boolean isBanner) {
        // Fills the space under the top banner: the measured RecyclerView height minus the banner
        // height, which uses the same width*32/75 as onCreateViewHolder. For example, width 1080
        // and height 1800 give 1080*32/75 = 460 in integer math, leaving 1340.
        int height = mRecyclerView.getMeasuredHeight();
        height -= (isBanner ? DisplayUtil.getWindowWidth() * 32 / 75 : 0);
        FrameLayout frameLayout = new FrameLayout(mActivity);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lp.height = height;
        TextView textView = new TextView(mActivity);
        textView.setCompoundDrawablePadding(DisplayUtil.sp2px(5));
        textView.setCompoundDrawables(null, UIUtil.getDrawable(R.mipmap.app_ic_no_permission), null, null);
        textView.setTextSize(12);
        textView.setText("无菜单，请联系管理员分配...");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        textView.setGravity(Gravity.CENTER);
        frameLayout.addView(textView, params);
        frameLayout.setLayoutParams(lp);
        // Plain BaseSubAdapter around the fixed view; setItemType gives it TYPE_NO_PERMISSION
        // instead of overriding getItemViewType.
        BaseSubAdapter<Object> sub = new BaseSubAdapter<>(mActivity, new LinearLayoutHelper(), 1, frameLayout);
        sub.setItemType(TYPE_NO_PERMISSION);
        mAdapters.add(sub);
    }

    /**
     * 展示平台专业菜单
     *
     * @param menuListBean 菜单列表
     */
    private void initMenuList(MenuGroupListBean menuListBean, String colorNum) {
        // colorNum is a hex color string passed through to the grid; each call creates a fresh
        // LinearLayoutHelper so every sub-adapter owns its own helper.
        BaseSubAdapter<MenuListBean> menuListAdapter = new ControlMenuGridAdapter(
                mActivity, new LinearLayoutHelper(),
                menuListBean.fixMenuList, colorNum, mMenuId, mRecycledViewPool);
        mAdapters.add(menuListAdapter);
    }

    /**
     * 展示平台专业管控菜单
     *
     * @param menuListBean 菜单列表
     */
    private void initMenuList2(MenuGroupListBean menuListBean) {
        // ControlFirstMenuGridAdapter takes a list of groups, so the single group is wrapped in a
        // one-element list, giving one header block per group.
        ArrayList<MenuGroupListBean> menuTemp = new ArrayList<>(1);
        menuTemp.add(menuListBean);
        BaseSubAdapter<MenuGroupListBean> headerAdapter = new ControlFirstMenuGridAdapter(
                mActivity, new LinearLayoutHelper(),
                menuTemp, mMenuId, mRecycledViewPool);
        mAdapters.add(headerAdapter);
    }

    /**
     * 初始化菜单分组标题
     *
     * @param menuListBean 菜单列表
     */
    private void initMenuGroupTitle(MenuGroupListBean menuListBean) {
        // Only group 3 titles are clickable; they get a right arrow and open AppCenterDialog with
        // the group's menus under the key "data".
        final boolean isClick = TextUtils.equals(GROUP_TYPE_3, menuListBean.groupId);
        BaseSubAdapter<Object> list_title = new BaseSubAdapter<Object>(mActivity, new LinearLayoutHelper()
                , 1, R.layout.app_item_menu_title) {
            // Captured when the sub-adapter is created, so reassigning the bean's fields later
            // does not change this row.
            final String groupName = menuListBean.groupName;
            final String icon = menuListBean.icon;
            final ArrayList<MenuListBean> fixMenuList = menuListBean.fixMenuList;

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TextView tvMenuGroupTitle = (TextView) holder.getView(R.id.tv_menu_group_title);
                tvMenuGroupTitle.setText(groupName);
                tvMenuGroupTitle.setCompoundDrawables(null, null
                        , isClick ? UIUtil.getDrawable(R.mipmap.ui_ic_gray_right_arrow) : null, null);
                ImageLoadUtil.displayImage(holder.itemView.getContext(), icon
                        , (ImageView) holder.getView(R.id.iv_menu_group), R.mipmap.ic_children_placeholder);
                if (isClick) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("data", fixMenuList);
                            AppCenterDialog appCenterDialog = new AppCenterDialog();
                            appCenterDialog.setArguments(bundle);
                            appCenterDialog.show(mActivity);
                        }
                    });
                } else {
                    // Every title row shares ITEM_MENU_GROUP_TITLE, so a recycled holder may still
                    // carry a group-3 listener; clearing it keeps other titles inert.
                    holder.itemView.setOnClickListener(null);
                }
            }

            @Override
            public int getItemViewType(int position) {
                return ITEM_MENU_GROUP_TITLE;
            }
        };
        mAdapters.add(list_title);
    }

    /**
     * 初始化底部占位符
     */
    private void initBottomPlaceholder() {
        // A 7dp full-width gap closing each group block, the same size as the top margin of a
        // non-first banner.
        Space space = new Space(mActivity);
        space.setLayoutParams(new ViewGroup.LayoutParams(-1, DisplayUtil.dip2px(7)));
        BaseSubAdapter<Object> bottomAdapter = new BaseSubAdapter<Object>(mActivity
                , new LinearLayoutHelper(), 1, space) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {

            }

            @Override
            public int getItemViewType(int position) {
                return TYPE_PLACEHOLDER;
            }
        };
        mAdapters.add(bottomAdapter);
    }

    /**
     * 初始化通知栏Adapter
     *
     * @param noticeVoList 通知栏数据集
     */
    private void initNotice(List<NoticeListBean> noticeVoList) {
        // Titles are computed once here; new notices appear only after refresh or
        // notifyDataSetChanged rebuilds this sub-adapter.
        final String[] noticeTitle = getNoticeTitle(noticeVoList);
        BaseSubAdapter<Object> notice = new BaseSubAdapter<Object>(mActivity, new LinearLayoutHelper()
                , 1, R.layout.app_item_notice) {
            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The "all" click handler does not depend on position, so it is attached once per
                // holder at creation instead of on every bind.
                BaseViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
                TextView tv_all = viewHolder.getView(R.id.tv_all);
                tv_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterUtil.startActivityForResult(mFragment, "noticeMain", NOTICE_REQUEST_CODE);
                    }
                });
                return viewHolder;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                final AdvTextSwitcher text = holder.getView(R.id.advTextSwitcher);
                // Every bind restarts the rotating texts with the captured titles.
                text.setTexts(noticeTitle).setDuration(3000).start();
            }


            @Override
            public void onViewRecycled(BaseViewHolder holder) {
                // Stops the switcher when the row is recycled; the null check covers holders that
                // lack that view.
                AdvTextSwitcher text = holder.getView(R.id.advTextSwitcher);
                if (text != null) {
                    text.stop();
                }
            }

            @Override
            public int getItemViewType(int position) {
                return TYPE_NOTICE;
            }
        };
        mAdapters.add(notice);
    }

    private void initBanner(final List<BannerBean> bannerList, final boolean firstFlag) {
        //banner
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        // Only non-first banners get a 7dp top margin, which separates them from the menu grid
        // above.
        linearLayoutHelper.setMarginTop(!firstFlag ? DisplayUtil.dip2px(7) : 0);
        BaseSubAdapter<Object> bannerAdapter = new BaseSubAdapter<Object>(mActivity
                , linearLayoutHelper, 1, R.layout.app_item_banner) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                View itemView = holder.itemView;
                // Binding acts only when the row's root view is a Banner; with any other root
                // nothing is set up.
                if (itemView instanceof Banner) {
                    Banner banner = (Banner) itemView;
                    // Each bind installs a new page adapter over bannerList, drawing pages from
                    // the shared pool through InnerRecycledViewPool. This sub-adapter is passed in
                    // as well, and its onCreateViewHolder has a branch for the pages'
                    // TYPE_BANNER_IMAGE.
                    banner.setBannerPageAdapter(new ImageBannerAdapter<BannerBean>(bannerList
                            , new InnerRecycledViewPool(mRecycledViewPool), this) {
                        @Override
                        public void updateUI(View view, int on, BannerBean bean) {
                            ImageLoadUtil.displayImage(mActivity, bean.picUrl
                                    , (ImageView) view, R.mipmap.app_bg_banner_place_2);
                        }

                        @Override
                        protected int getItemViewType(int position) {
                            return TYPE_BANNER_IMAGE;
                        }
                    }).build();
                    // Keeps an already turning banner from being restarted when it is bound again.
                    if (!banner.isTurning()) {
                        banner.startTurning();
                    }
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Top and in-group banners use different types because their heights differ; a
                // shared type would let a recycled holder keep the wrong height.
                return firstFlag ? TYPE_BANNER_1 : TYPE_BANNER_2;
            }

            @Override
            public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View child;
                // TYPE_BANNER_IMAGE is the page type the page adapter reports; those pages are
                // bare ImageViews stretched with FIT_XY.
                if (viewType == TYPE_BANNER_IMAGE) {
                    ImageView imageView = new ImageView(parent.getContext());
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    child = imageView;
                } else {
                    //banner
                    child = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_banner, parent, false);
                    //banner高度按屏幕宽度的比例计算
                    int height = DisplayUtil.getWindowWidth() * (firstFlag ? 32 : 20) / 75;
                    Banner banner = child.findViewById(R.id.banner);
                    banner.setOnItemClickListener(new OnItemClickListener<BannerBean>() {
                        @Override
                        public void onItemClick(BannerBean data, int position) {
                            // A click on a page with a non-empty linkUrl opens the "qdDefH5" route
                            // with that URL under "url"; null data or an empty link does nothing.
                            if (data != null) {
                                String linkUrl = data.linkUrl;
                                if (!TextUtils.isEmpty(linkUrl)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", linkUrl);
                                    RouterUtil.startActivity(mActivity, "qdDefH5", bundle);
                                }
                            }
                        }
                    });
                    // Height is set once per created holder: width*32/75 for the top banner and
                    // width*20/75 otherwise, so width 1080 gives 460 or 288 px.
                    child.getLayoutParams().height = height;
                }
                return new BaseViewHolder(child);
            }


            @Override
            public void onViewRecycled(BaseViewHolder holder) {
                View itemView = holder.itemView;
                if (itemView instanceof Banner) {
                    Banner banner = (Banner) itemView;
                    // Releases the banner when its row is recycled; the next bind builds a new
                    // page adapter and starts turning again.
                    banner.destroy();
                }
            }
        };
        mAdapters.add(bannerAdapter);
    }

    /**
     * Returns the helper's own list, not a copy, so changes to it affect what the next setAdapters
     * call shows.
     */
    public List<DelegateAdapter.Adapter> getAdapters() {
        return mAdapters;
    }

    /**
     * 填充数据
     *
     * @param data 需要填充的首页数据
     */
    public void refresh(Object data) {
        // Only rebuilds mAdapters; the delegate keeps showing the old sub-adapters until
        // setAdapters is called, as notifyDataSetChanged does.
        if (mAdapters != null) {
            mAdapters.clear();
        }
        if (data instanceof MenuInfoBean) {
            init((MenuInfoBean) data);
        } else {
            init((List<MenuListBean>) data);
        }
    }

    /**
     * 获取数据中的noticeTitle字段
     *
     * @param noticeList 数据集合
     * @return 返回得到的noticeTitle字段
     */
    private String[] getNoticeTitle(List<NoticeListBean> noticeList) {
        String[] titles;
        // An empty notice list gives a single placeholder prompt so the switcher always has text.
        // Otherwise there is one entry per notice in order: three notices give three titles, with
        // null titles kept as they are.
        if (noticeList == null || noticeList.isEmpty()) {
            titles = new String[]{"有新的公告会在这里滚动展示，请注意查看"};
        } else {
            int size = noticeList.size();
            titles = new String[size];
            for (int i = 0; i < size; ++i) {
                titles[i] = noticeList.get(i).noticeTitle;
            }
        }
        return titles;
    }

    /**
     * 替换数据更新界面
     *
     * @param menuInfoBean 填充数据
     */
    public void notifyDataSetChanged(Object menuInfoBean) {
        // Order matters: the delegate is cleared first, then mAdapters is rebuilt, registered
        // again with setAdapters, and the whole list is redrawn.
        mDelegateAdapter.clear();
        refresh(menuInfoBean);
        mDelegateAdapter.setAdapters(mAdapters);
        mDelegateAdapter.notifyDataSetChanged();
    }

    /**
     * 清空适配器
     */
    public void clear() {
        // Skips the clear and the redraw when the delegate already shows no items.
        if (mDelegateAdapter.getItemCount() != 0) {
            mDelegateAdapter.clear();
            mDelegateAdapter.notifyDataSetChanged();
        }
    }
}
