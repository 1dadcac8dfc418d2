package com.norvezo.reader.bravarix.viewmodel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class BravaRixViewModelKeys {

    /** Provides the KeySet required to generate the [dagger.hilt.android.internal.lifecycle.HiltViewModelMap]. */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        // Marker method for Hilt's view model map; the body only returns a constant.
        return true;
    }
}
