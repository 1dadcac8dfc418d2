/*
 * Hilt key-set entry for the view model, marked through HiltViewModelMap.KeySet; provide() always
 * returns true.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class SyviVikViewModelModule {
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
}
