/*
 * Adds one Hilt view-model key set entry, and provide always returns true.
 */
package com.norvezo.syvivik.viewmodel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class ViewModelKeySetProviderFour {

    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
}
