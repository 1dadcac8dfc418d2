/*
 * Supplies a HiltViewModelMap.KeySet entry whose provide method always returns true.
 */
package com.norvezo.reader.tortetix.status;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class TorteTixStatusViewModelKeyModule {
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
}
