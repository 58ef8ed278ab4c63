/*
 * Opens the category drill-down screen and hosts its fragments. startActivity packs the caller's
 * type id and name, the selected path, the auth flag and the location into intent extras. init
 * builds a bare FrameLayout with a fixed id and starts a StoreCategoryListFragment in it from
 * those extras. The fragment later reads "authenFlag" and "location" straight from this activity's
 * intent, so those two extras must be set here. Back presses pop the fragment back stack.
 */
package com.garleza.store.category.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.services.core.PoiItem;
import com.garleza.base.activity.BaseActivity;
import com.garleza.store.R;
import com.garleza.store.category.bean.StoreCategoryBean;
import com.garleza.store.category.fragment.StoreCategoryListFragment;

import java.util.ArrayList;

/**
 * 菜单列表
 *
 * @see com.garleza.store.category.fragment.StoreCategoryListFragment
 */
public class StoreCategoryListActivity extends BaseActivity {

    /**
     * Container id shared with StoreCategoryListFragment, which pushes each deeper level into this
     * same container.
     */
    public static final int CONTENT_ID = R.id.fl_content;

    public static void startActivity(Context context, ArrayList<StoreCategoryBean> data, String upGoodsTypeId, String goodsTypeName, String selectTypeName, String selectTypeId, int authenFlag, int messageLimit, PoiItem location) {
        Intent intent = new Intent(context, StoreCategoryListActivity.class);
        if (data != null)
            intent.putExtra("data", data);
        // -1 means "not given"; the fragment reads this extra with default -1, so leaving it out
        // gives the same value.
        if (authenFlag != -1)
            intent.putExtra("authenFlag", authenFlag);
        intent.putExtra("goodsTypeName", goodsTypeName);
        intent.putExtra("selectTypeName", selectTypeName);
        intent.putExtra("goodsTypeId", upGoodsTypeId);
        intent.putExtra("selectGoodsTypeId", selectTypeId);
        intent.putExtra("messageLimit", messageLimit);
        if (location != null)
            intent.putExtra("location", location);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // The container is built in code, which is why getContentViewLayoutID returns 0.
        FrameLayout view = new FrameLayout(this);
        view.setId(CONTENT_ID);
        setContentView(view, new ViewGroup.LayoutParams(-1, -1));
        Intent intent = getIntent();
        //商品父类
        String goodTypeName = intent.getStringExtra("goodsTypeName");
        String upGoodTypeId = intent.getStringExtra("goodsTypeId");

        String selectTypeName = intent.getStringExtra("selectTypeName");
        String selectTypeId = intent.getStringExtra("selectGoodsTypeId");
        // Passes null data, so the first level always queries the children of upGoodTypeId itself.
        startFragment(StoreCategoryListFragment.newInstance(null, upGoodTypeId, goodTypeName, selectTypeName, selectTypeId), CONTENT_ID);
    }

    @Override
    public void onBackPressed() {
        popBackStack();
    }

    @Override
    protected int getFragmentContentId() {
        return CONTENT_ID;
    }

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

}
