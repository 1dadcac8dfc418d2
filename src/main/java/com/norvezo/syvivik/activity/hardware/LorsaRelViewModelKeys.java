/*
 * Hilt key-set entry for the view model map, whose provide always returns true.
 */
package com.norvezo.syvivik.activity.hardware;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class LorsaRelViewModelKeys {
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
}
