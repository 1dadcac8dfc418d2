package com.norvezo.syvivik.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norvezo.domain.ILocalImage
import com.norvezo.syvivik.activity.hardware.ErrorState
import com.norvezo.syvivik.composable.ButtonState
import com.norvezo.syvivik.domain.assetformdata.IAssetSectionContent
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.syvivik.domain.formdata.RegisterConsumptionStatus
import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet

/**
 * What the reading form screen reads from one open form: the asset section, the error and effect
 * holders, the constants, and one Compose State per field or status. The collect and observe
 * members are composable: they are read inside composition and recompose their readers on change.
 */
interface SyviVikState : IRdcState {
    /** A direct getter, readable outside composition, but not observed for changes. */
    val assetSectionContent: IAssetSectionContent
    val errorState: ErrorState
    val syviVikConstants: SyviVikConstants
    val syviVikEffects: SyviVikEffects2

    @Composable
    fun collectBooleanMeterActionsAsState(): State<ImmutableList<MeterActionsState.BooleanMeterAction>>

    @Composable
    fun collectButtonState(): State<ButtonState>

    @Composable
    fun collectClockDriftMeterActionAsState(): State<MeterActionsState.ClockdriftData>

    @Composable
    fun collectDriveByReadingAsState(): State<Boolean>

    /** Nullable: there may be no successful read yet. */
    @Composable
    fun collectLastSuccessfulReadState(): State<com.norvezo.domain.wirelessreading.RadioOperationResult.ReadCompleted?>

    @Composable
    fun collectMeterActionsErrorAsState(): State<String>

    @Composable
    fun collectMeterAttributesAsState(): State<MeterAttributes2>

    @Composable
    fun collectPhotoErrorAsState(): State<String>

    @Composable
    fun collectResequenceFlagAsState(): State<Boolean>

    @Composable
    fun collectSafeguardNoticeAsState(): State<String>

    @Composable
    fun collectSafeguardNoticeScenarioAsState(): State<SafetyMessageStatus>

    @Composable
    fun collectSingleSkipAsState(): State<Boolean>

    @Composable
    fun collectSingleSkipCodeErrorAsState(): State<String>

    @Composable
    fun collectSpecialInstructionAsState(): State<String>

    @Composable
    fun collectSpecialInstructionScenarioAsState(): State<SafetyMessageStatus>

    /** The register observers give a separate State for each registerId. */
    @Composable
    fun observeConsumptionStatusAsState(registerId: Int): State<RegisterConsumptionStatus>

    @Composable
    fun observeReaderCodeErrorAsState(): State<String>

    @Composable
    fun observeRegisterCommentAsState(registerId: Int): State<String>

    @Composable
    fun observeRegisterCommentErrorAsState(registerId: Int): State<String>

    @Composable
    fun observeRegisterErrorAsState(registerId: Int): State<String>

    @Composable
    fun observeRegisterIndexAsState(registerId: Int): State<String>

    @Composable
    fun observeSelectedReaderCodesAsState(): State<ImmutableSet<ReaderCodeData>>

    @Composable
    fun observeSubmissionStatusAsState(): State<SubmissionStatus>

    @Composable
    fun observeSubmittedPhotosAsState(): State<ImmutableList<ILocalImage>>

    @Composable
    fun observeTextCommentAsState(): State<String>

    @Composable
    fun observeTextCommentErrorAsState(): State<String>

    @Composable
    fun privateAccountDataAsState(): State<PrivateAccountDataState>

    /** A plain list, usable outside composition; it does not recompose on change. */
    fun safeguardNoticeOptions(): List<String>

    @Composable
    fun schedulePurposeConfigurationAsState(): State<com.norvezo.syvivik.domain.formdata.ConfigurationData>

    @Composable
    fun schedulePurposeProvisioningAsState(): State<ProvisioningInfo>

    @Composable
    fun secureInfoAsState(): State<SecureInfoState>
}
