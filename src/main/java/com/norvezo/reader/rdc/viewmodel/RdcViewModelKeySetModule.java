/*
 * Supplies a Hilt view-model key-set marker through a static method that always returns true.
 */
package com.norvezo.reader.rdc.viewmodel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class RdcViewModelKeySetModule {
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
}
