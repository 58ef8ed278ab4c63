/*
 * Tests the project picker opened through ProjectUtil.start. It seeds two projects on the test
 * server and opens the picker with one project's id as the current choice. It then checks that
 * only that row is marked, clicks the other row, and expects RESULT_OK with the clicked project's
 * id and name.
 */
package com.qdtect.project;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garleza.AppTestCase;
import com.garleza.qdbb.LoginTest;
import com.garleza.ui.views.refresh.LoadPullRefreshLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The project picker returns the chosen project. */
@RunWith(RobolectricTestRunner.class)
public class ProjectChooseTest extends AppTestCase {

    private static final String PROJECTS = "mc/coordinateManage/manageProject";

    /**
     * server.add returns the new record's id. The last record for the path is then given projectId
     * "p" + id (id 3 gives p3), which relies on that record being the one just added and on the
     * map handed back being the stored one.
     */
    private static String addProject(String name) {
        Map<String, Object> project = new LinkedHashMap<>();
        project.put("projectName", name);
        String id = server.add(PROJECTS, project);
        project = server.records(PROJECTS).get(server.records(PROJECTS).size() - 1);
        project.put("projectId", "p" + id);
        return "p" + id;
    }

    /**
     * Scans only the rows laid out at the moment and returns the first name view with that exact
     * text, or null.
     */
    private static TextView row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_project_name);
            if (text != null && text.getText().toString().equals(name)) return text;
        }
        return null;
    }

    @Test
    public void chosenProjectIsReturned() throws Exception {
        LoginTest.logIn("13800000061", "123456");
        String tower = addProject("一号楼");
        String bridge = addProject("跨江大桥");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ProjectUtil.start(caller, tower, 5);
        Activity picker = next(caller);
        RecyclerView list = ((LoadPullRefreshLayout) picker.findViewById(R.id.refresh)).getRecyclerView();
        waitFor(() -> row(list, "一号楼") != null && row(list, "跨江大桥") != null);
        // the project chosen before is marked
        assertNotNull(row(list, "一号楼").getCompoundDrawables()[2]);
        // Index 2 of getCompoundDrawables is the right-hand drawable, so a null here means the row
        // is not marked.
        assertNull(row(list, "跨江大桥").getCompoundDrawables()[2]);

        ((View) row(list, "跨江大桥").getParent()).performClick();
        // Read right after the click, because the row's click sets the picker's result.
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(bridge, result.getStringExtra("projectId"));
        assertEquals("跨江大桥", result.getStringExtra("projectName"));
    }
}
