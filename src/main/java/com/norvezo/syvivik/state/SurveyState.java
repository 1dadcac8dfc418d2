/*
 * Exposes survey data as Compose State objects: optional, required and remaining required surveys,
 * an Rdc mapping, and whether survey skipping is enabled.
 */
package com.norvezo.syvivik.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

public interface SurveyState {
    State collectOptionalSurveysAsState(Composer composer, int changed);

    State collectRdcMappingAsState(Composer composer, int changed);

    State collectRemainingRequiredSurveys(Composer composer, int changed);

    State collectRequiredSurveysAsState(Composer composer, int changed);

    State collectSurveySkipEnabledAsState(Composer composer, int changed);
}
