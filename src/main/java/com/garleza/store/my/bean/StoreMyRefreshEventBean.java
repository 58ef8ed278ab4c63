/*
 * Carries no data; StoreMyFragment receives it from the event bus and takes it as a sign to reload
 * on its next visibility.
 */
package com.garleza.store.my.bean;

public class StoreMyRefreshEventBean {


    public StoreMyRefreshEventBean() {

    }
}
