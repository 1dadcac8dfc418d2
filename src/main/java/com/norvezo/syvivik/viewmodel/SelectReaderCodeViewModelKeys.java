/*
 * Hilt key-set holder whose provide method carries HiltViewModelMap.KeySet and always returns
 * true.
 */
package com.norvezo.syvivik.viewmodel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class SelectReaderCodeViewModelKeys {
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
}
