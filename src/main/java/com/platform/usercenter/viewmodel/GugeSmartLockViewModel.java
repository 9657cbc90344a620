/*
 * Holds a string-keyed map of Boolean flags that lives as long as this view model.
 */
package com.platform.usercenter.viewmodel;

import androidx.collection.ArrayMap;
import androidx.lifecycle.ViewModel;

public class GugeSmartLockViewModel extends ViewModel {
    public final ArrayMap<String, Boolean> isFirstCallGugeSmart = new ArrayMap<>();
}
