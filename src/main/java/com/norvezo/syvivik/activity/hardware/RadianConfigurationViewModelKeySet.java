package com.norvezo.syvivik.activity.hardware;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

/** Key set entry of the view model for {@link HiltViewModelMap}. */
public abstract class RadianConfigurationViewModelKeySet {
    /**
     * Hilt collects this annotated entry into its view-model key set. The method always returns
     * true.
     */
    @HiltViewModelMap.KeySet
    public static boolean provide() {
        return true;
    }
    
    public RadianConfigurationViewModelKeySet() {
        super();
    }
}
