/*
 * Drives a looping, auto-turning Banner of three pages in Robolectric. A fake drag to the right
 * from the first page must land on index 2. Turning every 1000 ms must then advance one page per
 * second and wrap from 2 to 0 each time it passes the end.
 */
package com.garleza.banner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.garleza.AppTestCase;
import com.garleza.banner.adapter.ImageBannerAdapter;
import com.garleza.banner.view.BannerLoopViewPager;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A looping banner turns its pages from the last back to the first, reporting the real index. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest extends AppTestCase {

    @Test
    public void pagesLoopAndReportTheRealIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        Banner banner = new Banner(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.isLoop, "true").addAttribute(R.attr.isAotuLoop, "true").build());
        activity.setContentView(banner);
        banner.setBannerPageAdapter(new ImageBannerAdapter<Integer>(Arrays.asList(1, 2, 3)) {
            @Override
            public void updateUI(View view, int position, Integer model) {
            }
        }).build();
        // Runs the layout and callbacks posted while the banner was built, so the pager has a
        // width before it is dragged.
        ShadowLooper.idleMainLooper();
        // a swipe to the right from the first page shows the last
        BannerLoopViewPager pager = banner.getViewpager();
        pager.beginFakeDrag();
        // Dragging right by 0.6 of the width goes past the halfway point, so the pager settles on
        // the previous page instead of snapping back.
        pager.fakeDragBy(pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        // A second of looper time lets the settle scroll finish before the index is read.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(2, banner.getCurrentItem());
        banner.startTurning(1000);
        int[] seen = new int[4];
        for (int i = 0; i < seen.length; i++) {
            ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
            seen[i] = banner.getCurrentItem();
        }
        // Turning starts from page 2, left there by the drag, so the first turn already wraps to 0
        // and the fourth wraps again.
        assertArrayEquals(new int[]{0, 1, 2, 0}, seen);
    }
}
