package com.garleza.indexlib.suspension;

/**
 * 悬浮标题接口
 */

public interface ISuspensionInterface {


    /**
     * 是否需要显示悬浮标题
     *
     * @return 是否显示
     */
    boolean isShowSuspension();

    /**
     * 悬浮的名称
     *
     * @return 悬浮标题
     */
    String getSuspensionTag();

}
