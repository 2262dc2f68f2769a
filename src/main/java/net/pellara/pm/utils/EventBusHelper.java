/*
 * Static shortcuts that register, unregister and post through EventBus's default instance, so
 * every caller shares one bus.
 */
package net.pellara.pm.utils;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void register(Object obj) {
        EventBus.getDefault().register(obj);
    }

    public static void unregister(Object object) {
        EventBus.getDefault().unregister(object);
    }

    public static void post(Object object) {
        EventBus.getDefault().post(object);
    }
}
