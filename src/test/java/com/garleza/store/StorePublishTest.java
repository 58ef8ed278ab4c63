/*
 * Publishes a post through the store's publish tab, then manages it in My shop and lights it
 * twice. The server answers are set up first: one publish type, a free publish fee and one paid
 * light product. The checks read the post's record, which the server changes in place, so waits
 * can poll its state, title and light flag directly. sheet() and addPhoto() hold the steps
 * repeated for the manage sheet and the photo list.
 */
package com.garleza.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garleza.store.lighten.activity.StoreLightenProductListActivity;
import com.garleza.store.lighten.activity.StoreLightenTipActivity;
import com.garleza.store.publish.activity.StorePublishActivity;
import com.garleza.store.shop.activity.StoreMyShopActivity;
import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.refresh.LoadPullRefreshLayout;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A post published with a photo shows in My shop, is edited, lit free for 24 h; a paid light answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StorePublishTest extends StoreTestCase {

    @Test
    public void publishEditAndLighten() throws Exception {
        System.setProperty("garleza.location", "36.0671,120.3826");
        System.setProperty("garleza.address", "山东省青岛市市南区香港中路10号");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        logIn("13900000301");
        server.add("mall/goods", rec("pushTitle", "物资", "goodsPushTypeVoList", Arrays.asList(
                rec("goodsTypeName", "螺纹钢", "goodsTypeId", "11", "upGoodsTypeId", "1", "leafFlag", 1, "skipType", 10))));
        // feeFlag 0 with price "0" goes with the free publish text awaited on the form. The
        // mall/order record is the paid light product used at the end.
        server.add("mall/info", rec("feeFlag", 0, "price", "0"));
        server.add("mall/order", rec("productPriceId", "p3", "lightTime", 3, "lightTimeTypeName", "天", "originalPrice", "30", "discountPrice", "20", "endHour", 0));

        // Publish: type, title, place (the fix), details and a photo.
        StoreMainActivity store = Robolectric.buildActivity(StoreMainActivity.class).setup().visible().get();
        tap(store.findViewById(R.id.rb_tab_publish));
        await(() -> find(store, "螺纹钢") != null);
        tap(store, "螺纹钢");
        StorePublishActivity form = (StorePublishActivity) next(store);
        await(() -> find(form, "免费发布") != null);
        assertTrue(find(form, "青岛市") != null);
        ((TableLinearLayout) form.findViewById(R.id.tll_title)).setRightText("螺纹钢现货出售");
        ((TextView) form.findViewById(R.id.et_publish_detail)).setText("HRB400 螺纹钢现货，量大从优");
        tap(form.findViewById(R.id.tv_submit));
        // Submit checks the photo before the title. With no photo the photo toast comes first;
        // with a photo, the 3-character title fails the 5-character minimum.
        assertEquals("请上传宣传照片", ShadowToast.getTextOfLatestToast());
        addPhoto(form);
        ((TableLinearLayout) form.findViewById(R.id.tll_title)).setRightText("螺纹钢");
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("标题至少输入5个字", ShadowToast.getTextOfLatestToast());
        ((TableLinearLayout) form.findViewById(R.id.tll_title)).setRightText("螺纹钢现货出售");
        tap(form.findViewById(R.id.tv_submit));
        await(() -> form.findViewById(R.id.tv_publish_success1) != null);
        // Index 1 is read because index 0 is the publish type record added above.
        Map<String, Object> post = server.records("mall/goods").get(1);
        assertEquals("螺纹钢现货出售", post.get("goodsTitle"));
        // Type 11 alone gives the index "-11-", and the city comes from the address property set
        // above.
        assertEquals("-11-", post.get("goodsTypeIndex"));
        assertEquals("青岛市", post.get("cityName"));
        assertTrue(String.valueOf(post.get("attach")).contains("fileUrl"));

        // My shop lists it; off shelf, edit, back on shelf.
        StoreMyShopActivity shop = Robolectric.buildActivity(StoreMyShopActivity.class).setup().visible().get();
        RecyclerView rows = ((LoadPullRefreshLayout) shop.findViewById(R.id.refresh)).getRecyclerView();
        await(() -> find(rows, "螺纹钢现货出售") != null);
        sheet(shop, rows, "下架发布");
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
        // Taking the post off the shelf sets its state to 4, and putting it back later sets it to
        // 3.
        await(() -> Integer.valueOf(4).equals(post.get("state")));
        sheet(shop, rows, "修改");
        StorePublishActivity edit = (StorePublishActivity) next(shop);
        TableLinearLayout title = edit.findViewById(R.id.tll_title);
        await(() -> find(edit, "本次修改免费") != null);
        assertEquals("螺纹钢现货出售", title.getRightText());
        title.setRightText("螺纹钢现货低价出售");
        tap(edit.findViewById(R.id.tv_submit));
        await(edit::isFinishing);
        assertEquals("螺纹钢现货低价出售", post.get("goodsTitle"));
        // There are still two records, so the edit changed the existing post instead of adding a
        // new one.
        assertEquals(2, server.records("mall/goods").size());
        // The edit screen was started for a result. Handing RESULT_OK back to the shop is what the
        // list's new title is then awaited after.
        shadowOf(shop).receiveResult(shadowOf(shop).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        await(() -> find(rows, "螺纹钢现货低价出售") != null);
        sheet(shop, rows, "上架发布");
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
        await(() -> Integer.valueOf(3).equals(post.get("state")));

        // The first light is free for 24 hours.
        while (shadowOf(shop).getNextStartedActivity() != null) ;
        tap(find(rows, "点亮"));
        StoreLightenTipActivity free = (StoreLightenTipActivity) awaitNext(shop);
        assertTrue(find(free, "有效期为24小时") != null);
        tap(free.findViewById(R.id.btn_lighten));
        await(() -> find(free, "点亮成功") != null);
        // The first light is free with a 24-hour period and sets lightFlag to 1 on the post.
        assertEquals(1, post.get("lightFlag"));

        // The next is paid: billing answers unpaid.
        tap(find(rows, "点亮"));
        StoreLightenProductListActivity paid = (StoreLightenProductListActivity) awaitNext(shop);
        await(() -> find(paid, "总需支付") != null);
        Dialog pay = tapForDialog(paid.findViewById(R.id.tv_confirm_payment));
        tap(pay.findViewById(com.garleza.pay.R.id.tv_zfb));
        tap(pay.findViewById(com.garleza.pay.R.id.tv_pay));
        // After choosing tv_zfb and paying, the order is reported as unpaid, and the payment
        // dialog stays open.
        await(() -> "订单支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(pay.isShowing());
    }

    /** Opens a post's manage sheet and picks an action. */
    static void sheet(Activity shop, RecyclerView rows, String action) throws Exception {
        // The row's manage button opens a dialog, and the action is found by its text in that
        // dialog's decor view.
        tap(find(tapForDialog(find(rows, "管理")).getWindow().getDecorView(), action));
    }

    /** Adds a photo through the album. */
    static void addPhoto(Activity form) throws Exception {
        // The footer is the list's last child, and the tap goes to its first child view.
        RecyclerView images = form.findViewById(R.id.rv_img);
        // The add tile is the list's footer.
        tap(((ViewGroup) images.getChildAt(images.getChildCount() - 1)).getChildAt(0));
        album(form, "steel.png");
    }
}
