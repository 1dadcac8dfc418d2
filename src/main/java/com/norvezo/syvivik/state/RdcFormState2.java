/*
 * Declares composable accessors that return Compose State for the RDC mapping, optional, required
 * and remaining required surveys, and the survey skip flag, each taking Compose's Composer and
 * change flags.
 */
package com.norvezo.syvivik.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

/**
 * Survey and RDC mapping state, extended by [SyviVikContent].
 */
public interface RdcFormState2 {
    State collectRdcMappingAsState(Composer $composer, int $changed);

    State collectOptionalSurveysAsState(Composer $composer, int $changed);

    State collectRequiredSurveysAsState(Composer $composer, int $changed);

    State collectRemainingRequiredSurveys(Composer $composer, int $changed);

    State collectSurveySkipEnabledAsState(Composer $composer, int $changed);
}
