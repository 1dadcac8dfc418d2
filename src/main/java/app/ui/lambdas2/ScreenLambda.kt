/*
 * Packs many unrelated Compose screen pieces into one two-argument function object, and its kind
 * number picks the body to run. Each instance captures four untyped slots: input, owner, callback
 * and extra. Every branch casts those slots to the types it needs, so the slot order set by
 * whoever builds the instance must match that branch exactly. Most branches take a Composer and an
 * Int change mask through invoke and pass them to a composable body through compose; a few forward
 * them straight to static content functions on activities, and kind 14 treats the two arguments as
 * a serial and a meter id instead. The form-field branches share one pattern: each keystroke goes
 * to the field state's onInput, while committed values go to the FieldUpdater.
 */
package app.ui.lambdas2

import android.content.Context
import android.graphics.Color as AndroidColor
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.norvezo.domain.ISelectOption
import com.norvezo.domain.SafeguardZone
import com.norvezo.fieldwork.v2.MultiSelectField
import com.norvezo.opticalscanner.CaptureSettings
import com.norvezo.opticalscanner.activity.PhotoCaptureActivity
import com.norvezo.reader.rdc.activity.RdcActivity
import com.norvezo.reader.rdc.activity.RdcScreenActions
import com.norvezo.reader.rdc.activity.composable.fields.TextFieldKeyboards
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.RdcUiState
import com.norvezo.reader.rdc.viewmodel.RdcViewModel
import com.norvezo.reader.screens.devoptions.DevOptionsViewModel
import com.norvezo.reader.screens.settings.SettingImpl
import com.norvezo.reader.ui.compose.filters.MeterFilterBar
import com.norvezo.syvivik.activity.GarraLinActivity
import com.norvezo.syvivik.activity.LocateMeterActivity
import com.norvezo.syvivik.activity.ReaderCodeActions
import com.norvezo.syvivik.activity.ReaderCodesContent
import com.norvezo.syvivik.activity.ReaderCodesState
import com.norvezo.syvivik.activity.ReaderCodesTopBar
import com.norvezo.syvivik.activity.SelectReaderCodeActivity
import com.norvezo.syvivik.composable.PartialReadTimeoutSplash
import com.norvezo.syvivik.composable.WirelessReadingMenuItems
import com.norvezo.syvivik.domain.validation.OptionalAction
import com.norvezo.syvivik.state.PartialReadHandler
import com.norvezo.syvivik.state.PartialReadNotice
import com.norvezo.syvivik.state.garralin.GarraLinState
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationViewModel
import com.norvezo.syvivik.viewmodel.configuration.GarraLinViewModel
import com.norvezo.ui.alert.Alerter
import com.norvezo.ui.primitives.DateFieldRenderer
import com.norvezo.ui.primitives.InputComponents
import com.norvezo.ui.primitives.Select
import com.norvezo.ui.theme.semantics.debugSemantics
import drawables.R as DrawablesR
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import rdcfields.FieldFormat
import rdcfields.FieldUpdater
import strings.R
import theme.LocalCoreUiColors
import uilayout.AlignStartHz
import theme.CoreUiSurface

/**
 * The four slots carry no types, so a wrong kind or slot order is not caught when the instance is
 * built. It fails, if at all, only when the matching branch casts the slot, which is why the
 * unchecked-cast warning is suppressed for the whole class.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda(
    val kind: Int, val input: Any?, val owner: Any?, val callback: Any?, val extra: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Builds kind 18, the safeguard banner. The live zone state goes to input, the alert state to
     * owner, onDismiss to callback, and the zone used for the colour strip to extra.
     */
    constructor(
        zone: MutableState<SafeguardZone?>, alertState: State<*>, safeguardZone: SafeguardZone?, onDismiss: () -> Unit
    ) : this(18, zone, alertState, onDismiss, safeguardZone)

    /**
     * Builds kind 1, the group-skip dialog. The slot order is groupSkip, onDismiss, onConfirm,
     * onDecline, which TakeGroupSkip reads back as owner = dismiss, callback = confirm and extra =
     * decline.
     */
    constructor(
        groupSkip: OptionalAction.GroupSkip, onConfirm: () -> Unit, onDecline: () -> Unit, onDismiss: () -> Unit
    ) : this(1, groupSkip, onDismiss, onConfirm, onDecline)

    /**
     * Builds kind 16, the settings switch. Key goes to input, onChange to owner, the current value
     * to callback and the setting to extra, so renderSwitch reads the checked state from callback.
     */
    constructor(
        value: Any?, key: String?, setting: SettingImpl, onChange: (Any?) -> Unit
    ) : this(16, key, onChange, value, setting)

    /**
     * For every branch except 14, p1 is the Composer and p2 the change mask. Any kind outside 0 to
     * 22, negatives included, falls through to the partial-read splash.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> compose(p1, p2) { EditSpecialInstruction() }
        1 -> compose(p1, p2) { TakeGroupSkip() }
        2 -> compose(p1, p2) { ProvideContextMenu() }
        // Kinds 3, 4, 5, 19 and 20 compose nothing here. They pass the cast slots plus the raw
        // Composer and mask to static content functions and return whatever those return.
        3 -> PhotoCaptureActivity.photoCaptureContent(
            input as PhotoCaptureActivity, owner as (Any?) -> Unit, callback as State<*>, extra as CaptureSettings,
            p1 as Composer, p2 as Int
        )
        4 -> RdcActivity.rdcScreenContent(
            input as RdcUiState.Loaded, owner as RdcActivity, callback as RdcViewModel, extra as RdcScreenActions,
            p1 as Composer, p2 as Int
        )
        5 -> RdcActivity.rdcFormContent(
            input as RdcUiState.Loaded, owner as RdcActivity, callback as RdcViewModel, extra as FieldUpdater,
            p1 as Composer, p2 as Int
        )
        6 -> compose(p1, p2) { RenderDateTimeField() }
        7 -> compose(p1, p2) { RenderDateField() }
        8 -> compose(p1, p2) {
            // Kind 8 renders only the date and time pickers, without the error row that kind 6
            // adds; extra supplies the current (date, time) pair.
            DateTimeInputs(
                input as LocalDate?, owner as FieldUpdater, callback as FieldState.DateTimeFieldState, extra as Pair<*, *>?
            )
        }
        9 -> compose(p1, p2) { RenderIntegerField() }
        10 -> compose(p1, p2) { RenderMultiSelect() }
        11 -> compose(p1, p2) { RenderSelect() }
        12 -> compose(p1, p2) { RenderTextField() }
        13 -> compose(p1, p2) { RenderTextArea() }
        // This is the only branch that is not UI. p1 must be a String serial and p2 an Int meter
        // id, and the result is Unit.
        14 -> AddOldPhoto(p1 as String, p2 as Int)
        15 -> compose(p1, p2) { FilteredMetersScaffold() }
        16 -> compose(p1, p2) { renderSwitch() }
        17 -> compose(p1, p2) { renderTextRows() }
        18 -> compose(p1, p2) { renderSafeguardBanner() }
        19 -> GarraLinActivity.garraLinContent(
            input as PaddingValues, owner as GarraLinState, callback as GarraLinViewModel,
            extra as ConfigurationViewModel, p1 as Composer, p2 as Int
        )
        20 -> LocateMeterActivity.locateMeterContent(
            input as NavHostController, owner as LocateMeterActivity, callback as State<*>, extra as MutableState<*>,
            p1 as Composer, p2 as Int
        )
        21 -> compose(p1, p2) { renderReaderCodesScreen() }
        22 -> compose(p1, p2) { renderWirelessButton() }
        else -> compose(p1, p2) { PartialReadSplash() }
    }

    // Runs composable content with the composer and change flags that were passed to invoke.
    private fun compose(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
    }

    /**
     * Reads the (date, time) pair from the input state on each recomposition and passes its first
     * half as the date, so both pickers reflect the same pair. Below them, an error row appears
     * only while the error state in extra holds a non-null message.
     */
    @Composable private fun RenderDateTimeField() {
        val fieldState = owner as FieldState.DateTimeFieldState
        val updater = callback as FieldUpdater
        val dateTimeState = input as State<Pair<LocalDate?, LocalTime?>?>
        AlignStartHz {
            val dateTime = dateTimeState.value
            DateTimeInputs(dateTime?.first, updater, fieldState, dateTime)
        }
        val errorState = extra as State<String?>
        AlignStartHz(verticalPadding = 0.dp) {
            errorState.value?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        }
    }

    /**
     * Required fields get their label passed through FieldFormat.toRequired, and a null text value
     * shows as empty. Picking a date commits it through the updater, while the click callback
     * clears the field instead.
     */
    @Composable private fun RenderDateField() {
        val fieldState = input as FieldState.DateFieldState
        val labelText = if (fieldState.fieldContext.isRequired) FieldFormat.toRequired(fieldState.fieldContext.label) else fieldState.fieldContext.label
        val value = (owner as State<String?>).value ?: ""
        val date = (callback as State<DateTime?>).value
        val updater = extra as FieldUpdater
        DateFieldRenderer.TitledDateField(
            modifier = Modifier.fillMaxWidth(),
            label = labelText,
            value = value,
            date = date,
            onDateChange = remember(updater, fieldState) { { newDate -> updater.onChanged(fieldState, newDate) } },
            onClick = remember(updater, fieldState) { { updater.onCleared(fieldState) } },
        )
    }

    /**
     * Each picker rebuilds the whole pair and keeps the other half unchanged. With dateTime = (D,
     * T), choosing date D2 sends (D2, T) and choosing time T2 sends (D, T2); with no pair yet, the
     * missing half is sent as null. dateTime is a remember key, so each callback captures the
     * latest other half rather than an earlier one.
     */
    @Composable private fun DateTimeInputs(
        date: LocalDate?, updater: FieldUpdater, fieldState: FieldState.DateTimeFieldState, dateTime: Pair<*, *>?
    ) {
        // widthIn raises the minimum to 180dp before the 48 percent fraction is applied, and the
        // result is held within those bounds. A 400dp width gives 192dp, while a 300dp width gives
        // 144dp, which is raised to 180dp.
        Box(Modifier.widthIn(min = 180.dp).fillMaxWidth(0.48f)) {
            // The date is passed as a DateTime at the start of that day. Clicking either field
            // clears the whole field through onCleared, not just its own half.
            DateFieldRenderer.TitledDateField(
                modifier = Modifier.fillMaxWidth(),
                label = "Enter Date",
                date = date?.toDateTimeAtStartOfDay(),
                onDateChange = remember(updater, fieldState, dateTime) {
                    { newDate -> updater.onChanged(fieldState, newDate to dateTime?.second) }
                },
                onClick = remember(updater, fieldState, dateTime) { { updater.onCleared(fieldState) } },
            )
        }
        Box(Modifier.widthIn(min = 180.dp).fillMaxWidth(0.48f)) {
            // The second half is cast to LocalTime; when no pair exists it is null and the time
            // field shows empty.
            DateFieldRenderer.TitledTimeField(
                modifier = Modifier.fillMaxWidth(),
                label = "Enter Time",
                time = dateTime?.second as LocalTime?,
                onTimeChange = remember(updater, fieldState, dateTime) {
                    { newTime -> updater.onChanged(fieldState, dateTime?.first to newTime) }
                },
                onClick = remember(updater, fieldState, dateTime) { { updater.onCleared(fieldState) } },
            )
        }
    }

    /**
     * The shown value is the printed form of the input state. Each keystroke goes to
     * fieldState.onInput, and only the done action commits through updater.onChanged; the suffix
     * here is always null.
     */
    @Composable private fun RenderIntegerField() {
        val value = FieldFormat.print((input as State<*>).value)
        val fieldState = owner as FieldState.IntegerFieldState
        val label = if (fieldState.fieldContext.isRequired) FieldFormat.toRequired(fieldState.fieldContext.label) else fieldState.fieldContext.label
        val text = (callback as State<String?>).value ?: ""
        val updater = extra as FieldUpdater
        InputComponents.DecimalInput(
            value = value,
            modifier = Modifier.fillMaxWidth(),
            onValueChange = remember(fieldState) { { newValue -> fieldState.onInput(newValue) } },
            label = label,
            text = text,
            suffix = null,
            onDone = remember(updater, fieldState) { { newValue -> updater.onChanged(fieldState, newValue) } },
        )
    }

    /**
     * Offers the field's options with their ids printed as strings and marks those in the input
     * set as selected. Every check change commits the full new set.
     */
    @Composable private fun RenderMultiSelect() {
        val fieldState = owner as FieldState.MultiSelectFieldState
        // Remembered with no keys, so the options list is read once on first composition and then
        // kept; a null list becomes empty.
        val fieldOptions = remember { (fieldState.fieldContext.abstractField as MultiSelectField).options ?: emptyList() }
        val options = remember(fieldOptions) {
            fieldOptions.map { ISelectOption.forIdTitle(FieldFormat.print(it.id), it.label) }
        }
        // A null selection is treated as an empty set.
        val selected = (input as State<Set<Any?>?>).value ?: emptySet()
        val fieldContext = fieldState.fieldContext
        val label = if (fieldContext.isRequired) FieldFormat.toRequired(fieldContext.label) else fieldContext.label
        val value = (callback as State<String?>).value ?: ""
        val updater = extra as FieldUpdater
        // Checking adds the option to the current set and unchecking removes it: with {a}
        // selected, checking b commits {a, b} and then unchecking a commits {b}. selected is a
        // remember key, so each toggle builds on the latest set.
        Select.MultiSelect(
            modifier = Modifier.fillMaxWidth(),
            value = value,
            onValueChange = remember(fieldState) { { newValue -> fieldState.onInput(newValue) } },
            onFocusChange = remember(fieldState) { { _, focused -> fieldState.onFocusChanged(focused) } },
            label = label,
            options = options,
            selected = selected,
            onSelected = remember(selected, updater, fieldState) {
                { option, checked -> updater.onChanged(fieldState, if (checked) selected + option else selected - option) }
            },
        )
    }

    /**
     * The selected option is the first whose selectionId equals the id string in owner, or null
     * when nothing matches. A missing or unknown id therefore shows no selection.
     */
    @Composable private fun RenderSelect() {
        val fieldState = input as FieldState.SelectFieldState
        val fieldOptions = fieldState.options
        val options = remember(fieldOptions) {
            fieldOptions.map { ISelectOption.forIdTitle(FieldFormat.print(it.id), it.label) }
        }
        val selectedId = (owner as State<String?>).value
        val selected = options.firstOrNull { it.selectionId == selectedId }
        val fieldContext = fieldState.fieldContext
        val label = if (fieldContext.isRequired) FieldFormat.toRequired(fieldContext.label) else fieldContext.label
        // A blank choice is offered only when the field is not required.
        val allowNone = !fieldState.fieldContext.isRequired
        val value = (callback as State<String?>).value ?: ""
        val updater = extra as FieldUpdater
        // The chosen option object itself is passed to updater.onChanged, not its id.
        Select.SingleSelect(
            modifier = Modifier.fillMaxWidth(),
            value = value,
            onValueChange = remember(fieldState) { { newValue -> fieldState.onInput(newValue) } },
            onFocusChange = remember(fieldState) { { _, focused -> fieldState.onFocusChanged(focused) } },
            label = label,
            options = options,
            selected = selected,
            allowNone = allowNone,
            onSelected = remember(updater, fieldState) { { option -> updater.onChanged(fieldState, option) } },
        )
    }

    /**
     * A one-line input using the plain text keyboard, where typing updates fieldState and done
     * commits through the updater. RenderTextArea follows the same flow but allows up to 10 lines
     * and uses the text-area keyboard.
     */
    @Composable private fun RenderTextField() {
        val fieldState = input as FieldState.TextFieldState
        val fieldContext = fieldState.fieldContext
        val value = (owner as State<String?>).value ?: ""
        val label = if (fieldContext.isRequired) FieldFormat.toRequired(fieldContext.label) else fieldContext.label
        val text = (callback as State<String?>).value ?: ""
        val updater = extra as FieldUpdater
        InputComponents.TextInput(
            value = value,
            modifier = Modifier.fillMaxWidth(),
            label = label,
            maxLines = 1,
            keyboardOptions = TextFieldKeyboards.text,
            text = text,
            onValueChange = remember(fieldState) { { newValue -> fieldState.onInput(newValue) } },
            onDone = remember(updater, fieldState) { { newValue -> updater.onChanged(fieldState, newValue) } },
        )
    }

    @Composable private fun RenderTextArea() {
        val fieldState = input as FieldState.TextAreaFieldState
        val fieldContext = fieldState.fieldContext
        val value = (owner as State<String?>).value ?: ""
        val label = if (fieldContext.isRequired) FieldFormat.toRequired(fieldContext.label) else fieldContext.label
        val text = (callback as State<String?>).value ?: ""
        val updater = extra as FieldUpdater
        InputComponents.TextInput(
            value = value,
            modifier = Modifier.fillMaxWidth(),
            label = label,
            maxLines = 10,
            keyboardOptions = TextFieldKeyboards.textArea,
            text = text,
            onValueChange = remember(fieldState) { { newValue -> fieldState.onInput(newValue) } },
            onDone = remember(updater, fieldState) { { newValue -> updater.onChanged(fieldState, newValue) } },
        )
    }

    /**
     * Raises the adding flag before starting the request, so it stays up while the request runs.
     * The completion callback lowers it, stores the message in the result state and shows it as a
     * short toast using the context from callback.
     */
    private fun AddOldPhoto(serial: String, centralMeterId: Int): Any {
        val isAdding = owner as MutableState<Boolean>
        isAdding.value = true
        val result = extra as MutableState<Any?>
        val context = callback as Context
        (input as DevOptionsViewModel).addOldPhoto(serial, centralMeterId) { message ->
            isAdding.value = false
            result.value = message
            Toast.makeText(context, message.toString(), Toast.LENGTH_SHORT).show()
        }
        // Returns at once; the request's outcome arrives only through the completion callback.
        return Unit
    }

    /**
     * Wraps the content in a box that writes its layout coordinates into owner after each global
     * positioning. The context menu placed after the content reads those coordinates to position
     * itself.
     */
    @Composable private fun ProvideContextMenu() {
        val layoutCoordinates = owner as MutableState<LayoutCoordinates?>
        // propagateMinConstraints passes the box's minimum size on to the content. The menu's
        // coordinate lambda uses checkNotNull, so it throws IllegalStateException if it is asked
        // before the first layout pass has stored coordinates.
        Box(
            modifier = (input as Modifier).onGloballyPositioned(
                remember { { coordinates: LayoutCoordinates -> layoutCoordinates.value = coordinates } }
            ),
            propagateMinConstraints = true,
        ) {
            (callback as @Composable () -> Unit)()
            (extra as BasicTextContextMenuProvider).ContextMenu(remember { { checkNotNull(layoutCoordinates.value) } })
        }
    }

    /**
     * A null instruction shows as an empty field, and each edit goes to the owner callback. Cancel
     * runs the dismiss callback and OK runs the save callback, both end-aligned in that order.
     */
    @Composable private fun EditSpecialInstruction() {
        val title = stringResource(R.string.set_special_instruction)
        val accentColor = LocalCoreUiColors.current.accentYellow
        val instruction = input as String?
        val onInstructionChange = owner as (String) -> Unit
        val onSave = callback as () -> Unit
        val onDismiss = extra as () -> Unit
        CoreUiSurface(Modifier) {
            Column(Modifier.padding(16.dp)) {
                Text(text = title, color = accentColor, style = MaterialTheme.typography.titleMedium)
                OutlinedTextField(
                    value = instruction.orEmpty(),
                    onValueChange = onInstructionChange,
                    modifier = Modifier.fillMaxWidth(),
                )
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
                    TextButton(onClick = onSave) { Text(stringResource(android.R.string.ok)) }
                }
            }
        }
    }

    /**
     * Three end-aligned buttons map to the constructor's callbacks: Cancel runs onDismiss, No runs
     * onDecline and Yes runs onConfirm.
     */
    @Composable private fun TakeGroupSkip() {
        val title = stringResource(R.string.group_skip_dialog_title)
        val accentColor = MaterialTheme.colorScheme.primary
        val onConfirm = callback as () -> Unit
        val onDecline = extra as () -> Unit
        val onDismiss = owner as () -> Unit
        CoreUiSurface(Modifier) {
            Column(Modifier.padding(16.dp)) {
                Text(text = title, color = accentColor, style = MaterialTheme.typography.titleMedium)
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                    TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) }
                    TextButton(onClick = onDecline) { Text(stringResource(android.R.string.no)) }
                    TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.yes)) }
                }
            }
        }
    }

    /**
     * The switch shows on only when callback holds Boolean true; null or any other value shows it
     * off.
     */
    @Composable private fun renderSwitch() {
        val isUnknown = callback as? Boolean == true
        val key = input as String?
        val setting = extra as SettingImpl
        val onValueChange = owner as (Any?) -> Unit
        // A null key both disables the switch and turns a toggle into a no-op, so onValueChange
        // never runs without a key.
        val onChange = remember(key, setting, onValueChange) {
            { checked: Boolean -> if (key != null) onValueChange(checked) }
        }
        Switch(
            checked = isUnknown,
            onCheckedChange = onChange,
            enabled = setting.isEnabled && key != null,
            colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colorScheme.onPrimary,
                checkedTrackColor = MaterialTheme.colorScheme.primary,
                uncheckedThumbColor = MaterialTheme.colorScheme.primary,
                uncheckedTrackColor = MaterialTheme.colorScheme.surface,
                uncheckedBorderColor = MaterialTheme.colorScheme.primary,
            )
        )
    }

    /**
     * Renders each (value, label) pair as a clickable text row. A click sends the setting and that
     * row's value to the select callback, then collapses the menu by clearing expanded; rows
     * cannot be clicked while the setting is disabled.
     */
    @Composable private fun renderTextRows() {
        Column(Modifier) {
            (input as List<Pair<Any?, String>>).forEach { (value, key) ->
                val setting = owner as SettingImpl
                val enabled = setting.isEnabled
                val onSelect = callback as (SettingImpl, Any?) -> Unit
                val expanded = extra as MutableState<Boolean>
                // Keyed on the row's value, so each row keeps its own click lambda.
                val onClick = remember(onSelect, setting, value, expanded) {
                    {
                        onSelect(setting, value)
                        // Cleared only after the selection call, so the choice is delivered before
                        // the menu closes.
                        expanded.value = false
                    }
                }
                Text(
                    text = key,
                    modifier = Modifier
                        .clickable(enabled = enabled, onClick = onClick)
                        .padding(vertical = 10.dp)
                )
            }
        }
    }

    /**
     * Draws nothing when the live zone state is null. Otherwise it shows a dark grey banner naming
     * the zone, with its description and an OK button that dismisses, and below that a 4dp strip
     * in the zone's colour.
     */
    @Composable
    private fun renderSafeguardBanner() {
        val liveZone = (input as MutableState<SafeguardZone?>).value ?: return
        // debugSemantics is added only while the alert state holds a non-null value.
        val semantics = if ((owner as State<*>).value != null) {
            Modifier.debugSemantics(remember { { } })
        } else Modifier
        val textStyle = LocalTextStyle.current
        val contentColor = MaterialTheme.colorScheme.onPrimary
        // Keyed on the inherited style and the content colour, so the copy is rebuilt only when
        // either of them changes.
        val titleStyle = remember(textStyle, contentColor) {
            textStyle.copy(
                color = contentColor,
                fontSize = 13.5.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
        }
        val onDismiss = callback as () -> Unit

        Column(Modifier.fillMaxWidth().background(Color.DarkGray)) {
            // statusBarsPadding moves the banner content below the status bar, while the outer
            // grey column still fills the area behind it.
            Column(
                Modifier.fillMaxWidth().statusBarsPadding().then(semantics)
            ) {
                Alerter(
                    stringResource(R.string.entering_safeguard_zone, liveZone.name),
                    liveZone.description,
                    Color.DarkGray,
                    MaterialTheme.colorScheme.onPrimary,
                    Icons.Default.Warning,
                    MaterialTheme.colorScheme.onPrimary,
                ) {
                    TextButton(onClick = onDismiss) {
                        Text(stringResource(android.R.string.ok), style = titleStyle)
                    }
                }
            }
            // The strip uses the zone passed in extra at construction, not the live zone, so its
            // colour can come from a different zone than the one named. The strip is omitted when
            // extra is null.
            val safeguardZone = extra as SafeguardZone?
            if (safeguardZone != null) {
                val charcoal = remember(safeguardZone.colour) {
                    // parseColor throws on text it cannot read, so runCatching falls back to red.
                    // "#00FF00" gives a green strip, while "not-a-colour" gives red; the result is
                    // remembered per colour string.
                    runCatching { Color(AndroidColor.parseColor(safeguardZone.colour)) }.getOrDefault(Color.Red)
                }
                Box(
                    Modifier.fillMaxWidth().height(4.dp).background(charcoal)
                )
            }
        }
    }

    /**
     * Creates its own navigation controller and reads the current route and the selected reader
     * code from the top back stack entry.
     */
    @Composable private fun renderReaderCodesScreen() {
        val navController = rememberNavController()
        val backStackEntry by navController.currentBackStackEntryAsState()
        val currentRoute = backStackEntry?.destination?.route
        // Bundle.getInt returns 0 when the codeid key is absent, so code is null only when there
        // is no entry or the entry has no arguments.
        val code = backStackEntry?.arguments?.getInt("codeid")
        val screenState = input as ReaderCodesState
        // The name shown is that of the status whose internal identifier equals code, or null when
        // none matches.
        val selectedName = if (code != null) {
            screenState.readerCodeStatuses.find { it.readerCodeData.internalIdentifier == code }?.readerCodeData?.name
        } else null
        val activity = extra as SelectReaderCodeActivity
        val codesState = owner as State<*>
        val actions = callback as ReaderCodeActions
        Scaffold(
            topBar = { ReaderCodesTopBar(currentRoute, selectedName, navController, codesState, actions, activity) },
            content = { padding -> ReaderCodesContent(padding, navController, screenState, actions) },
        )
    }

    /**
     * Only whether input is null matters here; the colour value itself is never applied. A
     * non-null colour shows the 56dp generic icon, and null shows the other icon unscaled, tinted
     * with the background colour.
     */
    @Composable private fun renderWirelessButton() {
        if (input as Color? != null) {
            Image(
                painter = painterResource(DrawablesR.drawable.wireless_generic),
                contentDescription = "Wireless Icon",
                modifier = Modifier.size(56.dp),
            )
        } else {
            Image(
                painter = painterResource(DrawablesR.drawable.tem_wireless),
                contentDescription = "Wireless Icon",
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.background),
            )
        }
        val expanded = owner as MutableState<Boolean>
        // Anchored to the bottom end of the BoxScope passed in callback. Dismissing clears
        // expanded, and the menu items read the state in extra.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember { { expanded.value = false } },
            modifier = with(callback as BoxScope) { Modifier.align(Alignment.BottomEnd) }
                .background(MaterialTheme.colorScheme.scrim),
        ) {
            WirelessReadingMenuItems(extra as State<*>)
        }
    }

    /**
     * Passes the three composable slots to the filter bar's AppBar in the order owner, callback,
     * extra; the last two run in a RowScope.
     */
    @Composable private fun FilteredMetersScaffold() {
        (input as MeterFilterBar).AppBar(
            owner as @Composable () -> Unit,
            callback as @Composable RowScope.() -> Unit,
            extra as @Composable RowScope.() -> Unit,
        )
    }

    /**
     * The splash shows only while a partial-read notice exists, and the two strings in input and
     * owner are passed through unchanged. Dismissing calls handler.dismiss, with that lambda
     * remembered per handler.
     */
    @Composable private fun PartialReadSplash() {
        val partialReadNotice = (extra as State<PartialReadNotice?>).value
        val handler = callback as PartialReadHandler
        val onDismiss = remember(handler) { { handler.dismiss() } }
        PartialReadTimeoutSplash(partialReadNotice != null, input as String?, owner as String?, onDismiss)
    }

}
