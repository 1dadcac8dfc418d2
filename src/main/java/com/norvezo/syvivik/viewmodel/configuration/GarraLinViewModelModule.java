/*
 * Hilt key-set entry for the view model, marked through HiltViewModelMap.KeySet; provide() always
 * returns true.
 */
package com.norvezo.syvivik.viewmodel.configuration;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class GarraLinViewModelModule {
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
}
