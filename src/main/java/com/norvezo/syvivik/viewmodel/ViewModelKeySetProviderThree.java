/*
 * Contributes a Hilt view-model key-set entry; provide always returns true.
 */
package com.norvezo.syvivik.viewmodel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class ViewModelKeySetProviderThree {
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
}
