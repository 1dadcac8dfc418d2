package com.norvezo.syvivik.viewmodel.syvivik;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

// Composable accessors: the composer and change flags are supplied by the Compose runtime.
public interface ActiveMeterStateProvider {
    int meterCount();

    /**
     * Both State accessors must run inside a composition with the current composer.
     */
    State collectActiveMeterAsState(Composer composer, int changed);

    State collectActiveMeterHasPendingChanges(Composer composer, int changed);
}
