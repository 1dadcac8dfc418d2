/*
 * Marks, through Hilt's KeySet annotation, that a view model key is present; provide returns true.
 */
package com.norvezo.syvivik.activity.hardware;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public abstract class RadianViewModelKeySet {

    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
}
