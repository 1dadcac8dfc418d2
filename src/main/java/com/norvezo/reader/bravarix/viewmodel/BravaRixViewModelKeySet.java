/*
 * Contributes an entry to Hilt's view model key set; provide always returns true.
 */
package com.norvezo.reader.bravarix.viewmodel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class BravaRixViewModelKeySet {

    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
}
