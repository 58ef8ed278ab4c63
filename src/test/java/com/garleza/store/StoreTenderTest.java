/*
 * Covers publishing a purchase tender under the 招标 push category. One test queues a company
 * authentication record in state 1 and expects the 项目招标 entry to show a prompt that leads to the
 * authentication screen. The other uses state 2 and fills the purchase form. It checks the
 * deadline and intro rules by their toast texts and reads the stored tender from mall/tender. It
 * then takes the tender off shelf and edits it from my shop, and opens its detail as a second
 * account with chat and call. Last, it opens the tender on the goods detail screen by type 50.
 */
package com.garleza.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garleza.city.activity.CityActivity;
import com.garleza.city.bean.CityAreaBean;
import com.garleza.model.util.SpUtil;
import com.garleza.store.auth.activity.StoreMyAuthenticationActivity;
import com.garleza.store.goods.activity.StoreGoodsDetailActivity;
import com.garleza.store.purchase.activity.StorePurchaseDetailActivity;
import com.garleza.store.purchase.activity.StorePurchasePublishActivity;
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
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A tender published (deadline after now, intro of ten characters) and its detail with chat and call. */
@RunWith(RobolectricTestRunner.class)
public class StoreTenderTest extends StoreTestCase {

    @Test
    public void tenderNeedsTheCompanyAuthenticated() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        logIn("13900000403");
        // Authentication state 1 for the account just logged in; SpUtil is read after logIn, so
        // uid is this user's id.
        server.add("mall/companyAuthen", rec("uid", SpUtil.getUserId(), "state", 1));
        server.add("mall/goods", rec("pushTitle", "招标", "goodsPushTypeVoList", Arrays.asList(
                rec("goodsTypeName", "项目招标", "goodsTypeId", "51", "upGoodsTypeId", "5", "leafFlag", 1, "skipType", 51))));
        StoreMainActivity store = Robolectric.buildActivity(StoreMainActivity.class).setup().visible().get();
        tap(store.findViewById(R.id.rb_tab_publish));
        await(() -> find(store, "项目招标") != null);
        // tapForDialog waits until the latest dialog differs from the one before the tap, so this
        // is the prompt the entry raised.
        Dialog tip = tapForDialog(find(store, "项目招标"));
        tap(find(tip.getWindow().getDecorView(), "立即认证"));
        assertTrue(next(store) instanceof StoreMyAuthenticationActivity);
    }

    @Test
    public void tenderIsPublishedAndItsDetailOffersChatAndCall() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        logIn("13900000401");
        // State 2 here, against state 1 in the test above, lets the entry open the form instead of
        // prompting.
        server.add("mall/companyAuthen", rec("uid", SpUtil.getUserId(), "state", 2));
        server.add("mall/goods", rec("pushTitle", "招标", "goodsPushTypeVoList", Arrays.asList(
                rec("goodsTypeName", "物资采购", "goodsTypeId", "50", "upGoodsTypeId", "5", "leafFlag", 1, "skipType", 50))));
        // A free publishing fee, which the form shows as 免费发布.
        server.add("mall/info", rec("feeFlag", 0, "price", "0"));

        StoreMainActivity store = Robolectric.buildActivity(StoreMainActivity.class).setup().visible().get();
        tap(store.findViewById(R.id.rb_tab_publish));
        await(() -> find(store, "物资采购") != null);
        tap(store, "物资采购");
        // awaitNext polls until the form has been started, since it may come only after the main
        // screen's delays.
        StorePurchasePublishActivity form = (StorePurchasePublishActivity) awaitNext(store);
        await(() -> find(form, "免费发布") != null);
        ((TableLinearLayout) form.findViewById(R.id.tll_title)).setRightText("办公楼钢材采购");
        tap(form.findViewById(R.id.tll_address));
        // The address row starts the city picker for result; the check confirms which screen it
        // is.
        IntentForResult city = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(CityActivity.class.getName(), city.intent.getComponent().getClassName());
        CityAreaBean qingdao = new CityAreaBean();
        qingdao.provinceId = "370000";
        qingdao.provinceName = "山东省";
        qingdao.cityId = "370200";
        qingdao.cityName = "青岛市";
        // The chosen city goes back under CityActivity.RESULT_DATA as the picker would return it.
        shadowOf(form).receiveResult(city.intent, Activity.RESULT_OK, new Intent().putExtra(CityActivity.RESULT_DATA, qingdao));
        TableLinearLayout deadline = form.findViewById(R.id.tll_time);
        // A past deadline with a 12-character intro, so only the deadline rule can fail on this
        // submit.
        deadline.setRightText("2000-01-01 10:00");
        ((TextView) form.findViewById(R.id.et_publish_detail)).setText("采购螺纹钢两百吨，含运输");
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("截止时间不得早于当前时间", ShadowToast.getTextOfLatestToast());
        // The deadline now passes, but 采购螺纹钢两百吨 is 8 characters, under the minimum of 10.
        deadline.setRightText("2099-01-01 10:00");
        ((TextView) form.findViewById(R.id.et_publish_detail)).setText("采购螺纹钢两百吨");
        tap(form.findViewById(R.id.tv_submit));
        assertEquals("招标简介最少10个字", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.et_publish_detail)).setText("采购螺纹钢两百吨，含运输");
        tap(form.findViewById(R.id.tv_submit));
        // The success view exists only once the publish has gone through.
        await(() -> form.findViewById(R.id.tv_publish_success1) != null);
        Map<String, Object> tender = server.records("mall/tender").get(0);
        // The deadline is stored exactly as entered, and the city name comes from the bean handed
        // back.
        assertEquals("2099-01-01 10:00", tender.get("endTime"));
        assertEquals("青岛市", tender.get("cityName"));

        // My shop edits it, once off shelf, on the purchase form.
        StoreMyShopActivity shop = Robolectric.buildActivity(StoreMyShopActivity.class).setup().visible().get();
        // The shop list lives in the refresh layout's recycler view.
        RecyclerView rows = ((LoadPullRefreshLayout) shop.findViewById(R.id.refresh)).getRecyclerView();
        await(() -> find(rows, "办公楼钢材采购") != null);
        StorePublishTest.sheet(shop, rows, "下架发布");
        // Confirms the off-shelf dialog with 是.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是"));
        // Compared as an Integer, so the record must hold the boxed Integer 4 once the tender is
        // off shelf.
        await(() -> Integer.valueOf(4).equals(tender.get("state")));
        StorePublishTest.sheet(shop, rows, "修改");
        // Editing reopens the same purchase form class, filled from the stored tender.
        StorePurchasePublishActivity edit = (StorePurchasePublishActivity) next(shop);
        await(() -> "办公楼钢材采购".equals(((TableLinearLayout) edit.findViewById(R.id.tll_title)).getRightText()));
        ((TextView) edit.findViewById(R.id.et_publish_detail)).setText("采购螺纹钢三百吨，含运输");
        tap(edit.findViewById(R.id.tv_submit));
        // The edit updates goodsDesc on the same record, not a new one.
        await(() -> "采购螺纹钢三百吨，含运输".equals(tender.get("goodsDesc")));

        // Another user sees the tender, with chat and a call to the publisher.
        logIn("13900000402");
        // A main screen for the second account, used only as the host that starts the detail.
        Activity host = Robolectric.buildActivity(StoreMainActivity.class).setup().get();
        // Opens the detail by tender id with type 50, the skipType of 物资采购.
        StoreUtil.startDetailActivity(host, String.valueOf(tender.get("id")), 50, false, -1);
        StorePurchaseDetailActivity detail = (StorePurchaseDetailActivity) next(host);
        await(() -> "办公楼钢材采购".contentEquals(((TextView) detail.findViewById(R.id.tv_tender_title)).getText()));
        assertTrue(find(detail, "聊一聊") != null);
        Dialog call = tapForDialog(detail.findViewById(R.id.tv_consult));
        // The number offered for the call is the publisher's mobile, the first account.
        assertEquals("13900000401", ((TextView) call.findViewById(R.id.tv_number)).getText().toString());
        tap(call.findViewById(R.id.tv_call));
        // The call button starts a dial intent whose data is a tel: URI of that number.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals("tel:13900000401", dial.getDataString());

        // The goods detail screen, given the tender's type, shows the tender too.
        Activity goods = Robolectric.buildActivity(StoreGoodsDetailActivity.class,
                new Intent().putExtra("goodsId", String.valueOf(tender.get("id"))).putExtra("skipType", 50)).setup().visible().get();
        // The goods detail screen, given skipType 50, loads the tender's title.
        await(() -> "办公楼钢材采购".contentEquals(((TextView) goods.findViewById(R.id.tv_goods_title)).getText()));
    }
}
