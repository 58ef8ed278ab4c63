/*
 * Logs in, selects tab index 2 of the main tab bar and expects the store to start. It then checks
 * the home page, the city and search entries, and the publish and my pages. The system properties,
 * the banner image and the two mall/goods records set what each page is expected to show.
 */
package com.garleza.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.garleza.banner.Banner;
import com.garleza.city.activity.CityActivity;
import com.garleza.store.search.activity.StoreSearchActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store opens from the shop tab: home with banner, module grids, city and search; publish and my tabs. */
@RunWith(RobolectricTestRunner.class)
public class StoreMainTest extends StoreTestCase {

    @Test
    public void shopTabOpensTheStoreWithItsThreeTabs() throws Exception {
        // The location and address are set as properties, and the city label is then expected to
        // read 青岛市, the city in that address.
        System.setProperty("garleza.location", "36.0671,120.3826");
        System.setProperty("garleza.address", "山东省青岛市市南区香港中路10号");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        server.add("usercent/appImg", rec("data", Arrays.asList(server.url() + "banner.png")));
        server.add("mall/goods", rec("moduleBoList", Arrays.asList(rec("moduleId", 1, "moduleTypeBoList",
                Arrays.asList(rec("typeId", "11", "typeName", "钢材", "skipType", 10))))));
        server.add("mall/goods", rec("pushTitle", "物资", "goodsPushTypeVoList", Arrays.asList(rec("goodsTypeName", "水泥", "skipType", 10))));

        FragmentActivity main = (FragmentActivity) logIn("13900000101");
        ((TabLayout) main.findViewById(com.garleza.qdbb.R.id.sliding_tabs)).getTabAt(2).select();
        StoreMainActivity store = (StoreMainActivity) next(main);
        RecyclerView home = store.findViewById(R.id.recycler);
        await(() -> find(home, "钢材") != null);
        // The banner is expected as the first child of the home list, above the module grid filled
        // from the moduleBoList record.
        assertTrue(home.getChildAt(0) instanceof Banner);
        TextView city = store.findViewById(R.id.tv_location_address);
        await(() -> "青岛市".contentEquals(city.getText()));

        city.performClick();
        assertTrue(next(store) instanceof CityActivity);
        store.findViewById(R.id.tv_search).performClick();
        assertTrue(next(store) instanceof StoreSearchActivity);
        // The server must have recorded a request to the banner path while the home page loaded.
        assertTrue(server.requests.contains("usercent/appImg/queryMallBannal"));

        ViewPager pager = store.findViewById(R.id.viewpager);
        store.findViewById(R.id.rb_tab_publish).performClick();
        // The publish and my buttons switch the pager to pages 1 and 2. Publish then shows 水泥 from
        // the pushTitle record, and my shows the unverified status.
        assertEquals(1, pager.getCurrentItem());
        await(() -> find(store, "水泥") != null);
        store.findViewById(R.id.rb_tab_my).performClick();
        assertEquals(2, pager.getCurrentItem());
        await(() -> find(store, "未认证") != null);
    }
}
