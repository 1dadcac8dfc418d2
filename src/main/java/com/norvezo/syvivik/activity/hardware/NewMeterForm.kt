/*
 * Builds the Compose form for a meter. The serial row comes first, with barcode scanning, followed
 * by location, brand, model, size and format pickers. Depending on GarraLinType, extra text rows
 * or a replacement-photo section are added. Every shown value is read from NewMeterState through
 * collected state, so a change there recomposes the matching field. Edits and selections go to
 * handler objects that forward to the ConfigurationDispatcher. The pickers are chained: model
 * options are derived from the selected brand, and size options from the selected model together
 * with the state.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.launch.contracts.PrintedBarcodeContract
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.domain.ImmutableIntArray
import com.norvezo.domain.utils.data.IdNamePairDto.Companion.asSelectOption
import com.norvezo.syvivik.state.garralin.NewMeterState
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.syvivik.viewmodel.configuration.PickReplacementPhotoFromGallery
import com.norvezo.syvivik.viewmodel.configuration.TakeReplacementPhoto
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.ui.containers.Rows
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.primitives.Select
import com.norvezo.ui.primitives.images.Images
import com.norvezo.ui.theme.semantics.SemanticsKeys
import theme.LocalCoreUiInputConstraints
import kotlinx.collections.immutable.persistentHashMapOf
import kotlinx.collections.immutable.persistentMapOf
import resources.asStringRes
import strings.R

/**
 * Renders only the serial-number row; NewMeterForm calls it before anything else, so the serial
 * sits above every other field for each GarraLinType.
 */
@Composable
internal fun NewMeterAdhocForm(
        newMeterState: NewMeterState,
        garraLinDispatch: ConfigurationDispatcher,
        barcodeScanningLauncher: IBarcodeScanningLauncher
) {
    Row(
        modifier = Modifier
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The contract is rebuilt on each recomposition, while rememberLauncherForActivityResult
        // keeps one launcher and picks up the latest contract and callback, so a scan result
        // always reaches the current handler.
        val meterSerialScanner = PrintedBarcodeContract(barcodeScanningLauncher)
        // Keyed on the dispatcher so that a new dispatcher yields a new result handler rather than
        // one still bound to the old one.
        val printedBarcodeResultHandler = remember(garraLinDispatch) { PrintedResultHandler(garraLinDispatch) }
        val meterSerialLauncher = rememberLauncherForActivityResult(meterSerialScanner, printedBarcodeResultHandler)
        // Value and error both come from collected state, so a dispatched change or a validation
        // error recomposes this input; the scan button goes through LauncherInvoker on the
        // launcher above.
        FormInput.SerialNumberInput(
            label = stringResource(R.string.meter_serial),
            value = newMeterState.collectMeterSerialAsState().value,
            error = newMeterState.collectSerialErrorAsState().value,
            onScanClicked = remember(meterSerialLauncher) { LauncherInvoker(meterSerialLauncher) },
            debugSemantics = { set(SemanticsKeys.GarraLinMeterSerial, Unit) },
            errorSemantics = { set(SemanticsKeys.HardwareMeterSerialInputError, Unit) },
            onValueChange = remember(garraLinDispatch) { SerialNumberHandler(garraLinDispatch) }
        )
    }
}

@Composable
fun NewMeterForm(
    newMeterState: NewMeterState,
    garraLinDispatch: ConfigurationDispatcher,
    barcodeScanningLauncher: IBarcodeScanningLauncher,
    garraLinType: GarraLinType)
{
    // Resolved once here and captured by the keyless remember blocks for the model and format
    // group titles, so those titles keep the value from the first composition.
    val recentOptionTextview = stringResource(id = R.string.recent)
    NewMeterAdhocForm(newMeterState, garraLinDispatch, barcodeScanningLauncher)

    // The address, sequence, property ref and comment rows are shown only for
    // GarraLinType.NewMeter, each in its own if block with the same padded Row.
    if(garraLinType == GarraLinType.NewMeter) {
        Row(
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Length and content limits come from the LocalCoreUiInputConstraints composition
            // local, so they depend on whatever provides it higher in the tree.
            FormInput.TextInput(
                label = stringResource(id = R.string.address),
                value = newMeterState.collectAddressAsState().value,
                textInputConstraint = LocalCoreUiInputConstraints.current.address,
                onValueChange = remember(garraLinDispatch) { SerialInputHandler(garraLinDispatch) }
            )
            Space.FormDelineationSpace()
        }
    }

    if(garraLinType == GarraLinType.NewMeter) {
        Row(
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Both value and error are read from collected state, so a sequence error set through
            // the dispatcher shows up on the next recomposition; no symbols are passed.
            FormInput.DecimalInput(
                label = stringResource(id = R.string.sequence),
                value = newMeterState.collectSequenceAsState().value,
                error = newMeterState.collectSequenceErrorAsState().value,
                textInputConstraint = LocalCoreUiInputConstraints.current.sequence,
                symbols = null,
                onValueChange = remember(garraLinDispatch) { ReadingInputHandler(garraLinDispatch) }
            )
            Space.FormDelineationSpace()
        }
    }

    // Options whose asSelectOption yields null are dropped by mapNotNull; the selected code goes
    // through the same conversion, so the selection can be null.
    val selectedLocationCode = newMeterState.collectSelectedLocationCodeAsState()
    Row(
        modifier = Modifier
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Select.SingleSelect(
            label = stringResource(R.string.meter_location),
            options = newMeterState.availableMeterLocationCodes.mapNotNull { it.asSelectOption() },
            selected = selectedLocationCode.value.asSelectOption(),
            onSelect = remember(garraLinDispatch) { MeterOptionSelectedHandler(garraLinDispatch) }
        )
    }

    val selectedBrand = newMeterState.collectSelectedMeterBrandAsState()
    Row(
        modifier = Modifier
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // BrandSelectionHandler receives both the dispatcher and newMeterState and is remembered
        // on both, so a new state object also gets a fresh handler.
        Select.GroupedSelect(
            label = stringResource(id = R.string.replacement_meter_brand),
            options = newMeterState.availableBrands,
            groupTitles = remember { persistentHashMapOf(Int.MAX_VALUE to "") },
            groupOrder = remember { ImmutableIntArray.build(intArrayOf(Int.MAX_VALUE)) },
            showUngrouped = true,
            selected = selectedBrand.value,
            onSelect = remember(garraLinDispatch, newMeterState) { BrandSelectionHandler(garraLinDispatch, newMeterState) }
        )
    }

    val selectedModel = newMeterState.collectSelectedMeterModelAsState()
    Row(
        modifier = Modifier
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // derivedStateOf recomputes the model list only when state read inside
        // ModelOptionsProvider changes, such as the selected brand, not on every recomposition.
        // With no remember keys, it stays bound to the first selectedBrand State object.
        val modelOptions = remember { derivedStateOf((ModelOptionsProvider(selectedBrand))) }

        // ModelSelectionHandler gets the derived State itself rather than a snapshot of the list,
        // so it reads the options as they stand at the moment a selection is made.
        Select.GroupedSelect(
            label = stringResource(id = R.string.replacement_meter_model),
            options = modelOptions.value,
            groupTitles = remember { persistentHashMapOf(Int.MAX_VALUE to recentOptionTextview) },
            groupOrder = remember { ImmutableIntArray.build(intArrayOf(Int.MAX_VALUE)) },
            showUngrouped = true,
            selected = selectedModel.value,
            onSelect = remember(garraLinDispatch) { ModelSelectionHandler(garraLinDispatch, modelOptions) }
        )
    }

    Row(
        modifier = Modifier
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Size options are derived from the selected model and newMeterState in the same way, and
        // are recomputed when state read by SizeOptionsProvider changes.
        val sizeOptions = remember { derivedStateOf((SizeOptionsProvider(selectedModel, newMeterState))) }
        val context = LocalContext.current
        val selectedSize = newMeterState.collectSelectedMeterSizeAsState()
        // Maps group keys to labels: Int.MAX_VALUE to recent, and 0 to 3 to water, gas, heat and
        // electricity. Labels are resolved once with the context from the first composition.
        val groupNamesMap = remember { persistentMapOf(
            Pair(Int.MAX_VALUE, R.string.recent.asStringRes(context)),
            Pair(0, R.string.water.asStringRes(context)),
            Pair(1, R.string.gas.asStringRes(context)),
            Pair(2, R.string.heat.asStringRes(context)),
            Pair(3, R.string.electricity.asStringRes(context))
        ) }

        // persistentMapOf keeps insertion order, so groupOrder is Int.MAX_VALUE, 0, 1, 2, 3, with
        // the recent group first. showUngrouped is false here, while the brand, model and format
        // selects pass true.
        Select.GroupedSelect(
            label = stringResource(id = R.string.replacement_meter_size),
            options = sizeOptions.value,
            groupTitles = groupNamesMap,
            groupOrder = remember { ImmutableIntArray.build(groupNamesMap.keys.toIntArray()) },
            showUngrouped = false,
            selected = selectedSize.value,
            onSelect = remember(garraLinDispatch) { SizeSelectionHandler(garraLinDispatch, sizeOptions) }
        )
    }

    Row(
        modifier = Modifier
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Format options are read directly from the state rather than collected. The handler is
        // remembered on both the list and the dispatcher, so a new list rebuilds
        // FormatSelectionHandler with it.
        val formatOptions = newMeterState.availableFormats
        val selectedFormat = newMeterState.collectSelectedFormatAsState()

        Select.GroupedSelect(
            label = stringResource(id = R.string.replacement_meter_format),
            options = formatOptions,
            groupTitles = remember { persistentHashMapOf(Int.MAX_VALUE to recentOptionTextview) },
            groupOrder = remember { ImmutableIntArray.build(intArrayOf(Int.MAX_VALUE)) },
            showUngrouped = true,
            selected = selectedFormat.value,
            onSelect = remember(formatOptions, garraLinDispatch) { FormatSelectionHandler(formatOptions, garraLinDispatch) }
        )
    }

    // The photo section needs both a required-photo flag and the ReplaceMeter type, so it never
    // appears for NewMeter.
    if (newMeterState.isPhotoRequiredForReplacement && garraLinType == GarraLinType.ReplaceMeter) {
        Row(
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            val replacementPhoto = newMeterState.observeReplacementPhotoAsState()
            // The preview appears only once a photo exists, while the error row and the add-photo
            // button below are shown regardless.
            if (replacementPhoto.value != null) {
                Images.PreLoadedImage(1, replacementPhoto.value!!.fileUri, false)
            }
            Space.FormDelineationSpace()
        }
        Rows.CenteredRow(replacementPhotoErrorRowContent(newMeterState))
        Rows.CenteredRow {
            // Only dispatches actions: the main button sends TakeReplacementPhoto and the split
            // part sends PickReplacementPhotoFromGallery. The preview above refreshes when the
            // state's replacement photo changes.
            Buttons.AddPhotoButton(
                onClick = { garraLinDispatch.dispatch(TakeReplacementPhoto) },
                splitButtonOnClick = { garraLinDispatch.dispatch(PickReplacementPhotoFromGallery) }
            )
        }
    }

    if(garraLinType == GarraLinType.NewMeter) {
        Row(
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Read into a local once per recomposition; the collected state still triggers
            // recomposition when the property ref changes.
            val propertyRefString = newMeterState.collectPropertyRefAsState().value
            FormInput.TextInput(
                value = propertyRefString,
                textInputConstraint = LocalCoreUiInputConstraints.current.propertyRef,
                label = stringResource(id = R.string.propertyRef),
                onValueChange = remember(garraLinDispatch) { ManufacturerInputHandler(garraLinDispatch) }
            )
            Space.FormDelineationSpace()
        }
    }

    if(garraLinType == GarraLinType.NewMeter) {
        Row(
            modifier = Modifier
                .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The comment text is read from collected state like the other inputs, and its handler
            // is remembered on the dispatcher alone.
            FormInput.TextInput(
                label = stringResource(id = R.string.meter_comment),
                value = newMeterState.collectMeterCommentAsState().value,
                textInputConstraint = LocalCoreUiInputConstraints.current.meterComment,
                onValueChange = remember(garraLinDispatch) { ModelInputHandler(garraLinDispatch) }
            )
            Space.FormDelineationSpace()
        }
    }

    // Adds a trailing 10 dp gap after the last row, whichever rows the type enabled.
    Space.ColumnSpace(10.dp)
}
