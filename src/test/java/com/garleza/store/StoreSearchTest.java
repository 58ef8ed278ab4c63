/*
 * Drives the store's keyword search end to end under Robolectric. A logged-in user opens search
 * from the main screen and submits 螺纹钢. The user taps down through two goods types to a post and
 * lands on the goods detail screen. The records queued under mall/goods chain the types by parent
 * id and tag both posts with the type path the taps walk. The test then reads the kept keyword
 * from the offline database, backs out to the page that lists it, and opens the talent market
 * entry. Each screen is taken from the one before it, so the steps only work in this order.
 */
package com.garleza.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;

import com.garleza.model.bean.SearchHistoryBean;
import com.garleza.model.db.OffLineDBManager;
import com.garleza.store.goods.activity.StoreGoodsDetailActivity;
import com.garleza.store.market.StoreTalentMarketActivity;
import com.garleza.store.search.activity.StoreSearchActivity;
import com.garleza.ui.views.SearchView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching by keyword down the types to the posts, the history kept; the talent market page. */
@RunWith(RobolectricTestRunner.class)
public class StoreSearchTest extends StoreTestCase {

    @Test
    public void searchGoesDownTheTypesAndKeepsItsHistory() throws Exception {
        // Granted through the application shadow before any screen is built, so screens that check
        // location find it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        logIn("13900000701");
        // The type records link by upGoodsTypeId: 螺纹钢 (11) sits under 1 and HRB400 (111) under 11,
        // the two levels tapped below.
        server.add("mall/goods", rec("goodsTypeName", "螺纹钢", "goodsTypeId", "11", "upGoodsTypeId", "1", "skipType", 10));
        server.add("mall/goods", rec("goodsTypeName", "HRB400", "goodsTypeId", "111", "upGoodsTypeId", "11", "skipType", 10));
        // Both posts carry the index -1-11-111-, the path through 1, 11 and 111. Only this title
        // contains the keyword 螺纹钢, so one result is expected at the end.
        server.add("mall/goods", rec("goodsTitle", "螺纹钢现货出售", "goodsTypeIndex", "-1-11-111-", "skipType", 10));
        server.add("mall/goods", rec("goodsTitle", "盘螺出售", "goodsTypeIndex", "-1-11-111-", "skipType", 10));
        // A module whose single type, 人才市场 with skipType 40, is the entry the main screen shows
        // for the talent market.
        server.add("mall/goods", rec("moduleBoList", Arrays.asList(rec("moduleId", 1, "moduleTypeBoList",
                Arrays.asList(rec("typeId", "4", "typeName", "人才市场", "skipType", 40))))));

        StoreMainActivity store = Robolectric.buildActivity(StoreMainActivity.class).setup().visible().get();
        tap(store.findViewById(R.id.tv_search));
        // The search screen is the activity the tap started, taken from the main screen rather
        // than built directly.
        StoreSearchActivity search = (StoreSearchActivity) next(store);
        await(() -> search.findViewById(R.id.query) != null);
        SearchView query = search.findViewById(R.id.query);
        query.setText("螺纹钢");
        // Submits as the keyboard's search key would, by calling onEditorAction with
        // IME_ACTION_SEARCH and no key event.
        query.onEditorAction(query, EditorInfo.IME_ACTION_SEARCH, null);
        // find matches by contains, so any text holding 1条 satisfies the wait.
        await(() -> find(shown(search), "1条") != null);
        // Narrowed to the current page's recycler, so only a list row showing 螺纹钢 can match.
        tap(find(shown(search).findViewById(R.id.recycler), "螺纹钢"));
        await(() -> find(shown(search), "HRB400") != null);
        tap(find(shown(search).findViewById(R.id.recycler), "HRB400"));
        // One match: of the two posts under HRB400, only one title contains the keyword.
        await(() -> find(shown(search), "共找到1条数据") != null);
        tap(find(shown(search).findViewById(R.id.recycler), "螺纹钢现货出售"));
        assertTrue(next(search) instanceof StoreGoodsDetailActivity);

        // The keyword is kept and offered again.
        List<SearchHistoryBean> kept = OffLineDBManager.getInstance().getDaoSession().getSearchHistoryBeanDao().loadAll();
        // The keyword searched is read back as the first stored history row.
        assertEquals("螺纹钢", kept.get(0).getSearchStr());
        // Three back presses step back through the pages opened by the search and the two type
        // taps, to the page that lists history.
        search.onBackPressed();
        search.onBackPressed();
        search.onBackPressed();
        // Looks under the whole search activity, not just the current fragment, for the history
        // row.
        await(() -> find(search.findViewById(R.id.recycler), "螺纹钢") != null);

        // The talent market opens its H5 page.
        await(() -> find(store, "人才市场") != null);
        // tap(Activity, String) throws when no view shows the text, hence the wait just above.
        tap(store, "人才市场");
        StoreTalentMarketActivity market = (StoreTalentMarketActivity) next(store);
        // The web view is found by walking the market screen's decor view.
        WebView web = webView(market.getWindow().getDecorView());
        // String.valueOf turns a null last URL into "null", so the check stays false rather than
        // throwing until a page has loaded.
        await(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("mobile/talentMarket/index"));
    }

    /** The page the search shows now. */
    static View shown(StoreSearchActivity search) {
        // Lookups under this root see only the views of the fragment the search screen has in
        // front.
        return search.getCurrentFragment().getView();
    }

    /**
     * Depth-first search for the first WebView under view, children in index order, or null when
     * there is none. The loop tests for a ViewGroup on every pass, so a leaf that is not a WebView
     * runs no iterations.
     */
    static WebView webView(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
