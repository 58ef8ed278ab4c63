/*
 * Shows a book reader: the activity takes a book id and title from its intent and asks a presenter
 * for that book's catalog. On success it fills the drawer list, loads the first entry's content
 * URL into the web view, and builds the top and bottom bars over the page. Catalog taps and the
 * previous and next buttons update the same position state: mNowPosition, mCatalogId and mBookId1.
 * The collect icon follows mCollectionFlag, which the presenter's add and cancel callbacks
 * rewrite. Sharing goes through a popup whose buttons hand a cached web share object to the Umeng
 * ShareAction.
 */
package com.garleza.standardlib.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.util.UIUtil;
import com.garleza.standardlib.R;
import com.garleza.standardlib.R2;
import com.garleza.standardlib.adapter.StandardCatalogAdapter;
import com.garleza.standardlib.bean.WebShareDetailBean;
import com.garleza.standardlib.contract.WebShareDetailContract;
import com.garleza.standardlib.presenter.WebShareDetailPresent;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.StatusBarUtil;
import com.garleza.ui.util.ViewUtil;
import com.garleza.ui.views.CustomPopWindow;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.web.MyWebView;
import com.garleza.web.activity.BaseWebActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * Book reader page. The catalog sits in a drawer, and the selected entry's content loads in the
 * web view. A top bar holds back, collect and share, a bottom bar holds catalog, previous and next, and a
 * popup offers sharing.
 */
public class WebShareDetailActivity extends BaseWebActivity
        implements WebShareDetailContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R2.id.fl_content)
    FrameLayout mContentFrameLayout;

    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R2.id.dl_drawerlayout)
    DrawerLayout mDlDrawerLayout;

    @BindView(R2.id.tv_titlename)
    TextView mTvBookName;

    /**
     * Created only in queryBookCatalogListSuccess, so the drawer list and the previous and next
     * handlers depend on the catalog request having succeeded first.
     */
    private StandardCatalogAdapter mAdapter;

    /**
     * Set from the response's pdfUrl, not from an entry's content URL; getUmWeb reads it only on
     * its first call, when the share object is built.
     */
    private String shareUrl;

    private boolean isShow = true;

    /**
     * Base spacing of 8dp converted to pixels; the bars use it as is, doubled or halved for icon
     * padding.
     */
    private int padding = DisplayUtil.dip2px(8.0f);
    private CustomPopWindow customPopWindow;
    /**
     * Share object built once by getUmWeb and reused for every later share.
     */
    private UMWeb mWeb;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.standard_activity_share_detail;
    }

    @Override
    protected String getUrl() {
        // Null until a non-empty catalog arrives, since only queryBookCatalogListSuccess assigns
        // it.
        return mContentUrl;
    }

    /**
     * Book id from the launch intent; used for the catalog query and for both collection calls.
     */
    private String mBookId;
    /**
     * Book id copied from the currently selected catalog entry, kept apart from the intent's
     * mBookId.
     */
    private String mBookId1;
    private String mBookName;

    /**
     * Collection state from the server: 0 means not collected and 1 collected, per the collect
     * click handler; any other value makes that click do nothing.
     */
    private int mCollectionFlag;
    /**
     * Catalog id of the entry on screen, sent along when adding a collection.
     */
    private String mCatalogId;
    private WebShareDetailPresent mPresenter;
    private String mContentUrl;
    private MyWebView mMyWebView;

    /**
     * Index into the adapter's data of the entry on screen; starts at 0 to match the first entry
     * loaded when the catalog arrives.
     */
    private int mNowPosition = 0;

    /**
     * 加载目录对应的内容
     *
     * @param pos 目录中对应内容的位置编号
     */
    private void notifyWeb(int pos) {
        //设置标准库的内容改变
        WebShareDetailBean.CatalogSetBean catalogSet = mAdapter.getData().get(pos);
        //加载对应的内容
        //            书籍id
        mBookId1 = catalogSet.bookId;
        //            内容id
        mCatalogId = catalogSet.catalogId;
        //            变化内容
        mMyWebView.loadUrl(catalogSet.contentUrl);
        //            通知目录适配器当前目录
        mAdapter.notifyFolderAdapter(catalogSet.catalogName);
    }

    @Override
    protected void initData(MyWebView webView) {
        StatusBarUtil.setColor(this, Color.WHITE);
        // Kept so catalog taps and the previous and next buttons can load other entries into the
        // same web view.
        mMyWebView = webView;
        // The extra keys match those written by startActivity below.
        mBookId = getIntent().getStringExtra("ID");
        mBookName = getIntent().getStringExtra("title");
        mTvBookName.setText(mBookName);
        mPresenter = new WebShareDetailPresent();
        mPresenter.attach(this);
        // Results come back through the WebShareDetailContract.View callbacks below, with
        // queryBookCatalogListSuccess doing the rest of the setup.
        mPresenter.queryBookCatalogList(mBookId);
    }

    @Override
    protected void initContentView(MyWebView webView) {
        WebSettings webSettings = webView.getSettings();
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        mContentFrameLayout.setBackgroundResource(R.color.ui_white);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Top and bottom margins of one title height leave room for the two bars that
        // queryBookCatalogListSuccess later adds at the top and bottom of this frame, so the bars
        // do not cover the page.
        lp.topMargin = UIUtil.getDimen(R.dimen.title_height);
        lp.bottomMargin = UIUtil.getDimen(R.dimen.title_height);
        mContentFrameLayout.addView(webView, lp);

    }

    @Override
    public void queryBookCatalogListSuccess(WebShareDetailBean response) {
        // Stored before initHeardView, which reads the flag to pick the collect icon.
        mCollectionFlag = response.collectionFlag;
        initHeardView(padding);
        initBottomView(padding);
        // The share link is the response's pdfUrl and does not change when the reader moves
        // between entries.
        shareUrl = response.pdfUrl;
        // With an empty catalog nothing is loaded and mContentUrl stays null; the web view check
        // covers the case where initData has not stored it yet.
        if (!response.catalogSet.isEmpty() && mMyWebView != null) {
            //加载首页
            mContentUrl = response.catalogSet.get(0).contentUrl;
            mMyWebView.loadUrl(mContentUrl);
        }
        //设置recyclerview
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new StandardCatalogAdapter();
        mAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // setNewData puts the response catalog into the adapter, and that same list is read at
        // index 0 below.
        mAdapter.setNewData(response.catalogSet);
        // Repeats notifyWeb's bookkeeping for entry 0 without loading again, because the page was
        // already loaded above; mNowPosition keeps its initial 0.
        if (!response.catalogSet.isEmpty()) {
            WebShareDetailBean.CatalogSetBean catalogSet = mAdapter.getData().get
                    (0);
            //            书籍id
            mBookId1 = catalogSet.bookId;
            //            内容id
            mCatalogId = catalogSet.catalogId;
            //            通知目录适配器当前目录
            mAdapter.notifyFolderAdapter(catalogSet.catalogName);
        }

    }

    @Override
    public void addCollectionSuccess() {
        showErrorInfo("收藏成功");
        // The flag is set before the icon update, so the ternary always picks the red icon here;
        // the null check covers a success that arrives before initHeardView has made the icon.
        mCollectionFlag = 1;
        if (null != mCollectImg) {
            mCollectImg.setImageResource(mCollectionFlag == 0 ? R.mipmap.standard_ic_white_collect : R.mipmap
                    .standard_ic_collect_red);
        }

    }

    @Override
    public void cancleCollectionSuccess() {
        showErrorInfo("取消了收藏");
        // Set to 0 first, so the ternary below picks the white icon.
        mCollectionFlag = 0;
        if (null != mCollectImg) {
            mCollectImg.setImageResource(mCollectionFlag == 0 ? R.mipmap.standard_ic_white_collect : R.mipmap
                    .standard_ic_collect_red);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Same steps as notifyWeb, plus recording the tapped position so previous and next
        // continue from it, then closing the drawer.
        WebShareDetailBean.CatalogSetBean catalogSet = mAdapter.getItem(position);
        mNowPosition = position;
        //            书籍id
        mBookId1 = catalogSet.bookId;
        //            内容id
        mCatalogId = catalogSet.catalogId;
        //            变化内容
        mMyWebView.loadUrl(catalogSet.contentUrl);
        //            通知目录适配器当前目录
        mAdapter.notifyFolderAdapter(catalogSet.catalogName);
        // 隐藏抽屉
        mDlDrawerLayout.closeDrawers();

    }

    /**
     * Shares the cached web object to the chosen platform; only errors and cancellation show a
     * message, while start and result are ignored.
     */
    private void share(SHARE_MEDIA share_media) {
        new ShareAction(this).setPlatform(share_media).withMedia(getUmWeb()).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                showErrorInfo("分享出错");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                showErrorInfo("取消分享");
            }
        }).share();
    }

    @NonNull
    private UMWeb getUmWeb() {
        // Built on first use only, so later changes to shareUrl or mBookName do not reach the
        // cached object.
        if (null == mWeb) {
            mWeb = new UMWeb(shareUrl);
            mWeb.setTitle("我在星河APP发现一篇好资料");
            try {
                // The app logo becomes the thumbnail; if the package lookup throws
                // NameNotFoundException, the share goes out without a thumbnail but still has its
                // title and description.
                BitmapDrawable applicationLogo = (BitmapDrawable) getPackageManager().getApplicationLogo
                        (getPackageName());
                UMImage thumb = new UMImage(this, applicationLogo.getBitmap());
                mWeb.setThumb(thumb);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            mWeb.setDescription(mBookName);
        }
        return mWeb;
    }

    /**
     * Builds the bottom bar: a catalog button on the left that opens the start-side drawer, and
     * previous and next arrows on the right.
     */
    private void initBottomView(int padding) {
        LinearLayout leftLayout = new LinearLayout(this);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setOrientation(LinearLayout.HORIZONTAL);
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening is skipped when the drawer is already open.
                if (!mDlDrawerLayout.isDrawerOpen(Gravity.START)) {
                    //不存在，则开启
                    mDlDrawerLayout.openDrawer(Gravity.START);
                }
            }
        });

        ImageView leftImageView = new ImageView(this);
        leftImageView.setImageResource(R.mipmap.standard_ic_dire);
        leftImageView.setPadding(padding * 2, 0, padding * 2, 0);

        TextView tv = new TextView(this);
        tv.setTextColor(UIUtil.getColor(R.color.black));
        tv.setText("目录");

        leftLayout.addView(leftImageView);
        leftLayout.addView(tv);

        LinearLayout rightLayout = new LinearLayout(this);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        ImageView imgLeft = new ImageView(this);
        ImageView imgRight = new ImageView(this);

        imgLeft.setImageResource(R.mipmap.standard_ic_left);
        imgLeft.setPadding(padding, 0, padding * 2, 0);
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上一个
                if (mNowPosition == 0) {
                    showErrorInfo("这是第一页");
                } else {
                    // notifyWeb reads the entry before the index moves: at 2 it loads entry 1, and
                    // then mNowPosition becomes 1. At 0, only the first-page message is shown.
                    notifyWeb(mNowPosition - 1);
                    mNowPosition -= 1;
                }
            }
        });
        imgRight.setImageResource(R.mipmap.standard_ic_right);
        imgRight.setPadding(padding / 2, 0, padding, 0);
        imgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下一个
                int size = mAdapter.getData().size();
                // Sizes 0 and 1 and the last index all stop here. With 3 entries at index 1, the
                // pre-increment makes mNowPosition 2 and loads entry 2; the next tap finds 2 == 3
                // - 1 and shows the last-page message.
                if (size == 0 || size == 1 || mNowPosition == size - 1) {
                    showErrorInfo("这是最后一页");
                } else {
                    notifyWeb(++mNowPosition);
                }
            }
        });

        rightLayout.addView(imgLeft);
        rightLayout.addView(imgRight);

        // A TitleView with its own left button hidden carries the two custom layouts.
        TitleView tvbottom = new TitleView(this);
        tvbottom.setLeftButtonVisibility(false);
        tvbottom.setBackgroundResource(R.mipmap.ui_bg_btn_normal);
        tvbottom.setLeftCustomView(leftLayout);
        tvbottom.setRightCustomView(rightLayout);
        // One title height tall and pinned to the bottom, matching the web view's bottom margin.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.getDimen(R
                .dimen.title_height), Gravity.BOTTOM | Gravity.RIGHT);
        mContentFrameLayout.addView(tvbottom, lp);
    }

    private ImageView mCollectImg;

    /**
     * Builds the top bar: back on the left, collect and share on the right, added at the frame's
     * top with the same height as the web view's top margin.
     */
    private void initHeardView(int padding) {
        TitleView topTiltle = new TitleView(this);
        topTiltle.setBackgroundResource(R.mipmap.standard_bg_btn_normal);

        //设置右边按钮
        LinearLayout rightLayout = new LinearLayout(this);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        mCollectImg = new ImageView(this);
        // The icon follows mCollectionFlag as stored from the response: white for 0, red for any
        // other value.
        mCollectImg.setImageResource(mCollectionFlag == 0 ? R.mipmap.standard_ic_white_collect : R.mipmap
                .standard_ic_collect_red);
        mCollectImg.setPadding(padding, 0, padding, 0);
        // Adds with the book id and the current catalog id when not collected, and cancels by book
        // id when collected; the success callbacks then flip the flag and the icon.
        mCollectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收藏或取消收藏
                if (mCollectionFlag == 0) {
                    //                未收藏
                    mPresenter.addCollection(mBookId, mCatalogId);
                } else if (mCollectionFlag == 1) {
                    //                已收藏
                    mPresenter.cancleCollection(mBookId);
                }
            }
        });

        rightLayout.addView(mCollectImg);
        ImageView shareImg = new ImageView(this);
        shareImg.setImageResource(R.drawable.standard_ic_share);
        shareImg.setPadding(padding, 0, padding, 0);
        shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSharePop();
            }
        });
        rightLayout.addView(shareImg);
        topTiltle.setRightCustomView(rightLayout);

        //自定义左侧布局
        LinearLayout leftLayout = new LinearLayout(this);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        leftLayout.setOrientation(LinearLayout.HORIZONTAL);
        ImageView leftImageView = new ImageView(this);
        leftImageView.setImageResource(R.mipmap.ui_ic_black_back);
        leftImageView.setPadding(padding * 2, 0, padding, 0);
        TextView tv = new TextView(this);
        tv.setTextColor(UIUtil.getColor(R.color.black));
        tv.setText("返回");
        leftLayout.addView(leftImageView);
        leftLayout.addView(tv);
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back simply finishes the activity.
                finish();
            }
        });
        topTiltle.setLeftButtonVisibility(false);
        topTiltle.setLeftCustomView(leftLayout);

        FrameLayout.LayoutParams title_1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                UIUtil.getDimen(R.dimen.title_height));
        mContentFrameLayout.addView(topTiltle, title_1);
    }

    //    显示底部的悬浮对话框
    private void showSharePop() {
        // A fresh view is inflated on each call, but the popup is created only on the first call,
        // sized to that call's measured view.
        View rootView = LayoutInflater.from(this).inflate(R.layout.standard_pop_share, null);
        TextView tv_wChart = (TextView) rootView.findViewById(R.id.tv_wx);
        TextView tv_wChartFriend = (TextView) rootView.findViewById(R.id.tv_wx_friend);
        TextView tv_QqFriend = (TextView) rootView.findViewById(R.id.tv_qq_friend);
        TextView tv_qZone = (TextView) rootView.findViewById(R.id.tv_qzone);
        TextView tv_cancel = (TextView) rootView.findViewById(R.id.tv_cancle);
        // Given the window width as its minimum and measured first, so the builder below can take
        // the measured width and height.
        rootView.setMinimumWidth(DisplayUtil.getWindowWidth());
        ViewUtil.measure(rootView);
        if (null == customPopWindow) {
            //创建popWindow
            customPopWindow = new CustomPopWindow.PopupWindowBuilder(this).enableBackgroundDark(true).setBgDarkAlpha
                    (0.9f).setView
                    (rootView).size(rootView.getMeasuredWidth(), rootView.getMeasuredHeight()).create();
        }
        // Shown at the bottom of the window, anchored on the content frame, only when not already
        // visible.
        if (!customPopWindow.getPopupWindow().isShowing()) {
            customPopWindow.showAtLocation(mContentFrameLayout, Gravity.BOTTOM, 0, 1);
        }
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.getPopupWindow().dismiss();
            }
        });
        tv_wChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each platform button dismisses the popup before starting its share.
                customPopWindow.getPopupWindow().dismiss();
                share(SHARE_MEDIA.WEIXIN);
            }
        });
        tv_wChartFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.getPopupWindow().dismiss();
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        tv_QqFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.getPopupWindow().dismiss();
                share(SHARE_MEDIA.QQ);
            }
        });
        tv_qZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customPopWindow.getPopupWindow().dismiss();
                share(SHARE_MEDIA.QZONE);
            }
        });
    }

    /**
     * Launch helper: the id and name go into the ID and title extras that initData reads.
     */
    public static void startActivity(Context srcContext, String id, String name) {
        Intent intent = new Intent(srcContext, WebShareDetailActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("title", name);
        srcContext.startActivity(intent);
    }

    @Override
    protected void onPageFinished(WebView webView, String url) {
        // After the base handling, injects a script that caps every img at the page width and sets
        // its height to auto, so images keep their proportions.
        super.onPageFinished(webView, url);
        // 限制页面图片宽度，使其适配屏幕
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++) " +
                " {" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

}
