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
import com.norvezo.syvivik.state.garralin.NewMiuState
import com.norvezo.syvivik.domain.garralin.MiuSerialData
import app.miu.MiuValidationResult
import com.norvezo.syvivik.domain.garralin.RensaNorSection
import theme.LocalCoreUiInputConstraints
import app.ids.StringIds
import app.launch.contracts.PrintedBarcodeContract
import theme.CoreUiSurface

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableMap

import java.text.DecimalFormatSymbols

/**
 * Builds the MIU part of a hardware operation. It shows an optional replacement reason, then the
 * MIU type selector, then the input section for the chosen MIU presentation. All edits go through
 * the replacementActions of the dispatcher, and the displayed values come back from newMiuState.
 */
@Composable
internal fun MiuOperationForm(
    newMiuState: NewMiuState,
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
        // A replacement reason is asked for only when something is being replaced. NewMeter has
        // nothing to replace, so it gets no reason field.
        if (garraLinType == GarraLinType.ReplaceMiu ||
            garraLinType == GarraLinType.ReplaceMeter
        ) {
            val reasonSummary = stringResource(StringIds.reason_for_replacement)
            val replacementReason by newMiuState.collectReplacementReasonAsState()
            val replacementReasonValidationConstraints =
                LocalCoreUiInputConstraints.current.replacementReason
            FormInput.TextInput(
                value = replacementReason,
                onValueChange = remember(garraLinDispatch) {
                    { reason -> garraLinDispatch.replacementActions.updateReplacementReason(reason) }
                },
                summary = reasonSummary,
                inputConstraints = replacementReasonValidationConstraints,
            )
            Space.FormDelineationSpace()
        }

        val rensaNor by newMiuState.collectNewMiuSelectionAsState()
        val miuNumber by newMiuState.collectNewMiuNumberAsState()
        val availableMiuOptions = newMiuState.availableMiuOptions
        // Only onValueChanged dispatches a selection. The selection-changed and group-selected
        // callbacks are deliberately no-ops, so choosing an option reaches the dispatcher only
        // through selectMiu.
        Select.GroupedSelect(
            showGroupSeparators = true,
            selection = rensaNor,
            placeholder = "",
            fieldName = stringResource(StringIds.miu_type),
            fieldValueToShow = "",
            animatedList = availableMiuOptions,
            errorMessages = remember { buildMap { put(1, "") }.toImmutableMap() },
            onSelectionChanged = remember { { } },
            onGroupSelected = remember { { _, _ -> } },
            onValueChanged = remember(garraLinDispatch) {
                { option -> garraLinDispatch.replacementActions.selectMiu(option) }
            },
        )
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Sections that take a validationResult cast this error to
            // SingleTextMiuValidationResult?. Null passes through as no error, but any other
            // result type throws at the cast.
            val serialError by newMiuState.collectMiuSerialErrorAsState()
            // derivedStateOf reads the miuNumber state, so the presentation is recomputed whenever
            // the MIU data changes even though remember has no key. Each branch below casts
            // miuNumber to the subtype its presentation implies, so getPresentation must stay
            // consistent with the MiuSerialData subclass or the cast throws ClassCastException.
            val presentation = remember {
                derivedStateOf { miuNumber.getPresentation() }
            }.value
            when (presentation) {
                MiuPresentation.EyeballNoMiu -> EyeballMiuSection(
                    garraLinDispatch = garraLinDispatch,
                    newMiuState = newMiuState,
                    decimalFormatSymbols = decimalFormatSymbols,
                )

                MiuPresentation.ItronYearSerial -> YearSerialChecksumMiuField(
                    miuData = miuNumber as MiuSerialData.ItronYearSerialMiu,
                    garraLinDispatch = garraLinDispatch,
                    newMiuState = newMiuState,
                )

                MiuPresentation.NorriviaWaveflow528Miu -> NorriviaWaveflowMiuField(
                    miuData = miuNumber as MiuSerialData.NorriviaWaveflow,
                    garraLinDispatch = garraLinDispatch,
                    newMiuState = newMiuState,
                    launcher = newMiuState.norriviaMiuBarcodeLauncher,
                )

                MiuPresentation.HomeriderIotCyble -> HomeriderIotCybleSection(
                    miuData = miuNumber as MiuSerialData.HomeriderIotCybleMiu,
                    garraLinDispatch = garraLinDispatch,
                    launcher = newMiuState.homeriderMiuBarcodeLauncher,
                    validationResult = remember { derivedStateOf { serialError } }.value as MiuValidationResult.SingleTextMiuValidationResult?,
                )

                MiuPresentation.WMBusIntegerMiu -> WMBusIntegerMiuSection(
                    miuData = miuNumber as MiuSerialData.WMBusIntegerMiu,
                    garraLinDispatch = garraLinDispatch,
                    validationResult = remember {
                        derivedStateOf { serialError }
                    }.value as MiuValidationResult.SingleTextMiuValidationResult?,
                    wmbusIBarcodeScanningLauncher = newMiuState.wmBusMiuBarcodeLauncher,
                )

                MiuPresentation.Cyble5IntegerMiu -> {
                    // The cast fixes the non-null Cyble5 type once, so the same value feeds both
                    // the section and the manual-replacement check below.
                    val cyble5MiuSpecAsKnownNotNull = miuNumber as MiuSerialData.Cyble5IntegerMiu
                    // Whether the manual-replacement checkbox appears comes from the selected
                    // option (rensaNor), not from the MIU data.
                    Cyble5IntegerMiuSection(
                        miuData = cyble5MiuSpecAsKnownNotNull,
                        garraLinType = garraLinType,
                        showSection = rensaNor.showAllowManualCyble5ReplacementCheckbox,
                        launcher = newMiuState.cyble5MiuBarcodeLauncher,
                        garraLinDispatch = garraLinDispatch,
                        validationResult = remember { derivedStateOf { serialError } }.value as MiuValidationResult.SingleTextMiuValidationResult?,
                    )
                    // The manual index field is shown only when manual replacement is allowed and
                    // a meter is being fitted (ReplaceMeter or NewMeter). A ReplaceMiu operation
                    // never shows it, even if allowManualReplacement is set.
                    if (cyble5MiuSpecAsKnownNotNull.allowManualReplacement && (
                                garraLinType == GarraLinType.ReplaceMeter ||
                                        garraLinType == GarraLinType.NewMeter)
                    ) {
                        EyeballMiuSection(
                            garraLinDispatch = garraLinDispatch,
                            newMiuState = newMiuState,
                            decimalFormatSymbols = decimalFormatSymbols,
                        )
                    }
                }

                MiuPresentation.ItronMobileRadioIntegerMiu -> ItronMobileRadioIntegerMiuSection(
                    itronMiu = miuNumber as MiuSerialData.ItronMobileRadioMiu,
                    garraLinDispatch = garraLinDispatch,
                    validationResult = remember {
                        derivedStateOf { serialError }
                    }.value as MiuValidationResult.SingleTextMiuValidationResult?,
                )

                MiuPresentation.BridetraAlphanumericMiu -> BridetraMiuSection(
                    miuData = miuNumber as MiuSerialData.BridetraMiu,
                    launcher = newMiuState.bridetraMiuBarcodeLauncher,
                    garraLinDispatch = garraLinDispatch,
                    validationResult = remember {
                        derivedStateOf { serialError }
                    }.value as MiuValidationResult.SingleTextMiuValidationResult?,
                )

                MiuPresentation.IntelisV2 -> {
                    IntelisV2Section(
                        miuData = miuNumber as MiuSerialData.IntelisV2Miu,
                        launcher = newMiuState.intelisMiuBarcodeLauncher,
                        garraLinDispatch = garraLinDispatch,
                        validationResult = remember { derivedStateOf { serialError } }.value as MiuValidationResult.SingleTextMiuValidationResult?,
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

                MiuPresentation.FixedNetwork -> FixedNetworkSection(
                    miu = miuNumber as MiuSerialData.FixedNetworkMiu,
                    newMiuState = newMiuState,
                    decimalFormatSymbols = decimalFormatSymbols,
                    garraLinDispatch = garraLinDispatch,
                    validationResult = remember { derivedStateOf { serialError } }.value as MiuValidationResult.SingleTextMiuValidationResult?,
                )

                MiuPresentation.Arad -> AradMiuSection(
                    miu = miuNumber as MiuSerialData.AradIntegerMiu,
                    launcher = newMiuState.aradMiuBarcodeLauncher,
                    garraLinDispatch = garraLinDispatch,
                    validationResult = remember { derivedStateOf { serialError } }.value as MiuValidationResult.SingleTextMiuValidationResult?,
                )
            }
        }
    }
}

@Composable
private fun EyeballMiuSection(
    garraLinDispatch: ConfigurationDispatcher,
    newMiuState: NewMiuState,
    decimalFormatSymbols: DecimalFormatSymbols
) {
    // The manual index is kept as a string and sent back unparsed on every edit.
    // decimalFormatSymbols sets the separators the field accepts.
    val indexString by newMiuState.collectManualIndexAsState()
    val indexSummary = stringResource(StringIds.index)
    // The error message comes from state rather than from local validation, so it updates whenever
    // the state recomputes it.
    val indexError by newMiuState.collectManualIndexErrorMessageAsState()
    FormInput.DecimalInput(
        value = indexString,
        onFocusChanged = remember { { } },
        onValueChange = remember(garraLinDispatch) {
            { index -> garraLinDispatch.replacementActions.updateEyeballIndexInput(index) }
        },
        summary = indexSummary,
        errorMessage = indexError,
        decimalFormatSymbols = decimalFormatSymbols,
    )
}

/**
 * Itron mobile radio serial input. Each edit replaces only the miu field of a copy of the current
 * data, keeping every other field unchanged.
 */
@Composable
private fun ItronMobileRadioIntegerMiuSection(
    itronMiu: MiuSerialData.ItronMobileRadioMiu,
    garraLinDispatch: ConfigurationDispatcher,
    validationResult: MiuValidationResult.SingleTextMiuValidationResult?,
) {
    FormInput.DecimalInput(
        value = itronMiu.miu,
        errorMessage = validationResult?.error ?: "",
        summary = stringResource(StringIds.miu_serial),
        onValueChange = remember(garraLinDispatch, itronMiu) {
            { miu -> garraLinDispatch.replacementActions.updateItronMiuSpec(itronMiu.copy(miu = miu)) }
        },
    )
}

/**
 * Icon-only button with square corners. The action is supplied entirely by the caller.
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
 * WMBus serial input. The serial can come from a barcode scan or from typing, and both paths go
 * through the dispatcher.
 */
@Composable
internal fun WMBusIntegerMiuSection(
    miuData: MiuSerialData.WMBusIntegerMiu,
    garraLinDispatch: ConfigurationDispatcher,
    validationResult: MiuValidationResult.SingleTextMiuValidationResult?,
    wmbusIBarcodeScanningLauncher: IBarcodeScanningLauncher,
) {
    // The contract is used in a stateless manner, so there is no need to remember it
    val barcodeContract = PrintedBarcodeContract(wmbusIBarcodeScanningLauncher)
    // A scanned barcode is passed to updateWMBusMiuBarcode, which is separate from the typed-input
    // path below.
    val barcodeLauncher = rememberLauncherForActivityResult(
        contract = barcodeContract,
        onResult = remember(garraLinDispatch) {
            { barcode -> garraLinDispatch.replacementActions.updateWMBusMiuBarcode(barcode) }
        },
    )
    // The contract takes no input, so the launcher is started with Unit. The click handler is
    // rebuilt only when the launcher instance changes.
    ScanButton(remember(barcodeLauncher) { { barcodeLauncher.launch(Unit) } })
    FormInput.DecimalInput(
        value = miuData.miu,
        summary = stringResource(StringIds.miu_serial),
        errorMessage = validationResult?.error ?: "",
        onValueChange = remember(garraLinDispatch) {
            { miu -> garraLinDispatch.replacementActions.updateWMBusMiu(miu) }
        },
    )
}
@Preview
@Composable
internal fun PreviewMiuOperationForm() {
    // Sample options, each pairing an index with a presentation and a display name, as
    // RensaNorSection expects.
    val availableMiuOptions = persistentListOf(
        RensaNorSection(0, MiuPresentation.EyeballNoMiu, name = "Eyeball",
            rawFieldEditable = true, showInputForm = true
        ),
        RensaNorSection(1, MiuPresentation.ItronYearSerial,"Itron", rawFieldEditable = false, showInputForm = true),
        RensaNorSection(2, MiuPresentation.FixedNetwork,"Fixed", rawFieldEditable = false, showInputForm = true),
        RensaNorSection(3, MiuPresentation.NorriviaWaveflow528Miu,"Norrivia Waveflow", rawFieldEditable = false, showInputForm = true),
        RensaNorSection(4, MiuPresentation.HomeriderIotCyble,"Homerider", rawFieldEditable = false, showInputForm = true),
        RensaNorSection(5, MiuPresentation.Cyble5IntegerMiu,"Cyble5", rawFieldEditable = false, showInputForm = true),
        RensaNorSection(6, MiuPresentation.BridetraAlphanumericMiu,"Bridetra", rawFieldEditable = false, showInputForm = true),
        RensaNorSection(7, MiuPresentation.FixedNetwork,"Bridetra", rawFieldEditable = false, showInputForm = true),
        RensaNorSection(8, MiuPresentation.WMBusIntegerMiu,"WMBus", rawFieldEditable = false, showInputForm = true),
    )
    CoreUiSurface {

    }
}
