package com.garleza.base.pdf.test.util;

/**
 * Class holding constant values.
 */
public class Constants {

    /**
     * Cache sizes
     */
    public static class Cache {
        /**
         * These fields are not final, so any code may reassign them at runtime.
         */
        public static int CACHE_SIZE = 120;

        public static int THUMBNAILS_CACHE_SIZE = 8;
    }

    /**
     * Between 0 and 1, the thumbnail quality (default 0.3)
     */
    public static float THUMBNAIL_RATIO = 0.3f;

    /**
     * The size of the rendered part (default 256)
     */
    public static float PART_SIZE = 256f;

    public static boolean DEBUG_MODE = false; // set to true to switch on debugging mode

    /**
     * Pinch zoom limits
     */
    public static class Pinch {
        /**
         * Zoom stays between MINIMUM_ZOOM and MAXIMUM_ZOOM.
         */
        public static float MAXIMUM_ZOOM = 10f;
        public static float MINIMUM_ZOOM = 1f;
    }

    public static int PRELOAD_OFFSET = 20;
}
