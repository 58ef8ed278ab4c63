/*
 * Id–name pair for pickers; toString returns only the name, which is what string-based list
 * widgets display.
 */
package com.garleza.overview.bean;

public class CostOverviewTypeUiBean {
    public String id;
    public String name;

    public CostOverviewTypeUiBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public CostOverviewTypeUiBean() {
    }

    @Override
    public String toString() {
        return name;
    }
}
