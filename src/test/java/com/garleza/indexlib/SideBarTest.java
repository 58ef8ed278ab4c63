/*
 * Sorts five contacts with the pinyin index helper and collects their index letters, then lays out
 * a SideBar with those letters and touches it to check which letter and position it picks. Contact
 * supplies the name the helper indexes, and names renders the sorted order for a single
 * comparison.
 */
package com.garleza.indexlib;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.garleza.AppTestCase;
import com.garleza.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.garleza.indexlib.IndexBar.helper.IndexBarDataHelperImpl;
import com.garleza.indexlib.IndexBar.widget.SideBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Contacts are sorted and indexed by the pinyin of their names; touching the side bar picks a letter. */
@RunWith(RobolectricTestRunner.class)
public class SideBarTest extends AppTestCase {

    /**
     * Exposes its name through getTarget as the text to index by.
     */
    static class Contact extends BaseIndexPinyinBean {
        final String name;

        Contact(String name) {
            this.name = name;
        }

        @Override
        public String getTarget() {
            return name;
        }
    }

    @Test
    public void namesIndexByPinyinAndTheBarPicksALetter() {
        List<Contact> contacts = new ArrayList<>();
        for (String name : new String[]{"张三", "8号工", "李四", "阿明", "lily"}) contacts.add(new Contact(name));
        IndexBarDataHelperImpl helper = new IndexBarDataHelperImpl();
        helper.sortSourceDatas(contacts);
        ArrayList<String> letters = new ArrayList<>();
        helper.getSortedIndexDatas(contacts, letters);
        // 阿明 gives A, 李四 and lily give L, 张三 gives Z; 8号工, starting with a digit, falls under #,
        // which comes last.
        assertEquals(Arrays.asList("A", "L", "Z", "#"), letters);
        assertEquals("阿明 lily 李四 张三 8号工", names(contacts));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        SideBar bar = new SideBar(activity);
        bar.setData(letters);
        activity.setContentView(bar);
        // Measuring with zero specs (unspecified), then laying out at the measured size, gives the
        // bar a height to divide among its letters.
        bar.measure(0, 0);
        bar.layout(0, 0, bar.getMeasuredWidth(), bar.getMeasuredHeight());
        String[] picked = new String[1];
        bar.setOnSideBarTouchListener((view, event, letter, position) -> picked[0] = letter + position);
        // With four letters each takes a quarter of the height; 2.5 quarters down is the middle of
        // slot 2, which holds Z.
        float y = bar.getHeight() * 2.5f / letters.size();
        bar.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, y, 0));
        // The listener records letter plus position, so Z at 2 gives Z2.
        assertEquals("Z2", picked[0]);
        assertEquals(2, bar.getSelectPosition());
        // 张三 is at index 3 of the sorted list (阿明, lily, 李四, 张三, 8号工), the first Z entry.
        assertEquals(3, bar.getPosByTag("Z", contacts));
    }

    /**
     * Joins names with single spaces, none before the first.
     */
    private static String names(List<Contact> contacts) {
        StringBuilder sb = new StringBuilder();
        for (Contact c : contacts) sb.append(sb.length() == 0 ? "" : " ").append(c.name);
        return sb.toString();
    }
}
