/*
 * Opens the goods list for a two-level type tree on the test server and follows a post from the
 * list into its detail, gallery, seller dialog and seller's shop. Each new screen is taken with
 * next() after the previous one starts it. The second test checks that a second-level type with a
 * child still shows its third-level tabs when it follows one without.
 */
package com.garleza.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garleza.banner.Banner;
import com.garleza.store.goods.activity.StoreGoodsDetailActivity;
import com.garleza.store.goods.activity.StoreGoodsListActivity;
import com.garleza.store.goods.activity.StoreShopDetailActivity;
import com.garleza.takephotoview.GalleryActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Goods by type and column, a post's detail (images, seller, consult) and the seller's shop. */
@RunWith(RobolectricTestRunner.class)
public class StoreGoodsTest extends StoreTestCase {

    @Test
    public void listByTypeAndColumnLeadsToDetailAndShop() throws Exception {
        logIn("13900000201");
        // The id that server.add returns for the seller is reused as the post's creator and
        // publisher, which ties the shop to this account.
        String seller = server.add("usercent/user", rec("userAccount", "13900000299", "realName", "李四"));
        // Types link by upGoodsTypeId: 11 and 12 sit under 1, and 111 and 121 sit under those two.
        server.add("mall/goods", rec("goodsTypeName", "螺纹钢", "goodsTypeId", "11", "upGoodsTypeId", "1", "skipType", 10));
        server.add("mall/goods", rec("goodsTypeName", "HRB400", "goodsTypeId", "111", "upGoodsTypeId", "11", "skipType", 10));
        server.add("mall/goods", rec("goodsTypeName", "钢管", "goodsTypeId", "12", "upGoodsTypeId", "1", "skipType", 10));
        server.add("mall/goods", rec("goodsTypeName", "无缝管", "goodsTypeId", "121", "upGoodsTypeId", "12", "skipType", 10));
        // goodsTypeIndex lists the type path from 1 down to 111. goodsTypeFullName is what the
        // detail shows after its category prefix.
        server.add("mall/goods", rec("goodsTitle", "螺纹钢现货出售", "goodsTypeIndex", "-1-11-111-", "skipType", 10,
                "createUserId", seller, "cityName", "青岛市", "districtName", "市南区", "goodsTypeFullName", "钢材-螺纹钢-HRB400",
                "goodsDesc", "现货充足", "attachList", Arrays.asList(rec("fileUrl", server.url() + "steel.png")),
                "publishUserVo", rec("userId", seller, "realName", "李四", "userAccount", "13900000299", "publishRec", 1)));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        Activity main = Robolectric.buildActivity(StoreMainActivity.class).setup().visible().get();
        StoreGoodsListActivity.startActivity(main, "1", "钢材", 10, null, null, null, null);
        StoreGoodsListActivity list = (StoreGoodsListActivity) next(main);
        RecyclerView rows = list.findViewById(R.id.recycler);
        await(() -> find(rows, "螺纹钢现货出售") != null);
        // Second-level types fill rv_category, and the third-level types of 11 fill tab_category.
        assertTrue(find(list.findViewById(R.id.rv_category), "螺纹钢") != null);
        assertTrue(find(list.findViewById(R.id.tab_category), "HRB400") != null);

        tap(find(rows, "螺纹钢现货出售"));
        StoreGoodsDetailActivity detail = (StoreGoodsDetailActivity) next(list);
        await(() -> "螺纹钢现货出售".contentEquals(((TextView) detail.findViewById(R.id.tv_goods_title)).getText()));
        assertEquals("类别：钢材-螺纹钢-HRB400", ((TextView) detail.findViewById(R.id.tv_category)).getText().toString());

        // The post's images open in the gallery.
        View pager = ((Banner) detail.findViewById(R.id.banner)).getViewpager();
        // A down event and an up event at the same point, 50 ms apart, make a tap on the banner's
        // pager, which must start GalleryActivity.
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        assertTrue(next(detail) instanceof GalleryActivity);

        // Consulting dials the seller.
        Dialog call = tapForDialog(detail.findViewById(R.id.tv_consult));
        // The dialog shows the seller's userAccount. Its call button must start an intent with a
        // tel: URI for that number.
        assertEquals("13900000299", ((TextView) call.findViewById(R.id.tv_number)).getText().toString());
        tap(call.findViewById(R.id.tv_call));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals("tel:13900000299", dial.getDataString());

        // The seller's card opens the shop with the seller's posts.
        tap(find(detail, "发布条数"));
        StoreShopDetailActivity shop = (StoreShopDetailActivity) next(detail);
        await(() -> find(shop.findViewById(R.id.recycler), "螺纹钢现货出售") != null);
        assertEquals("李四", ((TextView) shop.findViewById(R.id.tv_name)).getText().toString());

        // Another second-level type on the list shows its own third-level tabs.
        tap(find(list.findViewById(R.id.rv_category), "钢管"));
        await(() -> find(list.findViewById(R.id.tab_category), "无缝管") != null);
    }

    @Test
    public void typeWithThirdLevelAfterOneWithoutShowsItsTabs() throws Exception {
        logIn("13900000202");
        // Type 71 has no child while 72 has 721, and the list is opened for type 7 with skipType
        // 70.
        server.add("mall/goods", rec("goodsTypeName", "工程保险", "goodsTypeId", "71", "upGoodsTypeId", "7", "skipType", 70));
        server.add("mall/goods", rec("goodsTypeName", "工程贷款", "goodsTypeId", "72", "upGoodsTypeId", "7", "skipType", 80));
        server.add("mall/goods", rec("goodsTypeName", "设备贷", "goodsTypeId", "721", "upGoodsTypeId", "72", "skipType", 80));

        Activity main = Robolectric.buildActivity(StoreMainActivity.class).setup().visible().get();
        StoreGoodsListActivity.startActivity(main, "7", "金融", 70, null, null, null, null);
        StoreGoodsListActivity list = (StoreGoodsListActivity) next(main);
        await(() -> find(list.findViewById(R.id.rv_category), "工程贷款") != null);
        // Selecting 72 must still bring up its 721 tab.
        tap(find(list.findViewById(R.id.rv_category), "工程贷款"));
        await(() -> find(list.findViewById(R.id.tab_category), "设备贷") != null);
    }
}
