/*
 * Draws the asset part of the reading form and the helpers it uses. The main composable reads
 * which fields are on and the shared option lists. For each enabled field it then collects that
 * field's current value as state and draws a text, scannable, phone, pick-list or GPS input.
 * Typing and picks go back through the dispatch as synchronouslyModifyField calls keyed by
 * SyviVikField.AssetField, with picks wrapped in SelectedIdentifier. Scan buttons and the GPS edit
 * button call launch methods on the same dispatch. A modifier extension scrolls a field into view
 * when a validation event carries a matching error, and a preview draws the section with no-op
 * actions.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norvezo.domain.ISelectOption
import com.norvezo.domain.LatLon
import com.norvezo.syvivik.domain.assetformdata.IAssetSectionContent
import com.norvezo.syvivik.domain.validation.SyviVikValidationError
import com.norvezo.syvivik.state.SubmissionStatus
import com.norvezo.syvivik.viewmodel.IAssetSectionActionDispatch
import com.norvezo.syvivik.viewmodel.SelectedIdentifier
import com.norvezo.syvivik.viewmodel.SyviVikField
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.primitives.Labels
import com.norvezo.ui.primitives.Select
import java.text.NumberFormat
import theme.CoreUiSurface

/**
 * The asset-management part of the reading form: one labelled field per asset value the route
 * enables (fields it does not enable are left out), in the order of [AssetFieldsEnabled]. Every
 * edit goes straight to the form through the dispatch; nothing is editable once the submission is
 * locked.
 */
object SyviVikAssetSection {

    /**
     * Each value is collected only inside its field's if block, so a field that is off never
     * collects its value. The on-screen order is the order of the if blocks below.
     */
    @Composable
    fun RenderSyviVikAssetSection(
        assetSectionContent: IAssetSectionContent,
        formActionDispatch: IAssetSectionActionDispatch,
        requiredSubmissionState: State<SubmissionStatus>,
    ) {
        val enabledFields = assetSectionContent.assetFieldsEnabled
        // These fixed lists serve format, occupier status, property type, meter location and
        // location type. Brand, model and size instead collect their option lists as state, so
        // those lists can change while the section is shown.
        val options = assetSectionContent.assetFieldOptions
        // Any status other than SubmissionLocked counts as editable. Reading the State's value
        // during composition subscribes to it, so locking or unlocking redraws the section with
        // the new flag.
        val editable = requiredSubmissionState.value != SubmissionStatus.SubmissionLocked
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // The scannable input gets an empty label because AssetFieldLabel draws the caption
            // above it. The scan button calls the serial barcode launcher, and typing sends
            // CorrectedMeterSerial.
            if (enabledFields.isMeterSerialEnabled) {
                val meterSerial = assetSectionContent.collectMeterSerialAsState()
                AssetFieldLabel(stringResource(R.string.meter_serial))
                FormInput.ScannableTextInput(
                    value = meterSerial.value,
                    modifier = Modifier.fillMaxWidth(),
                    label = "",
                    enabled = editable,
                    onScanClicked = formActionDispatch::launchMeterSerialBarcodeScanner,
                    onValueChange = { formActionDispatch.synchronouslyModifyField(SyviVikField.AssetField.CorrectedMeterSerial, it) },
                )
            }
            if (enabledFields.isMeterSequenceEnabled) {
                val sequence = assetSectionContent.collectMeterSequenceAsState()
                // The trailing lambda receives the typed text and sends it as CorrectedSequence.
                assetTextField(stringResource(R.string.sequence), sequence.value, editable) {
                    formActionDispatch.synchronouslyModifyField(SyviVikField.AssetField.CorrectedSequence, it)
                }
            }
            // The position is shown read-only here and is changed only through the editor that
            // renderGpsRow opens.
            if (enabledFields.isMeterGpsEnabled) {
                val meterGps = assetSectionContent.collectMeterGpsAsState()
                renderGpsRow(meterGps.value, editable, formActionDispatch)
            }
            // Same pattern as the serial field, but it uses the MIU barcode launcher and sends
            // CorrectedMiu.
            if (enabledFields.isMeterMiuEnabled) {
                val miu = assetSectionContent.collectMiuAsState()
                AssetFieldLabel(stringResource(R.string.miu))
                FormInput.ScannableTextInput(
                    value = miu.value,
                    modifier = Modifier.fillMaxWidth(),
                    label = "",
                    enabled = editable,
                    onScanClicked = formActionDispatch::launchMeterMiuBarcodeScanner,
                    onValueChange = { formActionDispatch.synchronouslyModifyField(SyviVikField.AssetField.CorrectedMiu, it) },
                )
            }
            if (enabledFields.isMeterFormatEnabled) {
                val meterFormat = assetSectionContent.collectMeterFormatAsState()
                // A pick sends SelectedIdentifier with the option's selectionId. Choosing no
                // option passes null, so SelectedIdentifier(null) is sent.
                assetSpinnerField("Meter format", options.meterFormatOptions, meterFormat.value, editable) {
                    formActionDispatch.synchronouslyModifyField(SyviVikField.AssetField.MeterFormat, SelectedIdentifier(it?.selectionId))
                }
            }
            if (enabledFields.isMeterBrandEnabled) {
                val meterBrand = assetSectionContent.collectMeterBrandAsState()
                // Both the chosen brand and its option list are read as state, so a change to
                // either redraws the pick list.
                val meterBrandOptions = assetSectionContent.collectMeterBrandOptionsAsState()
                assetSpinnerField("Meter brand", meterBrandOptions.value, meterBrand.value, editable) {
                    formActionDispatch.synchronouslyModifyField(SyviVikField.AssetField.MeterBrand, SelectedIdentifier(it?.selectionId))
                }
            }
            if (enabledFields.isMeterModelEnabled) {
                val meterModel = assetSectionContent.collectMeterModelAsState()
                // Model follows the same shape as brand, using its own value and option states.
                val meterModelOptions = assetSectionContent.collectMeterModelOptionsAsState()
                assetSpinnerField("Meter model", meterModelOptions.value, meterModel.value, editable) {
                    formActionDispatch.synchronouslyModifyField(SyviVikField.AssetField.MeterModel, SelectedIdentifier(it?.selectionId))
                }
            }
            if (enabledFields.isMeterSizeEnabled) {
                val meterSize = assetSectionContent.collectMeterSizeAsState()
                val meterSizeOptions = assetSectionContent.collectMeterSizeOptionsAsState()
                assetSpinnerField("Meter size", meterSizeOptions.value, meterSize.value, editable) {
                    formActionDispatch.synchronouslyModifyField(SyviVikField.AssetField.MeterSize, SelectedIdentifier(it?.selectionId))
                }
            }
            if (enabledFields.isPhoneNumberEnabled) {
                val phone = assetSectionContent.collectPhoneAsState()
                // Uses the phone-number input rather than the plain text input, and sends Phone.
                assetPhoneField(stringResource(R.string.phonenumber), phone.value, editable) {
                    formActionDispatch.synchronouslyModifyField(SyviVikField.AssetField.Phone, it)
                }
            }
            if (enabledFields.isOccupierStatusEnabled) {
                val occupierStatus = assetSectionContent.collectOccupierStatusAsState()
                assetSpinnerField(stringResource(R.string.occupier_status), options.occupierStatusOptions, occupierStatus.value, editable) {
                    formActionDispatch.synchronouslyModifyField(SyviVikField.AssetField.OccupierStatus, SelectedIdentifier(it?.selectionId))
                }
            }
            if (enabledFields.isAccountNameEnabled) {
                val customerName = assetSectionContent.collectCustomerNameAsState()
                assetTextField(stringResource(R.string.customer_name), customerName.value, editable) {
                    formActionDispatch.synchronouslyModifyField(SyviVikField.AssetField.CustomerName, it)
                }
            }
            // This field is gated by isDomesticFieldEnabled, yet the pick is sent as PropertyType.
            if (enabledFields.isDomesticFieldEnabled) {
                val propertyType = assetSectionContent.collectPropertyTypeAsState()
                assetSpinnerField(stringResource(R.string.property_type), options.propertyTypeOptions, propertyType.value, editable) {
                    formActionDispatch.synchronouslyModifyField(SyviVikField.AssetField.PropertyType, SelectedIdentifier(it?.selectionId))
                }
            }
            if (enabledFields.isMeterLocationEnabled) {
                val meterLocation = assetSectionContent.collectMeterLocationAsState()
                assetSpinnerField(stringResource(R.string.meter_location), options.meterLocationOptions, meterLocation.value, editable) {
                    formActionDispatch.synchronouslyModifyField(SyviVikField.AssetField.MeterLocation, SelectedIdentifier(it?.selectionId))
                }
            }
            if (enabledFields.isMeterLocationTypeEnabled) {
                val meterLocationType = assetSectionContent.collectMeterLocationTypeAsState()
                assetSpinnerField(stringResource(R.string.meter_location_type), options.meterLocationTypeOptions, meterLocationType.value, editable) {
                    formActionDispatch.synchronouslyModifyField(SyviVikField.AssetField.MeterLocationType, SelectedIdentifier(it?.selectionId))
                }
            }
            if (enabledFields.isMeterCommentEnabled) {
                val meterComment = assetSectionContent.collectMeterCommentAsState()
                assetTextField(stringResource(R.string.meter_comment), meterComment.value, editable) {
                    formActionDispatch.synchronouslyModifyField(SyviVikField.AssetField.MeterComment, it)
                }
            }
            if (enabledFields.isMeterNoteEnabled) {
                val meterNote = assetSectionContent.collectMeterNoteAsState()
                // The note text is sent under the NoteOne field.
                assetTextField(stringResource(R.string.meter_note1), meterNote.value, editable) {
                    formActionDispatch.synchronouslyModifyField(SyviVikField.AssetField.NoteOne, it)
                }
            }
            if (enabledFields.isWhat3WordsEnabled) {
                val what3Words = assetSectionContent.collectWhat3WordsAsState()
                // Stored as free text like the other text fields, sent as What3Words.
                assetTextField(stringResource(R.string.meter_what3words), what3Words.value, editable) {
                    formActionDispatch.synchronouslyModifyField(SyviVikField.AssetField.What3Words, it)
                }
            }
        }
    }

    /** The label above each asset field. */
    @Composable
    fun AssetFieldLabel(text: String) {
        Labels.PrimaryLabel(text)
    }

    /**
     * Lower-case alias that only forwards to AssetFieldLabel; both draw the same label.
     */
    @Composable
    fun assetFieldLabel(text: String) = AssetFieldLabel(text)

    /**
     * Draws the caption above a single-line, full-width input. Editing is blocked by passing
     * enabled to the input itself.
     */
    @Composable
    fun assetTextField(label: String, value: String, enabled: Boolean, onValueChange: (String) -> Unit) {
        AssetFieldLabel(label)
        FormInput.TextInput(
            value = value,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            maxLines = 1,
            onValueChange = onValueChange,
        )
    }

    /**
     * Same layout as assetTextField but with the phone-number input and no line limit.
     */
    @Composable
    fun assetPhoneField(label: String, value: String, enabled: Boolean, onValueChange: (String) -> Unit) {
        AssetFieldLabel(label)
        FormInput.PhoneNumberInput(
            value = value,
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            onValueChange = onValueChange,
        )
    }

    /** A pick list; the "no choice" row is offered only while something is chosen. */
    @Composable
    fun assetSpinnerField(
        label: String,
        options: List<ISelectOption>,
        selected: ISelectOption?,
        enabled: Boolean,
        onSelect: (ISelectOption?) -> Unit,
    ) {
        // Unlike the text fields, the label goes to the Select itself and the control is not given
        // the enabled flag. Instead, when enabled is false the callback drops the pick, so nothing
        // reaches the dispatch.
        Select.SingleSelect(
            modifier = Modifier.fillMaxWidth(),
            label = label,
            options = options,
            selected = selected,
            allowNone = true,
            onSelect = { if (enabled) onSelect(it) },
        )
    }

    /**
     * The meter's position, read-only, with an edit button that opens the location editor (at
     * (0, 0) when the meter has no position yet).
     */
    @Composable
    fun renderGpsRow(location: LatLon?, enabled: Boolean, formActionDispatch: IAssetSectionActionDispatch) {
        // Remembered so the formatter is built once and kept across recompositions of this row.
        // NumberFormat.getInstance uses the default locale, so the decimal separator can be a
        // comma.
        val format = remember {
            // 3 to 5 decimals: 51.5 shows as "51.500", 51.123456 as "51.12346".
            NumberFormat.getInstance().apply {
                maximumFractionDigits = 5
                minimumFractionDigits = 3
            }
        }
        // The weights split the row 80/20 between the position text and the edit button.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.weight(0.8f),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Center,
            ) {
                AssetFieldLabel(stringResource(R.string.meter_gps))
                // Always disabled, with a no-op change handler, so the position cannot be typed. A
                // null location shows an empty field.
                FormInput.TextInput(
                    value = location?.toGpsString(format) ?: "",
                    modifier = Modifier.fillMaxWidth(),
                    enabled = false,
                    onValueChange = {},
                )
            }
            Row(
                modifier = Modifier.weight(0.2f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This button is the only control in the row that honours enabled. Zero content
                // padding lets the text fit the narrow 20% slot.
                OutlinedButton(
                    onClick = { formActionDispatch.launchEditMeterActivity(location ?: LatLon.nullIsland) },
                    enabled = enabled,
                    colors = ButtonDefaults.outlinedButtonColors(),
                    contentPadding = PaddingValues(0.dp),
                    content = { Text(stringResource(R.string.edit), textAlign = TextAlign.Center) },
                )
            }
        }
    }
}

/**
 * Draws the section with preview data and no-op actions. The status is remembered as
 * SubmissionEnabled, so the fields are drawn editable.
 */
@Composable
fun PreviewAssetSection() {
    val previewState = PreviewAssetSectionState()
    val noOpActions = NoOpSyviVikCallbacks()
    CoreUiSurface {
        SyviVikAssetSection.RenderSyviVikAssetSection(
            previewState,
            noOpActions,
            remember { mutableStateOf(SubmissionStatus.SubmissionEnabled) }
        )
    }
}

/**
 * Only an event whose error equals expectedError scrolls; a null event never matches a non-null
 * error. The rectangle is in the element's own coordinates: zero width, from its top down to
 * verticalOffset pixels (300 with the default). The requester therefore asks the scroll container
 * to show that much space below the element's top edge.
 */
private suspend fun scrollIntoViewWhenMatched(
    event: AssetFormValidationEvent?,
    expectedError: SyviVikValidationError,
    requester: BringIntoViewRequester,
    verticalOffset: Float,
) {
    if (event?.error == expectedError) {
        requester.bringIntoView(
            rect = androidx.compose.ui.geometry.Rect(
                left = 0f,
                top = 0f,
                right = 0f,
                bottom = verticalOffset,
            ),
        )
    }
}

// Brings the modified element into view whenever the event carries the given error.
fun Modifier.scrollIntoViewOnEvent(
    event: AssetFormValidationEvent?,
    error: SyviVikValidationError,
    scrollOffset: Float = 300f,
): Modifier = composed {
    // composed gives each use site its own requester, kept across recompositions.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Keyed on event, so the check runs again only when a different (unequal) event arrives.
    // Passing an equal event again does not rescroll, and a change of event cancels a scroll still
    // running.
    LaunchedEffect(event) {
        scrollIntoViewWhenMatched(event, error, bringIntoViewRequester, scrollOffset)
    }
    // Links the requester to this element, so bringIntoView measures the rectangle from this
    // element's position.
    this.bringIntoViewRequester(bringIntoViewRequester)
}
