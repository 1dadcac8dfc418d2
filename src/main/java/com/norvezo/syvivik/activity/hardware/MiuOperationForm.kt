/*
 * Renders the form for picking a new MIU type and entering its identifier during a configuration
 * operation. Values are read from NewMiuState2 flows as Compose state, and each edit in the shown
 * sections leaves as an action dispatched through ConfigurationDispatcher, so the shown
 * composables keep no form data of their own. MiuOperationForm adds a replacement-reason field for
 * replace operations and then a grouped type selector. It then switches on the current MIU data's
 * presentation to render one input section, casting that data to the matching MiuSpec subtype.
 * Sections that can scan launch an activity-result contract and dispatch the scanned text flagged
 * as a barcode result.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.syvivik.domain.garralin.MiuPresentation
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.primitives.Select
import com.norvezo.ui.containers.Space
import com.norvezo.syvivik.state.garralin.NewMiuState2
import app.miu.MiuSpec
import com.norvezo.syvivik.viewmodel.configuration.UpdateManualIndex
import com.norvezo.syvivik.viewmodel.configuration.UpdateMiuSerial
import com.norvezo.syvivik.viewmodel.configuration.UpdateReasonForReplacement
import com.norvezo.syvivik.viewmodel.configuration.UpdateSelectedMiuOption
import com.norvezo.domain.ImmutableIntArray
import app.miu.MiuValidationResult
import com.norvezo.syvivik.domain.garralin.RensaNorSection
import theme.LocalCoreUiInputConstraints
import app.ids.StringIds
import app.launch.contracts.PrintedBarcodeContract
import theme.CoreUiSurface

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf

import java.text.DecimalFormatSymbols

/**
 * garraLinType decides which extra fields appear: the reason field for ReplaceMiu and
 * ReplaceMeter, and a manual index in the Cyble5 and IntelisV2 branches for ReplaceMeter and
 * NewMeter. decimalFormatSymbols only reaches the manual-index and fixed-network sections.
 */
@Composable
internal fun MiuOperationForm(
    newMiuState: NewMiuState2,
    garraLinDispatch: ConfigurationDispatcher,
    garraLinType: GarraLinType,
    decimalFormatSymbols: DecimalFormatSymbols,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only the two replacement types show the reason field; for NewMeter or any other type the
        // form starts directly with the MIU type selector.
        if (garraLinType == GarraLinType.ReplaceMiu ||
            garraLinType == GarraLinType.ReplaceMeter
        ) {
            val reasonSummary = stringResource(StringIds.reason_for_replacement)
            val replacementReason by newMiuState.collectReplacementReasonAsState()
            val replacementReasonValidationConstraints =
                LocalCoreUiInputConstraints.current.replacementReason
            // onValueChange is remembered with the dispatcher as key, so the same lambda instance
            // is passed on every recomposition until the dispatcher itself changes.
            FormInput.TextInput(
                value = replacementReason,
                onValueChange = remember(garraLinDispatch) {
                    { reason -> garraLinDispatch.dispatch(UpdateReasonForReplacement(reason)) }
                },
                label = reasonSummary,
                textInputConstraint = replacementReasonValidationConstraints,
            )
            Space.FormDelineationSpace()
        }

        // The selected option (rensaNor) and the MIU data (miuNumber) come from separate states.
        // The selector shows the former, and the section below is chosen from the latter.
        val rensaNor by newMiuState.collectNewMiuSelectionAsState()
        val miuNumber by newMiuState.collectNewMiuNumberAsState()
        val availableMiuOptions = newMiuState.availableMiuOptions
        // Recently used options (group 1) are listed first, under their own title.
        val recentTitle = stringResource(StringIds.recent)
        // groupTitles and groupOrder are wrapped in remember so their instances stay stable across
        // recompositions. Only the recent group gets a title and an explicit position. onSelect
        // dispatches the chosen option's collectionMethodId, or null when the option is not a
        // RensaNorSection.
        Select.GroupedSelect(
            selected = rensaNor,
            label = stringResource(StringIds.miu_type),
            options = availableMiuOptions,
            groupTitles = remember(recentTitle) { persistentMapOf(RensaNorSection.IS_RECENT to recentTitle) },
            groupOrder = remember { ImmutableIntArray.build(intArrayOf(RensaNorSection.IS_RECENT)) },
            onSelect = remember(garraLinDispatch) {
                { option -> garraLinDispatch.dispatch(UpdateSelectedMiuOption((option as? RensaNorSection)?.collectionMethodId)) }
            },
        )
        // The inner column centres whichever section is chosen below. It has its own vertical
        // padding, separate from the selector.
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Sections that take a validationResult read this error as
            // SingleTextMiuValidationResult?; any other result type (none yet) reads as no error.
            val serialError by newMiuState.collectMiuSerialErrorAsState()
            // derivedStateOf reads the miuNumber state, so the presentation is recomputed whenever
            // the MIU data changes even though remember has no key. Each branch below casts
            // miuNumber to the subtype its presentation implies, so miuPresentationType must stay
            // consistent with the MiuSpec subclass or the cast throws ClassCastException.
            val presentation = remember {
                derivedStateOf { miuNumber.miuPresentationType }
            }.value
            // At most one branch renders on each pass. Changing presentation leaves the old
            // branch, so anything remembered inside it, including its derivedStateOf, is discarded
            // and rebuilt if that branch returns.
            when (presentation) {
                // EyeballNoMiu has no serial input at all, only the manual index field.
                MiuPresentation.EyeballNoMiu -> EyeballMiuSection(
                    garraLinDispatch = garraLinDispatch,
                    newMiuState = newMiuState,
                    decimalFormatSymbols = decimalFormatSymbols,
                )

                // Unlike most sections below, this one receives newMiuState itself and no pre-cast
                // validation result.
                MiuPresentation.ItronYearSerial -> YearSerialChecksumMiuField(
                    miuData = miuNumber as MiuSpec.ItronYearSerialMiu,
                    garraLinDispatch = garraLinDispatch,
                    newMiuState = newMiuState,
                )

                // Every scanning section takes its own launcher property from newMiuState, so each
                // MIU kind can scan with a different launcher.
                MiuPresentation.NorriviaWaveflow528Miu -> NorriviaWaveflowMiuField(
                    miuSerialData = miuNumber as MiuSpec.NorriviaWaveflow,
                    garraLinDispatch = garraLinDispatch,
                    newMiuState = newMiuState,
                    norriviaIBarcodeScanningLauncher = newMiuState.norriviaMiuBarcodeLauncher,
                )

                // The remember around derivedStateOf sits inside this branch, so it is created
                // when the branch is entered and keeps following serialError while it stays.
                MiuPresentation.HomeriderIotCyble -> HomeriderIotCybleSection(
                    miuSerialData = miuNumber as MiuSpec.HomeriderIotCybleMiu,
                    garraLinDispatch = garraLinDispatch,
                    homeriderIBarcodeScanningLauncher = newMiuState.homeriderMiuBarcodeLauncher,
                    validationResult = remember { derivedStateOf { serialError } }.value as? MiuValidationResult.SingleTextMiuValidationResult,
                )

                MiuPresentation.WMBusIntegerMiu -> WMBusIntegerMiuSection(
                    miuData = miuNumber as MiuSpec.WMBusIntegerMiu,
                    garraLinDispatch = garraLinDispatch,
                    validationResult = remember {
                        derivedStateOf { serialError }
                    }.value as? MiuValidationResult.SingleTextMiuValidationResult,
                    wmbusIBarcodeScanningLauncher = newMiuState.wmBusMiuBarcodeLauncher,
                )

                // This branch can render two inputs: the Cyble5 serial section and, under the
                // condition below, the manual index.
                MiuPresentation.Cyble5IntegerMiu -> {
                    // Cast once and reused, because both the section and the condition below need
                    // the Cyble5 fields.
                    val cyble5MiuSpecAsKnownNotNull = miuNumber as MiuSpec.Cyble5IntegerMiu
                    // Whether the manual-replacement checkbox appears comes from the selected
                    // option (rensaNor), not from the MIU data.
                    Cyble5IntegerMiuSection(
                        miuData = cyble5MiuSpecAsKnownNotNull,
                        garraLinType = garraLinType,
                        showManualReplacement = rensaNor.miuPresentation.manualReplacementEnabled,
                        cyble5IBarcodeScanningLauncher = newMiuState.cyble5MiuBarcodeLauncher,
                        garraLinDispatch = garraLinDispatch,
                        validationResult = remember { derivedStateOf { serialError } }.value as? MiuValidationResult.SingleTextMiuValidationResult,
                    )
                    // The index field needs both the MIU data's allowManualReplacement flag and a
                    // meter-fitting type. For example, with the flag true, ReplaceMiu shows only
                    // the serial section, while NewMeter shows the serial section plus the index
                    // field. With the flag false, neither type shows the index.
                    if (cyble5MiuSpecAsKnownNotNull.allowManualReplacement && (
                                garraLinType == GarraLinType.ReplaceMeter ||
                                        garraLinType == GarraLinType.NewMeter)
                    ) {
                        // This is the same EyeballMiuSection as the EyeballNoMiu branch, so it
                        // reads and writes the same manual index state.
                        EyeballMiuSection(
                            garraLinDispatch = garraLinDispatch,
                            newMiuState = newMiuState,
                            decimalFormatSymbols = decimalFormatSymbols,
                        )
                    }
                }

                // The Itron mobile radio section gets no barcode launcher; its serial can only be
                // typed.
                MiuPresentation.ItronMobileRadioIntegerMiu -> ItronMobileRadioIntegerMiuSection(
                    itronMiu = miuNumber as MiuSpec.ItronMobileRadioMiu,
                    garraLinDispatch = garraLinDispatch,
                    validationResult = remember {
                        derivedStateOf { serialError }
                    }.value as? MiuValidationResult.SingleTextMiuValidationResult,
                )

                // The launcher is passed under a Bridetra-specific parameter name, but it comes
                // from newMiuState like the others.
                MiuPresentation.BridetraAlphanumericMiu -> BridetraMiuSection(
                    miuData = miuNumber as MiuSpec.BridetraMiu,
                    bridetraBarcodeLauncher = newMiuState.bridetraMiuBarcodeLauncher,
                    garraLinDispatch = garraLinDispatch,
                    validationResult = remember {
                        derivedStateOf { serialError }
                    }.value as? MiuValidationResult.SingleTextMiuValidationResult,
                )

                // Unlike Cyble5, the manual index here depends only on garraLinType; no flag from
                // the MIU data gates it.
                MiuPresentation.IntelisV2 -> {
                    IntelisV2Section(
                        miuData = miuNumber as MiuSpec.IntelisV2Miu,
                        intelisIBarcodeScanningLauncher = newMiuState.intelisMiuBarcodeLauncher,
                        garraLinDispatch = garraLinDispatch,
                        validationResult = remember { derivedStateOf { serialError } }.value as? MiuValidationResult.SingleTextMiuValidationResult,
                    )
                    // A manual index is also asked for when a meter is being fitted
                    if (garraLinType == GarraLinType.ReplaceMeter ||
                        garraLinType == GarraLinType.NewMeter
                    ) {
                        EyeballMiuSection(
                            garraLinDispatch = garraLinDispatch,
                            newMiuState = newMiuState,
                            decimalFormatSymbols = decimalFormatSymbols,
                        )
                    }
                }

                // FixedNetwork is the only serial section that also receives newMiuState and
                // decimalFormatSymbols. Its error parameter is named miuErrorState.
                MiuPresentation.FixedNetwork -> FixedNetworkSection(
                    miuData = miuNumber as MiuSpec.FixedNetworkMiu,
                    newMiuState = newMiuState,
                    decimalFormatSymbols = decimalFormatSymbols,
                    garraLinDispatch = garraLinDispatch,
                    miuErrorState = remember { derivedStateOf { serialError } }.value as? MiuValidationResult.SingleTextMiuValidationResult,
                )

                // Arad takes the shared serial error as miuValidationResult, cast in the same way
                // as the other sections.
                MiuPresentation.Arad -> AradMiuSection(
                    miuData = miuNumber as MiuSpec.AradIntegerMiu,
                    aradBarcodeScanningLauncher = newMiuState.aradMiuBarcodeLauncher,
                    garraLinDispatch = garraLinDispatch,
                    miuValidationResult = remember { derivedStateOf { serialError } }.value as? MiuValidationResult.SingleTextMiuValidationResult,
                )
            }
        }
    }
}

/**
 * Manual index input. The text and the error message both come from NewMiuState2, and each edit is
 * dispatched as UpdateManualIndex. Three branches call it (EyeballNoMiu, Cyble5 and IntelisV2),
 * and all of them bind to the same state.
 */
@Composable
private fun EyeballMiuSection(
    garraLinDispatch: ConfigurationDispatcher,
    newMiuState: NewMiuState2,
    decimalFormatSymbols: DecimalFormatSymbols
) {
    val indexString by newMiuState.collectManualIndexAsState()
    val indexSummary = stringResource(StringIds.index)
    val indexError by newMiuState.collectManualIndexErrorMessageAsState()
    FormInput.DecimalInput(
        value = indexString,
        onValueChange = remember(garraLinDispatch) {
            { index -> garraLinDispatch.dispatch(UpdateManualIndex(index)) }
        },
        label = indexSummary,
        error = indexError,
        symbols = decimalFormatSymbols,
    )
}

/**
 * When there is no validation result, the error falls back to an empty string.
 */
@Composable
private fun ItronMobileRadioIntegerMiuSection(
    itronMiu: MiuSpec.ItronMobileRadioMiu,
    garraLinDispatch: ConfigurationDispatcher,
    validationResult: MiuValidationResult.SingleTextMiuValidationResult?,
) {
    // onValueChange is keyed on itronMiu as well as the dispatcher because it builds the update by
    // copying itronMiu with the new miu. Without that key, the lambda would keep copying the first
    // itronMiu it saw, and dispatching that old copy would overwrite any other fields changed
    // since then.
    FormInput.DecimalInput(
        value = itronMiu.miu,
        error = validationResult?.error ?: "",
        label = stringResource(StringIds.miu_serial),
        symbols = null,
        onValueChange = remember(garraLinDispatch, itronMiu) {
            { miu -> garraLinDispatch.dispatch(UpdateMiuSerial(itronMiu.copy(miu = miu))) }
        },
    )
}

/**
 * Icon-only button with square corners and 8dp padding. Callers supply the click action, which in
 * the shown sections launches a barcode scan.
 */
@Composable
internal fun ScanButton(onClick: () -> Unit) {
    ElevatedButton(
        onClick = onClick,
        shape = RectangleShape,
        contentPadding = PaddingValues(8.dp),
        content = {
            Icon(
                imageVector = Icons.Default.QrCodeScanner,
                contentDescription = null,
            )
        },
    )
}

/**
 * Unlike the Itron section, both paths here build a fresh WMBusIntegerMiu from the string alone.
 * The lambdas therefore depend only on the dispatcher and not on miuData.
 */
@Composable
internal fun WMBusIntegerMiuSection(
    miuData: MiuSpec.WMBusIntegerMiu,
    garraLinDispatch: ConfigurationDispatcher,
    validationResult: MiuValidationResult.SingleTextMiuValidationResult?,
    wmbusIBarcodeScanningLauncher: IBarcodeScanningLauncher,
) {
    // The contract is used in a stateless manner, so there is no need to remember it
    val barcodeContract = PrintedBarcodeContract(wmbusIBarcodeScanningLauncher)
    // A scanned barcode is dispatched as a barcode result, separate from the typed-input path
    // below.
    val barcodeLauncher = rememberLauncherForActivityResult(
        contract = barcodeContract,
        onResult = remember(garraLinDispatch) {
            { barcode -> garraLinDispatch.dispatch(UpdateMiuSerial(MiuSpec.WMBusIntegerMiu(barcode), fromBarcodeResult = true)) }
        },
    )
    // The launch input is Unit, so the contract needs nothing from the caller. The click lambda is
    // re-created only when the launcher instance changes.
    ScanButton(remember(barcodeLauncher) { { barcodeLauncher.launch(Unit) } })
    // Typed edits dispatch UpdateMiuSerial without the barcode flag, which is what lets a handler
    // tell them apart from scanned values.
    FormInput.DecimalInput(
        value = miuData.miu,
        label = stringResource(StringIds.miu_serial),
        error = validationResult?.error ?: "",
        symbols = null,
        onValueChange = remember(garraLinDispatch) {
            { miu -> garraLinDispatch.dispatch(UpdateMiuSerial(MiuSpec.WMBusIntegerMiu(miu))) }
        },
    )
}
/**
 * Preview entry point for the tooling. It takes no parameters and needs no dispatcher or
 * NewMiuState2, so it can render without a view model.
 */
@Preview
@Composable
internal fun PreviewMiuOperationForm() {
    // Sample options, each pairing an index with a presentation and a display name, as
    // RensaNorSection expects.
    val availableMiuOptions = persistentListOf(
        RensaNorSection(0, MiuPresentation.EyeballNoMiu, "Eyeball", isManuallyRead = false, hasAddedTransponder = false),
        RensaNorSection(1, MiuPresentation.ItronYearSerial, "Itron", isManuallyRead = false, hasAddedTransponder = false),
        RensaNorSection(2, MiuPresentation.FixedNetwork, "Fixed", isManuallyRead = false, hasAddedTransponder = false),
        RensaNorSection(3, MiuPresentation.NorriviaWaveflow528Miu, "Norrivia Waveflow", isManuallyRead = false, hasAddedTransponder = false),
        RensaNorSection(4, MiuPresentation.HomeriderIotCyble, "Homerider", isManuallyRead = false, hasAddedTransponder = false),
        RensaNorSection(5, MiuPresentation.Cyble5IntegerMiu, "Cyble5", isManuallyRead = false, hasAddedTransponder = false),
        RensaNorSection(6, MiuPresentation.BridetraAlphanumericMiu, "Bridetra", isManuallyRead = false, hasAddedTransponder = false),
        RensaNorSection(7, MiuPresentation.FixedNetwork, "Bridetra", isManuallyRead = false, hasAddedTransponder = false),
        RensaNorSection(8, MiuPresentation.WMBusIntegerMiu, "WMBus", isManuallyRead = false, hasAddedTransponder = false),
    )
    // The preview renders inside CoreUiSurface, the same container type the app's theme provides.
    CoreUiSurface {

    }
}
