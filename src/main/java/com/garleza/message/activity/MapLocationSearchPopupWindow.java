/*
 * Full-screen popup that searches places by keyword and passes the chosen one back through
 * MapLocationSearchListener. Submitting text requests input tips using the last city code set, and
 * each response replaces the list. Tapping a tip clears the text, hides the keyboard, dismisses
 * the popup and hands the tip's POI id to the listener. The owner calls showAsDropDown,
 * setFocusable and setCityCode each time it shows the popup.
 */
package com.garleza.message.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.base.util.UIUtil;
import com.garleza.message.R;
import com.garleza.message.adapter.MapLocationSearchAdapter;
import com.garleza.ui.util.ViewUtil;
import com.garleza.ui.views.BasePopupWindow;
import com.garleza.ui.views.SearchView;

import java.util.List;

public class MapLocationSearchPopupWindow extends BasePopupWindow {
    private SearchView searchView;
    private MapLocationSearchAdapter adapter;
    private Activity activity;
    private String cityCode;
    private RecyclerView recyclerView;

    public MapLocationSearchPopupWindow(Activity context, final MapLocationSearchListener listener) {
        // The last constructor argument, true, makes the popup focusable so the search field can
        // receive typing.
        super(View.inflate(context, R.layout.message_layout_map_search, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        activity = context;
        ColorDrawable colorDrawable = new ColorDrawable(ViewUtil.getColor(com.garleza.ui.R.color.ui_def_transparent));
        // A transparent background is set together with outside-touchable, which PopupWindow uses
        // to dismiss on touches outside the content.
        super.setBackgroundDrawable(colorDrawable);
        super.setOutsideTouchable(true);
        View contentView = getContentView();
        searchView = (SearchView) contentView.findViewById(R.id.query);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler);
        //退出搜索
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //退出的时候去掉所有的搜索文字
                searchView.setText("");
                //隐藏输入法
                hideInputMethod();
                dismiss();
            }
        });
        //edittext回调
        searchView.setOnSearchValueListener(new SearchView.OnSearchValueListener() {
            @Override
            public void onSearchClick(String searchValue) {
                //搜索文字
                loadData(searchValue);
            }
        });

        //RecyclerView展示
        adapter = new MapLocationSearchAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                //退出的时候去掉所有的搜索文字
                searchView.setText("");
                //隐藏输入法
                hideInputMethod();
                dismiss();
                // The popup is dismissed before the tip is read; the listener is called only for a
                // non-null tip.
                Tip tip = (Tip) adapter.getItem(i);
                if (tip != null) {
                    listener.onSearchPoiId(tip.getPoiID());
                }
            }
        });
        UIUtil.setDefaultRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }


    public void setCityCode(String cityCode) {
        // Stores the city used by the next loadData; without a call it stays null.
        this.cityCode = cityCode;
    }

    //请求网络数据
    private void loadData(String searchValue) {
        //搜索
        InputtipsQuery inputquery = new InputtipsQuery(searchValue, cityCode);
        Inputtips inputTips = new Inputtips(activity, inputquery);
        inputTips.setInputtipsListener(new Inputtips.InputtipsListener() {
            @Override
            public void onGetInputtips(List<Tip> tips, int i) {
                // Each response replaces the whole list instead of adding to it.
                adapter.setNewData(tips);
            }
        });
        inputTips.requestInputtipsAsyn();
    }


    //EditText强制获得焦点
    public void setFocusable() {
        // The Handler is tied to the calling thread's looper; a zero delay still runs the request
        // after the current message, once the popup is shown.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager =
                        (InputMethodManager) activity.
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(searchView, 0);
            }
        }, 0);
    }

    //隐藏输入法
    public void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        //强制隐藏输入法键盘
        if (imm != null) {
            // Hides the keyboard using the search field's window token, so it closes no matter
            // which view in that window has focus.
            imm.hideSoftInputFromWindow(searchView.getWindowToken(), 0);
        }
    }

    /**
     * Implemented by the map screen, which turns the POI id into a camera move.
     */
    public interface MapLocationSearchListener {
        /**
         * 回调
         */
        void onSearchPoiId(String poiId);
    }
}
