/*
 * Hardware-settings form for Compose: index, pulse weight, both tamper flags, clear-alarms, burst,
 * leak and log period are each observed as a State, and pulse-weight and log-period choices come
 * as string lists.
 */
package com.norvezo.syvivik.state.garralin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import java.util.List;

public interface HardwareSettingsState {

    State collectIndexAsState(Composer composer, int changed);

    State collectPulseWeightAsState(Composer composer, int changed);
    State collectMagneticTamperAsState(Composer composer, int changed);
    State collectTamperAsState(Composer composer, int changed);
    State collectClearAlarmsAsState(Composer composer, int changed);
    State collectBurstAsState(Composer composer, int changed);
    State collectLeakAsState(Composer composer, int changed);
    State collectLogPeriodAsState(Composer composer, int changed);

    /**
     * Choices are plain lists, not State.
     */
    List<String> getAvailablePulseWeights();
    List<String> getAvailableLogPeriods();
}
