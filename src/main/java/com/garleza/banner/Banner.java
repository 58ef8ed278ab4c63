/*
 * Shows a set of banner pages in a looping pager inside a frame, with optional timed auto-play and
 * a page indicator drawn on top. The caller sets a data adapter and options through the chained
 * setters, then calls build, which wraps the data in a page adapter, hands it to the pager and
 * creates either a row of dots or a counter text. startTurning schedules a self-reposting task
 * that advances the pager. Touches, detaching from the window and destroy pause or end that task,
 * and touch release or reattaching restarts it. The banner also listens to page changes so the
 * indicator follows the real data position.
 */
package com.garleza.banner;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garleza.banner.adapter.BannerPageAdapter;
import com.garleza.banner.adapter.BaseBannerAdapter;
import com.garleza.banner.listen.OnItemClickListener;
import com.garleza.banner.view.BannerLoopViewPager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Frame that owns the pager, the indicator views and the auto-play task. It is also its own
 * page-change listener.
 */
public class Banner extends FrameLayout implements ViewPager.OnPageChangeListener {

    private static final String TAG = "Banner";
    private BaseBannerAdapter mBannerDataAdapter;
    private BannerPageAdapter  mBannerPageAdapter;
    /**
     * True while a switch task is scheduled. The task checks this flag before advancing or
     * reposting.
     */
    private boolean            turning;
    /**
     * Delay in milliseconds between automatic page changes, passed straight to postDelayed.
     */
    private long               autoTurningTime = 5000;
    private int                mBannerCount;
    private AdSwitchTask       mSwitchTask;
    /**
     * Becomes true once auto-play has been started with a page adapter present. Touch and window
     * callbacks use it to decide whether to pause and resume.
     */
    private boolean            canTurn         = false;
    /**
     * Handed to the pager when build sets its adapter. setLoop only stores it, so it takes effect
     * at the next build.
     */
    private boolean            isLoop          = true;
    /**
     * 页面指示器资源id
     */
    private int[] mPageIndicatorId = {R.drawable.banner_ic_page_indicator, R.drawable.banner_ic_page_indicator_focused};
    /**
     * 页面指示器的点
     */
    private ArrayList<ImageView> mPointViews;
    /**
     * Horizontal dot container, created lazily by initDefaultIndicator and placed at the bottom of
     * the frame.
     */
    private LinearLayout         mLoPageTurningPoint;
    private ViewPagerScroller    mScroller;

    /**
     * 页面指示器类型
     */
    private int mIndicatorType;
    /**
     * 点的半径
     */
    private int mPointRadiu;

    /**
     * Construction from code skips initAttr, so isAotuLoop keeps its default false and init
     * creates neither the custom scroller nor the switch task.
     */
    public Banner(Context context) {
        super(context);
        init(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttr(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(context, attrs);
    }

    /**
     * 设置是否循环
     *
     * @return 返回当前banner对象
     */
    public Banner setLoop(boolean loop) {
        this.isLoop = loop;
        return this;
    }

    /**
     * 设置指示点的半径
     */
    public Banner setmPointradius(int radiu) {
        this.mPointRadiu = radiu;
        return this;
    }

    /**
     * 设置页面指示器类型
     */
    public Banner setmIndicatorType(int indicatorType) {
        this.mIndicatorType = indicatorType;
        return this;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public Banner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttr(context, attrs);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * 更换页面指示器
     */
    public Banner setPageIndicator(int[] indicatorId) {
        mPageIndicatorId = indicatorId;
        return this;
    }

    @Override
    public void onPageSelected(int position) {
        if (mBannerCount > 1) {
            //真实的Item 并不是Position
            int realitem = mViewpager.getRealItem();
            // realitem is the position in the data set, so with 3 items, reaching the last one
            // focuses dot index 2 or shows "3/3".
            if (mIndicatorType == PageIndicatorType.INDICATOR_DEFAULT) {
                for (int i = 0; i < mPointViews.size(); i++) {
                    mPointViews.get(realitem).setImageResource(mPageIndicatorId[1]);
                    if (realitem != i) {
                        mPointViews.get(i).setImageResource(mPageIndicatorId[0]);
                    }
                }
            } else if (mIndicatorType == PageIndicatorType.INDICATOR_CIRCLE) {
                // The counter text only exists once initCircleIndicator has run with more than one
                // item.
                if (mTvCircle != null)
                    mTvCircle.setText((realitem + 1) + "/" + mBannerCount);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PageIndicatorType {
        int INDICATOR_NONE    = -1;
        int INDICATOR_DEFAULT = 0;
        int INDICATOR_CIRCLE  = 1;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface PageIndicatorAlign {
        int ALIGN_PARENT_LEFT  = 0;
        int ALIGN_PARENT_RIGHT = 1;
        int CENTER_HORIZONTAL  = 2;
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener;
    private BannerLoopViewPager            mViewpager;
    private OnItemClickListener            mOnItemClickListener;
    private boolean                        isAotuLoop;
    private TextView                       mTvCircle;

    public void setOffscreenPageLimit(int limit) {
        if (mViewpager != null) {
            mViewpager.setOffscreenPageLimit(limit);
        }
    }

    /**
     * Reads the XML attributes before init, because init checks isAotuLoop to decide whether to
     * set up auto-play.
     */
    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Banner);
        isLoop = typedArray.getBoolean(R.styleable.Banner_isLoop, true);
        mIndicatorType = typedArray.getInt(R.styleable.Banner_indicator_type, PageIndicatorType.INDICATOR_DEFAULT);
        // The dot padding is fixed at 3dp here rather than read from XML; see dpToPx for the
        // conversion.
        mPointRadiu = dpToPx(3);
        isAotuLoop = typedArray.getBoolean(R.styleable.Banner_isAotuLoop, true);

        // The TypedArray is recycled once the values are copied into fields.
        typedArray.recycle();
        init(context);
    }

    private void init(final Context context) {
        // The pager comes from an overridable factory, so subclasses can supply their own
        // BannerLoopViewPager. It fills the whole frame.
        mViewpager = getBannerLoopViewPager(context);
        addView(mViewpager, new ViewGroup.LayoutParams(-1, -1));
        if (isAotuLoop) {
            initViewPagerScroll();
            mSwitchTask = new AdSwitchTask(Banner.this);
        }
    }

    @NonNull
    protected BannerLoopViewPager getBannerLoopViewPager(Context context) {
        return new BannerLoopViewPager(context);
    }

    /**
     * 设置广告数据源
     */
    public Banner setBannerPageAdapter(BaseBannerAdapter adapter) {
        mBannerDataAdapter = adapter;
        return this;
    }

    /**
     * 通知数据适配器更改
     */
    public void notifyDataSetChanged() {
        // Needs an adapter already set by build. The item count is not re-read here, so the
        // indicator is rebuilt with the count from the last build; build or setBannerPageNewData
        // re-read it.
        mViewpager.getAdapter().notifyDataSetChanged();
        setPageIndicator();
    }

    /**
     * 设置指示点是否显示
     *
     * @param visible   true：显示  false:隐藏
     */
    public Banner setPointViewVisible(boolean visible) {
        if (mLoPageTurningPoint != null)
            mLoPageTurningPoint.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }


    /**
     * 页面指示器
     */
    private Banner setPageIndicator() {
        // With one item or none, the indicator is hidden instead of drawn: dots are removed for
        // the default type, and the counter is set to GONE for the circle type.
        if (mIndicatorType != PageIndicatorType.INDICATOR_NONE) {
            if (mIndicatorType == PageIndicatorType.INDICATOR_DEFAULT) {
                if (mBannerCount > 1) {
                    //初始化指示器
                    initDefaultIndicator();
                } else {
                    if (mLoPageTurningPoint != null) {
                        if (mLoPageTurningPoint.getChildCount() != 0) {
                            mLoPageTurningPoint.removeAllViews();
                            mPointViews.clear();
                        }
                    }
                }
            } else {
                if (mBannerCount > 1) {
                    initCircleIndicator();
                } else {
                    if (mTvCircle != null) {
                        if (mTvCircle.getVisibility() != View.GONE)
                            mTvCircle.setVisibility(View.GONE);
                    }
                }
            }
            // The banner registers itself as a page listener only when there is more than one page
            // to track.
            mViewpager.addOnPageChangeListener(mBannerCount > 1 ? this : null);
        }

        return this;
    }

    /**
     * 逐页切换下的圆形指示器
     */
    private void initCircleIndicator() {

        // Reuses the counter if it already exists, making it visible and refreshing its text.
        // Otherwise it creates a 40dp square text at the bottom right with 8dp margins.
        if (mTvCircle != null) {
            if (mTvCircle.getVisibility() != View.VISIBLE)
                mTvCircle.setVisibility(View.VISIBLE);
            mTvCircle.setText((mViewpager.getRealItem() + 1) + "/" + mBannerCount);
        } else {
            mTvCircle = new TextView(getContext());

            mTvCircle.setBackgroundResource(R.drawable.banner_bg_black);
            mTvCircle.setTextColor(0xFFffffff);
            mTvCircle.setGravity(Gravity.CENTER);
            LayoutParams params = new LayoutParams(dpToPx(40), dpToPx(40));
            params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            params.bottomMargin = dpToPx(8);
            params.rightMargin = dpToPx(8);
            mTvCircle.setText((mViewpager.getRealItem() + 1) + "/" + mBannerCount);
            addView(mTvCircle, params);
        }
    }

    /**
     * 普通样式的指示器
     */
    private void initDefaultIndicator() {
        // The container is created once. The dots inside it are rebuilt on every call so their
        // number matches mBannerCount.
        if (mPointViews == null) mPointViews = new ArrayList<>();
        if (mLoPageTurningPoint == null) {
            mLoPageTurningPoint = new LinearLayout(getContext());
            mLoPageTurningPoint.setGravity(Gravity.CENTER);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            params.setMargins(dpToPx(5), dpToPx(10), dpToPx(5), dpToPx(10));
            addView(mLoPageTurningPoint, params);
        }

        mLoPageTurningPoint.removeAllViews();
        mPointViews.clear();
        // Index 1 of mPageIndicatorId is the focused image and index 0 the normal one, so an array
        // given to setPageIndicator needs at least two entries. Only the first dot, added while
        // the list is empty, starts focused.
        for (int count = 0; count < mBannerCount; count++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(mPointRadiu, 0, mPointRadiu, 0);
            //第一个点默认为选中状态
            point.setImageResource(mPageIndicatorId[mPointViews.isEmpty() ? 1 : 0]);
            mPointViews.add(point);
            mLoPageTurningPoint.addView(point);
        }
    }

    /**
     * 设置页面指示器位置
     */
    public Banner setPageIndicatorAlign(@PageIndicatorAlign int align) {
        // Does nothing until the default dot container exists, so call it after build with more
        // than one item.
        if (mLoPageTurningPoint == null) return this;
        LayoutParams params = (LayoutParams) mLoPageTurningPoint.getLayoutParams();
        // Any value other than left or right falls back to centered. The dots always stay at the
        // bottom.
        int horizontal = align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? Gravity.LEFT
                : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        params.gravity = Gravity.BOTTOM | horizontal;
        mLoPageTurningPoint.setLayoutParams(params);

        return this;
    }

    /**
     * 获取是否正在自动滚动
     *
     * @return 返回是否在切换状态，true表示正在切换，false表示停止状态
     */
    public boolean isTurning() {
        return turning;
    }

    /**
     * 启动自动播放
     *
     * @param autoTurningTime 自动轮播时间间隔
     */
    public void startTurning(long autoTurningTime) {
        Log.i(TAG, "startTurning");
        // Builds lazily the first time. If the data adapter is missing or empty, no page adapter
        // exists and auto-play is not started.
        if (mBannerPageAdapter == null) build();
        // Removes any pending task first so only one switch task is ever queued.
        stopTurning();
        if (mBannerPageAdapter != null) {
            //开始启动轮询
            canTurn = true;
            this.autoTurningTime = autoTurningTime;
            turning = true;
            // This overload posts even for a single page. The task itself does nothing unless
            // there is more than one page.
            postDelayed(mSwitchTask, autoTurningTime);
        }
    }

    /**
     * banner页面数据绑定
     */
    public Banner build() {
        // Without a data adapter, build changes nothing. The click listener is applied here, so
        // setOnItemClickListener must come before build.
        if (mBannerDataAdapter != null) {
            mViewpager.setOnItemClickListener(mOnItemClickListener);
            mBannerCount = mBannerDataAdapter.getCount();
            // The page adapter is created only for a non-empty data set. Later builds reuse it and
            // swap in the adapter's data, which lets setBannerPageNewData refresh the pages.
            if (mBannerPageAdapter == null) {
                if (mBannerCount != 0) {
                    mBannerPageAdapter = new BannerPageAdapter(mBannerDataAdapter);
                    mViewpager.setAdapter(mBannerPageAdapter, isLoop);
                }
            } else {
                mBannerPageAdapter.setNewData(mBannerDataAdapter);
                mViewpager.setAdapter(mBannerPageAdapter, isLoop);
            }

            setPageIndicator();
        }

        return this;
    }

    /**
     * 设置新的广告数据并重新绑定
     *
     * @param datas 新的数据集合
     */
    public void setBannerPageNewData(List datas) {
        if (mBannerDataAdapter != null) {
            mBannerDataAdapter.setNewData(datas);
        }
        // Runs even without a data adapter, and then leaves everything as it was.
        build();
    }

    /**
     * 启动自动播放
     */
    public void startTurning() {
        Log.i(TAG, "startTurning");
        if (mBannerPageAdapter == null) build();
        stopTurning();
        if (mBannerPageAdapter != null) {
            //开始启动轮询
            canTurn = true;
            turning = true;
            // Uses the stored interval, so a time given earlier to startTurning(long) carries
            // over.
            if (mBannerCount > 1) {
                postDelayed(mSwitchTask, autoTurningTime);
            }
        }
    }

    /**
     * 停止自动播放
     */
    public void stopTurning() {
        Log.i(TAG, "stopTurning");
        // Without a task (auto-play disabled at construction), turning is left unchanged and
        // nothing is removed.
        if (mSwitchTask != null) {
            turning = false;
            removeCallbacks(mSwitchTask);
        }
    }

    public Banner setPageTransformer(ViewPager.PageTransformer transformer) {
        mViewpager.setPageTransformer(true, transformer);
        return this;
    }

    /**
     * Static and holding the banner only weakly, so a queued runnable does not keep a detached
     * banner in memory.
     */
    static class AdSwitchTask implements Runnable {

        private WeakReference<Banner> reference;

        AdSwitchTask(Banner advertisementSlider) {
            this.reference = new WeakReference<>(advertisementSlider);
        }

        @Override
        public void run() {
            Banner advertisementSlider = reference.get();
            // Each run advances one page and reposts itself. The chain ends once turning is false,
            // the banner is collected, or the task's callbacks are removed.
            if (advertisementSlider != null && advertisementSlider.mViewpager != null && advertisementSlider.turning && advertisementSlider.mBannerCount > 1) {
                int currentTab = advertisementSlider.mViewpager.getCurrentItem() + 1;
                // The next index is compared with the real count. With 4 items at current item 3,
                // the next value is 4, which equals the count, so it jumps to 0 without animation.
                if (currentTab == advertisementSlider.mBannerCount) {
                    currentTab = 0;
                    advertisementSlider.mViewpager.setCurrentItem(currentTab, false);
                } else {
                    advertisementSlider.mViewpager.setCurrentItem(currentTab);
                }
                advertisementSlider.postDelayed(advertisementSlider.mSwitchTask, advertisementSlider.autoTurningTime);
            }
        }

        /**
         * Drops the banner reference. After this, run finds no banner and does nothing.
         */
        public void clear() {
            if (reference != null) {
                reference.clear();
                reference = null;
            }
        }
    }

    /**
     * Replaces ViewPager's private scroller through reflection so setScrollDuration can control
     * page-change speed. If this fails, the exception is printed and the pager keeps its own
     * scroller.
     */
    private void initViewPagerScroll() {
        try {
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mScroller = new ViewPagerScroller(mViewpager.getContext());
            mField.set(mViewpager, mScroller);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * viewpager是否可以手动滑动
     */
    public boolean isManualPageable() {
        return mViewpager.isCanScroll();
    }

    public void setManualPageable(boolean enable) {
        mViewpager.setCanScroll(enable);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Auto-play pauses while a finger is down and restarts on release, cancel or outside
        // touch, only if auto-play was started. The event is always passed on to the children.
        if (isAotuLoop) {
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    if (canTurn) {
                        stopTurning();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_OUTSIDE:
                    if (canTurn) {
                        startTurning(autoTurningTime);
                    }
                    break;
            }
            return super.dispatchTouchEvent(ev);
        } else {
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * 获取当前页面下标
     *
     * @return 返回当前页面在数据集合中的位置，viewpager不存在时返回-1
     */
    public int getCurrentItem() {
        // Returns the real data position, not the pager's raw position.
        return mViewpager != null ? mViewpager.getRealItem() : -1;
    }

    /**
     * 设置viewpager显示的页面
     */
    public void setcurrentitem(int item) {
        if (mViewpager != null) {
            mViewpager.setCurrentItem(item);
        }
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return mOnPageChangeListener;
    }

    /**
     * Each call adds another listener to the pager. Listeners set earlier stay registered.
     */
    public Banner setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        this.mOnPageChangeListener = onPageChangeListener;
        if (onPageChangeListener != null) {
            mViewpager.addOnPageChangeListener(onPageChangeListener);
        }
        return this;
    }


    /**
     * viewpager是否循环切换
     */
    public boolean isLoop() {
        return mViewpager.isLoop();
    }

    /**
     * 设置页面的点击事件
     */
    public Banner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
        return this;
    }

    public void setScrollDuration(int duration) {
        mScroller.setScrollDuration(duration);
    }

    public int getScrollDuration() {
        return mScroller.getScrollDuration();
    }

    public BannerLoopViewPager getViewpager() {
        return mViewpager;
    }

    /**
     * Unlike setLoop, this also pushes the flag to the pager at once.
     */
    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
        mViewpager.setLoop(isLoop);
    }

    /**
     * 根据手机分辨率从 DP 转成为 PX
     */
    private int dpToPx(int dp) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The result is rounded to the nearest pixel. For example, 3dp at a density of 2.0 gives
        // 6px, and at 1.5 gives 4.5, which rounds to 5px.
        return Math.round(dp * displayMetrics.density);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.i(TAG, "onDetachedFromWindow");
        // Stops the task while the banner is off screen. onAttachedToWindow restarts it with the
        // stored interval.
        if (isAotuLoop && canTurn) {
            stopTurning();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.i(TAG, "onAttachedToWindow");
        if (isAotuLoop && canTurn) {
            startTurning();
        }
    }

    /**
     * 当相关销毁的时候调用
     */
    public void destroy() {
        stopTurning();

        // Stops auto-play and detaches the adapter from the pager. The banner needs a new build
        // before it can show pages again.
        if (mViewpager != null) mViewpager.setAdapter(null);
    }
}
