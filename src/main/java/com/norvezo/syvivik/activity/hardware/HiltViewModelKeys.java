/*
 * Key-set marker for Hilt's view model map; its one method only returns true.
 */
package com.norvezo.syvivik.activity.hardware;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class HiltViewModelKeys {
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
}
