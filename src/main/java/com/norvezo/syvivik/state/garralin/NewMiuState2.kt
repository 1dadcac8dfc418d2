/*
 * Holds the form state for choosing and entering a new MIU: the selected option, the serial, the
 * reason for replacement, a manual index, and their error messages, each kept in a
 * MutableStateFlow. The companion hoist builds the initial state from NewMiuData. Composables read
 * the flows through the collect methods. Edits arrive as events through dispatch or the direct
 * update methods. toSubmittedForm and writeToBuilder read the current values when the form is
 * submitted.
 */
package com.norvezo.syvivik.state.garralin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.domain.ILog
import com.norvezo.syvivik.state.garralin.SubmittedNewMeterForm.SubmittedNewMeterFormBuilder
import com.norvezo.syvivik.viewmodel.configuration.NorriviaConfigEvent
import com.norvezo.syvivik.viewmodel.configuration.UpdateManualIndex
import com.norvezo.syvivik.viewmodel.configuration.UpdateMiuSerial
import com.norvezo.syvivik.viewmodel.configuration.UpdateReasonForReplacement
import com.norvezo.syvivik.viewmodel.configuration.UpdateSelectedMiuOption
import kotlinx.coroutines.flow.MutableStateFlow
import com.norvezo.syvivik.domain.garralin.RensaNorSection
import app.miu.MiuSpec
import app.miu.MiuValidationResult
import com.norvezo.syvivik.domain.garralin.NewMiuData
import app.miu.NoValidationResult
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * State object for New MIU component
 */
class NewMiuState2(
    override val availableMiuOptions: ImmutableList<RensaNorSection>,
    private val reasonForReplacement: MutableStateFlow<String>,
    val newMiuSelection: MutableStateFlow<RensaNorSection>,
    private val miuSerialData: MutableStateFlow<MiuSpec>,
    private val miuErrorMessage: MutableStateFlow<MiuValidationResult>,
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

    private val log: ILog,
) : INewMiuState {

    companion object {
        /**
         * Every flow starts empty or with no error, except the selection, which starts on the
         * default option, and the serial, which starts as an empty spec of that option's
         * presentation type.
         */
        fun hoist(newMiuData: NewMiuData, log: ILog): NewMiuState2 {

            // The preselected collection method id wins, then the fallback, then the first option.
            // For example, with option ids 3 and 7, preselected 7 picks option 7. Preselected 9
            // picks the fallback, or option 3 if there is no fallback. With an empty list and no
            // fallback, first() throws.
            val defaultOption =
                newMiuData.availableRensaNorOptions.firstOrNull { it.collectionMethodId == newMiuData.preselectedCollectionMethodId }
                    ?: newMiuData.fallbackMiuOption
                    ?: newMiuData.availableRensaNorOptions.first()
            val miuType = defaultOption.miuPresentation
            // The empty serial must match the default option's type, because dispatch drops serial
            // updates whose presentation type differs from the selection.
            val emptyMiu = MiuSpec.emptyForType(miuType)

            return NewMiuState2(
                availableMiuOptions = newMiuData.availableRensaNorOptions.toImmutableList(),

                reasonForReplacement = MutableStateFlow(""),
                newMiuSelection = MutableStateFlow(defaultOption),
                miuSerialData = MutableStateFlow(emptyMiu),
                miuErrorMessage = MutableStateFlow(NoValidationResult),
                manualIndex = MutableStateFlow(""),
                indexErrorMessage = MutableStateFlow(""),

                // All barcode launchers
                itronMiuBarcodeLauncher = newMiuData.itronMiuScanLauncher,
                intelisMiuBarcodeLauncher = newMiuData.intelisMiuScanLauncher,
                norriviaMiuBarcodeLauncher = newMiuData.norriviaMiuScanLauncher,
                cyble5MiuBarcodeLauncher = newMiuData.cyble5MiuScanLauncher,
                homeriderMiuBarcodeLauncher = newMiuData.homeriderMiuScanLauncher,
                bridetraMiuBarcodeLauncher = newMiuData.bridetraMiuScanLauncher,
                fixedNetworkMiuBarcodeLauncher = newMiuData.fixedNetworkScanLauncher,
                wmBusMiuBarcodeLauncher = newMiuData.wmbusMiuScanLauncher,
                aradMiuBarcodeLauncher = newMiuData.aradMiuScanLauncher,

                log = log,
            )
        }
    }

    @Composable
    override fun collectMiuSerialErrorAsState(): State<MiuValidationResult> {
        // Each call from a composition subscribes to the same flow, so updateMiuError or dispatch
        // changes are seen on recomposition.
        return miuErrorMessage.collectAsState()
    }

    fun updateMiuError(miuError: MiuValidationResult) {
        this.miuErrorMessage.value = miuError
    }

    @Composable
    override fun collectNewMiuSelectionAsState(): State<RensaNorSection> {
        return newMiuSelection.collectAsState()
    }

    @Composable
    override fun collectReasonForReplacementAsState(): State<String> {
        return reasonForReplacement.collectAsState()
    }

    @Composable
    override fun collectNewMiuNumberAsState(): State<MiuSpec> {
        return miuSerialData.collectAsState()
    }

    @Composable
    override fun collectManualIndexAsState(): State<String> {
        return manualIndex.collectAsState()
    }

    @Composable
    override fun collectManualIndexErrorMessageAsState(): State<String> {
        return indexErrorMessage.collectAsState()
    }

    /**
     * Reads the same flow as collectReasonForReplacementAsState, so both always show the same
     * value.
     */
    @Composable
    override fun collectReplacementReasonAsState(): State<String> {
        return reasonForReplacement.collectAsState()
    }

    fun updateManualIndex(newManualIndex: String) {
        manualIndex.value = newManualIndex
    }

    fun updateIndexErrorMessage(errorMessage: String) {
        indexErrorMessage.value = errorMessage
    }

    /**
     * Built once when the object is constructed, from the constructor list. If ids repeat,
     * associateBy keeps the last option for each id.
     */
    private val optionsByCollectionMethodId = availableMiuOptions.associateBy { it.collectionMethodId }
    /**
     * Each event type writes only its own flows. Any other NorriviaConfigEvent subtype reaching
     * this method changes nothing.
     */
    fun dispatch(newMiuAction: NorriviaConfigEvent) {
        when (newMiuAction) {
            is UpdateManualIndex -> {
                val newManualIndex = newMiuAction.newManualIndex
                updateManualIndex(newManualIndex)
            }

            is UpdateMiuSerial -> {
                val miuData = newMiuAction.miuSerialData
                // An update is kept only if it passes validateDuringInput and has the same
                // presentation type as the current selection. Otherwise both the serial and the
                // error stay as they were.
                if (miuData.validateDuringInput() && miuData.miuPresentationType == newMiuSelection.value.miuPresentation) {
                    miuErrorMessage.value = miuErrorMessage.value.remove()
                    miuSerialData.value = miuData
                }
            }

            is UpdateReasonForReplacement -> {
                reasonForReplacement.value = newMiuAction.reasonForReplacement
            }

            is UpdateSelectedMiuOption -> {
                // A null id is looked up as -1. Unless some option uses -1, an unknown or null id
                // leaves the state untouched.
                val option = optionsByCollectionMethodId[newMiuAction.selectedCmid ?: -1]
                if (option != null) {
                    log.debug("Selected MIU Type ${option.optionName}")
                    newMiuSelection.value = option
                    // Switching options resets the serial to an empty spec of the new type and
                    // clears the error, so a serial entered for the old type is not carried over.
                    miuSerialData.value = MiuSpec.emptyForType(option.miuPresentation)
                    miuErrorMessage.value = NoValidationResult
                }
            }
        }
    }

    /**
     * Takes a snapshot of the current values. Neither error message is included, so callers must
     * check errors before submitting.
     */
    fun toSubmittedForm(requestEyeballIndex: Boolean) =
        SubmittedMiuForm(
            reasonForReplacement = reasonForReplacement.value,
            miuSerialData = miuSerialData.value,
            rensaNorSection = newMiuSelection.value,
            manuallyEnteredIndex = manualIndex.value,
            requestEyeballIndex = requestEyeballIndex,
        )

    /**
     * Copies only the replacement reason into the builder. The other fields are not written.
     */
    fun writeToBuilder(builder: SubmittedNewMeterFormBuilder) {
        builder.replacementReason = this.reasonForReplacement.value
    }
}
