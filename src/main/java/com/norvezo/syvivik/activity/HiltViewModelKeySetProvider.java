/*
 * A Hilt view-model key-set marker whose annotated provider always returns true.
 */
package com.norvezo.syvivik.activity;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class HiltViewModelKeySetProvider {
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
}
