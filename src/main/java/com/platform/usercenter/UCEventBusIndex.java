/*
 * EventBus subscriber index for BasePreferenceActivity alone. A static map, built once when the
 * class loads, links that class to its baseEvent handler, and getSubscriberInfo returns the
 * matching entry or null.
 */
package com.platform.usercenter;

import com.platform.usercenter.support.color.preference.BasePreferenceActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class UCEventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The handler's event type is Object, so with EventBus's default event inheritance every
        // posted event reaches it on the main thread; true turns on superclass checks.
        putIndex(
                new SimpleSubscriberInfo(
                        BasePreferenceActivity.class,
                        true,
                        new SubscriberMethodInfo[] {
                            new SubscriberMethodInfo(
                                    "baseEvent", Object.class, ThreadMode.MAIN),
                        }));
    }

    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Classes not listed get null and are scanned by reflection instead.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
