/*
 * Holds integer codes compared against the server's version fields in the update flow.
 */
package com.garleza.update;

public interface UpdateValue {

    /** 安卓平台 */
    int PRO_TYPE_ANDROID = 1;
    /** 否：非强制更新 */
    int FORCE_FLAG_0 = 0;
    /** 是：强制更新 */
    int FORCE_FLAG_1 = 1;
}
