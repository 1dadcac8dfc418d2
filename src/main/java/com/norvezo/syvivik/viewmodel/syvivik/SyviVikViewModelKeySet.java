/*
 * Registers a Hilt view model key set entry; provide always returns true.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class SyviVikViewModelKeySet {
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
}
