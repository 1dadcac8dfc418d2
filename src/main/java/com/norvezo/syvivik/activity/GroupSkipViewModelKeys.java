/*
 * Contributes a Hilt view-model key-set entry whose provide method always returns true.
 */
package com.norvezo.syvivik.activity;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class GroupSkipViewModelKeys {
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
}
