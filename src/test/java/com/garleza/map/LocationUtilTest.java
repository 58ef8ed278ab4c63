/*
 * Checks one location fix and the range test on LocationUtil. A listener receives the fix, and the
 * asserts compare its address, city and the util's kept location. Two points are then tested
 * against a one-site list: one near the site and one farther away.
 */
package com.garleza.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.PoiItem;
import com.garleza.AppTestCase;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One location fix with its address and nearby place; whether a point lies in a range. */
@RunWith(RobolectricTestRunner.class)
public class LocationUtilTest extends AppTestCase {

    @Test
    public void fixComesWithItsAddressAndNearbyPlace() throws Exception {
        System.setProperty("garleza.location", "36.0671,120.3826");
        System.setProperty("garleza.address", "山东省青岛市市南区香港中路10号");
        // A one-slot array lets the anonymous listener hand its result out, since inner classes
        // may only capture effectively final locals.
        PoiItem[] found = new PoiItem[1];
        LocationUtil.LocationListener listener = new LocationUtil.LocationListener() {
            @Override public void onSuccess(PoiItem location) { found[0] = location; }
            @Override public void onFailed() { }
        };
        LocationUtil util = new LocationUtil(RuntimeEnvironment.getApplication());
        util.setListener(listener);
        util.startLocation();
        // onFailed records nothing, so a failed fix leaves the slot null and this condition never
        // holds.
        waitFor(() -> found[0] != null);
        assertEquals("山东省青岛市市南区香港中路10号", LocationUtil.getAddress(found[0]));
        assertEquals("青岛市", found[0].getCityName());
        // The util keeps the same PoiItem it passed to the listener.
        assertEquals(found[0], util.getLocation());

        List<MyLocation> site = Collections.singletonList(new MyLocation(36.0671, 120.3826, 100));
        // The near point is 0.0004 degrees of latitude from the site and the far one is 0.0029
        // degrees off. The range check must accept the first and reject the second.
        assertTrue(util.isRangeLocation(site, new LatLng(36.0675, 120.3826)));
        assertFalse(util.isRangeLocation(site, new LatLng(36.0700, 120.3826)));
    }
}
