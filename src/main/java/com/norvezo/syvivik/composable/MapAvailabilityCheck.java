package com.norvezo.syvivik.composable;

import androidx.compose.runtime.State;

import com.norvezo.domain.LatLon;
import com.norvezo.domain.MapSettings;
import com.norvezo.syvivik.state.SyviVikContent;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/** Returns true when map feature is available (valid GPS location + non-blank map style URI). */
public final class MapAvailabilityCheck implements Function0 {

    public final SyviVikContent syviVikState;
    public final State mapSettingsState;

    public MapAvailabilityCheck(
        SyviVikContent syviVikState,
        State mapSettingsState
    ) {
        this.syviVikState = syviVikState;
        this.mapSettingsState = mapSettingsState;
    }

    /**
     * True only when LatLon.isNotNull accepts the meter GPS and the map style URI is not blank. An
     * empty or whitespace-only URI counts as blank and disables the map.
     */
    @Override
    public final Boolean invoke() {
        boolean hasValidLocation = LatLon.Companion.isNotNull(syviVikState.getSyviVikConstants().getMeterGps());
        // The map settings are only read when the location is valid
        return Boolean.valueOf(hasValidLocation
                && !StringsKt.isBlank(((MapSettings) mapSettingsState.getValue()).getStyleUri()));
    }
}
