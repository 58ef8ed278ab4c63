// Stand-in for AMap search SDK's AMapException (the stand-in searches never fail this way).
package com.amap.api.services.core;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }
}
