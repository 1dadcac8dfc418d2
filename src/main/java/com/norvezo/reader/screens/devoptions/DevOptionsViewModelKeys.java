/*
 * Marks the dev-options view model for Hilt's view-model key set; provide() only returns true.
 */
package com.norvezo.reader.screens.devoptions;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class DevOptionsViewModelKeys {

    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
}
