/*
 * Bundles eighteen two-argument bodies behind one function type: seventeen numbered kinds plus a
 * fallback, chosen by the integer fixed at construction. Each instance carries three captured
 * values with no fixed type, and their meaning depends on the kind. invoke casts those captures,
 * and its own two arguments, to the types the chosen kind expects. Most kinds treat the arguments
 * as a Composer and its changed-flags integer and emit UI. Kinds 2 and 3 take a density and
 * constraints and return staggered-grid cell sizes and positions, and kind 8 takes a select option
 * and a Boolean and sends an updated selection. The casts run only when invoke is called, so a
 * mismatched capture fails at call time, not at construction.
 */
package app.ui.lambdas2

import android.content.res.Configuration

import androidx.compose.foundation.layout.F1_2
import androidx.compose.foundation.layout.J1_2
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.l2_2
import androidx.compose.material3.C6_2
import androidx.compose.material3.M0_2
import androidx.compose.material3.Y6_2
import androidx.compose.material3.af
import androidx.compose.material3.m5_2
import androidx.compose.material3.pg
import androidx.compose.runtime.A2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.H2_2
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.FragmentManager

import callbacks.CallbackLambda
import com.google.android.gms.internal.mlkit_vision_barcode.W0_2
import com.norvezo.domain.ISelectOption
import com.norvezo.domain.ImmutableFloatArray
import com.norvezo.opticalscanner.CameraState
import com.norvezo.opticalscanner.activity.BarcodeScanningActivity
import com.norvezo.opticalscanner.activity.PhotoCaptureActivity
import com.norvezo.reader.rdc.activity.RdcEventSink
import com.norvezo.reader.rdc.activity.composable.fields.FieldLayouts
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.screens.devoptions.DevOptionsComposables
import com.norvezo.reader.screens.devoptions.DevOptionsViewModel
import com.norvezo.reader.screens.leakmonitor.LeakMonitorAction
import com.norvezo.reader.screens.leakmonitor.LeakMonitorActivity
import com.norvezo.reader.screens.leakmonitor.LeakMonitorViews
import com.norvezo.reader.screens.meterlist.MeterListActivity
import com.norvezo.syvivik.activity.hardware.RadianConfigurationActivity
import com.norvezo.syvivik.activity.hardware.RadianConfigurationViewModel
import com.norvezo.syvivik.composable.MaxAttemptsDialogContent
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.ui.containers.TopAppBars
import events.EventSink
import forms.FormLabels
import resources.R
import surfaces.Surfaces
import theme.AppColors

import kotlin.Pair

import org.joda.time.LocalDate

/**
 * Several merged two-argument lambdas; [kind] selects which body [invoke] runs.
 */
@Suppress("UNCHECKED_CAST")
class ComposeLambda : (Any?, Any?) -> Any? {
    /**
     * Fixed at construction and read only by invoke to pick a branch; any value outside 0 to 16
     * falls through to the last branch.
     */
    @JvmField
    val kind: Int
    /**
     * The three captures are untyped, and invoke casts each one according to kind, so whoever
     * builds an instance must put each value in the slot that kind reads. A cast to a function
     * type checks only the function interface, not its parameter types, so a lambda with the wrong
     * parameter types can pass the cast and fail later.
     */
    @JvmField
    val function1: Any?
    @JvmField
    val function3: Any?
    @JvmField
    val function2: Any?

    constructor(type: GarraLinType, firstAction: () -> Unit, secondAction: () -> Unit) {
        // This constructor always yields kind 1, the cancellation dialog body.
        this.kind = 1
        this.function1 = type
        // firstAction is stored in function3 and secondAction in function2. Kind 1 passes
        // function3 before function2 to CancellationDialogContent, so the actions arrive there in
        // the order given to this constructor.
        this.function3 = firstAction
        this.function2 = secondAction
    }

    /**
     * The parameter order here is function1, function2, function3, kind, which differs from the
     * field declaration order. Match slots by name, not by position in the class.
     */
    constructor(function1: Any?, function2: Any?, function3: Any?, kind: Int) {
        this.kind = kind
        this.function1 = function1
        this.function2 = function2
        this.function3 = function3
    }

    /**
     * p1 and p2 are cast per kind, so a caller that passes the wrong pair for the chosen kind gets
     * a ClassCastException. UI and event kinds return Unit, kinds 4, 5, 12 and 13 return their
     * delegate's result, and kinds 2 and 3 return a result built from sizes and positions.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // This is the Compose skip check. If the low two bits of changed equal 2, the
                // caller reported no changed inputs and the composer may skip. For example,
                // changed = 2 gives 2 and 3 = 2, so the first argument is false; changed = 3 gives
                // true and forces the body to run. When skipped, skipToGroupEnd keeps the slot
                // table aligned.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The trace start and end are each gated on isTraceInProgress, so a section
                    // opened before the body is closed after it.
                    if (isTraceInProgress()) {
                        traceEventStart(-409205218, changed, -1,
                                "com.norvezo.syvivik.composable.dialogs.GarraLinErrorDialog.<anonymous> (GarraLinErrorDialog.kt:30)")
                    }
                    // The scheme's error color tints the content. function1 and function2 are the
                    // two strings passed to ErrorDialogContent, and function3 is its no-argument
                    // action.
                    val errorColor = Y6_2.INSTANCE.getColorScheme(composer, 6).getError_0d7_KjU()
                    Surfaces.CoreUiSurface(androidx.compose.ui.A_2.Companion,
                            androidx.compose.runtime.internal.p_2.rememberComposableLambda(-2071965194, true,
                                    ErrorDialogContent(errorColor, function1 as String, function2 as String, function3 as () -> Unit),
                                    composer, 54), composer, 54, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-256036531, changed, -1,
                                "com.norvezo.syvivik.composable.dialogs.HardwareOperationCancellationDialog.<anonymous> (HardwareOperationCancellationDialog.kt:41)")
                    }
                    val text: String
                    // Maps the type to the dialog text. NewMeter and ReplaceMeter both read
                    // cancel_meter_replacement, ReplaceMiu reads cancel_miu_replacement, and Adhoc
                    // yields an empty string without reading a resource. Any other value ends in a
                    // throw. Each branch opens a replace group with its own key, so a type change
                    // between recompositions replaces that group's slots instead of reusing
                    // another branch's.
                    when (function1 as GarraLinType) {
                        GarraLinType.NewMeter -> {
                            composer.startReplaceGroup(-1237967136)
                            text = U0.f_2.stringResource(R.string.cancel_meter_replacement, composer, 0)
                            composer.endReplaceGroup()
                        }

                        GarraLinType.ReplaceMeter -> {
                            composer.startReplaceGroup(-1237963840)
                            text = U0.f_2.stringResource(R.string.cancel_meter_replacement, composer, 0)
                            composer.endReplaceGroup()
                        }

                        GarraLinType.ReplaceMiu -> {
                            composer.startReplaceGroup(-1237960610)
                            text = U0.f_2.stringResource(R.string.cancel_miu_replacement, composer, 0)
                            composer.endReplaceGroup()
                        }

                        GarraLinType.Adhoc -> {
                            composer.startReplaceGroup(278018545)
                            composer.endReplaceGroup()
                            text = ""
                        }

                        else -> throw androidx.compose.foundation.text.contextmenu.internal.l_2.v(composer, -1237969326)
                    }
                    // The primary color tints the cancellation content. The text chosen above is
                    // passed along with both actions.
                    val primaryColor = Y6_2.INSTANCE.getColorScheme(composer, 6).getPrimary_0d7_KjU()
                    Surfaces.CoreUiSurface(androidx.compose.ui.A_2.Companion,
                            androidx.compose.runtime.internal.p_2.rememberComposableLambda(-2071965194, true,
                                    CancellationDialogContent(primaryColor, text, function3 as () -> Unit, function2 as () -> Unit),
                                    composer, 54), composer, 54, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                // Unlike the UI kinds, p1 and p2 are a density and layout constraints here, and
                // the computed result is returned instead of Unit.
                val density = p1 as l1.e
                val constraints = p2 as l1.c_2
                // A maximum width of Int.MAX_VALUE means the parent set no bound. The grid's
                // message is reported in that case, since the available width below would
                // otherwise be taken from an unbounded value.
                if (l1.c_2.getMaxWidth_impl(constraints.unbox_impl()) == Int.MAX_VALUE) {
                    g0.e.throwIllegalArgumentException("LazyVerticalStaggeredGrid's width should be bound by parent.")
                }
                // The direction is fixed to Ltr. Start and end padding are summed, so their total
                // does not depend on direction, and the cell positions are produced in
                // left-to-right order.
                val layoutDirection = LayoutDirection.Ltr
                val paddingValues = function1 as J1_2
                val startPadding = F1_2.calculateStartPadding(paddingValues, layoutDirection)
                // Start and end padding are added before conversion, so rounding to pixels happens
                // once. For example, 16 + 16 at density 2 rounds to 64 px, and a 1000 px maximum
                // leaves 936 px for cells.
                val horizontalPadding = l1.j_2.constructor_impl(F1_2.calculateEndPadding(paddingValues, layoutDirection)
                        + startPadding)
                val availableWidth = l1.c_2.getMaxWidth_impl(constraints.unbox_impl()) - density.roundToPx_0680j_4(horizontalPadding)
                val arrangement = function3 as androidx.compose.foundation.layout.x_2
                // Spacing is converted to whole pixels once and used by both the size calculation
                // and arrange, so the two agree on the gaps.
                val spacing = density.roundToPx_0680j_4(arrangement.getSpacing_D9Ej5fM())
                val sizes = (function2 as androidx.compose.foundation.lazy.staggeredgrid.V_2)
                        .calculateCrossAxisCellSizes(density, availableWidth, spacing)
                // arrange fills positions in place. The array is sized from the cell sizes, so
                // each cell gets exactly one offset, and sizes and positions are returned
                // together.
                val positions = IntArray(sizes.size)
                arrangement.arrange(density, availableWidth, sizes, layoutDirection, positions)
                return androidx.compose.foundation.lazy.staggeredgrid.N_2(positions, sizes)
            }

            3 -> {
                val density = p1 as l1.e
                val constraints = p2 as l1.c_2
                // Vertical counterpart of kind 2: an unbounded maximum height is reported with the
                // grid's own message.
                if (l1.c_2.getMaxHeight_impl(constraints.unbox_impl()) == Int.MAX_VALUE) {
                    g0.e.throwIllegalArgumentException("LazyHorizontalStaggeredGrid's height should be bound by parent.")
                }
                val paddingValues = function1 as J1_2
                val topPadding = paddingValues.calculateTopPadding_D9Ej5fM()
                val verticalPadding = l1.j_2.constructor_impl(paddingValues.calculateBottomPadding_D9Ej5fM()
                        + topPadding)
                // Same derivation along the height, using top plus bottom padding. No layout
                // direction is involved, and this arrangement's arrange takes no direction
                // argument.
                val availableHeight = l1.c_2.getMaxHeight_impl(constraints.unbox_impl()) - density.roundToPx_0680j_4(verticalPadding)
                val arrangement = function3 as androidx.compose.foundation.layout.G_2
                val spacing = density.roundToPx_0680j_4(arrangement.getSpacing_D9Ej5fM())
                val sizes = (function2 as androidx.compose.foundation.lazy.staggeredgrid.V_2)
                        .calculateCrossAxisCellSizes(density, availableHeight, spacing)
                val positions = IntArray(sizes.size)
                arrangement.arrange(density, availableHeight, sizes, positions)
                return androidx.compose.foundation.lazy.staggeredgrid.N_2(positions, sizes)
            }

            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val painter = function2 as VectorPainter
                val painter1 = function3 as VectorPainter
                // Kinds 4, 5, 12 and 13 have no skip check or tracing in this class. They forward
                // the composer and changed flags to a static function on the activity and return
                // its result.
                return BarcodeScanningActivity.iconToggleContent(function1 as c1_2, painter, painter1, composer, changed)
            }

            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val cameraState = function2 as CameraState
                val callback = function3 as (Any?) -> Unit
                // function1 is the float array, function2 the camera state and function3 a
                // one-argument callback, in the order captureContent takes them.
                return PhotoCaptureActivity.captureContent(function1 as ImmutableFloatArray, cameraState, callback, composer, changed)
            }

            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1486076913, changed, -1,
                                "com.norvezo.opticalscanner.activity.PhotoCaptureControls.<anonymous> (PhotoCaptureControls.kt:162)")
                    }
                    // With the torch off, function2 is drawn with the content description "On".
                    // With the torch on, function3 is drawn with "Off". Both use the white text
                    // color from the app colors, and the flags combine the painter's stability
                    // bits with 0x30.
                    if (!(function1 as CameraState).isTorchEnabled) {
                        val whiteText = (W0_2.k(composer, -805519872) as AppColors).getWhiteText_0d7_KjU()
                        val flags = VectorPainter.`$stable` or 0x30
                        C6_2.Icon_ww6aTOc_3(function2 as VectorPainter, "On", null, whiteText, composer, flags, 4)
                        composer.endReplaceGroup()
                    } else {
                        val whiteText = (W0_2.k(composer, -805401700) as AppColors).getWhiteText_0d7_KjU()
                        val flags = VectorPainter.`$stable` or 0x30
                        C6_2.Icon_ww6aTOc_3(function3 as VectorPainter, "Off", null, whiteText, composer, flags, 4)
                        composer.endReplaceGroup()
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-2036340550, changed, -1,
                                "com.norvezo.reader.rdc.activity.composable.fields.RenderDateTimeField.<anonymous>.<anonymous> (RenderDateField.kt:54)")
                    }
                    // The holder's value is read as an optional Pair. A null pair, or a null first
                    // element, leaves date null, and the pair itself is also handed on to the
                    // content lambda.
                    val selection = (function1 as A2_2).value as Pair<*, *>?
                    val date = if (selection != null) selection.first as LocalDate? else null
                    val modifier = androidx.compose.ui.A_2.Companion
                    val measurePolicy = androidx.compose.foundation.layout.X_2.columnMeasurePolicy(androidx.compose.foundation.layout.H_2.INSTANCE.getTop(),
                            androidx.compose.ui.h_2.Companion.getStart(), composer, 0)
                    val compositeKeyHash = androidx.compose.runtime.l_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.o_2.materializeModifier(composer, modifier)
                    val nodeCompanion = androidx.compose.ui.node.g_2.Companion_2
                    val constructor = nodeCompanion.getConstructor()
                    // Emits one layout node by hand: an applier must be present, then a new node
                    // is created while inserting, or the existing node is reused on recomposition.
                    // startReusableNode must be matched by endNode after the children.
                    if (composer.applier == null) {
                        androidx.compose.runtime.l_2.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The updater applies the measure policy, the composition locals, the
                    // composite key hash and the materialized modifier to the node. These are all
                    // set before any child is emitted.
                    val updater = H2_2.constructor_impl(composer)
                    androidx.camera.core.impl.M_2.y(nodeCompanion, updater, measurePolicy, updater, localMap)
                    H2_2.set_impl_2(updater, materialized, W0_2.t(nodeCompanion, updater, compositeKeyHash, updater))
                    val dateState = function2 as FieldState.DateTimeState
                    // The label text and the required flag come from the date state's field
                    // context. The field layout below receives a ContentLambda of kind 8 holding
                    // the date, sink, state and raw selection.
                    FormLabels.FormLabel(null, dateState.fieldContext.label, dateState.fieldContext.isRequired, composer, 3072,
                            1)
                    FieldLayouts.fieldLayout(androidx.compose.runtime.internal.p_2.rememberComposableLambda(1036072986,
                            true, ContentLambda(8, date, function3 as EventSink, dateState, selection), composer, 54), composer, 6)
                    // Closes the node opened by startReusableNode once the label and field layout
                    // have been emitted inside it.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val option = p1 as ISelectOption
                // Here p1 is the toggled option and p2 its new checked state. No composer is
                // involved, and the branch only sends an event.
                val selected = p2 as Boolean
                val current = function1 as Set<String>
                val selectionId = option.selectionId
                // Sets are treated as values, so plus and minus build a new set and current is
                // left unchanged. For example, {a, b} with option c selected gives {a, b, c}, and
                // with option a deselected gives {b}. Adding an id already present, or removing
                // one that is absent, keeps the contents the same, but an update is still sent.
                val updated = if (selected) current + selectionId else current - selectionId
                // The state's factory turns the new id set into an update, and the update goes out
                // through the event sink.
                val update = (function3 as FieldState.MultiSelectState).updateFactory(updated)
                (function2 as RdcEventSink).send(update)
                return Unit
            }

            9 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1296718381, changed, -1,
                                "com.norvezo.reader.screens.devoptions.PartialReadTimeoutDialog.<anonymous> (DevOptionsActivity.kt:337)")
                    }
                    // An optional Long. A null timeout disables the button, and the value is
                    // captured with the view model and action in CallbackLambda kind 17.
                    val timeout = function1 as Long?
                    val enabled = timeout != null
                    val viewModel = function2 as DevOptionsViewModel
                    // Non-short-circuit or makes every changed call run on every pass.
                    // Composer.changed records its value in the slot table, so skipping one call
                    // would shift the slots read after it.
                    val inputsChanged = composer.changedInstance(viewModel) or composer.changed(timeout)
                    val action = function3 as () -> Unit
                    val invalid = composer.changed(action) or inputsChanged
                    var onClick = composer.rememberedValue()
                    // The click callback is rebuilt when the view model instance, timeout or
                    // action changes, or when nothing has been remembered yet. Otherwise the
                    // remembered callback is reused, so the button receives the same instance.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = CallbackLambda(viewModel, timeout, action, 17)
                        composer.updateRememberedValue(onClick)
                    }
                    M0_2.TextButton(onClick as () -> Unit, null, enabled, null, null, null, null, null, null,
                            DevOptionsComposables.INSTANCE.`getLambda$_1582190102$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease`(),
                            composer, 805306368, 506)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1812334408, changed, -1,
                                "com.norvezo.reader.screens.leakmonitor.LeakMonitorActivity.LeakMonitorLayout.<anonymous> (LeakMonitorActivity.kt:109)")
                    }
                    // Progress and message are read from the two holders on each run of this body
                    // and passed on as plain values.
                    val progress = (function2 as A2_2).value as Float
                    val message = (function3 as A2_2).value as String
                    val activity = function1 as LeakMonitorActivity
                    val changedInstance = composer.changedInstance(activity)
                    // Two remembered actions are created in a fixed order, and each is rebuilt
                    // only when the activity instance changes. Remembered values are positional,
                    // so removing or swapping one block would hand its slot to the other. The
                    // integers 1 and 2 passed to LeakMonitorAction tell the two apart.
                    var firstAction = composer.rememberedValue()
                    if (changedInstance || firstAction === Composer.Empty) {
                        firstAction = LeakMonitorAction(activity, 1)
                        composer.updateRememberedValue(firstAction)
                    }
                    val onFirst = firstAction as () -> Unit
                    val changedInstance1 = composer.changedInstance(activity)
                    var secondAction = composer.rememberedValue()
                    if (changedInstance1 || secondAction === Composer.Empty) {
                        secondAction = LeakMonitorAction(activity, 2)
                        composer.updateRememberedValue(secondAction)
                    }
                    LeakMonitorViews.leakMonitorContent(progress, message, onFirst, secondAction as () -> Unit, composer, 0, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(1006492987, changed, -1,
                                "com.norvezo.reader.screens.leakmonitor.FlowMetricCard.<anonymous> (LeakMonitorActivity.kt:278)")
                    }
                    // The card body is a column, centered horizontally, with padding 16 on all
                    // sides. It holds a title, divider, value and caption in that order.
                    val modifier = androidx.compose.ui.A_2.Companion
                    val padding = 16f
                    val paddedModifier = F1_2.padding_3ABfNKs(modifier, l1.j_2.constructor_impl(padding))
                    val centerHorizontally = androidx.compose.ui.h_2.Companion.getCenterHorizontally()
                    val measurePolicy = androidx.compose.foundation.layout.X_2.columnMeasurePolicy(androidx.compose.foundation.layout.H_2.INSTANCE.getTop(),
                            centerHorizontally, composer, 48)
                    val compositeKeyHash = androidx.compose.runtime.l_2.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = androidx.compose.ui.o_2.materializeModifier(composer, paddedModifier)
                    val nodeCompanion = androidx.compose.ui.node.g_2.Companion_2
                    val constructor = nodeCompanion.getConstructor()
                    if (composer.applier == null) {
                        androidx.compose.runtime.l_2.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updater = H2_2.constructor_impl(composer)
                    androidx.camera.core.impl.M_2.y(nodeCompanion, updater, measurePolicy, updater, localMap)
                    H2_2.set_impl_2(updater, materialized, W0_2.t(nodeCompanion, updater, compositeKeyHash, updater))
                    val fontWeights = androidx.compose.ui.text.font.S_2.Companion
                    val bold = fontWeights.getBold()
                    val titleSize = l1.D_2.getSp(14)
                    val colors = androidx.compose.ui.graphics.c0_2.Companion
                    val titleColor = colors.getGray_0d7_KjU()
                    // The title is function1 in bold at size 14 and gray. The value below is
                    // function2, bold at size 24, and the caption is function3 at size 12 in gray.
                    af.Text_Nvy7gAk(function1 as String, null, titleColor, null, titleSize, null, bold, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 1597824, 0, 262058)
                    val dividerColor = colors.getGray_0d7_KjU()
                    val thickness = l1.j_2.constructor_impl(1f)
                    // The divider is 80 wide and 1 thick. It is followed by a spacer reusing the
                    // padding value 16, and a spacer of 8 later separates the value from the
                    // caption.
                    m5_2.HorizontalDivider_9IZ8Weo(SizeKt.width_3ABfNKs(modifier, l1.j_2.constructor_impl(80f)),
                            thickness, dividerColor, composer, 438, 0)
                    l2_2.Spacer(SizeKt.height_3ABfNKs(modifier, l1.j_2.constructor_impl(padding)), composer, 6)
                    val valueSize = l1.D_2.getSp(24)
                    val bold1 = fontWeights.getBold()
                    af.Text_Nvy7gAk(function2 as String, null, 0L, null, valueSize, null, bold1, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, null, composer, 1597440, 0, 262062)
                    l2_2.Spacer(SizeKt.height_3ABfNKs(modifier, l1.j_2.constructor_impl(8f)), composer, 6)
                    val captionColor = colors.getGray_0d7_KjU()
                    val captionSize = l1.D_2.getSp(12)
                    af.Text_Nvy7gAk(function3 as String, null, captionColor, null, captionSize, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122)
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val activity = function1 as MeterListActivity
                val configuration = function3 as Configuration
                // The activity goes first, then function2 as the fragment manager and function3 as
                // the configuration.
                return MeterListActivity.meterListContent(activity, function2 as FragmentManager, configuration, composer, changed)
            }

            13 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                val viewModel = function2 as RadianConfigurationViewModel
                val activity = function3 as RadianConfigurationActivity
                // function1 is the padding values, function2 the view model and function3 the
                // activity, passed in that order.
                return RadianConfigurationActivity.configurationContent(function1 as J1_2, viewModel, activity, composer, changed)
            }

            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-114615045, changed, -1,
                                "com.norvezo.syvivik.composable.MaxAttemptsSkipDialog.<anonymous> (MaxAttemptsSkipDialog.kt:44)")
                    }
                    // The dialog tint is a fixed color literal, not a color-scheme lookup, so it
                    // stays the same under any theme.
                    val color = androidx.compose.ui.graphics.e0_2.Color(4294942720L)
                    // The title comes from the max_reads_attempted resource. function1 is the
                    // message, function2 the one-argument callback and function3 the no-argument
                    // action, as passed to MaxAttemptsDialogContent.
                    val title = U0.f_2.stringResource(R.string.max_reads_attempted, composer, 0)
                    Surfaces.CoreUiSurface(androidx.compose.ui.A_2.Companion,
                            androidx.compose.runtime.internal.p_2.rememberComposableLambda(-2071965194, true,
                                    MaxAttemptsDialogContent(color, title, function1 as String, function2 as (Any?) -> Unit, function3 as () -> Unit),
                                    composer, 54), composer, 54, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-893977111, changed, -1,
                                "com.norvezo.ui.containers.TopAppBars.DefaultTopScaffold.<anonymous> (Scaffolds.kt:79)")
                    }
                    val appBarDefaults = pg.INSTANCE
                    val theme = Y6_2.INSTANCE
                    val onPrimary = theme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU()
                    // The primary color fills the first color slot and onPrimary fills the fourth
                    // and fifth, with 0L in the remaining color slots.
                    val colors = appBarDefaults.topAppBarColors_5tl4gsc(theme.getColorScheme(composer, 6).getPrimary_0d7_KjU(), 0L, 0L,
                            theme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU(), onPrimary, 0L, composer, 1572864,
                            38)
                    // function1 fills the title slot, function2 the navigation slot and function3
                    // the actions slot of the Material3 top bar. The casts fix the arities those
                    // lambdas must have: two, two and three arguments.
                    androidx.compose.material3.V_2.TopAppBar_GHTll3U(function1 as (Any?, Any?) -> Unit, null,
                            function2 as (Any?, Any?) -> Unit, function3 as (Any?, Any?, Any?) -> Unit,
                            0.0f, null, colors, null, composer, 0, 178)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            16 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(438616934, changed, -1,
                                "com.norvezo.ui.primitives.images.PhotoGridScreen.<anonymous> (PhotoGrid.kt:50)")
                    }
                    // The actions content wraps function3 in ActionLambda kind 11 and is
                    // remembered under a fixed key. function1 becomes the title and function2 the
                    // second argument of DefaultTopScaffold.
                    val actions = androidx.compose.runtime.internal.p_2.rememberComposableLambda(1267938079,
                            true, ActionLambda(function3 as () -> Unit, 11), composer, 54)
                    TopAppBars.DefaultTopScaffold(function1 as String, function2 as (Any?, Any?, Any?) -> Unit, actions, composer, 3456, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // Fallback for any kind not matched above, including negative values. function1 is
                // cast to a modifier, function2 is passed as the second argument, and function3 is
                // a one-argument callback, all handed to ContextMenuColumnBuilder.
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1271367778, changed, -1,
                                "androidx.compose.foundation.contextmenu.ContextMenuPopup.<anonymous> (ContextMenuUi.kt:123)")
                    }
                    f0.r_2.ContextMenuColumnBuilder(function1 as androidx.compose.ui.A_2, function2 as f0.e,
                            function3 as (Any?) -> Unit, composer, 0, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
