/*
 * Exposes a configuration-profile form to Compose: each collect method is called with the current
 * Composer and change flags and returns a State to read, while reset-history choices come back as
 * FilterOptions.
 */
package com.norvezo.syvivik.state.garralin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import options.FilterOptions;

public interface ConfigurationProfileState {

    State collectMeterSerialAsState(Composer composer, int changed);

    State collectIndexAsState(Composer composer, int changed);

    State collectedSelectedConfigurationProfileAsState(Composer composer, int changed);

    State collectAvailableConfigurationProfilesAsState(Composer composer, int changed);

    State collectResetHistoryOptionAsState(Composer composer, int changed);

    FilterOptions getAvailableResetHistoryOptions();


}
