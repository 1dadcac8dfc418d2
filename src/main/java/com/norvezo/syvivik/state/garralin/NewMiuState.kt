/*
 * Holds the editable state of a new-MIU form and exposes each field to Compose as State. hoist
 * builds the starting state from NewMiuData: it picks an initial option and an empty serial that
 * matches that option's presentation. UI events come in through dispatch, which sends them to
 * private updaters that write the MutableStateFlows. Composables read the values back through the
 * collect…AsState functions. toSubmittedForm and writeToBuilder copy the values held at the moment
 * they are called.
 */
package com.norvezo.syvivik.state.garralin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState

import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.syvivik.domain.garralin.RensaNorSection
import com.norvezo.syvivik.domain.garralin.MiuSerialData
import com.norvezo.syvivik.domain.garralin.MiuSerialValidationResult
import com.norvezo.syvivik.domain.garralin.NewMiuData
import com.norvezo.syvivik.viewmodel.configuration.IGarraLinAction.INewMiuAction

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow

class NewMiuState(
    override val availableMiuOptions: ImmutableList<RensaNorSection>,
    private val reasonForReplacement: MutableStateFlow<String>,
    val newMiuSelection: MutableStateFlow<RensaNorSection>,
    private val miuSerialData: MutableStateFlow<MiuSerialData>,
    private val miuErrorMessage: MutableStateFlow<MiuSerialValidationResult>,
    private val manualIndex: MutableStateFlow<String>,
    private val indexErrorMessage: MutableStateFlow<String>,
    override val itronMiuBarcodeLauncher: IBarcodeScanningLauncher,
    override val intelisMiuBarcodeLauncher: IBarcodeScanningLauncher,
    override val norriviaMiuBarcodeLauncher: IBarcodeScanningLauncher,
    override val cyble5MiuBarcodeLauncher: IBarcodeScanningLauncher,
    override val homeriderMiuBarcodeLauncher: IBarcodeScanningLauncher,
    override val bridetraMiuBarcodeLauncher: IBarcodeScanningLauncher,
    override val fixedNetworkMiuBarcodeLauncher: IBarcodeScanningLauncher,
    override val wmBusMiuBarcodeLauncher: IBarcodeScanningLauncher,
    override val aradMiuBarcodeLauncher: IBarcodeScanningLauncher,
) : INewMiuState {
    companion object {
        /**
         * The starting option is the first one whose collectionMethodId equals
         * preselectedCollectionMethodId. If that id is null or matches nothing, fallbackMiuOption
         * is used, and failing that the first available option. first() throws on an empty list.
         * For example, with options whose ids are 3 and 7, a preselected id of 7 picks 7, while a
         * null id picks the fallback option or else 3.
         */
        fun hoist(newMiuData: NewMiuData): NewMiuState {
            val selectedOption = newMiuData.availableRensaNorOptions
                .firstOrNull { newMiuData.preselectedCollectionMethodId?.let { currentCmid -> it.collectionMethodId == currentCmid } ?: false }
                ?: newMiuData.fallbackMiuOption
                ?: newMiuData.availableRensaNorOptions.first()

            // The arguments are positional, so their order must follow the constructor: reason,
            // selection, serial, serial error, manual index, index error, then the launchers.
            return NewMiuState(
                newMiuData.availableRensaNorOptions.toImmutableList(),
                MutableStateFlow(""),
                MutableStateFlow(selectedOption),
                MutableStateFlow(MiuSerialData.emptyForType(selectedOption.miuPresentation)),
                MutableStateFlow(MiuSerialValidationResult.None),
                MutableStateFlow(""),
                MutableStateFlow(""),
                newMiuData.itronMiuScanLauncher,
                newMiuData.intelisMiuScanLauncher,
                newMiuData.norriviaMiuScanLauncher,
                newMiuData.cyble5MiuScanLauncher,
                newMiuData.homeriderMiuScanLauncher,
                newMiuData.bridetraMiuScanLauncher,
                newMiuData.fixedNetworkScanLauncher,
                newMiuData.wmbusMiuScanLauncher,
                newMiuData.aradMiuScanLauncher,
            )
        }
    }

    /**
     * associateBy keeps the last option for each collectionMethodId, so a duplicate id makes the
     * earlier options with that id unreachable by id.
     */
    private val cmidToOption = availableMiuOptions.associateBy { option -> option.collectionMethodId }

    private fun updateSelectedMiuOption(selectedCmid: Int?) {
        // A null id is looked up as -1. An id with no matching option leaves the selection, serial
        // and error untouched.
        cmidToOption[selectedCmid ?: -1]?.let { resolved ->
            newMiuSelection.value = resolved
            // Changing the option discards the old serial and replaces it with an empty one of the
            // new presentation, so the kept serial always matches the selection. Clearing the
            // error keeps a message from the old type off the new field.
            miuSerialData.value = MiuSerialData.emptyForType(resolved.miuPresentation)
            miuErrorMessage.value = MiuSerialValidationResult.None
        }
    }

    private fun updateReasonForReplacement(reasonForReplacement: String) {
        this.reasonForReplacement.value = reasonForReplacement
    }

    private fun updateMiuSerial(miuSerialData: MiuSerialData) {
        // An edit is dropped silently unless it passes validateDuringInput and its presentation
        // type equals the current selection's. In that case the previous serial and error stay as
        // they were.
        if (miuSerialData.validateDuringInput() && miuSerialData.miuPresentationType == newMiuSelection.value.miuPresentation) {
            miuErrorMessage.value = miuErrorMessage.value.remove()
            this.miuSerialData.value = miuSerialData
        }
    }


    fun updateManualIndex(newManualIndex: String) {
        manualIndex.value = newManualIndex
    }

    fun updateIndexErrorMessage(errorMessage: String) {
        indexErrorMessage.value = errorMessage
    }

    @Composable
    override fun collectMiuSerialErrorAsState() = miuErrorMessage.collectAsState()

    @Composable
    override fun collectReasonForReplacementAsState() = reasonForReplacement.collectAsState()

    @Composable
    override fun collectNewMiuSelectionAsState() = newMiuSelection.collectAsState()

    @Composable
    override fun collectNewMiuNumberAsState() = miuSerialData.collectAsState()

    @Composable
    override fun collectManualIndexAsState() = manualIndex.collectAsState()

    @Composable
    override fun collectManualIndexErrorMessageAsState() = indexErrorMessage.collectAsState()

    /**
     * This reads the same flow as collectReasonForReplacementAsState.
     */
    @Composable
    override fun collectReplacementReasonAsState() = reasonForReplacement.collectAsState()

    /**
     * The values are read once, so later edits do not change a form that has already been built.
     */
    fun toSubmittedForm(requestEyeballIndex: Boolean) = SubmittedMiuForm(
        reasonForReplacement.value,
        miuSerialData.value,
        newMiuSelection.value,
        manualIndex.value,
        requestEyeballIndex,
    )

    /**
     * The given result replaces the current error directly, with no check against the selected
     * presentation.
     */
    fun updateMiuError(miuError: MiuSerialValidationResult) {
        miuErrorMessage.value = miuError
    }

    fun dispatch(newMiuAction: INewMiuAction) {
        when (newMiuAction) {
            is INewMiuAction.UpdateManualIndex -> updateManualIndex(newMiuAction.newManualIndex)
            is INewMiuAction.UpdateMiuSerial -> updateMiuSerial(newMiuAction.miuSerialData)
            is INewMiuAction.UpdateReasonForReplacement -> updateReasonForReplacement(newMiuAction.reasonForReplacement)
            is INewMiuAction.UpdateSelectedMiuOption -> updateSelectedMiuOption(newMiuAction.selectedCmid)
        }
    }

    /**
     * Only the replacement reason is copied into the builder.
     */
    fun writeToBuilder(builder: SubmittedNewMeterForm.Builder) {
        builder.setReplacementReason(reasonForReplacement.value)
    }
}
