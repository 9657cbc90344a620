package com.heytap.webpro.utils;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * A lifecycle observer whose callbacks do nothing; subclasses override the ones they need.
 */
public class BaseLifecycleObserver implements DefaultLifecycleObserver {
}
