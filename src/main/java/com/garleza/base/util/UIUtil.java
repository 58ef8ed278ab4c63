/*
 * Static helpers shared by screens for common UI chores. They cover reading and styling text
 * views, badge counts, and requesting exemption from battery optimization. They also feed paged
 * list results either to a BaseQuickAdapter or to a ListDataView, which decides whether more pages
 * exist. Resource lookups go through BaseApp.sContext, so they work without an Activity. The
 * table-style helpers build two-part key/value spannables by resolving resources and delegating to
 * one five-argument builder. isFastClick keeps a single static timestamp shared by every caller.
 * initAdapterListDataWithPage is the only instance method.
 */
package com.garleza.base.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Picture;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.support.annotation.ArrayRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.BaseApp;
import com.garleza.base.R;
import com.garleza.base.contract.ListDataView;
import com.garleza.model.api.ApiDefine;
import com.garleza.model.util.StringUtil;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.ViewUtil;
import com.garleza.ui.views.SearchView;
import com.garleza.ui.views.text.CustomAlignmentSpan;
import com.garleza.ui.views.text.MySpannable;
import com.garleza.ui.views.text.SpannableStringUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UIUtil {

    /**
     * 获取弱引用内容
     */
    public static <T> T getWeakReference( final WeakReference<T> wr ) {
        // Returns null both when the reference itself is null and when its referent has been
        // cleared.
        return wr == null ? null : wr.get();
    }

    /**
     * 获取TextView上的文本
     */
    public static String getTextViewStr(TextView tv) {
        // tv must be non-null. Trimming makes whitespace-only text count as empty in isTvEmpty.
        return tv.getText().toString().trim();
    }

    /**
     * 文本框是否为空
     */
    public static boolean isTvEmpty(TextView tv) {
        return TextUtils.isEmpty(getTextViewStr(tv));
    }

    //设置按钮是否可以点击
    public static void setBtnEnable(TextView btn,boolean isClickable) {
        btn.setEnabled(isClickable);
        btn.setBackgroundResource(isClickable?R.drawable.sp_btn_commit_clickable:R.drawable.sp_btn_commit_notclickable);
    }

    /**
     *  使用此APP不需要在手机的“省电优化”中忽略此APP
     */
    public static void ignoreBatteryOptimization(Activity activity) {

        // isIgnoringBatteryOptimizations exists only from API 23, so older devices skip the
        // request entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PowerManager powerManager = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);

            boolean hasIgnored = powerManager.isIgnoringBatteryOptimizations(activity.getPackageName());
            //  判断当前APP是否有加入电池优化的白名单，如果没有，弹出加入电池优化的白名单的设置对话框。
            if(!hasIgnored) {
                Intent intent = new Intent(android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                // The "package:" URI points the system dialog at this app.
                intent.setData(Uri.parse("package:" + activity.getPackageName()));
                // The resolveActivity guard means nothing is started when no settings screen
                // handles this action, instead of throwing ActivityNotFoundException.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivity(intent);
                }
            }
        }
    }


    public static boolean isThanM() {
        return Build.VERSION.SDK_INT >= 23;
    }


    public static ViewGroup.LayoutParams getMLayoutParams() {
        return new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }


    public static void setDefaultRecyclerView(RecyclerView recycler) {
        // setHasFixedSize tells RecyclerView that item changes do not change its own size, which
        // lets it skip relayout of the parent.
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
    }


    public static void setTextViewClickableSpan(TextView tv){
        // LinkMovementMethod is required for ClickableSpans to receive taps. The transparent
        // highlight hides the selection color shown on tap.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        tv.setHighlightColor(Color.TRANSPARENT);
    }

    public static void setMsgNum(TextView tv, int bageNum) {
        if (tv != null) {
            // Zero hides the badge. Values 1 to 99 are shown as they are, and anything above 99,
            // such as 150, shows "99+".
            tv.setVisibility(bageNum == 0 ? View.GONE : View.VISIBLE);
            tv.setText(bageNum <= 99 ? String.valueOf(bageNum) : "99+");
        }
    }

    public static boolean isListNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }

    /**
     * 将分页数据设置到列表并更新加载更多的状态
     *
     * @param adapter    列表的Adapter对象
     * @param page       当前页数
     * @param totalCount 数据总数
     * @param newDatas   新加载的数据
     */
    public void initAdapterListDataWithPage(BaseQuickAdapter adapter, int page, int totalCount, List newDatas) {
        // Page 1 replaces the adapter's data, and every other page appends to it.
        if (page == 1) {
            adapter.setNewData(newDatas);
        } else {
            adapter.addData(newDatas);
        }
        // Loading stops once the accumulated count reaches the total. With a total of 45 and pages
        // of 20, page 3 brings the count to 45, and 45 >= 45 calls loadMoreEnd.
        if (adapter.getData().size() >= totalCount) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * 加载列表时更新RecyclerView并对EmptyView的显示进行自动处理
     *
     * @param mView           ListDataView<T>的对象，通常是Activity或者Fragment
     * @param pageNum         当前页面序号
     * @param totalCount      服务器返回的数据条数
     * @param datas           单页列表数据
     */
    public static final void setListLoad(ListDataView mView, int pageNum, int totalCount, List datas) {
        if (pageNum == 1) {
            // The flag is true when this first page holds fewer items than the server total. For
            // example, 20 of 45 gives true. A null or empty list gives false and also shows the
            // empty layout.
            mView.refresh(datas, datas != null && datas.size() < totalCount);
            if (datas == null || datas.isEmpty()) {
                //当刷新返回的数据为空时，显示一个空布局
                mView.showEmpty();
            }
        } else {
            // Later pages pass the server total through to the view, which decides when to stop
            // loading.
            mView.loadMore(datas, totalCount);
        }
    }

    public static void setTextViewUnderline(TextView tv){
        // Paint.setFlags replaces all existing paint flags with only the underline flag, which is
        // why anti-aliasing is turned back on separately.
        tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv.getPaint().setAntiAlias(true);//抗锯齿
    }

    /**
     * 加载列表时更新RecyclerView并对EmptyView的显示进行自动处理
     *
     * @param mView           ListDataView<T>的对象，通常是Activity或者Fragment
     * @param pageNum         当前页面序号
     * @param datas           单页列表数据
     * @param onePageNum      单页列表数量
     */
    public static final void setListLoad(ListDataView mView, int pageNum,List datas,int onePageNum) {
        if (pageNum == 1) {
            // Without a server total, a full page is taken to mean more data may exist. With
            // onePageNum 20, a page of 20 gives true and a page of 13 gives false.
            mView.refresh(datas, datas != null && datas.size() == onePageNum);
            if (datas == null || datas.size() == 0) {
                //当刷新返回的数据为空时，显示一个空布局
                mView.showEmpty();
            }
        } else {
            // Passes -1 where the other overload passes the server total.
            mView.loadMore(datas, -1);
        }
    }

    /**
     * 加载列表时更新RecyclerView并对EmptyView的显示进行自动处理
     *
     * @param mView           ListDataView<T>的对象，通常是Activity或者Fragment
     * @param pageNum         当前页面序号
     * @param datas           单页列表数据
     */
    public static final void setListLoad(ListDataView mView, int pageNum,List datas) {
        // Defaults the page size to 20.
        setListLoad(mView, pageNum, datas, 20);
    }

    //基础工具类,开放了BaseApp的上下文,可以直接获取到资源对象,可以避免在base模块中,继承各种BaseActivity--------------------
    public static Resources getRes() {
        // BaseApp.sContext must already be set, or every resource helper here fails.
        return BaseApp.sContext.getResources();
    }

    public static int getDimen(@DimenRes int id) {
        // The cast truncates fractional pixels, so 12.75 becomes 12.
        return (int) getRes().getDimension(id);
    }

    public static String [] getStringArray(@ArrayRes int id){
       return getRes().getStringArray(id);
    }

    public static Drawable getDrawable(@DrawableRes int id) {
        return ViewUtil.getDrawable(id);
    }

    public final static int getColor(@ColorRes int resource) {
        return   ContextCompat.getColor(BaseApp.sContext,resource);
    }

    /**
     * 获取表格的排版样式(一般用在详情页上面)
     */
    public final static MySpannable getTableSpannableString(String key, String value ){
        // Five spaces are prefixed to the value to separate it from the key.
        return getTableNoPlaceholderSpannableString(key,"     "+value);
    }

    public final static MySpannable getTableNoPlaceholderSpannableString(String key, String value){
        return SpannableStringUtil
                .getBuilder(key).setTextSize(14).setForegroundColorRes(R.color.black)//key 的字体样式
                .append(value).setTextSize(14).setForegroundColorRes(R.color.ui_gray_9a)//Value 的字体样式
                .create();//必要的语句, 创建样式
    }

    public final static MySpannable getTableSpannableString(@StringRes int key, String value ){
        return getTableSpannableString(StringUtil.getResStr(key),value);
    }

    /**
     * 获取表格的排版样式,key值和value样式传入资源文件
     */
    public final static MySpannable getDefaultTableSpannableRes(@StringRes int key, String value ){

       // The key column width dimen is passed as the padding argument of the alignment span, and
       // both color resources are resolved to color ints first.
       return getDefaultTableSpannable(StringUtil.getResStr(key),value,
               (int) getRes().getDimension(R.dimen.ui_table_left_text_width),
               getColor(R.color.ui_black_3f),getColor(R.color.ui_gray_9a));
    }

    public final static MySpannable getTableSpannableRes(@StringRes int key, String value,int keyWidth){

        return getDefaultTableSpannable(StringUtil.getResStr(key),value,
                keyWidth,
                getColor(R.color.ui_black_3f),
                getColor(R.color.ui_gray_9a));
    }

    /**
     * 获取表格的排版样式,key值和value样式
     */
    public final static MySpannable getDefaultTableSpannable(String key, String value ) {
        return getDefaultTableSpannable(key,value,
                (int) getRes().getDimension(R.dimen.ui_table_left_text_width),
                getColor(R.color.ui_black_3f),
                getColor(R.color.ui_gray_9a));
    }

    public final static MySpannable getDefaultTableSpannable2(String key, String value ) {
        return getDefaultTableSpannable(key,value,
                (int) getRes().getDimension(R.dimen.ui_table_left_text_width),
                getColor(R.color.ui_detail_left_color),
                getColor(R.color.ui_detail_right_color));
    }

    public final static MySpannable getDefaultTableSpannable2(@StringRes int key, String value ){
        return getDefaultTableSpannable(StringUtil.getResStr(key),value,
                (int) getRes().getDimension(R.dimen.ui_table_left_text_width),
                getColor(R.color.ui_detail_left_color),
                getColor(R.color.ui_detail_right_color));
    }
    /**
     * 获取表格的排版样式,key值和value样式
     */
    public final static MySpannable getDefaultTableSpannable(String key, String value,int padding,int keyColor,int valColor) {
        //生成左半部分,默认是对齐方式为baseline ,可以根据需求调整相应的排序方式.
        MySpannable mySpannable = new MySpannable(key,new ForegroundColorSpan(keyColor))
                .append(StringUtil.getNotNullString(value),new CustomAlignmentSpan(
                        0,valColor,padding
                ));
        return mySpannable;
    }

    /**
     * 传入颜色资源,获取表格的样式
     */
    public final static MySpannable getDetailTableSpannable(String key,String value,int colorId,int color1){
        // colorId and color1 are color resource ids resolved here, whereas the five-argument
        // builder expects already-resolved color ints.
        int padding = (int) getRes().getDimension(R.dimen.ui_table_left_text_width);
        int keyColor  =   getColor(colorId);
        int valColor  =   getColor(color1);

        return getDefaultTableSpannable(key,value,padding,keyColor,valColor);
    }

    /**
     * 截取WebView的完整内容
     */
    public static Bitmap captureWebView(WebView webView) {
        // 在截图前，需要设置WebView.enableSlowWholeDocumentDraw()
        // 否则绘制的内容不完整
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        // capturePicture records the whole document, and the bitmap is sized to the picture rather
        // than to the view.
        Picture snapShot = webView.capturePicture();
        // RGB_565 uses 2 bytes per pixel and has no alpha. A 1080 x 5000 page needs about 10.8
        // million bytes.
        Bitmap bmp = Bitmap.createBitmap(snapShot.getWidth(), snapShot.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        snapShot.draw(canvas);
        return bmp;
    }

    /**
     * 截取WebView当前可见区域
     */
    @Deprecated
    public static Bitmap captureWebViewLollipop(WebView webView) {
        // 在截图前，需要设置WebView.enableSlowWholeDocumentDraw()
        // 否则绘制的内容不完整
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        // 获取WebView的宽、高
        int width = webView.getWidth();
        int height = webView.getHeight();
        // 根据WebView的宽、高创建并初始化Bitmap对象
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        // 创建Canvas对象
        Canvas canvas = new Canvas(bitmap);
        // 绘制WebView的内容到Canvas上
        webView.draw(canvas);
        return bitmap;
    }

    /**
     * Dialog类型的Activity的window设置
     */
    public static final void setDialogActivityWindow(Window window) {
        // Keeps the keyboard hidden when the window opens and pans the content, rather than
        // resizing it, when the keyboard appears.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN| WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //设置背景为透明
        window.setBackgroundDrawableResource(R.color.ui_def_transparent);
    }

    /**
     * 设置TabLayout的样式
     */
    public static final void setDefTabLayout(TabLayout tabLayout){
        // The cast relies on TabLayout's first child being the LinearLayout strip that holds the
        // tab views.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);//设置分割线的样式（中间）
        linearLayout.setDividerPadding(DisplayUtil.dip2px(12));//设置分割线间隔
        linearLayout.setDividerDrawable(UIUtil.getDrawable(R.drawable.ui_sp_vertical_gray_line));//设置分割线的样式

    }

    public static final void setDefTabLayout(TabLayout tabLayout,String[] titles){
        // A null or empty title array adds no tabs, but the divider styling is still applied.
        if(titles != null && titles.length != 0) {
            for (String title:titles){
                tabLayout.addTab(tabLayout.newTab().setText(title));
            }
        }
        setDefTabLayout(tabLayout);
    }



    public static void setEtFilter(EditText editText) {
        if (editText!=null)
        {
            InputFilter filter1 = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end,
                                           Spanned dest, int dstart, int dend) {

                    // Any match in the inserted text drops the whole insertion, because returning
                    // "" replaces the source, while returning null keeps it unchanged. The pattern
                    // covers the listed surrogate-pair and symbol ranges and is compiled again on
                    // every edit.
                    Pattern   emoji = Pattern.compile(
                            "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                            Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

                    Matcher emojiMatcher = emoji.matcher(source);

                    if ( emojiMatcher.find()) {

                        return "";
                    }

                    return null;
                }
            };

            InputFilter filter2 = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end,
                                           Spanned dest, int dstart, int dend) {

                    String regex = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                    Pattern pattern = Pattern.compile(regex);
                    Matcher matcher = pattern.matcher(source.toString());
                    // matches() needs the entire inserted text to be a single listed symbol. A
                    // typed "!" is dropped, but a pasted "a!" passes because the whole string does
                    // not match.
                    if (matcher.matches()) {
                        return "";
                    }
                    return null;
                }
            };

            // setFilters replaces any filters already on the field, such as a maximum length.
            editText.setFilters(new InputFilter[]{filter1,filter2});//限制特殊符号以及emoji表情
        }


    }

    /**
     * 设置不可编辑
     */
    @Deprecated
    public static final void setEditTextInputDisabled(EditText editText){
        setEditTextInputEnabled(editText,false);
    }


    public static final void setEditTextInputEnabled(TextView editText,boolean isEnable){
        //如果是查询框,需要设置到屏幕的中间位置
        if (editText instanceof SearchView) {
            ((SearchView)editText).setSearchCenter();
        }
        // Focusable, touch-focusable and cursor visibility are toggled together, so the field
        // either fully accepts input or fully ignores it.
        editText.setFocusable(isEnable);
        editText.setFocusableInTouchMode(isEnable);
        editText.setCursorVisible(isEnable);
    }

    //设置界面上点外面可以dismis,
    public static void setCanceledOnTouchOutside(Activity activity, MotionEvent event, View content) {
        float x = event.getX();
        float y = event.getY();
        // Only ACTION_DOWN is considered, and points on the edges count as outside. For content at
        // x=100 with width 200, x=100 and x=300 finish the activity, while x=150 does not.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            boolean isOut =
                    content.getX() + content.getWidth() <= x || x <= content.getX()
                            || content.getY() + content.getHeight() <= y || y <= content.getY();
            if (isOut) {
                activity.finish();
            }
        }
    }

    /**
     * 设置view 的状态
     */
    public static void setVisibility(View view, int visibility) {
        // Skips the call when the view is null or already has the requested visibility.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }


    /**
     * 同步cookie
     */
    public static void syncCookie(Context context, String[] cookie) {
        //使用现有的CookieSyncManager，或者创建一个新的CookieSyncManager实例
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // A null array still turns on cookie acceptance and syncs. Each non-empty string is set
        // against ApiDefine.IP.
        if (cookie != null) {
            for (String str : cookie) {
                if (!TextUtils.isEmpty(str)) {
                    cookieManager.setCookie(ApiDefine.IP, str);
                }
            }
        }
        //同步Cookie
        CookieSyncManager.getInstance().sync();
    }

    /**
     * One static timestamp is shared by every caller, so a tap on one button makes a tap on
     * another button within 500ms count as fast.
     */
    private static long sLastClickTime = 0;
    private static final int SPACE_TIME = 500;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // A gap of exactly 500ms or less counts as fast. The first call compares against 0 and
        // returns false. Because the timestamp updates even on a fast click, taps 400ms apart keep
        // returning true.
        boolean isFastClick = currentTime - sLastClickTime > SPACE_TIME ? false : true;
        sLastClickTime = currentTime;
        return isFastClick;
    }

    public static FrameLayout createFrameLayout(Context context, @IdRes int id) {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setId(id);
        // Uses plain ViewGroup params filling the parent in both directions.
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return frameLayout;
    }

    public static boolean isMainProcess(Context context) {
        int pid = android.os.Process.myPid();
        String processName = null;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks for this pid among the running processes. If it is not found, processName stays
        // null and the comparison below returns false.
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                processName = appProcess.processName;
            }
        }
        // The process counts as main when its name equals the package name.
        return TextUtils.equals(processName, context.getPackageName());
    }
}
