/*
 * Defines what a form screen reads: fixed dependencies as properties, plus composable accessors
 * that return Compose State for each piece of form data, each error message and each status. It
 * extends IRdcState, so one implementation also serves the survey statuses. The UI only observes
 * through these members, because every accessor yields State rather than a mutable flow.
 */
package com.norvezo.syvivik.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norvezo.domain.ILocalImage
import com.norvezo.syvivik.activity.hardware.IErrorState
import com.norvezo.syvivik.composable.ButtonState
import com.norvezo.syvivik.domain.assetformdata.IAssetSectionContent
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.syvivik.domain.formdata.RegisterConsumptionStatus
import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

interface ISyviVikContent : IRdcState {
    /**
     * These properties are plain values, not State, so reading them does not by itself trigger
     * recomposition.
     */
    val assetSectionContent: IAssetSectionContent
    val errorState: IErrorState
    val syviVikConstants: SyviVikConstants
    val syviVikEffects: ISyviVikEffects

    /**
     * Returned as a set, so a code appears at most once in the selection.
     */
    @Composable
    fun observeSelectedReaderCodesAsState(): State<ImmutableSet<ReaderCodeData>>

    @Composable
    fun observeReaderCodeErrorAsState(): State<String>

    @Composable
    fun collectDriveByReadingAsState(): State<Boolean>

    @Composable
    fun collectMeterActionsErrorAsState(): State<String>

    /**
     * Uses the nested types of MeterActionsState for both boolean actions and clock drift data.
     */
    @Composable
    fun collectBooleanMeterActionsAsState(): State<ImmutableList<MeterActionsState.BooleanMeterAction>>

    @Composable
    fun collectClockDriftMeterActionAsState(): State<MeterActionsState.ClockdriftData>

    @Composable
    fun secureInfoAsState(): State<SecureInfoState>

    @Composable
    fun collectSingleSkipCodeErrorAsState(): State<String>

    @Composable
    fun collectSingleSkipAsState(): State<Boolean>

    @Composable
    fun collectSpecialInstructionScenarioAsState(): State<SafetyMessageStatus>

    @Composable
    fun collectSafeguardNoticeScenarioAsState(): State<SafetyMessageStatus>

    @Composable
    fun collectSpecialInstructionAsState(): State<String>

    @Composable
    fun collectSafeguardNoticeAsState(): State<String>

    @Composable
    fun observeTextCommentErrorAsState(): State<String>

    @Composable
    fun collectButtonState(): State<ButtonState>

    @Composable
    fun observeTextCommentAsState(): State<String>

    @Composable
    fun observeSubmittedPhotosAsState(): State<ImmutableList<ILocalImage>>

    @Composable
    fun collectPhotoErrorAsState(): State<String>

    @Composable
    fun observeSubmissionStatusAsState(): State<SubmissionStatus>

    /**
     * Register-scoped accessors take the register id, so each register is observed through its own
     * State.
     */
    @Composable
    fun observeRegisterIndexAsState(registerId: Int): State<String>

    @Composable
    fun observeRegisterErrorAsState(registerId: Int): State<String>

    @Composable
    fun privateAccountDataAsState(): State<PrivateAccountDataState>

    /**
     * Carries the MeterAttributes type that AttributesState keeps in its flow.
     */
    @Composable
    fun collectMeterAttributesAsState(): State<MeterAttributes>

    @Composable
    fun collectRadioReadResultState(): State<RadioReadResult>

    /**
     * Nullable, unlike collectRadioReadResultState, so callers must handle a null value.
     */
    @Composable
    fun collectLastSuccessfulReadState(): State<RadioReadResult?>

    @Composable
    fun schedulePurposeProvisioningAsState(): State<Provs>

    @Composable
    fun observeConsumptionStatusAsState(registerId: Int): State<RegisterConsumptionStatus>
}
