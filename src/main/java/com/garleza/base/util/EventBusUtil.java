/*
 * Thin wrapper over the default EventBus that checks registration state first, because EventBus
 * throws when a subscriber is registered twice; post forwards straight to the default bus.
 */
package com.garleza.base.util;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 事件总线（重复注册、未注册时注销都会被忽略）
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
