/*
 * Walks the standards library from page 1 of the main screen against one set of seeded bookhouse
 * and area records. It covers folders, the newest list, folder children, large-area and city
 * filters with their pickers, search, the reader's catalog and paging, collecting, sharing and the
 * collection list. The helpers search view trees by hand and only see rows attached as children,
 * which is why the class runs at the tall h2000dp qualifier, where the lists lay out every seeded
 * row.
 */
package com.garleza.standardlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.qdbb.MyApp;
import com.garleza.qdbb.main.BbMainActivity;
import com.garleza.standardlib.fragment.StandardMainFragment;
import com.garleza.ui.views.SearchView;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.refresh.LoadPullRefreshLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The standards library, page 1 of the main screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StandardLibTest extends AppTestCase {
    /**
     * Folders, books, area codes and catalog entries all go under this one route and are told
     * apart by their fields.
     */
    static final String BOOKS = "common/bookhouse";

    /**
     * Works like RegisterTest.fields, but LinkedHashMap keeps the keys in the order given.
     */
    static Map<String, Object> rec(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /**
     * Throws ClassCastException if the view is not a LoadPullRefreshLayout.
     */
    static RecyclerView rows(View refresh) {
        return ((LoadPullRefreshLayout) refresh).getRecyclerView();
    }

    /** The texts of the rows a list shows. */
    static List<String> texts(RecyclerView list, int id) {
        // Reads only the attached child views, not the adapter's data. Rows without a view for id
        // are skipped, so the size counts the rows that show one.
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = (TextView) list.getChildAt(i).findViewById(id);
            if (tv != null) out.add(String.valueOf(tv.getText()));
        }
        return out;
    }

    /** Taps the row of a list that shows text. */
    static void tap(RecyclerView list, String text) throws Exception {
        // Clicks the first row with the text anywhere below it; if no row has it, throws an
        // AssertionError naming the text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The clickable image that shows this icon, or null. */
    static View icon(Activity a, int res) {
        return icon(a.getWindow().getDecorView(), res);
    }

    static View icon(View v, int res) {
        // Matches on the resource id the drawable was created from, as Robolectric's shadow
        // records it. Images without a drawable or a click listener are skipped.
        if (v instanceof ImageView && v.hasOnClickListeners() && ((ImageView) v).getDrawable() != null
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == res) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = icon(((ViewGroup) v).getChildAt(i), res);
                if (found != null) return found;
            }
        }
        return null;
    }

    static boolean has(View v, String text) {
        // Only an exact match of the whole text counts; a part of it does not.
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void foldersBooksRegionsSearchCollectionsAndCatalog() throws Exception {
        // The three top folders carry folderQueryFlag 0, 1 and 3 and are later opened as a plain
        // folder, a large-area folder and a city folder.
        server.add(BOOKS, rec("folderId", "f1", "folderName", "国家规范", "folderQueryFlag", 0));
        server.add(BOOKS, rec("folderId", "f11", "folderName", "建筑", "parentId", "f1"));
        server.add(BOOKS, rec("folderId", "f12", "folderName", "结构", "parentId", "f1"));
        // b1's pdfUrl sits on the test server; the share to the chat app later expects it at the
        // end of the sent text.
        server.add(BOOKS, rec("bookId", "b1", "bookName", "建筑设计防火规范", "bookVersion", "GB50016", "folderId", "f11", "folderPath", "国家规范/建筑", "pdfUrl", server.url() + "books/b1.pdf"));
        server.add(BOOKS, rec("bookId", "b2", "bookName", "混凝土结构设计规范", "bookVersion", "GB50010", "folderId", "f12", "folderPath", "国家规范/结构"));
        server.add(BOOKS, rec("folderId", "f2", "folderName", "大区规范", "folderQueryFlag", 1));
        // Area records with a name and code; books b3 and b4 refer to these codes in largeArea.
        server.add(BOOKS, rec("name", "华东", "code", "hd"));
        server.add(BOOKS, rec("name", "华北", "code", "hb"));
        server.add(BOOKS, rec("bookId", "b3", "bookName", "华东住宅标准", "folderId", "f2", "largeArea", "hd"));
        server.add(BOOKS, rec("bookId", "b4", "bookName", "华北住宅标准", "folderId", "f2", "largeArea", "hb"));
        server.add(BOOKS, rec("folderId", "f3", "folderName", "城市规范", "folderQueryFlag", 3));
        // Province p1 and cities c1 and c2 match the common/area records seeded below.
        server.add(BOOKS, rec("bookId", "b5", "bookName", "南京地铁规范", "folderId", "f3", "province", "p1", "city", "c1"));
        server.add(BOOKS, rec("bookId", "b6", "bookName", "苏州园林规范", "folderId", "f3", "province", "p1", "city", "c2"));
        String page = server.url() + "pages/";
        // b1 has three catalog rows, with c2 a level-2 child of c1, so the reader's previous and
        // next arrows step c1, c2, c3.
        server.add(BOOKS, rec("catalogId", "c1", "catalogName", "1 总则", "catalogOrder", "1", "catalogLevel", 1, "bookId", "b1", "contentUrl", page + "c1"));
        server.add(BOOKS, rec("catalogId", "c2", "catalogName", "1.1 适用范围", "catalogOrder", "1", "catalogLevel", 2, "parentId", "c1", "bookId", "b1", "contentUrl", page + "c2"));
        server.add(BOOKS, rec("catalogId", "c3", "catalogName", "2 术语", "catalogOrder", "2", "catalogLevel", 1, "bookId", "b1", "contentUrl", page + "c3"));
        server.add("common/area", rec("provinceId", "p1", "provinceName", "江苏省"));
        server.add("common/area", rec("provinceId", "p1", "cityId", "c1", "cityName", "南京市"));
        server.add("common/area", rec("provinceId", "p1", "cityId", "c2", "cityName", "苏州市"));

        // Built straight from the main activity with no login, since the library page needs no
        // session here.
        Activity main = Robolectric.buildActivity(BbMainActivity.class).setup().visible().get();
        ((TabLayout) main.findViewById(com.garleza.qdbb.R.id.sliding_tabs)).getTabAt(1).select();
        View root = null;
        // The last StandardMainFragment found wins; if there is none, root stays null and the next
        // lookup throws.
        for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof StandardMainFragment) root = f.getView();
        }
        RecyclerView grid = (RecyclerView) root.findViewById(R.id.rv_book);
        // Three top folders go into the grid, so the wait ends when all three rows are laid out.
        waitFor(() -> grid.getChildCount() == 3);
        assertEquals("国家规范", ((TextView) grid.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
        RecyclerView newest = rows(root.findViewById(R.id.refresh));
        // All six seeded books appear in the newest list, with b1 first.
        waitFor(() -> texts(newest, R.id.tv_title).size() == 6);
        assertEquals("建筑设计防火规范", texts(newest, R.id.tv_title).get(0));

        // A folder: its child folders on top, the books of the first one below; another child shows its books.
        tap(grid, "国家规范");
        Activity folder = next(main);
        RecyclerView books = rows(folder.findViewById(R.id.refresh));
        // The folder opens on its first child, which holds only b1.
        waitFor(() -> texts(books, R.id.tv_title).size() == 1);
        assertEquals("[建筑设计防火规范]", texts(books, R.id.tv_title).toString());
        RecyclerView children = (RecyclerView) folder.findViewById(R.id.recycler);
        // Tapping the second child switches the book list to that folder's book.
        tap(children, "结构");
        waitFor(() -> texts(books, R.id.tv_title).toString().equals("[混凝土结构设计规范]"));

        // A large-area folder lists the first area's books; the picker switches the area.
        tap(grid, "大区规范");
        Activity areas = next(main);
        RecyclerView areaBooks = rows(areas.findViewById(R.id.refresh));
        waitFor(() -> texts(areaBooks, R.id.tv_title).toString().equals("[华东住宅标准]"));
        // The city label opens the area picker, which lists the two seeded areas.
        areas.findViewById(R.id.tv_city).performClick();
        Activity areaPicker = next(areas);
        RecyclerView areaList = (RecyclerView) areaPicker.findViewById(R.id.recyclerView);
        waitFor(() -> texts(areaList, R.id.tv_province_name).size() == 2);
        tap(areaList, "华北");
        waitFor(() -> texts(areaBooks, R.id.tv_title).toString().equals("[华北住宅标准]"));
        assertEquals("华北", ((TextView) areas.findViewById(R.id.tv_city)).getText().toString());

        // A city folder without a location fix lists the whole country; province then city pickers narrow it.
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The permissions are granted but no location fix is set, so the city folder starts on the
        // whole country and shows both books.
        tap(grid, "城市规范");
        Activity cities = next(main);
        RecyclerView cityBooks = rows(cities.findViewById(R.id.refresh));
        waitFor(() -> texts(cityBooks, R.id.tv_title).size() == 2);
        assertEquals("全国", ((TextView) cities.findViewById(R.id.tv_city)).getText().toString());
        cities.findViewById(R.id.tv_city).performClick();
        Activity provincePicker = next(cities);
        RecyclerView provinceList = (RecyclerView) provincePicker.findViewById(R.id.recyclerView);
        // The province list puts a whole-country entry ahead of the seeded province.
        waitFor(() -> texts(provinceList, R.id.tv_province_name).toString().equals("[全国, 江苏省]"));
        tap(provinceList, "江苏省");
        // Picking a province opens the city picker from the province picker, not from the folder
        // screen.
        Activity cityPicker = next(provincePicker);
        RecyclerView cityList = (RecyclerView) cityPicker.findViewById(R.id.recyclerView);
        waitFor(() -> texts(cityList, R.id.tv_province_name).size() == 2);
        tap(cityList, "苏州市");
        waitFor(() -> texts(cityBooks, R.id.tv_title).toString().equals("[苏州园林规范]"));
        assertEquals("苏州市", ((TextView) cities.findViewById(R.id.tv_city)).getText().toString());

        // Search by part of a name, open the book: its catalog, pages by catalog and by previous/next.
        root.findViewById(R.id.fl_search).performClick();
        Activity search = next(main);
        SearchView query = (SearchView) search.findViewById(R.id.query);
        query.setText("防火");
        // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key
        // would.
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = rows(search.findViewById(R.id.refresh));
        waitFor(() -> texts(found, R.id.tv_title).toString().equals("[建筑设计防火规范]"));
        tap(found, "建筑设计防火规范");
        Activity book = next(search);
        RecyclerView catalog = (RecyclerView) book.findViewById(R.id.recyclerView);
        waitFor(() -> texts(catalog, R.id.tv_catalog).size() == 3);
        // The reader's web view is taken as the first child of the content frame.
        WebView web = (WebView) ((ViewGroup) book.findViewById(R.id.fl_content)).getChildAt(0);
        assertEquals(page + "c1", shadowOf(web).getLastLoadedUrl());
        // The right arrow steps from c1 to c2 in catalog order.
        icon(book, R.mipmap.standard_ic_right).performClick();
        assertEquals(page + "c2", shadowOf(web).getLastLoadedUrl());
        tap(catalog, "2 术语");
        assertEquals(page + "c3", shadowOf(web).getLastLoadedUrl());
        // Right from c3, the last page, only shows the toast; the loaded page stays c3.
        icon(book, R.mipmap.standard_ic_right).performClick();
        assertEquals("这是最后一页", ShadowToast.getTextOfLatestToast());
        // Left from c3 goes back to c2, because the catalog tap moved the position as well.
        icon(book, R.mipmap.standard_ic_left).performClick();
        assertEquals(page + "c2", shadowOf(web).getLastLoadedUrl());

        // Collect, cancel and collect again; collect a second book from the newest list.
        icon(book, R.mipmap.standard_ic_white_collect).performClick();
        // The collect icon turns red once the request succeeds; the three clicks cover collect,
        // cancel and collect again.
        waitFor(() -> icon(book, R.mipmap.standard_ic_collect_red) != null);
        icon(book, R.mipmap.standard_ic_collect_red).performClick();
        waitFor(() -> icon(book, R.mipmap.standard_ic_white_collect) != null);
        icon(book, R.mipmap.standard_ic_white_collect).performClick();
        waitFor(() -> icon(book, R.mipmap.standard_ic_collect_red) != null);
        // Share the book to WeChat (installed) from the top bar's share sheet: WeChat gets its link.
        MyApp.initOtherSDK(book, null); // as on privacy consent
        // addPackage makes the package manager report the chat app's package as installed, so the
        // share sheet offers it.
        shadowOf(book.getPackageManager()).addPackage("com.tencent.mm");
        icon(book, R.drawable.standard_ic_share).performClick();
        withText(shadowOf(book.getApplication()).getLatestPopupWindow().getContentView(), "微信").performClick();
        Intent sent = shadowOf(book).getNextStartedActivity();
        assertEquals("com.tencent.mm", sent.getPackage());
        // The shared text must end with b1's pdf url on the test server.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(server.url() + "books/b1.pdf"));
        // The newest list on the main screen is still attached, so the second book is opened from
        // there.
        tap(newest, "混凝土结构设计规范");
        Activity book2 = next(main);
        waitFor(() -> icon(book2, R.mipmap.standard_ic_white_collect) != null);
        icon(book2, R.mipmap.standard_ic_white_collect).performClick();
        waitFor(() -> icon(book2, R.mipmap.standard_ic_collect_red) != null);

        // The library centre counts them; the collection list cancels a checked one, then clears all.
        root.findViewById(R.id.iv_more).performClick();
        Activity center = next(main);
        TextView count = (TextView) center.findViewById(R.id.tv_collectcount);
        // Both collected books are counted, which gives "2篇".
        waitFor(() -> "2篇".equals(count.getText().toString()));
        center.findViewById(R.id.rl_collection).performClick();
        Activity mine = next(center);
        RecyclerView marks = rows(mine.findViewById(R.id.refresh));
        waitFor(() -> texts(marks, R.id.tv_title).size() == 2);
        TextView manage = ((TitleView) mine.findViewById(R.id.titleView)).getRightTextView();
        // Manage switches the list to edit mode. Submitting with nothing checked only shows the
        // toast and sends no request, as the unchanged count shows.
        manage.performClick();
        int requests = server.requests.size();
        mine.findViewById(R.id.tv_submit).performClick();
        assertEquals("请先选择取消收藏目录", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requests.size());
        // Ticks the checkbox only in the row that shows b1, leaving b2 in the list.
        for (int i = 0; i < marks.getChildCount(); i++) {
            if (has(marks.getChildAt(i), "建筑设计防火规范")) marks.getChildAt(i).findViewById(R.id.cb_checkbox).performClick();
        }
        mine.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> texts(marks, R.id.tv_title).toString().equals("[混凝土结构设计规范]"));
        // Two clicks on the title's right text bring up the confirmation dialog whose OK clears
        // every collection; afterwards the title shows "管理" again.
        manage.performClick();
        manage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
        waitFor(() -> texts(marks, R.id.tv_title).isEmpty() && "管理".equals(manage.getText().toString()));
        root.findViewById(R.id.iv_more).performClick();
        // Reopening the library centre from main should then count zero collected books.
        TextView none = (TextView) next(main).findViewById(R.id.tv_collectcount);
        waitFor(() -> "0篇".equals(none.getText().toString()));
    }
}
