/*
 * Registers a Hilt view model key set entry; provide always returns true.
 */
package com.norvezo.reader.tortetix.status;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class TorteTixStatusViewModelKeys {
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
}
