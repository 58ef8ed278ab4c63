package com.garleza.imagepickers.model;

/**
 * boxing配置
 *
 */
public class BoxingBuilderConfig {
    // 是否测试环境（TRUE为测试环境，FALSE为正式环境）
    public static final boolean TESTING = false;
    // 是否调试模式
    public static final boolean DEBUG = TESTING ? true : false;
}
