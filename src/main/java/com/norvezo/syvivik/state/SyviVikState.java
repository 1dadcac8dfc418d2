/*
 * Describes the full state a SyviVik screen reads, extending SyviVikStateBase. The collect,
 * observe and AsState methods take the caller's Composer and change flags, turn underlying values
 * into Compose State, and so belong in composition. Getters hand out separate holders for radio
 * reading, one-off effects, errors, constants and asset content, which carry their own flows.
 * safeguardNoticeOptions is the only member returning a plain List instead of State or a holder.
 */
package com.norvezo.syvivik.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import assetsection.AssetSectionContent;

import com.norvezo.syvivik.activity.hardware.ErrorStateHolder;

import java.util.List;

public interface SyviVikState extends SyviVikStateBase {
    State collectBooleanMeterActionsAsState(Composer composer, int i);

    State collectButtonState(Composer composer, int i);

    State collectClockDriftMeterActionAsState(Composer composer, int i);

    State collectDriveByReadingAsState(Composer composer, int i);

    State collectLastSuccessfulReadState(Composer composer, int i);

    State collectMeterActionsErrorAsState(Composer composer, int i);

    State collectMeterAttributesAsState(Composer composer, int i);

    /**
     * Redeclared from SyviVikStateBase with the same signature, so code holding either type
     * reaches one implementation.
     */
    @Override // com.norvezo.syvivik.state.SyviVikStateBase
    State collectOptionalSurveysAsState(Composer composer, int i);

    State collectPhotoErrorAsState(Composer composer, int i);

    @Override // com.norvezo.syvivik.state.SyviVikStateBase
    State collectRdcMappingAsState(Composer composer, int i);

    @Override // com.norvezo.syvivik.state.SyviVikStateBase
    State collectRemainingRequiredSurveys(Composer composer, int i);

    @Override // com.norvezo.syvivik.state.SyviVikStateBase
    State collectRequiredSurveysAsState(Composer composer, int i);

    State collectResequenceFlagAsState(Composer composer, int i);

    State collectSafeguardNoticeAsState(Composer composer, int i);

    State collectSafeguardNoticeScenarioAsState(Composer composer, int i);

    State collectSingleSkipAsState(Composer composer, int i);

    State collectSingleSkipCodeErrorAsState(Composer composer, int i);

    State collectSpecialInstructionAsState(Composer composer, int i);

    State collectSpecialInstructionScenarioAsState(Composer composer, int i);

    @Override // com.norvezo.syvivik.state.SyviVikStateBase
    State collectSurveySkipEnabledAsState(Composer composer, int i);

    AssetSectionContent getAssetSectionContent();

    ErrorStateHolder getErrorState();

    /**
     * Gives access to progress, results and partial-read notices through their StateFlows, outside
     * the State methods declared here.
     */
    RadioReadingState2 getRadioReadingState();

    SyviVikConstants getSyviVikConstants();

    /**
     * One-off events are reached through this holder's SharedFlows, not through any State method
     * here.
     */
    SyviVikEffects2 getSyviVikEffects();

    /**
     * One of five methods taking a leading int before the Composer, so the returned State depends
     * on that argument too.
     */
    State observeConsumptionStatusAsState(int i, Composer composer, int i2);

    State observeReaderCodeErrorAsState(Composer composer, int i);

    State observeRegisterCommentAsState(int i, Composer composer, int i2);

    State observeRegisterCommentErrorAsState(int i, Composer composer, int i2);

    State observeRegisterErrorAsState(int i, Composer composer, int i2);

    State observeRegisterIndexAsState(int i, Composer composer, int i2);

    State observeSelectedReaderCodesAsState(Composer composer, int i);

    State observeSubmissionStatusAsState(Composer composer, int i);

    State observeSubmittedPhotosAsState(Composer composer, int i);

    State observeTextCommentAsState(Composer composer, int i);

    State observeTextCommentErrorAsState(Composer composer, int i);

    State privateAccountDataAsState(Composer composer, int i);

    /**
     * Needs no Composer, so unlike the State methods it can be called outside composition.
     */
    List<String> safeguardNoticeOptions();

    State schedulePurposeConfigurationAsState(Composer composer, int i);

    State schedulePurposeProvisioningAsState(Composer composer, int i);

    State secureInfoAsState(Composer composer, int i);
}
