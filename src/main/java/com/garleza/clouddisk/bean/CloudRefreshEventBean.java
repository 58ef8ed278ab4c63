/*
 * Carries one list type, fixed at construction, with a getter and no setter.
 */
package com.garleza.clouddisk.bean;

/**
 * 云盘列表刷新事件 type: 0 本地文件 1 我的云盘
 */
public class CloudRefreshEventBean {
    private int type;

    public CloudRefreshEventBean(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
