/*
 * Deprecated value object carrying a tel and paw string together.
 */
package com.garleza.model.bean;

@Deprecated
public class AutoLoginEvent {
    public String tel;
    public String paw;

    public AutoLoginEvent(String tel, String paw) {
        this.tel = tel;
        this.paw = paw;
    }
}
