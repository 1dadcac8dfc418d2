/*
 * Exposes reset history screen values as Compose State objects. Each collect method takes the
 * current Composer and an int, and getAvailableResetHistoryOptions returns an A8.e.
 */
package com.norvezo.syvivik.state.garralin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public interface ResetHistoryState {
    State collectAvailableConfigurationProfilesAsState(Composer composer, int i);
    State collectIndexAsState(Composer composer, int i);
    State collectedSelectedConfigurationProfileAsState(Composer composer, int i);
    State collectMeterSerialAsState(Composer composer, int i);
    State collectResetHistoryOptionAsState(Composer composer, int c);

    A8.e getAvailableResetHistoryOptions();
}
