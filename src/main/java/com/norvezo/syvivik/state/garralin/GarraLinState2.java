/*
 * Aggregates the state of a GarraLin screen: getters hand out sub-states for the new MIU, new
 * meter, Norrivia and Radian configuration, configuration tools and radio reading, alongside
 * signature and error holders. Phase, transponder warning and result are observed as
 * Composer-backed State, and one-off actions arrive on a SharedFlow of GarraLinAction.
 */
package com.norvezo.syvivik.state.garralin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.norvezo.domain.utils.data.signature.ISignatureState;
import com.norvezo.syvivik.activity.hardware.ErrorHolder;
import com.norvezo.syvivik.state.RadioReadingState2;
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType;

import kotlinx.coroutines.flow.SharedFlow;

public interface GarraLinState2 {

    /**
     * Returned boxed, so callers must allow for null.
     */
    Integer getMid();

    boolean getUseInAppCamera();

    ISignatureState getSignatureState();

    GarraLinType getGarraLinType();

    NewMiuState getNewMiuState();

    void postErrorMessage(String errorMessage);

    ErrorHolder getErrorState();

    NewMeterState2 getNewMeterState();

    State collectGarraLinPhaseAsState(Composer composer, int changed);

    State collectMiuTransponderWarningAsState(Composer composer, int changed);

    State collectGarraLinResultAsState(Composer composer, int changed);

    NorriviaConfigurationState getNorriviaConfigurationState();

    ConfigurationToolHandler getConfigurationToolState();

    RadianConfigurationState getRadianConfigurationState();

    SharedFlow<GarraLinAction> getGarraLinEffects();

    RadioReadingState2 getRadioReadingState();
}
