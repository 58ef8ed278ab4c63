/*
 * Runs a project list screen against the test server. Each test seeds or edits records under
 * PROJECTS, then opens ProjectList, which queries by the name in sName. The assertions fix a page
 * size of 20, so 25 records arrive as 20 and then, after a scroll to the end, 5 more. Failures
 * come from records whose createUser is a map, which the app cannot parse. The tests retry them
 * from the state view or from the footer.
 */
package com.garleza.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.base.adapter.BaseProjectListAdapter;
import com.garleza.base.contract.BaseProjectListContract;
import com.garleza.base.presenter.BaseProjectListPresenter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.refresh.LoadPullRefreshLayout;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A paged list (BaseListActivity) loads page 1, then the next pages as it is scrolled. */
@RunWith(RobolectricTestRunner.class)
public class ListTest extends AppTestCase {

    /**
     * Request path that the list's queries go to, and the key used to seed and read the server's
     * records.
     */
    private static final String PROJECTS = "mc/coordinateManage/manageProject";

    /** The project list, as a screen shows it (no such screen is in the build yet). */
    public static class ProjectList extends BaseListActivity<BaseProjectListPresenter> implements BaseProjectListContract.View {
        /**
         * Static because Robolectric constructs the activity itself, so open sets the name before
         * building it; it keeps its value from one test to the next.
         */
        static String sName;
        final BaseProjectListAdapter adapter = new BaseProjectListAdapter(0);

        protected BaseProjectListPresenter createPresenter() {
            return new BaseProjectListPresenter();
        }

        public BaseLoadAdapter getAdapter() {
            return adapter;
        }

        protected void initData() {
            initLoadData();
        }

        /**
         * Each load, first or next, is one presenter query for the given page with the name in
         * sName.
         */
        protected void onLoad(int page) {
            mPresenter.queryMcProjectListPage(page, sName);
        }
    }

    /** Adds count projects named name, created by u1, u2, ... */
    private static void addProjects(String name, int count) {
        for (int i = 1; i <= count; i++) {
            Map<String, Object> project = new HashMap<>();
            project.put("projectName", name);
            project.put("createUser", "u" + i);
            project.put("projectUser", "p" + i);
            server.add(PROJECTS, project);
        }
    }

    private static ProjectList open(String name) throws Exception {
        ProjectList.sName = name;
        return Robolectric.buildActivity(ProjectList.class).setup().visible().get();
    }

    /** The text of the list's state view (empty, error), or null while it has none. */
    private static String stateText(ProjectList list) {
        TextView state = list.findViewById(R.id.error_text);
        return state == null ? null : state.getText().toString();
    }

    private static void settle() throws Exception {
        // Gives pending work a turn: a waitFor whose condition already holds, then 100 ms of
        // main-looper time for posted layout and scroll callbacks.
        waitFor(() -> true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static RecyclerView recycler(ProjectList list) {
        return ((LoadPullRefreshLayout) list.findViewById(R.id.refresh)).getRecyclerView();
    }

    /** Scrolls to the end of the list, where the adapter asks for the next page. */
    private static View scrollToEnd(ProjectList list) throws Exception {
        RecyclerView recycler = recycler(list);
        recycler.scrollToPosition(list.adapter.getItemCount() - 1);
        // Settled twice, so work posted during the first pass, such as the layout after the
        // scroll, also runs before the last child is read as the footer.
        settle();
        settle();
        return recycler.getChildAt(recycler.getChildCount() - 1);
    }

    private static String footerText(View footer) {
        return ((TextView) ((ViewGroup) footer).getChildAt(1)).getText().toString();
    }

    @Test
    public void pagesLoadAsTheListIsScrolled() throws Exception {
        addProjects("paged", 25);
        ProjectList list = open("paged");
        waitFor(() -> list.adapter.getData().size() == 20);
        scrollToEnd(list);
        waitFor(() -> list.adapter.getData().size() == 25);
        // Records are numbered from 1, so the item at index 20, the first of page 2, is the one
        // created by u21.
        assertEquals("u21", list.adapter.getData().get(20).createUser);
        View footer = scrollToEnd(list);
        // With all 25 shown, the footer reads the no-more-data text.
        assertEquals("没有更多数据了", footerText(footer));
    }

    @Test
    public void emptyAndErrorStates() throws Exception {
        ProjectList empty = open("none");
        // No record has the name none, so the list shows its empty-state text.
        waitFor(() -> "暂无数据".equals(stateText(empty)));

        // A record the app cannot read makes the request fail.
        server.add(PROJECTS, new HashMap<>(Map.of("projectName", "broken", "projectUser", "p1", "createUser", Collections.singletonMap("a", 1))));
        ProjectList broken = open("broken");
        waitFor(() -> "加载失败，点击重试".equals(stateText(broken)));
        assertEquals("解析错误", ShadowToast.getTextOfLatestToast());

        // Gives the broken record, the last one added, a string createUser so that the retry
        // started by clicking the state text can read it.
        server.records(PROJECTS).get(server.records(PROJECTS).size() - 1).put("createUser", "u1");
        broken.findViewById(R.id.error_text).performClick();
        waitFor(() -> broken.adapter.getData().size() == 1);
    }

    @Test
    public void aFailedPageIsAskedForAgain() throws Exception {
        addProjects("flaky", 25);
        // With 25 records just added, size minus 5 is the 21st, the first record of page 2.
        Map<String, Object> page2 = server.records(PROJECTS).get(server.records(PROJECTS).size() - 5);
        page2.put("createUser", Collections.singletonMap("a", 1));
        ProjectList list = open("flaky");
        waitFor(() -> list.adapter.getData().size() == 20);
        scrollToEnd(list);
        waitFor(() -> "解析错误".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        // The failed page adds nothing to the list and leaves the refresh layout enabled.
        assertEquals(20, list.adapter.getData().size());
        assertTrue(list.findViewById(R.id.refresh).isEnabled());

        page2.put("createUser", "u21");
        View footer = scrollToEnd(list);
        assertEquals("加载失败，请点我重试", footerText(footer));
        footer.performClick();
        waitFor(() -> list.adapter.getData().size() == 25);
        // u21 at index 20 shows that the retry fetched page 2 again, not page 3.
        assertEquals("u21", list.adapter.getData().get(20).createUser);
    }
}
