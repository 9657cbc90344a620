/*
 * EventBus subscriber index that lets EventBus find the onNetworkChanged handler of
 * AcNetStatusErrorView without reflection. A static map, filled once when the class loads, links
 * that class to its method info, and getSubscriberInfo looks classes up in that map.
 */
package com.platform.usercenter;

import com.platform.usercenter.ac.support.eventbus.AcNetStatusErrorView;
import com.platform.usercenter.support.eventbus.NetStateChangeEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class AccountSupportUCEventBusIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {
        SUBSCRIBER_INDEX = new HashMap<Class<?>, SubscriberInfo>();

        // The true flag has EventBus check superclasses as well; the handler takes
        // NetStateChangeEvent and runs on the main thread.
        putIndex(
                new SimpleSubscriberInfo(
                        AcNetStatusErrorView.class,
                        true,
                        new SubscriberMethodInfo[] {
                            new SubscriberMethodInfo(
                                    "onNetworkChanged",
                                    NetStateChangeEvent.class,
                                    ThreadMode.MAIN),
                        }));
    }

    /**
     * Keyed by subscriber class, so a second entry for the same class would replace the first.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class not listed, and EventBus then scans that class by reflection.
        SubscriberInfo info = SUBSCRIBER_INDEX.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
