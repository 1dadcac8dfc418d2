/*
 * Contract that a GarraLin screen reads from. Getters hand out the sub-state for each part of the
 * flow, three methods expose changing values as Compose State objects, and a SharedFlow carries
 * GarraLinEffect values.
 */
package com.norvezo.syvivik.state.garralin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.norvezo.domain.utils.data.signature.ISignatureState;
import com.norvezo.syvivik.activity.hardware.ErrorStateHolder;
import com.norvezo.syvivik.state.RadioReadingState2;
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType;

import kotlinx.coroutines.flow.SharedFlow;

public interface GarraLinScreenState {
    GarraLinType getGarraLinType();

    ConfigurationToolContract getConfigurationToolState();

    RadioReadingState2 getRadioReadingState();

    GarraLinState2 getRadianConfigurationState();

    GarraLinState3 getNorriviaConfigurationState();

    NewMiuState getNewMiuState();

    NewMeterState getNewMeterState();

    ISignatureState getSignatureState();

    /**
     * These take a Composer and an int, so they are called from Compose code, and reading the
     * returned State there lets the UI recompose when the value changes.
     */
    State collectGarraLinPhaseAsState(Composer composer, int i);

    State collectGarraLinResultAsState(Composer composer, int i);

    State collectMiuTransponderWarningAsState(Composer composer, int i);

    boolean getUseInAppCamera();

    Integer getMid();

    ErrorStateHolder getErrorState();

    void postErrorMessage(String errorMessage);

    SharedFlow<GarraLinEffect> getGarraLinEffects();
}
