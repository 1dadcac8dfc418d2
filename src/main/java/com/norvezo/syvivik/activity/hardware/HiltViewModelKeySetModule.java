/*
 * Provides a Hilt view-model key-set entry whose method always returns true.
 */
package com.norvezo.syvivik.activity.hardware;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class HiltViewModelKeySetModule {
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
}
