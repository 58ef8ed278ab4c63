/*
 * Request-parameter map that seeds currentPage and pageSize 20 when given a page.
 */
package com.garleza.overview.util;

import java.util.HashMap;

public class ListHashMap extends HashMap {

    public ListHashMap(int page) {
        put("currentPage", page);
        put("pageSize", 20);
    }

    public ListHashMap() {
    }

    @Override
    public Object put(Object key, Object value) {

        // A null value is not stored and null is returned, leaving any earlier value under that
        // key in place.
        if (value == null) return null;

        return super.put(key, value);
    }

}
