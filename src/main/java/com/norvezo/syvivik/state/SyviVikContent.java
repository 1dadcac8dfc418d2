/*
 * Extends the survey and mapping accessors with getters for the asset section, error state,
 * effects and constants, and with many composable accessors that return Compose State for reads,
 * photos, comments, skips, safety notices, submission status and meter actions. Every State method
 * takes the Composer and change flags that Compose supplies, so it is meant to be called while
 * composing.
 */
package com.norvezo.syvivik.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.asset.AssetFormState;

import com.norvezo.syvivik.activity.hardware.ErrorMessageState;

public interface SyviVikContent extends RdcFormState2 {

    /**
     * These four getters take no Composer, unlike the State accessors below.
     */
    AssetFormState getAssetSectionContent();

    ErrorMessageState getErrorState();

    SyviVikEffects2 getSyviVikEffects();

    SyviVikConstants getSyviVikConstants();

    /**
     * These five overrides redeclare RdcFormState2 methods with identical signatures, so an
     * implementer writes each one once to satisfy both interfaces.
     */
    @Override
    State collectOptionalSurveysAsState(Composer $composer, int $changed);

    @Override
    State collectRdcMappingAsState(Composer $composer, int $changed);

    @Override
    State collectRemainingRequiredSurveys(Composer $composer, int $changed);

    @Override
    State collectRequiredSurveysAsState(Composer $composer, int $changed);

    @Override
    State collectSurveySkipEnabledAsState(Composer $composer, int $changed);

    State collectPhotoErrorAsState(Composer $composer, int $changed);

    State collectRadioReadResultState(Composer $composer, int $changed);

    State collectMeterActionsErrorAsState(Composer $composer, int $changed);

    State collectLastSuccessfulReadState(Composer $composer, int $changed);

    State collectSingleSkipAsState(Composer $composer, int $changed);

    State collectSingleSkipCodeErrorAsState(Composer $composer, int $changed);

    State collectResequenceFlagAsState(Composer $composer, int $changed);

    State schedulePurposeProvisioningAsState(Composer $composer, int $changed);

    State observeSelectedReaderCodesAsState(Composer $composer, int $changed);

    /**
     * The index parameter picks which entry to observe; no range is defined here, so callers must
     * pass an index the implementation accepts.
     */
    State observeConsumptionStatusAsState(int index, Composer $composer, int $changed);

    State observeRegisterIndexAsState(int index, Composer $composer, int $changed);

    State observeRegisterCommentAsState(int index, Composer $composer, int $changed);

    State observeSubmittedPhotosAsState(Composer $composer, int $changed);

    State observeReaderCodeErrorAsState(Composer $composer, int $changed);

    State observeTextCommentAsState(Composer $composer, int $changed);

    State observeTextCommentErrorAsState(Composer $composer, int $changed);

    /**
     * Error states for a single entry also take an index, pairing with the value observers above
     * that take one.
     */
    State observeRegisterErrorAsState(int index, Composer $composer, int $changed);

    State observeRegisterCommentErrorAsState(int index, Composer $composer, int $changed);

    State observeSubmissionStatusAsState(Composer $composer, int $changed);

    State collectDriveByReadingAsState(Composer $composer, int $changed);

    State collectBooleanMeterActionsAsState(Composer $composer, int $changed);

    State collectClockDriftMeterActionAsState(Composer $composer, int $changed);

    State collectSafeguardNoticeScenarioAsState(Composer $composer, int $changed);

    State collectSpecialInstructionAsState(Composer $composer, int $changed);

    State privateAccountDataAsState(Composer $composer, int $changed);

    State collectButtonState(Composer $composer, int $changed);

    State collectSpecialInstructionScenarioAsState(Composer $composer, int $changed);

    State collectSafeguardNoticeAsState(Composer $composer, int $changed);

    State collectMeterAttributesAsState(Composer $composer, int $changed);

    State secureInfoAsState(Composer $composer, int $changed);
}
