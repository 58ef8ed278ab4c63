/*
 * Immutable pair of large-area name and code, fixed in the constructor.
 */
package com.garleza.standardlib.bean;

/**
 * 选择大区后通过 EventBus 发出
 */
public class StandardLargeAreaBean {

    private String largeAreaName;
    private String largeAreaCode;

    /**
     * Takes the name first and the code second; both are strings, so swapped arguments still
     * compile.
     */
    public StandardLargeAreaBean(String name, String code) {
        this.largeAreaName = name;
        this.largeAreaCode = code;
    }

    public String getLargeAreaName() {
        return largeAreaName;
    }

    public String getLargeAreaCode() {
        return largeAreaCode;
    }
}
