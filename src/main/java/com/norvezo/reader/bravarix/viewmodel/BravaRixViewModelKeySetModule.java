/*
 * Contributes a static boolean binding marked with HiltViewModelMap.KeySet, and the true value
 * carries no further data.
 */
package com.norvezo.reader.bravarix.viewmodel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class BravaRixViewModelKeySetModule {
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
}
