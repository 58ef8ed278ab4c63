/*
 * Hosts the store search screen in a full-screen FrameLayout built in code, starting with the
 * search history fragment. startActivity packs area code, type code, type name, search hint and
 * category level into the intent; string extras are added only when non-empty, while the level is
 * always added. Back presses go to popBackStack rather than the default activity back handling.
 */
package com.garleza.store.search.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garleza.base.activity.BaseActivity;
import com.garleza.store.R;
import com.garleza.store.search.fragment.StoreSearchHistoryFragment;
import com.garleza.ui.util.StatusBarUtil;

public class StoreSearchActivity extends BaseActivity {
    //区域编码
    public static final String AREA_CODE = "areacode";
    //类型名称
    public static final String TYPE_CODE = "typeCode";
    public static final String TYPE_NAME = "typeName";
    //搜索框提示内容
    public static final String SEARCH_HINT = "searchHint";
    //几级类目，0 为第一级 1为第二级 2为第三级
    public static final String LEVEL = "level";
    /**
     * Allowed values of the LEVEL extra.
     */
    public static final int LEVEL_0 = 0;
    public static final int LEVEL_1 = 1;
    public static final int LEVEL_2 = 2;
    public static final String KEY_WORDS = "keywords";


    @Override
    protected void init() {
        StatusBarUtil.setWhiteColorStatusBar(this, true);
        FrameLayout container = new FrameLayout(this);
        container.setId(getFragmentContentId());
        // The container gets the id returned by getFragmentContentId, so startFragment can place
        // fragments into it; -1 is MATCH_PARENT for both width and height.
        setContentView(container, new ViewGroup.LayoutParams(-1, -1));
        startFragment(new StoreSearchHistoryFragment());
    }

    @Override
    protected int getContentViewLayoutID() {
        // No layout resource; init builds and sets the content view itself.
        return 0;
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fl_content;
    }

    /**
     * @param level 0 为第一级 1为第二级 2为第三级
     */
    public static void startActivity(Activity activity, String areaCode, String typeCode, String typeName, String hint, int level) {
        Intent intent = new Intent(activity, StoreSearchActivity.class);
        // Null or empty strings are left out, so the receiver sees a missing extra rather than an
        // empty one; the level is always written, so level 0 still puts LEVEL = 0.
        if (!TextUtils.isEmpty(areaCode))
            intent.putExtra(AREA_CODE, areaCode);
        if (!TextUtils.isEmpty(hint))
            intent.putExtra(SEARCH_HINT, hint);
        intent.putExtra(LEVEL, level);
        if (!TextUtils.isEmpty(typeCode))
            intent.putExtra(TYPE_CODE, typeCode);
        if (!TextUtils.isEmpty(typeName))
            intent.putExtra(TYPE_NAME, typeName);
        activity.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        popBackStack();
    }

}
