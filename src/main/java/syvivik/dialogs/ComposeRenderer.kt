/*
 * Dispatches one Function2 object to one of many Compose UI bodies or event handlers, chosen by an
 * integer kind fixed at construction. Callers build a ComposeRenderer with four untyped slots
 * (data, state, owner, extra) whose meaning depends on kind, then hand it to code that calls
 * invoke. invoke forwards to a single when over kind, and each branch casts the slots back to the
 * types it expects. Most branches take a Composer and a changed-bits Int, skip when Compose
 * allows, and otherwise emit dialogs, form fields, setting rows, a zone banner or a scaffold,
 * remembering callbacks keyed on their inputs. Five branches hand off to activity helpers, and
 * kind 14 is a plain event handler rather than a composable body.
 */
package syvivik.dialogs

import android.content.Context
import androidx.camera.core.impl.N_2
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.material.d0_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ScaffoldKt
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.SwitchKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.W0_2
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.snapshots.F_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.NavHostControllerKt
import callbacks.RdcActivityLambda
import com.norvezo.domain.ISelectOption
import com.norvezo.domain.SafeguardZone
import com.norvezo.fieldwork.v2.MultiSelectField
import com.norvezo.fieldwork.v2.Option
import com.norvezo.opticalscanner.PhotoCaptureState
import com.norvezo.opticalscanner.activity.PhotoCaptureActivity
import com.norvezo.reader.driveby.mvvm.turnbyturn.TaggedDispatcher
import com.norvezo.reader.rdc.activity.RdcActivity
import com.norvezo.reader.rdc.activity.RdcComposableLambda
import com.norvezo.reader.rdc.activity.composable.fields.DateTimeChangeHandler
import com.norvezo.reader.rdc.activity.composable.fields.DateTimeUpdateAction
import com.norvezo.reader.rdc.activity.composable.fields.FieldSemanticsLambda
import com.norvezo.reader.rdc.activity.composable.fields.TextFieldOptions
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.RdcScreenState
import com.norvezo.reader.rdc.viewmodel.RdcViewModel
import com.norvezo.reader.screens.devoptions.DevOptionsViewModel
import com.norvezo.reader.screens.settings.SettingImpl
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope
import com.norvezo.syvivik.activity.GarraLinActivity
import com.norvezo.syvivik.activity.LocateMeterActivity
import com.norvezo.syvivik.activity.ReaderCodeScreenLambda
import com.norvezo.syvivik.activity.ReaderCodeSelectionCallbacks
import com.norvezo.syvivik.activity.ReaderCodeSelectionState
import com.norvezo.syvivik.activity.ReaderCodesContentLambda
import com.norvezo.syvivik.activity.SelectReaderCodeActivity
import com.norvezo.syvivik.domain.validation.OptionalAction
import com.norvezo.syvivik.state.garralin.GarraLinState
import com.norvezo.syvivik.viewmodel.ReaderCodeStatus
import com.norvezo.syvivik.viewmodel.configuration.HardwareConfiguration
import com.norvezo.syvivik.viewmodel.configuration.GarraLinViewModel
import com.norvezo.ui.alert.AlerterKt
import com.norvezo.ui.primitives.DateSelectors
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.primitives.Select
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.CoreUiColors
import theme.CoreUiLocals
import theme.InputConstraint
import coresurface.CoreUiComposables
import app.dispatch.FieldLambda
import lambdas.AlerterContentLambda
import lambdas.ContextMenuPositionLambda
import lambdas.SelectLambda
import layouthelpers.AlignmentComposables
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import rdcfields.FieldEventHandler
import rdcfields.FieldFormatting
import app.ids.StringIds

/**
 * Implementing Function2 lets one instance stand in for a (Composer, Int) content lambda, or for
 * the (String, Int) callback that kind 14 expects. Nothing is checked at construction. If the
 * objects placed in the slots do not match the kind, the mismatch shows up only as a
 * ClassCastException when invoke runs that branch.
 */
class ComposeRenderer : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in on. Values 0 to 20 each have their own case, and every other value,
     * negative ones included, falls to the reader-code screen in the else branch.
     */
    val kind: Int
    /**
     * Untyped slot whose type depends on kind. Examples: the dialog text for kind 0, a Modifier
     * for kind 2, the shown zone's MutableState for kind 18 and a ReaderCodeSelectionState for the
     * else branch.
     */
    val data: Any?
    val state: Any?
    val owner: Any?
    val extra: Any?

    constructor(kind: Int, data: Any?, state: Any?, owner: Any?, extra: Any?) {
        // The general constructor stores the slots exactly as given, so the caller must put each
        // object in the slot the chosen kind reads. The secondary constructors below fix the kind
        // for three branches and name their arguments.
        this.kind = kind
        this.data = data
        this.state = state
        this.owner = owner
        this.extra = extra
    }

    /**
     * Fixes kind 18, the zone arrival banner. data holds the zone shown in the alert, and state
     * holds the value whose non-null presence adds debug semantics. extra is the zone whose colour
     * draws the bar, and owner is the Function0 given to the alert content.
     */
    constructor(data: MutableState<*>, state: State<*>, extra: SafeguardZone?, owner: Function0<*>) {
        this.kind = 18
        this.data = data
        this.state = state
        this.extra = extra
        this.owner = owner
    }

    /**
     * Fixes kind 1, the group-skip dialog. The three callbacks land in owner, extra and state, and
     * case 1 passes them to TakeGroupSkipLambda in that same order, so swapping arguments here
     * swaps which callback fills which position.
     */
    constructor(data: OptionalAction.GroupSkip, owner: Function0<*>, extra: Function0<*>, state: Function0<*>) {
        this.kind = 1
        this.data = data
        this.owner = owner
        this.extra = extra
        this.state = state
    }

    /**
     * Fixes kind 16, the settings switch. owner is read as the checked flag, where only Boolean
     * true counts. data is the setting key, extra the SettingImpl and state the value-change
     * callback.
     */
    constructor(owner: Any?, data: String?, extra: SettingImpl, state: Function1<*, *>) {
        this.kind = 16
        this.owner = owner
        this.data = data
        this.extra = extra
        this.state = state
    }

    /**
     * Runs the branch for kind with the two invoke arguments. In composable branches, o1 is the
     * Composer and o2 the changed bits Compose passes to a content lambda. Those branches yield
     * Unit whether they draw or skip.
     */
    @Suppress("UNCHECKED_CAST")
    private fun on(o1: Any?, o2: Any?): Any? {
        return when (this.kind) {
            0 -> {
                val composer = o1 as Composer
                val bits = o2 as Int
                // Compose sets the low two bits of the changed value to 2 when the inputs are
                // known to be unchanged; the first argument is then false and the composer may
                // skip the body. For example, bits 2 gives (2 and 3) = 2, so skipping is allowed,
                // while bits 0 or 3 give true and force execution. The same gate opens most
                // composable branches below.
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    // Trace markers are written only while a trace is being recorded. Each start
                    // is matched by the traceEventEnd at the end of the body, so an early return
                    // must also end the trace, as case 18 does.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1397831390, bits, -1,
                            "com.norvezo.syvivik.composable.dialogs.EditSpecialInstructionDialog.<anonymous> (EditSpecialInstructionDialog.kt:42)"
                        )
                    }
                    // The title string and the accent yellow are read through the composer, so a
                    // recomposition picks up resource or theme changes.
                    val label = StringResources_androidKt.stringResource(StringIds.set_special_instruction, composer, 0)
                    val yellow = (composer.consume(CoreUiLocals.LocalCoreUiColors) as CoreUiColors).accentYellow_0d7_KjU
                    val surface = Modifier.Companion
                    val text = this.data as String?
                    val change = this.state as Function1<Any?, Any?>
                    val save = this.owner as Function0<Any?>
                    val cancel = this.extra as Function0<Any?>
                    // Wraps the dialog in the shared surface. The content lambda is remembered
                    // under a fixed key and receives the colour, the title, the text from data,
                    // the change callback from state and the two Function0 callbacks from owner
                    // and extra.
                    CoreUiComposables.CoreUiSurface(
                        surface,
                        ComposableLambdaKt.rememberComposableLambda(-2071965194, true, EditSpecialInstructionLambda(yellow, label, text, change, save, cancel), composer, 54),
                        composer,
                        54,
                        0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    // Taken when Compose reports unchanged inputs and permits skipping; the
                    // group's previous output is kept as it was.
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Group-skip dialog: same shape as kind 0, with different content.
            1 -> {
                val composer = o1 as Composer
                val bits = o2 as Int
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1754479912, bits, -1,
                            "com.norvezo.syvivik.composable.dialogs.TakeGroupSkipDialog.<anonymous> (TakeGroupSkipDialog.kt:37)"
                        )
                    }
                    // The title comes from resources. The colour is the Material primary colour,
                    // whereas case 0 uses the custom accent yellow from CoreUiLocals.
                    val label = StringResources_androidKt.stringResource(StringIds.group_skip_dialog_title, composer, 0)
                    val color = MaterialTheme.getColorScheme(composer, 6).primary_0d7_KjU
                    val surface = Modifier.Companion
                    val skip = this.data as OptionalAction.GroupSkip
                    val actionCallback = this.owner as Function0<Any?>
                    val actionCallback2 = this.extra as Function0<Any?>
                    val actionCallback3 = this.state as Function0<Any?>
                    // The GroupSkip from data and the three Function0 slots go into the content
                    // lambda. It shares the remember key used in case 0, which works because the
                    // two branches are never composed in the same slot.
                    CoreUiComposables.CoreUiSurface(
                        surface,
                        ComposableLambdaKt.rememberComposableLambda(-2071965194, true, TakeGroupSkipLambda(color, label, skip, actionCallback, actionCallback2, actionCallback3), composer, 54),
                        composer,
                        54,
                        0
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Emits one box around the caller's content, with a positioning callback on the box
            // and a context menu composed after the content.
            2 -> {
                val composer = o1 as Composer
                val bits = o2 as Int
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            274270255, bits, -1,
                            "androidx.compose.foundation.text.contextmenu.provider.ProvideBasicTextContextMenu.<anonymous> (BasicTextContextMenuProvider.kt:87)"
                        )
                    }
                    // Remembered with no key, so the positioning callback is built once for this
                    // slot and keeps the MutableState it captured on first composition. It is then
                    // attached through onGloballyPositioned, so it runs after each layout pass of
                    // the box.
                    var positionCallback = composer.rememberedValue()
                    val empty = Composer.Empty
                    val menuState = state as MutableState<*>
                    if (positionCallback === empty) {
                        positionCallback = ContextMenuPositionLambda(menuState, 3)
                        composer.updateRememberedValue(positionCallback)
                    }
                    // The caller's modifier in data is extended rather than replaced, so anything
                    // the caller set on it still applies to the box.
                    val modifier = (data as Modifier).onGloballyPositioned(positionCallback as Function1<Any?, Unit>)
                    // Box layout anchored top-start with propagateMinConstraints set to true, so
                    // the content receives the box's minimum size as its own minimum.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, true)
                    // The composite key hash, the composition locals and the materialized modifier
                    // are gathered before the node starts, because the node setup below needs all
                    // three.
                    val hash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val localMap = composer.currentCompositionLocalMap
                    val result = composer.materializeModifier(modifier)
                    val nodeFactory = ComposeUiNode.Companion
                    val node = nodeFactory.Constructor
                    // A composition without an applier cannot hold UI nodes, so this reports an
                    // invalid applier before any node is started.
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first insertion the layout node is created from the factory's
                    // constructor. On recomposition the existing node is reused, which keeps its
                    // children and their state attached.
                    if (composer.inserting) {
                        composer.createNode(node)
                    } else {
                        composer.useNode()
                    }
                    val composerImpl = Updater.constructor_impl(composer)
                    // Node setup runs between startReusableNode and endNode, using the measure
                    // policy, locals, modifier and key hash gathered above. The same sequence
                    // recurs in cases 8, 17 and 18.
                    N_2.y(nodeFactory, composerImpl, measurePolicy, composerImpl, localMap)
                    Updater.set_impl_2(composerImpl, result, Z0_2.x(nodeFactory, composerImpl, hash, composerImpl))
                    (owner as Function2<Any?, Any?, Any?>).invoke(composer, 0)
                    // The content from owner has just been composed as the box's first child. The
                    // dismiss callback is then remembered once, like the position callback, and
                    // bound to the same menu state.
                    var dismissCallback = composer.rememberedValue()
                    if (dismissCallback === empty) {
                        dismissCallback = MenuStateLambda(menuState, 4)
                        composer.updateRememberedValue(dismissCallback)
                    }
                    val cb = dismissCallback as Function0<Any?>
                    (extra as BasicTextContextMenuProvider).ContextMenu(cb, composer, 6)
                    // The box is closed only after ContextMenu is composed, so the menu is a child
                    // of the same box as the content.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Hands the camera screen to the activity helper, passing the Composer and bits
            // through unchanged; this branch does no skip check or tracing of its own.
            3 ->
                PhotoCaptureActivity.renderCameraScreen(
                    this.data as PhotoCaptureActivity,
                    this.state as Function1<Any?, Any?>,
                    this.owner as State<*>,
                    this.extra as PhotoCaptureState,
                    o1 as Composer, o2 as Int
                )

            // Kinds 4 and 5 both pass the screen's content state, the activity and the view model.
            // Kind 4 adds a TaggedDispatcher for the core surface, and kind 5 adds a
            // FieldEventHandler for the field content.
            4 ->
                RdcActivity.surveyCoreSurface(
                    this.data as RdcScreenState.ContentState,
                    this.state as RdcActivity,
                    this.owner as RdcViewModel,
                    this.extra as TaggedDispatcher,
                    o1 as Composer,
                    o2 as Int
                )

            5 ->
                RdcActivity.surveyScreenContent(
                    this.data as RdcScreenState.ContentState,
                    this.state as RdcActivity,
                    this.owner as RdcViewModel,
                    this.extra as FieldEventHandler,
                    o1 as Composer,
                    o2 as Int
                )

            // Date-time field body. A first row holds the inputs, and a second row is built from
            // the State in extra.
            6 -> {
                val composer = o1 as Composer
                val bits = o2 as Int
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            697622750, bits, -1,
                            "com.norvezo.reader.rdc.activity.composable.fields.RenderDateTimeField.<anonymous> (RenderDateField.kt:53)"
                        )
                    }
                    // state carries the date-time field and owner the event handler. The first
                    // row's lambda receives both, together with the State taken from data.
                    val it = state as FieldState.DateTimeState
                    val handler = this.owner as FieldEventHandler
                    val dateState = this.data as State<*>
                    // The first row's content lambda is remembered under a fixed key, so
                    // recompositions reuse the same lambda object and only its captured values
                    // decide what changes.
                    AlignmentComposables.AlignStartHz(
                        ComposableLambdaKt.rememberComposableLambda(-2036340550, true, DateTimeLambda(dateState, it, handler, 8), composer, 54),
                        composer,
                        6
                    )
                    // Zero spacing and a 0f first argument are passed to the second row, whose
                    // content lambda captures the State from extra, named errorState here.
                    val spaceHeight = 0.dp
                    val errorState = this.extra as State<*>
                    AlignmentComposables.AlignStartHz_if577FI(
                        0.0f, spaceHeight,
                        ComposableLambdaKt.rememberComposableLambda(631815475, true, RdcComposableLambda(1, errorState), composer, 54),
                        composer, 432, 1
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Date-only field: the label, error text and date are read from the slots, and two
            // remembered callbacks go to TitledDateField.
            7 -> {
                val composer = o1 as Composer
                val bits = o2 as Int
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -522831469, bits, -1,
                            "com.norvezo.reader.rdc.activity.composable.fields.RenderDateField.<anonymous> (RenderDateField.kt:27)"
                        )
                    }
                    val dateField = DateSelectors
                    val modifier = Modifier.fillMaxWidth()
                    val dataState = data as FieldState.DateState
                    // Required fields have their label passed through FieldFormatting.toRequired,
                    // while optional ones show it unchanged. The same rule recurs in the integer,
                    // select and text branches.
                    val label2 = if (dataState.fieldContext.isRequired) {
                        FieldFormatting.toRequired(dataState.fieldContext.label)
                    } else {
                        dataState.fieldContext.label
                    }
                    // A null error value becomes the empty string, so TitledDateField always
                    // receives non-null error text.
                    val dateErrorText = (state as State<*>).value as String? ?: ""
                    // The date may be null, in which case TitledDateField gets no current value.
                    val dateValue = (owner as State<*>).value as DateTime?
                    val dataViewModel = extra as FieldEventHandler
                    // Uses or instead of || so that both changedInstance calls run on every pass.
                    // Compose records each comparison in the slot table, and skipping one would
                    // shift the slots that follow. The callback is rebuilt when either instance
                    // differs from last time, or on first composition.
                    val changedDataViewModel = composer.changedInstance(dataViewModel) or composer.changedInstance(dataState)
                    var composeLambdaOrDataFormVm = composer.rememberedValue()
                    if (changedDataViewModel || composeLambdaOrDataFormVm === Composer.Empty) {
                        composeLambdaOrDataFormVm = W0_2(17, dataViewModel, dataState)
                        composer.updateRememberedValue(composeLambdaOrDataFormVm)
                    }
                    val onDateChange = composeLambdaOrDataFormVm as Function1<Any?, Any?>
                    // The second callback is keyed on the same two instances but has its own
                    // remembered slot, so the comparisons are made again rather than reusing the
                    // first result.
                    val coreChangedDataViewModel = composer.changedInstance(dataViewModel) or composer.changedInstance(dataState)
                    var rememberedValue2 = composer.rememberedValue()
                    if (coreChangedDataViewModel || rememberedValue2 === Composer.Empty) {
                        rememberedValue2 = FieldLambda(26, dataViewModel, dataState)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    // The fourth argument is false here and in every other date or time field in
                    // this class. The trailing ints are the flag words for TitledDateField's
                    // parameter list.
                    dateField.TitledDateField(
                        modifier, label2, dateErrorText, false, dateValue,
                        onDateChange, rememberedValue2 as Function0<Any?>, composer, 12582918, 8
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Two sibling boxes, one for a date picker and one for a time picker, share a single
            // handler, field state and optional (date, time) pair.
            8 -> {
                val composer = o1 as Composer
                val bits = o2 as Int
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1036072986, bits, -1,
                            "com.norvezo.reader.rdc.activity.composable.fields.RenderDateTimeField.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RenderDateField.kt:64)"
                        )
                    }
                    val compose10 = Modifier.Companion
                    val minWidth = 180
                    // Each box is at least 180 dp wide and otherwise 48% of the available width.
                    // With 300 dp available, 0.48 × 300 = 144 dp is raised to the 180 dp minimum,
                    // while 500 dp available gives 240 dp. Two boxes at 48% leave 4% of a wide row
                    // unused.
                    val dateBoxModifier = compose10.widthIn(min = minWidth.dp).fillMaxWidth(0.48f)
                    val alignment = Alignment.Companion
                    // propagateMinConstraints is false here, so the field inside is not forced up
                    // to the box's minimum width.
                    val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(alignment.TopStart, false)
                    val dateBoxHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val dateBoxLocals = composer.currentCompositionLocalMap
                    val dateBoxMaterialized = composer.materializeModifier(dateBoxModifier)
                    val nodeFactory = ComposeUiNode.Companion
                    val constructor = nodeFactory.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer2 = Updater.constructor_impl(composer)
                    N_2.y(nodeFactory, composer2, boxMeasurePolicy, composer2, dateBoxLocals)
                    Updater.set_impl_2(composer2, dateBoxMaterialized, Z0_2.x(nodeFactory, composer2, dateBoxHash, composer2))
                    val selectors = DateSelectors
                    val dateModifier = compose10.fillMaxWidth()
                    val date = data as LocalDate?
                    val asDateTimeAtStartOfDay = date?.toDateTimeAtStartOfDay()
                    val handler = state as FieldEventHandler
                    val dateTimeState = owner as FieldState.DateTimeState
                    val dateTimePair = extra as Pair<*, *>?
                    val dateChanged = composer.changedInstance(handler) or composer.changedInstance(dateTimeState) or
                        composer.changedInstance(dateTimePair)
                    // All four callbacks in this branch are keyed on the handler, the field state
                    // and the pair, so any new pair instance rebuilds all of them. The final
                    // constructor argument is 0 for the date callbacks and 1 for the time
                    // callbacks.
                    var dateChangeRemembered = composer.rememberedValue()
                    if (dateChanged || dateChangeRemembered === Composer.Empty) {
                        dateChangeRemembered = DateTimeChangeHandler(handler, dateTimeState, dateTimePair, 0)
                        composer.updateRememberedValue(dateChangeRemembered)
                    }
                    val dateChangeLambda = dateChangeRemembered as Function1<Any?, Any?>
                    val dateUpdateChanged = composer.changedInstance(handler) or composer.changedInstance(dateTimeState) or
                        composer.changedInstance(dateTimePair)
                    var dateUpdateRemembered = composer.rememberedValue()
                    if (dateUpdateChanged || dateUpdateRemembered === Composer.Empty) {
                        dateUpdateRemembered = DateTimeUpdateAction(handler, dateTimeState, dateTimePair, 0)
                        composer.updateRememberedValue(dateUpdateRemembered)
                    }
                    // The date box uses a fixed "Enter Date" title and a null third argument,
                    // whereas case 7 passes the field's label and error text.
                    selectors.TitledDateField(
                        dateModifier, "Enter Date", null, false,
                        asDateTimeAtStartOfDay, dateChangeLambda, dateUpdateRemembered as Function0<Any?>,
                        composer, 12582966, 12
                    )
                    // The date box ends before the time box starts, so the two are siblings inside
                    // whatever layout encloses this lambda.
                    composer.endNode()
                    val timeBoxModifier = compose10.widthIn(min = minWidth.dp).fillMaxWidth(0.48f)
                    val timeBoxMeasurePolicy = maybeCachedBoxMeasurePolicy(alignment.TopStart, false)
                    val timeBoxHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val timeBoxLocals = composer.currentCompositionLocalMap
                    val timeBoxMaterialized = composer.materializeModifier(timeBoxModifier)
                    val constructor2 = nodeFactory.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor2)
                    } else {
                        composer.useNode()
                    }
                    val composer5 = Updater.constructor_impl(composer)
                    N_2.y(nodeFactory, composer5, timeBoxMeasurePolicy, composer5, timeBoxLocals)
                    Updater.set_impl_2(composer5, timeBoxMaterialized, Z0_2.x(nodeFactory, composer5, timeBoxHash, composer5))
                    val modifierForClock = compose10.fillMaxWidth()
                    // The time is the pair's second element. A null pair gives a null time, and a
                    // second element that is not a LocalTime throws ClassCastException.
                    val time = if (dateTimePair != null) dateTimePair.second as LocalTime? else null
                    val timeChanged = composer.changedInstance(handler) or composer.changedInstance(dateTimeState) or
                        composer.changedInstance(dateTimePair)
                    var timeChangeRemembered = composer.rememberedValue()
                    if (timeChanged || timeChangeRemembered === Composer.Empty) {
                        timeChangeRemembered = DateTimeChangeHandler(handler, dateTimeState, dateTimePair, 1)
                        composer.updateRememberedValue(timeChangeRemembered)
                    }
                    val timeChangeLambda = timeChangeRemembered as Function1<Any?, Any?>
                    val timeUpdateChanged = composer.changedInstance(handler) or composer.changedInstance(dateTimeState) or
                        composer.changedInstance(dateTimePair)
                    var timeUpdateCallbackRememberedValue = composer.rememberedValue()
                    if (timeUpdateChanged || timeUpdateCallbackRememberedValue === Composer.Empty) {
                        timeUpdateCallbackRememberedValue = DateTimeUpdateAction(handler, dateTimeState, dateTimePair, 1)
                        composer.updateRememberedValue(timeUpdateCallbackRememberedValue)
                    }
                    selectors.TitledTimeField(
                        modifierForClock, "Enter Time", null, false,
                        time, timeChangeLambda, timeUpdateCallbackRememberedValue as Function0<Any?>,
                        composer, 12582966, 12
                    )
                    // Closes the time box; both node pairs are balanced before the trace ends.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Integer field rendered through DecimalInput, using the printed value, label, error
            // text and two remembered callbacks.
            9 -> {
                val composer = o1 as Composer
                val bits = o2 as Int
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1032123798, bits, -1,
                            "com.norvezo.reader.rdc.activity.composable.fields.RenderIntegerField.<anonymous> (RenderIntegerField.kt:20)"
                        )
                    }
                    val integerInput = FormInput
                    // The current value is read from the State in data and turned into display
                    // text by FieldFormatting.print before it reaches the input.
                    val formattedValue = FieldFormatting.print((data as State<*>).value)
                    val inputModifier = Modifier.fillMaxWidth()
                    val dataState = state as FieldState.IntegerState
                    val label2 = if (dataState.fieldContext.isRequired) {
                        FieldFormatting.toRequired(dataState.fieldContext.label)
                    } else {
                        dataState.fieldContext.label
                    }
                    val errorText = (owner as State<*>).value as String? ?: ""
                    // The text-change callback depends only on the field state, so it is rebuilt
                    // only when a different IntegerState instance arrives.
                    val formatValue = composer.changedInstance(dataState)
                    var formatValueState = composer.rememberedValue()
                    if (formatValue || formatValueState === Composer.Empty) {
                        formatValueState = F_2(dataState, 17)
                        composer.updateRememberedValue(formatValueState)
                    }
                    val formatValue2 = formatValueState as Function1<Any?, Any?>
                    val handler = extra as FieldEventHandler
                    // This callback also depends on the handler, so replacing the handler rebuilds
                    // it while the callback above stays as it was.
                    val changedHandler = composer.changedInstance(handler) or composer.changedInstance(dataState)
                    var changedFormatValue2State = composer.rememberedValue()
                    if (changedHandler || changedFormatValue2State === Composer.Empty) {
                        changedFormatValue2State = W0_2(20, handler, dataState)
                        composer.updateRememberedValue(changedFormatValue2State)
                    }
                    // DecimalInput receives the printed value, the modifier, the first callback,
                    // the label and the error text. Every other option is null, false or zero, and
                    // the last three ints are flag words for its parameter list.
                    integerInput.DecimalInput_M8ypmhA(
                        formattedValue, inputModifier, formatValue2, label2,
                        errorText, false, null, false, false,
                        0, null, false, null, null, null,
                        changedFormatValue2State as Function1<Any?, Any?>, composer, 48, 1572870, 31712
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Multi-select field: options come from the field definition, the selection is a set
            // held in the State from data, and three remembered callbacks drive MultiSelect.
            10 -> {
                val composer = o1 as Composer
                val bits = o2 as Int
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            2050013664, bits, -1,
                            "com.norvezo.reader.rdc.activity.composable.fields.RenderMultiSelect.<anonymous> (RenderSelect.kt:59)"
                        )
                    }
                    // Remembered with no key, so the options are read from the field's
                    // MultiSelectField once for this slot and kept across recompositions. A null
                    // options list becomes an empty list. A field that is not a MultiSelectField
                    // throws ClassCastException here on first composition.
                    var multiOptionsState = composer.rememberedValue()
                    val empty = Composer.Empty
                    val typeCheckedDataState = state as FieldState.MultiSelectState
                    if (multiOptionsState === empty) {
                        multiOptionsState = (typeCheckedDataState.fieldContext.abstractField as MultiSelectField).options ?: emptyList<Option>()
                        composer.updateRememberedValue(multiOptionsState)
                    }
                    val multiOptions = multiOptionsState as List<Option>
                    // Each option becomes an ISelectOption whose id is the printed option id and
                    // whose title is its label. The mapped list is rebuilt only when
                    // composer.changed reports a different options list.
                    val optionsChanged = composer.changed(multiOptions)
                    var optionsState = composer.rememberedValue()
                    if (optionsChanged || optionsState === empty) {
                        optionsState = multiOptions.map { option ->
                            ISelectOption.Companion.forIdTitle(FieldFormatting.print(option.id), option.label)
                        }
                        composer.updateRememberedValue(optionsState)
                    }
                    val keyedOptions = optionsState as List<ISelectOption>
                    // A null selection becomes an empty set, so MultiSelect always receives a set.
                    val selectedValues = (data as State<*>).value as Set<*>? ?: emptySet<Any?>()
                    val fieldContext = typeCheckedDataState.fieldContext
                    val multiSelectModifier = Modifier.fillMaxWidth()
                    val optionsLabel = fieldContext.label
                    val label2 = if (fieldContext.isRequired) {
                        FieldFormatting.toRequired(optionsLabel)
                    } else {
                        optionsLabel
                    }
                    // The string from owner's State becomes the third argument to MultiSelect,
                    // with null mapped to the empty string.
                    val capturedValue = (owner as State<*>).value as String? ?: ""
                    val mutableStateHolderValue = composer.changedInstance(typeCheckedDataState)
                    var holderStateValue = composer.rememberedValue()
                    if (mutableStateHolderValue || holderStateValue === Composer.Empty) {
                        holderStateValue = F_2(typeCheckedDataState, 18)
                        composer.updateRememberedValue(holderStateValue)
                    }
                    val onSearchLambda = holderStateValue as Function1<Any?, Any?>
                    val holderStateValueChanged = composer.changedInstance(typeCheckedDataState)
                    var holderStateValue2 = composer.rememberedValue()
                    if (holderStateValueChanged || holderStateValue2 === Composer.Empty) {
                        holderStateValue2 = SelectLambda(typeCheckedDataState, 5)
                        composer.updateRememberedValue(holderStateValue2)
                    }
                    val onDismissSearch = holderStateValue2 as Function2<Any?, Any?, Any?>
                    val handler = extra as FieldEventHandler
                    // Also keyed on the selected set, so the value-change callback is rebuilt
                    // whenever the State yields a different set instance. The chained or keeps all
                    // three comparisons running on every pass.
                    val valuesChanged = composer.changedInstance(selectedValues) or composer.changedInstance(handler) or
                        composer.changedInstance(typeCheckedDataState)
                    var onValuesChanged = composer.rememberedValue()
                    if (valuesChanged || onValuesChanged === Composer.Empty) {
                        onValuesChanged = DateTimeLambda(selectedValues, handler, typeCheckedDataState, 9)
                        composer.updateRememberedValue(onValuesChanged)
                    }
                    // The mapped options and the current set are passed alongside the remembered
                    // callbacks, and the trailing ints are MultiSelect's flag words.
                    Select.MultiSelect(
                        multiSelectModifier, false, capturedValue, onSearchLambda,
                        onDismissSearch,
                        label2, keyedOptions, selectedValues,
                        onValuesChanged as Function2<Any?, Any?, Any?>, composer,
                        805306374, 2
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Single-choice field: the options are mapped, the current selection is matched by id,
            // and SingleSelect gets three remembered callbacks.
            11 -> {
                val composer = o1 as Composer
                val bits = o2 as Int
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            998951854, bits, -1,
                            "com.norvezo.reader.rdc.activity.composable.fields.RenderSelect.<anonymous> (RenderSelect.kt:22)"
                        )
                    }
                    val choiceState = data as FieldState.ChoiceState
                    // Unlike the multi-select branch, the options are read from the state on every
                    // pass, and the mapped list is rebuilt whenever composer.changed sees a
                    // different list.
                    val optionsState: List<Option> = choiceState.options
                    val choiceOptionsState = composer.changed(optionsState)
                    var choiceOptionsStateValue = composer.rememberedValue()
                    if (choiceOptionsState || choiceOptionsStateValue === Composer.Empty) {
                        choiceOptionsStateValue = optionsState.map { singleOption ->
                            ISelectOption.Companion.forIdTitle(FieldFormatting.print(singleOption.id), singleOption.label)
                        }
                        composer.updateRememberedValue(choiceOptionsStateValue)
                    }
                    val options = choiceOptionsStateValue as List<ISelectOption>
                    // The selected option is the first whose selectionId equals this string. A
                    // null value, or an id not in the list, leaves nothing selected, and when two
                    // options share an id the earlier one wins.
                    val selectedId = (state as State<*>).value as String?
                    val optionElement = options.firstOrNull { it.selectionId == selectedId }
                    val fieldContext = choiceState.fieldContext
                    val labelModifier = Modifier.fillMaxWidth()
                    val requiredField = fieldContext.isRequired
                    var label = fieldContext.label
                    if (requiredField) {
                        label = FieldFormatting.toRequired(label)
                    }
                    // clearable is the negation of isRequired: an optional field gives true, and a
                    // required one gives false.
                    val clearable = !choiceState.fieldContext.isRequired
                    val errorText = (owner as State<*>).value as String? ?: ""
                    val searchChanged = composer.changedInstance(choiceState)
                    var searchRemembered = composer.rememberedValue()
                    if (searchChanged || searchRemembered === Composer.Empty) {
                        searchRemembered = F_2(choiceState, 19)
                        composer.updateRememberedValue(searchRemembered)
                    }
                    val handleSearch = searchRemembered as Function1<Any?, Any?>
                    val dismissChanged = composer.changedInstance(choiceState)
                    var dismissRemembered = composer.rememberedValue()
                    if (dismissChanged || dismissRemembered === Composer.Empty) {
                        dismissRemembered = SelectLambda(choiceState, 6)
                        composer.updateRememberedValue(dismissRemembered)
                    }
                    val handleDismiss = dismissRemembered as Function2<Any?, Any?, Any?>
                    val handler = extra as FieldEventHandler
                    // The select callback is keyed on both the handler and the field state. The
                    // search and dismiss callbacks above are keyed only on the field state.
                    val handlerChanged = composer.changedInstance(handler) or composer.changedInstance(choiceState)
                    var selectRemembered = composer.rememberedValue()
                    if (handlerChanged || selectRemembered === Composer.Empty) {
                        selectRemembered = W0_2(21, handler, choiceState)
                        composer.updateRememberedValue(selectRemembered)
                    }
                    // Passes null in the slot after the selected option and again before the
                    // composer, and ends with SingleSelect's flag words.
                    Select.SingleSelect(
                        labelModifier, false, errorText, handleSearch,
                        handleDismiss, label, options, optionElement,
                        null, clearable, selectRemembered as Function1<Any?, Any?>, null, composer, 6, 384, 2306
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Single-line text field: the text comes from the State in state, the error text from
            // owner, and the two callbacks are keyed like those of the integer field.
            12 -> {
                val composer = o1 as Composer
                val bits = o2 as Int
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            718704024, bits, -1,
                            "com.norvezo.reader.rdc.activity.composable.fields.RenderTextField.<anonymous> (TextFields.kt:24)"
                        )
                    }
                    // TextInputState is required here; the text-area branch casts to
                    // TextAreaState, so each branch accepts only its own state type.
                    val textState = data as FieldState.TextInputState
                    val fieldContext = textState.fieldContext
                    val form = FormInput
                    val initialValueState = (state as State<*>).value as String? ?: ""
                    val inputModifier = Modifier.fillMaxWidth()
                    var label2 = fieldContext.label
                    if (fieldContext.isRequired) {
                        label2 = FieldFormatting.toRequired(label2)
                    }
                    val errorText = (owner as State<*>).value as String? ?: ""
                    val capturedValueState = composer.changedInstance(textState)
                    var capturedValueStateChanged = composer.rememberedValue()
                    if (capturedValueState || capturedValueStateChanged === Composer.Empty) {
                        capturedValueStateChanged = F_2(textState, 21)
                        composer.updateRememberedValue(capturedValueStateChanged)
                    }
                    val handleText = capturedValueStateChanged as Function1<Any?, Any?>
                    val capturedValueChanged = extra as FieldEventHandler
                    val capturedValueChangedValue = composer.changedInstance(capturedValueChanged) or composer.changedInstance(textState)
                    var capturedValueChangedRememberedValue = composer.rememberedValue()
                    if (capturedValueChangedValue || capturedValueChangedRememberedValue === Composer.Empty) {
                        capturedValueChangedRememberedValue = W0_2(23, capturedValueChanged, textState)
                        composer.updateRememberedValue(capturedValueChangedRememberedValue)
                    }
                    val handleImeAction = capturedValueChangedRememberedValue as Function1<Any?, Any?>
                    // The first flag word combines InputConstraint's stability value with fixed
                    // bits. Keep it in step with TextInput's parameter list if either one changes.
                    val changedFlags = (InputConstraint.`$stable` shl 18) or 0x30030
                    // Passes one line and TextFieldOptions.shortTextLimit. The text-area branch
                    // below differs only in passing ten lines, longTextLimit and its own callback
                    // variants (20 and 22 rather than 21 and 23).
                    form.TextInput(
                        initialValueState, inputModifier, label2, false, false,
                        1, TextFieldOptions.shortTextLimit, errorText, false,
                        handleText, null, null, null,
                        null, null, null, null,
                        handleImeAction, composer, changedFlags,
                        100663296, 130328
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Multi-line text field, with the same flow as case 12.
            13 -> {
                val composer = o1 as Composer
                val bits = o2 as Int
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -920764942, bits, -1,
                            "com.norvezo.reader.rdc.activity.composable.fields.RenderTextArea.<anonymous> (TextFields.kt:59)"
                        )
                    }
                    // The cast to TextAreaState fails if a TextInputState was placed in data, even
                    // though the rest of the body matches case 12.
                    val textState = data as FieldState.TextAreaState
                    val fieldContext = textState.fieldContext
                    val form = FormInput
                    val initialValueState = (state as State<*>).value as String? ?: ""
                    val inputModifier = Modifier.fillMaxWidth()
                    var label2 = fieldContext.label
                    if (fieldContext.isRequired) {
                        label2 = FieldFormatting.toRequired(label2)
                    }
                    val errorText = (owner as State<*>).value as String? ?: ""
                    val capturedValueState = composer.changedInstance(textState)
                    var capturedValueStateChanged = composer.rememberedValue()
                    if (capturedValueState || capturedValueStateChanged === Composer.Empty) {
                        capturedValueStateChanged = F_2(textState, 20)
                        composer.updateRememberedValue(capturedValueStateChanged)
                    }
                    val handleText = capturedValueStateChanged as Function1<Any?, Any?>
                    val capturedValueChanged = extra as FieldEventHandler
                    val capturedValueChangedValue = composer.changedInstance(capturedValueChanged) or composer.changedInstance(textState)
                    var capturedValueChangedRememberedValue = composer.rememberedValue()
                    if (capturedValueChangedValue || capturedValueChangedRememberedValue === Composer.Empty) {
                        capturedValueChangedRememberedValue = W0_2(22, capturedValueChanged, textState)
                        composer.updateRememberedValue(capturedValueChangedRememberedValue)
                    }
                    val handleImeAction = capturedValueChangedRememberedValue as Function1<Any?, Any?>
                    val changedFlags = (InputConstraint.`$stable` shl 18) or 0x30030
                    // Passes 10 and longTextLimit where case 12 passes 1 and shortTextLimit, and
                    // uses the same flag words.
                    form.TextInput(
                        initialValueState, inputModifier, label2, false, false,
                        10, TextFieldOptions.longTextLimit, errorText, false,
                        handleText, null, null, null,
                        null, null, null, null,
                        handleImeAction, composer, changedFlags,
                        100663296, 130328
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Not a composable body. invoke receives a serial String and a drawable resource Int,
            // and this branch casts them accordingly.
            14 -> {
                val serial = o1 as String
                val drawableRes = o2 as Int
                val isLoading = state as MutableState<Boolean>
                // The loading flag is set before the request starts, so it is already true when
                // the callback given to addOldPhoto runs, however soon that happens.
                isLoading.value = true
                val errorMessage = extra as MutableState<*>
                val context = owner as Context

                // The callback is built with the context, the loading flag and the error state.
                // This branch never clears the flag itself.
                val callback = RdcActivityLambda(context, isLoading, errorMessage)

                (data as DevOptionsViewModel).addOldPhoto(serial, drawableRes, callback)
                Unit
            }

            // App-bar slot inside the filtered meter scaffold.
            15 -> {
                val composer = o1 as Composer
                val bits = o2 as Int
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1405101063, bits, -1,
                            "com.norvezo.reader.screens.meterlist.FilteredMetersScaffold.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MeterListActivityScaffold.kt:32)"
                        )
                    }
                    // Forwards state, owner and extra, in that order, as the app bar's three
                    // lambda arguments, with null as the fourth argument.
                    val scope = data as FilteredMetersScaffoldScope
                    scope.`AppBar$s_TemetraReader_16_7_0_20260928_3142800_optRelease`(
                        state as Function2<Any?, Any?, Any?>,
                        owner as Function3<Any?, Any?, Any?, Any?>,
                        extra as Function3<Any?, Any?, Any?, Any?>,
                        null, composer, 0, 8
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Settings switch: the checked flag, key, setting and callback come from the slots
            // fixed by the kind-16 constructor.
            16 -> {
                val composer = o1 as Composer
                val bits = o2 as Int
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            1834503201, bits, -1,
                            "com.norvezo.reader.screens.settings.TextOrBooleanRenderer.<anonymous> (ComposeSettingsActivity.kt:409)"
                        )
                    }
                    // Only a Boolean true in owner checks the switch; null, false or any other
                    // type shows it unchecked.
                    val checked = (owner as? Boolean) == true
                    val key = data as String?
                    val keyChanged = composer.changed(key)
                    val setting = extra as SettingImpl
                    // The change callback is rebuilt when the key, the setting instance or the
                    // callback compares as changed. The chained or keeps all three comparisons
                    // running on every pass.
                    val changedKey = keyChanged or composer.changedInstance(setting)
                    val onValueChanged = state as Function1<Any?, Any?>
                    val changedOnValue = changedKey or composer.changed(onValueChanged)
                    var valueState = composer.rememberedValue()
                    if (changedOnValue || valueState === Composer.Empty) {
                        valueState = RdcActivityLambda(key, setting, onValueChanged, 22)
                        composer.updateRememberedValue(valueState)
                    }
                    val onCheckedChange = valueState as Function1<Any?, Any?>
                    // The switch is enabled only when the setting is enabled and a key exists.
                    // With a null key it is still shown but cannot be toggled.
                    val enabled = setting.isEnabled && key != null
                    // In the library's parameter order, the checked thumb is onPrimary on a
                    // primary track. The unchecked thumb and border are primary on a surface
                    // track.
                    val swappedColorsValueState = SwitchDefaults.colors_V1nXRL4(
                        MaterialTheme.getColorScheme(composer, 6).onPrimary_0d7_KjU,
                        MaterialTheme.getColorScheme(composer, 6).primary_0d7_KjU,
                        0L,
                        0L,
                        MaterialTheme.getColorScheme(composer, 6).primary_0d7_KjU,
                        MaterialTheme.getColorScheme(composer, 6).surface_0d7_KjU,
                        MaterialTheme.getColorScheme(composer, 6).primary_0d7_KjU,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        0L,
                        composer,
                        0,
                        1572864,
                        65420
                    )
                    // Passes null for the modifier and the thumb content, then the enabled flag
                    // and the colours built above.
                    SwitchKt.Switch(
                        checked,
                        onCheckedChange,
                        null,
                        null,
                        enabled,
                        swappedColorsValueState,
                        null,
                        composer,
                        0,
                        76
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // A column of clickable text rows, one per pair in data, with every row bound to the
            // same setting and callback.
            17 -> {
                val composer = o1 as Composer
                val bits = o2 as Int
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -2103724589, bits, -1,
                            "com.norvezo.reader.screens.settings.TextOrBooleanRenderer.<anonymous> (ComposeSettingsActivity.kt:455)"
                        )
                    }
                    val itemsModifier = Modifier.Companion
                    // Top-arranged, start-aligned column. An empty list produces an empty column
                    // with no rows.
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val hash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val mapState = composer.currentCompositionLocalMap
                    val result = composer.materializeModifier(itemsModifier)
                    val nodeFactory = ComposeUiNode.Companion
                    val node = nodeFactory.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(node)
                    } else {
                        composer.useNode()
                    }
                    val composerImpl = Updater.constructor_impl(composer)
                    N_2.y(nodeFactory, composerImpl, measurePolicy, composerImpl, mapState)
                    Updater.set_impl_2(composerImpl, result, Z0_2.x(nodeFactory, composerImpl, hash, composerImpl))
                    // The loop runs inside a replace group, so the number of rows can differ
                    // between compositions.
                    composer.startReplaceGroup(1561412265)
                    for (pair in data as List<Pair<*, *>>) {
                        val first = pair.component1()
                        // The second element is the displayed text and must be a String. The first
                        // element is used as a remember key and captured by the click callback,
                        // and may be of any type.
                        val second = pair.component2() as String
                        val modifier = Modifier.Companion
                        val settingsState = state as SettingImpl
                        val settingsEnabled = settingsState.isEnabled
                        val settingsCallback = owner as Function2<Any?, Any?, Any?>
                        // Each row's click callback is rebuilt when the callback, the setting,
                        // that row's first value or the int state changes. Each row gets its own
                        // remembered slot because the rows are composed in sequence within one
                        // group.
                        val changedCallback = composer.changed(settingsCallback) or composer.changedInstance(settingsState) or
                            composer.changedInstance(first)
                        val intState = extra as MutableState<*>
                        val intStateChanged = changedCallback or composer.changed(intState)
                        var rememberedValue = composer.rememberedValue()
                        if (intStateChanged || rememberedValue === Composer.Empty) {
                            val onClickLambda = d0_2(7, settingsCallback, settingsState, first, intState)
                            composer.updateRememberedValue(onClickLambda)
                            rememberedValue = onClickLambda
                        }
                        // Rows are clickable only while the setting is enabled. The 10 dp vertical
                        // padding lies inside the clickable area, so text 20 dp high gives a 40 dp
                        // touch target.
                        TextKt.Text_Nvy7gAk(
                            second,
                            modifier.clickable(enabled = settingsEnabled, onClick = rememberedValue as () -> Unit)
                                .padding(vertical = 10.dp),
                            0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 262140
                        )
                    }
                    if (N_2.z(composer)) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Zone arrival banner: a dark column holding an alert for the zone in data, plus an
            // optional coloured bar.
            18 -> {
                val composer = o1 as Composer
                val bits = o2 as Int
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            -1789631415, bits, -1,
                            "com.norvezo.reader.bravarix.SafeguardZoneArrivalNotification.<anonymous> (SafeguardZoneArrivalNotification.kt:49)"
                        )
                    }
                    // With no zone in data nothing is emitted. The trace started above is ended
                    // before the early return, so trace events stay paired.
                    val zoneState = (data as MutableState<*>).value as SafeguardZone?
                    if (zoneState == null) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd()
                        }
                        return Unit
                    }
                    val debugModifier: Modifier
                    // Separate replace-group keys keep the debug and non-debug paths in distinct
                    // slot groups, so switching the State between null and non-null does not mix
                    // their remembered values. The semantics block is built once and reused.
                    if ((state as State<*>).value != null) {
                        composer.startReplaceGroup(-1480290928)
                        var semanticsBlock = composer.rememberedValue()
                        if (semanticsBlock === Composer.Empty) {
                            semanticsBlock = FieldSemanticsLambda(22)
                            composer.updateRememberedValue(semanticsBlock)
                        }
                        debugModifier = Modifier.debugSemantics(semanticsBlock as Function1<Any?, Any?>)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1480152327)
                        composer.endReplaceGroup()
                        debugModifier = Modifier.Companion
                    }
                    val textStyle = composer.consume(LocalTextStyle) as TextStyle
                    val onPrimary = MaterialTheme.getColorScheme(composer, 6).onPrimary_0d7_KjU
                    // The title style is derived from the ambient text style: onPrimary colour,
                    // 13.5 sp, bold and centred. It is rebuilt only when the ambient style or the
                    // colour changes, so theme changes still reach it.
                    val styleChanged = composer.changed(textStyle) or composer.changed(onPrimary)
                    var styleRemembered = composer.rememberedValue()
                    if (styleChanged || styleRemembered === Composer.Empty) {
                        styleRemembered = textStyle.copy(
                            color = onPrimary,
                            fontSize = 13.5.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                        composer.updateRememberedValue(styleRemembered)
                    }
                    val titleStyle = styleRemembered as TextStyle
                    // The outer column spans the width on a dark grey background. The inner column
                    // adds the status-bar padding, so the grey extends behind the status bar while
                    // the alert sits below it.
                    val outerModifier = Modifier.fillMaxWidth().background(Color.DarkGray)
                    val outerPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val outerHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val outerLocals = composer.currentCompositionLocalMap
                    val outerMaterialized = composer.materializeModifier(outerModifier)
                    val nodeFactory = ComposeUiNode.Companion
                    val outerConstructor = nodeFactory.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(outerConstructor)
                    } else {
                        composer.useNode()
                    }
                    val outerUpdater = Updater.constructor_impl(composer)
                    N_2.y(nodeFactory, outerUpdater, outerPolicy, outerUpdater, outerLocals)
                    Updater.set_impl_2(outerUpdater, outerMaterialized, Z0_2.x(nodeFactory, outerUpdater, outerHash, outerUpdater))
                    // debugModifier is appended after the padding, so any debug semantics apply to
                    // the padded inner column.
                    val innerModifier = Modifier.fillMaxWidth().statusBarsPadding().then(debugModifier)
                    val innerPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val innerHash = java.lang.Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0))
                    val innerLocals = composer.currentCompositionLocalMap
                    val innerMaterialized = composer.materializeModifier(innerModifier)
                    val innerConstructor = nodeFactory.Constructor
                    if (composer.applier == null) {
                        ComposablesKt.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(innerConstructor)
                    } else {
                        composer.useNode()
                    }
                    val innerUpdater = Updater.constructor_impl(composer)
                    N_2.y(nodeFactory, innerUpdater, innerPolicy, innerUpdater, innerLocals)
                    Updater.set_impl_2(innerUpdater, innerMaterialized, Z0_2.x(nodeFactory, innerUpdater, innerHash, innerUpdater))
                    // The title is the resource string formatted with the zone's name, and the
                    // body is the zone's description. The content lambda receives the title style
                    // and the Function0 from owner.
                    AlerterKt.Alerter_ZwODRsg(
                        StringResources_androidKt.stringResource(StringIds.entering_safeguard_zone, arrayOf<Any?>(zoneState.name), composer, 0),
                        zoneState.description,
                        Color.DarkGray,
                        MaterialTheme.getColorScheme(composer, 6).onPrimary_0d7_KjU,
                        Icons.Default.Warning,
                        MaterialTheme.getColorScheme(composer, 6).onPrimary_0d7_KjU,
                        ComposableLambdaKt.rememberComposableLambda(1011667949, true, AlerterContentLambda(11, titleStyle, owner as Function0<Any?>), composer, 54),
                        composer,
                        1573248,
                        0
                    )
                    // The inner column ends before the bar, so the bar is placed after the alert
                    // within the outer column.
                    composer.endNode()
                    // The bar's zone is read from extra, not from the zone shown in the alert.
                    // With a null extra only an empty replace group is recorded and no bar
                    // appears.
                    val safeguardZone = extra as SafeguardZone?
                    if (safeguardZone != null) {
                        composer.startReplaceGroup(1338240313)
                        val colourState = composer.changed(safeguardZone.colour)
                        var colourStateState = composer.rememberedValue()
                        if (colourState || colourStateState === Composer.Empty) {
                            // The parsed colour is remembered per colour string. A string that
                            // android.graphics.Color.parseColor rejects, such as "not-a-colour",
                            // throws inside runCatching and gives red, while "#00FF00" gives a
                            // green bar.
                            colourStateState = runCatching { Color(android.graphics.Color.parseColor(safeguardZone.colour)) }
                                .getOrDefault(Color.Red)
                            composer.updateRememberedValue(colourStateState)
                        }
                        val barColorValue = colourStateState as Color
                        BoxKt.Box(
                            Modifier.fillMaxWidth().height(4.dp).background(barColorValue),
                            composer,
                            0
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1338661231)
                        composer.endReplaceGroup()
                    }
                    // Closes the outer column. Every path that starts nodes ends them; the early
                    // return exits before either node begins.
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Forwards padding, screen state, view model and hardware configuration to the screen
            // helper in that order, with the Composer and bits unchanged.
            19 -> {
                val composer = o1 as Composer
                val bits = o2 as Int
                GarraLinActivity.ScreenContent(
                    this.data as PaddingValues,
                    this.state as GarraLinState,
                    this.owner as GarraLinViewModel,
                    this.extra as HardwareConfiguration,
                    composer,
                    bits
                )
            }

            // Hosts LocateMeterActivity's navigation content, casting the slots in the order that
            // helper takes them.
            20 ->
                LocateMeterActivity.navHostContent(
                    this.data as NavHostController,
                    this.state as LocateMeterActivity,
                    this.owner as State<*>,
                    this.extra as MutableState<*>,
                    o1 as Composer,
                    o2 as Int
                )

            else -> {
                // Reached for kind 21 and for every other value outside 0 to 20.
                val composer = o1 as Composer
                val bits = o2 as Int
                val companionObj = SelectReaderCodeActivity.Companion
                if (composer.shouldExecute((bits and 3) != 2, bits and 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                            967108166, bits, -1,
                            "com.norvezo.syvivik.activity.SelectReaderCodeActivity.ReaderCodesScreen.<anonymous> (SelectReaderCodeActivity.kt:112)"
                        )
                    }
                    // The nav controller is remembered by the library, so the same controller
                    // survives recomposition. Its back stack entry is observed as State, so route
                    // changes recompose this body.
                    val navController = NavHostControllerKt.rememberNavController(arrayOf<Navigator<*>>(), composer, 0)
                    val navControllerState = NavHostControllerKt.currentBackStackEntryAsState(navController, composer, 0)
                    val navControllerValue = navControllerState.value as NavBackStackEntry?
                    val currentRoute = navControllerValue?.destination?.route
                    // Bundle.getInt returns 0 for a missing key, so codeIdArg is null only when
                    // there is no back stack entry or no arguments. An entry without a codeid
                    // argument still searches for identifier 0.
                    val currentBackStackEntryArguments = navControllerState.value as NavBackStackEntry?
                    val codeIdArg: Int? = currentBackStackEntryArguments?.arguments?.getInt("codeid")
                    val selectionStateValue = data as ReaderCodeSelectionState
                    // Linear search for the first status whose internal identifier equals the
                    // argument; if none matches, the name is null. For example, codeid 5 with
                    // statuses whose identifiers are 3 and 5 picks the name of the second.
                    val currentCodeName = if (codeIdArg != null) {
                        var found: ReaderCodeStatus? = null
                        for (status in selectionStateValue.readerCodeStatuses) {
                            if (status.readerCodeData.internalIdentifier == codeIdArg.toInt()) {
                                found = status
                                break
                            }
                        }
                        found?.readerCodeData?.name
                    } else {
                        null
                    }
                    val activity = extra as SelectReaderCodeActivity
                    val projectedStateValue = state as State<*>
                    val callbacks = owner as ReaderCodeSelectionCallbacks
                    // The top bar receives the route and code name computed above, plus the nav
                    // controller, the State from state, the callbacks from owner and the activity
                    // from extra.
                    val topBar = ComposableLambdaKt.rememberComposableLambda(
                        278196746, true,
                        ReaderCodeScreenLambda(currentRoute, currentCodeName, navController, projectedStateValue, callbacks, activity),
                        composer, 54
                    )
                    val content = ComposableLambdaKt.rememberComposableLambda(
                        -1398146027, true,
                        ReaderCodesContentLambda(navController, selectionStateValue, callbacks),
                        composer, 54
                    )
                    // Only the top bar and content are supplied; every other Scaffold argument is
                    // null or zero.
                    ScaffoldKt.Scaffold_TvnljyQ(
                        null, topBar, null, null,
                        null, 0, 0L, 0L, null,
                        content, composer, 805306416, 509
                    )
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }

    /**
     * Entry point for any caller holding this object as a Function2; all the work happens in on.
     */
    override fun invoke(o1: Any?, o2: Any?): Any? {
        return on(o1, o2)
    }
}
