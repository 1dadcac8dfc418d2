/*
 * Packs three untyped captured values and a case index into one two-argument function object, so a
 * single class can serve as many different callbacks, composable bodies and layout calculators.
 * invoke switches on caseIndex and casts p1, p2 and the captured first, second and third values to
 * the types that case expects, so whoever builds an instance must supply values in exactly the
 * order that case reads them or the casts throw at call time. Most cases read p1 as a Composer and
 * p2 as change flags and emit dialogs, icons, a card, a column, a dropdown or an app bar, often
 * nesting further remembered lambdas. Cases 2 and 3 compute lane sizes and offsets for staggered
 * grids. Case 9 turns a selection toggle into an update sent through a field pipeline.
 */
package syvivik.dialogs

import android.content.res.Configuration
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridSlots
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.material.TextKt
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.A2_2
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.FragmentManager
import com.norvezo.domain.ISelectOption
import com.norvezo.domain.ImmutableFloatArray
import com.norvezo.opticalscanner.PhotoCaptureState
import com.norvezo.opticalscanner.activity.BarcodeScanningActivity
import com.norvezo.opticalscanner.activity.PhotoCaptureActivity
import com.norvezo.reader.driveby.mvvm.turnbyturn.TaggedDispatcher
import com.norvezo.reader.rdc.activity.composable.fields.DateTimeInputFlowRow
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.screens.leakmonitor.LeakMonitorAction
import com.norvezo.reader.screens.leakmonitor.LeakMonitorActivity
import com.norvezo.reader.screens.leakmonitor.LeakMonitorPanels
import com.norvezo.reader.screens.meterlist.MeterListActivity
import com.norvezo.syvivik.activity.hardware.RadianConfigurationActivity
import com.norvezo.syvivik.activity.hardware.RadianConfigurationViewModel
import com.norvezo.syvivik.composable.ActionDialogContent
import com.norvezo.syvivik.composable.ComposableLambdaDispatcher
import com.norvezo.syvivik.composable.MutableBooleanSetter
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.ui.containers.TopScaffolds
import coreui.CoreUiComposables
import events.FieldPipeline
import ui.icons.DrawableIds
import app.ui.primitives.RdcLabels
import org.joda.time.LocalDate
import app.ids.StringIds
import theme.CoreUiColors
import theme.CoreUiLocals

// Shared two-argument lambda; caseIndex selects which body runs.
class ContentLambda(val first: Any?, val second: Any?, val third: Any?, val caseIndex: Int) : (Any?, Any?) -> Any? {
    /**
     * Builds the case 1 instance and swaps the two callbacks: onDismiss is stored in second and
     * onCancelMeterReplacement in third. Case 1 later passes third before second to the dialog
     * content, so the swap here and the order there must change together.
     */
    constructor(type: GarraLinType, onCancelMeterReplacement: () -> Unit, onDismiss: () -> Unit) : this(type, onDismiss, onCancelMeterReplacement, 1)

    /**
     * Composable cases return Unit. Cases 2 and 3 return a LazyStaggeredGridSlots. Cases 5, 6, 12
     * and 13 return whatever their delegate returns. Any caseIndex outside 0 to 16, including
     * negative values, falls to the photo grid branch at the end.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            // The low two bits of flags carry the caller's change state. A value of 2 in those
            // bits means nothing changed, and in that case the composer may skip the body. A
            // skipped body goes to skipToGroupEnd, which keeps what was emitted last time instead
            // of recomposing.
            if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                // Tracing is optional. Each traceEventStart is paired with a traceEventEnd after
                // the body, and both run only while a trace is in progress, so the pairing holds
                // even if tracing toggles between calls.
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -409205218,
                        flags,
                        -1,
                        "com.norvezo.syvivik.composable.dialogs.GarraLinErrorDialog.<anonymous> (GarraLinErrorDialog.kt:30)",
                    )
                }
                // Case 0 takes its accent from the theme's error colour. Case 1 uses primary, and
                // case 14 uses a fixed literal.
                val errorColor = MaterialTheme.getColorScheme(composer, 6).getError_0d7_KjU()
                // In this case first and second must be Strings and third the action callback.
                // rememberComposableLambda keeps one lambda instance across recompositions and,
                // with tracking on, refreshes the captured values, so the surface content is not
                // rebuilt each frame.
                CoreUiComposables.CoreUiSurface(
                    Modifier.Companion,
                    ComposableLambdaKt.rememberComposableLambda(-2071965194, true, ActionDialogContentLambda(errorColor, first as String, second as String, third as () -> Unit), composer, 54),
                    composer,
                    54,
                    0,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                // The previously emitted surface stays in place unchanged.
                composer.skipToGroupEnd()
            }
            Unit
        }

        1 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -256036531,
                        flags,
                        -1,
                        "com.norvezo.syvivik.composable.dialogs.HardwareOperationCancellationDialog.<anonymous> (HardwareOperationCancellationDialog.kt:41)",
                    )
                }
                // The message depends only on the replacement type. NewMeter and ReplaceMeter
                // share the same meter-replacement text, while ReplaceMiu gets its own text.
                val type = first as GarraLinType
                val dialogMessage: String
                // Each branch opens a replace group with its own key. If the type changes between
                // recompositions, the old group's slots are replaced rather than reused for a
                // different string lookup.
                when (type) {
                    GarraLinType.NewMeter -> {
                        composer.startReplaceGroup(-1237967136)
                        dialogMessage = R0.f_2.stringResource(StringIds.cancel_meter_replacement, composer, 0)
                        composer.endReplaceGroup()
                    }

                    GarraLinType.ReplaceMeter -> {
                        composer.startReplaceGroup(-1237963840)
                        dialogMessage = R0.f_2.stringResource(StringIds.cancel_meter_replacement, composer, 0)
                        composer.endReplaceGroup()
                    }

                    GarraLinType.ReplaceMiu -> {
                        composer.startReplaceGroup(-1237960610)
                        dialogMessage = R0.f_2.stringResource(StringIds.cancel_miu_replacement, composer, 0)
                        composer.endReplaceGroup()
                    }

                    // Adhoc reads no string resource. It still opens and closes an empty group so
                    // the group structure stays balanced, and the dialog receives an empty
                    // message.
                    GarraLinType.Adhoc -> {
                        composer.startReplaceGroup(278018545)
                        composer.endReplaceGroup()
                        dialogMessage = ""
                    }

                    else -> throw androidx.compose.foundation.text.contextmenu.internal.l_2.v(composer, -1237969326)
                }
                val primaryColor = MaterialTheme.getColorScheme(composer, 6).getPrimary_0d7_KjU()
                // Third is onCancelMeterReplacement and second is onDismiss, because the secondary
                // constructor swapped them. The listener therefore gets cancel first, then
                // dismiss.
                CoreUiComposables.CoreUiSurface(
                    Modifier.Companion,
                    ComposableLambdaKt.rememberComposableLambda(-2071965194, true, ActionDialogContentListener(primaryColor, dialogMessage, third as () -> Unit, second as () -> Unit), composer, 54),
                    composer,
                    54,
                    0,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        2 -> {
            // Case 2 is the lane calculator for a vertical staggered grid. p1 is the density-like
            // scope used for rounding dp to px, and p2 is the incoming constraints. It returns
            // where each column starts and how wide it is.
            val density = p1 as i1.e
            val constraints = p2 as i1.c_2
            // Lanes are derived from the maximum width, so an unbounded width (Int.MAX_VALUE)
            // cannot be divided. The check fails with the message shown before any size is
            // computed.
            if (i1.c_2.getMaxWidth_impl(constraints.unbox_impl()) == Int.MAX_VALUE) {
                d0.e.throwIllegalArgumentException("LazyVerticalStaggeredGrid's width should be bound by parent.")
            }
            // The direction is fixed to left-to-right for both padding resolution and arrangement.
            // Start and end padding and the lane offsets are therefore computed as if start were
            // the left edge.
            val direction = LayoutDirection.Ltr
            val contentPadding = first as PaddingValues
            val startPadding = PaddingKt.calculateStartPadding(contentPadding, direction)
            val totalHorizontalPadding = i1.j_2.constructor_impl(startPadding + PaddingKt.calculateEndPadding(contentPadding, direction))
            // The usable width is the maximum width minus both horizontal paddings in px. For
            // example, 1080 px with 16 dp start and 8 dp end at density 2 gives 1080 - 48 = 1032
            // px to split into lanes.
            val mainAxisTotalSize = i1.c_2.getMaxWidth_impl(constraints.unbox_impl()) - density.roundToPx_0680j_4(totalHorizontalPadding)
            val horizontalArrangement = third as Arrangement.Horizontal
            // The grid cells decide how many lanes there are and how wide each one is, given the
            // usable width and the arrangement spacing in px. With 8 dp spacing at density 2, each
            // gap is 16 px.
            val sizeResult = (second as StaggeredGridCells).calculateCrossAxisCellSizes(density, mainAxisTotalSize, density.roundToPx_0680j_4(horizontalArrangement.getSpacing_D9Ej5fM()))

            // One offset per lane, filled in by arrange. For example, sizes 334, 333 and 333 with
            // 16 px spacing give offsets 0, 350 and 699, ending at 1032.
            val resultPositions = IntArray(sizeResult.size)
            horizontalArrangement.arrange(density, mainAxisTotalSize, sizeResult, direction, resultPositions)
            // Offsets and sizes have the same length and are index-aligned, so slot i starts at
            // resultPositions[i] with width sizeResult[i].
            LazyStaggeredGridSlots(resultPositions, sizeResult)
        }

        // Case 3 mirrors case 2 for a horizontal staggered grid. Lanes are rows sized from the
        // maximum height, so the height must be bounded.
        3 -> {
            val density = p1 as i1.e
            val constraints = p2 as i1.c_2
            if (i1.c_2.getMaxHeight_impl(constraints.unbox_impl()) == Int.MAX_VALUE) {
                d0.e.throwIllegalArgumentException("LazyHorizontalStaggeredGrid's height should be bound by parent.")
            }
            val contentPadding = first as PaddingValues
            // Only top and bottom padding are subtracted here. These do not depend on layout
            // direction, so no direction is resolved.
            val totalVerticalPadding = i1.j_2.constructor_impl(contentPadding.calculateTopPadding_D9Ej5fM() + contentPadding.calculateBottomPadding_D9Ej5fM())
            val mainAxisTotalSize = i1.c_2.getMaxHeight_impl(constraints.unbox_impl()) - density.roundToPx_0680j_4(totalVerticalPadding)
            val verticalArrangement = third as Arrangement.Vertical
            val sizeResult = (second as StaggeredGridCells).calculateCrossAxisCellSizes(density, mainAxisTotalSize, density.roundToPx_0680j_4(verticalArrangement.getSpacing_D9Ej5fM()))

            val resultPositions = IntArray(sizeResult.size)
            // Vertical arrangement places rows top to bottom and takes no layout direction
            // argument, unlike the horizontal call in case 2.
            verticalArrangement.arrange(density, mainAxisTotalSize, sizeResult, resultPositions)
            LazyStaggeredGridSlots(resultPositions, sizeResult)
        }

        4 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1271367778,
                        flags,
                        -1,
                        "androidx.compose.foundation.contextmenu.ContextMenuPopup.<anonymous> (ContextMenuUi.kt:123)",
                    )
                }
                // Forwards the captured modifier, the second value and the item builder to the
                // column builder. This case adds nothing beyond the skip check and tracing.
                c0.r_2.ContextMenuColumnBuilder(first as Modifier, second as c0.e, third as Function1<*, *>, composer, 0, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        5 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            val isTorchEnabled = first as MutableState<Boolean>
            val torchOffIcon = second as VectorPainter
            val torchOnIcon = third as VectorPainter
            // Case 5 runs no skip check or tracing of its own. It forwards the torch state, both
            // painters and the raw flags to the activity's renderer.
            BarcodeScanningActivity.renderTorchIcon(
                isTorchEnabled,
                torchOffIcon,
                torchOnIcon,
                composer,
                flags,
            )
        }

        6 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            val zoomLevels = first as ImmutableFloatArray
            val captureState = second as PhotoCaptureState
            val onZoomLevelSelected = third as Function1<*, *>
            // Case 6 works the same way as case 5: the zoom levels, capture state and selection
            // callback go straight to the renderer, along with the caller's flags.
            PhotoCaptureActivity.renderZoomButtons(
                zoomLevels,
                captureState,
                onZoomLevelSelected,
                composer,
                flags,
            )
        }

        7 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1486076913,
                        flags,
                        -1,
                        "com.norvezo.opticalscanner.activity.PhotoCaptureControls.<anonymous> (PhotoCaptureControls.kt:162)",
                    )
                }
                val captureState = first as PhotoCaptureState
                // While the torch is disabled, the second painter is shown with the description
                // "On". While it is enabled, the third painter is shown with "Off". Each branch
                // has its own replace group key, so flipping the torch swaps the icon slot instead
                // of reusing it.
                if (!captureState.isTorchEnabled()) {
                    composer.startReplaceGroup(-805519872)
                    // The tint comes from the CoreUiColors composition local. A change to that
                    // local recomposes this icon.
                    val whiteText = (composer.consume(CoreUiLocals.getLocalCoreUiColors()) as CoreUiColors).getWhiteText_0d7_KjU()
                    val iconFlags = VectorPainter.`$stable` or 0x30
                    IconKt.Icon_ww6aTOc_3(second as VectorPainter, "On", null, whiteText, composer, iconFlags, 4)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-805401700)
                    val whiteText = (composer.consume(CoreUiLocals.getLocalCoreUiColors()) as CoreUiColors).getWhiteText_0d7_KjU()
                    val iconFlags = VectorPainter.`$stable` or 0x30
                    IconKt.Icon_ww6aTOc_3(third as VectorPainter, "Off", null, whiteText, composer, iconFlags, 4)
                    composer.endReplaceGroup()
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        8 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -2036340550,
                        flags,
                        -1,
                        "com.norvezo.reader.rdc.activity.composable.fields.RenderDateTimeField.<anonymous>.<anonymous> (RenderDateField.kt:54)",
                    )
                }
                // First holds state whose value is a nullable pair. The date is the pair's first
                // component, and it becomes null both when the pair is null and when its first
                // component is null.
                val valuePair = (first as A2_2<*>).getValue() as Pair<*, *>?
                val dateValue = if (valuePair != null) valuePair.first as LocalDate? else null
                val modifier = Modifier.Companion
                val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.getTop(), Alignment.Companion.getStart(), composer, 0)
                val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val currentCompositionLocalMap = composer.getCurrentCompositionLocalMap()
                val materialized = ComposedModifierKt.materializeModifier(composer, modifier)
                val nodeFactory = ComposeUiNode.Companion
                val constructor = nodeFactory.getConstructor()
                // Emitting a layout node requires an applier. Without one, invalidApplier stops
                // composition before any node is created.
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                // Emits the column layout node that holds the label and the date/time inputs
                composer.startReusableNode()
                // On first composition the column node is created; on recomposition the existing
                // node is reused. The measure policy, composition locals, modifier and key hash
                // are then written through the updater.
                if (composer.getInserting()) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val updater = Updater.constructor_impl(composer)
                androidx.camera.core.impl.N_2.y(nodeFactory, updater, measurePolicy, updater, currentCompositionLocalMap)
                Updater.set_impl_2(updater, materialized, androidx.compose.ui.layout.Z0_2.x(nodeFactory, updater, compositeKeyHash, updater))
                val field = second as FieldState.DateTimeState
                // The label and the required marker both come from the field's context, so the
                // form label reflects the field state rather than anything captured here.
                RdcLabels.FormLabel(null, field.getFieldContext().getLabel(), field.getFieldContext().isRequired(), composer, 3072, 1)
                // The inner renderer receives both the extracted date and the whole pair, plus the
                // pipeline and the field, so it can rebuild values from either part.
                val lambda = ComposableLambdaKt.rememberComposableLambda(1036072986, true, ComposeRenderer(8, dateValue, third as FieldPipeline, field, valuePair), composer, 54)
                DateTimeInputFlowRow(lambda, composer, 6)
                // endNode closes the node opened by startReusableNode. It must come after the
                // label and the flow row so that both are emitted as children of this column.
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        9 -> {
            // Case 9 is a selection toggle handler, not a composable: p1 is the option and p2 says
            // whether it is now selected.
            val option = p1 as ISelectOption
            val isSelected = p2 as Boolean
            val currentSelection = first as Set<String>
            val selectionId = option.getSelectionId()
            // Set plus and minus return new sets and tolerate duplicates or missing ids. For
            // example, {"a","b"} with "c" selected gives {"a","b","c"}, and deselecting "a" then
            // gives {"b"}. The base set is the one captured when this instance was built, not one
            // read at call time.
            val updatedSelection = if (isSelected) currentSelection + selectionId else currentSelection - selectionId
            val field = third as FieldState.MultiSelectState
            val dispatchAction = second as FieldPipeline
            (dispatchAction as TaggedDispatcher).send(field.updateFactory(updatedSelection))
            Unit
        }

        10 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            val meterId = LeakMonitorActivity.DEFAULT_METER_ID
            if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1981478183,
                        flags,
                        -1,
                        "com.norvezo.reader.screens.leakmonitor.LeakMonitorActivity.LeakMonitorLayout.<anonymous> (LeakMonitorActivity.kt:104)",
                    )
                }
                // Both values are read from captured state holders during composition, so a change
                // to either recomposes this panel.
                val selectedMeterId = (second as A2_2<*>).getValue() as Float
                val batteryDays = (third as A2_2<*>).getValue() as String
                val self = first as LeakMonitorActivity
                // changedInstance is checked separately before each remembered action, so each
                // cached slot has its own comparison. Either action is rebuilt only when the
                // activity instance differs or its slot is still empty.
                val primaryChanged = composer.changedInstance(self)
                var onPrimaryAction = composer.rememberedValue()
                if (primaryChanged || onPrimaryAction === Composer.Companion.getEmpty()) {
                    // The second argument selects which behaviour the action runs: 1 for the
                    // primary action here, 2 for the secondary action below.
                    onPrimaryAction = LeakMonitorAction(self, 1)
                    composer.updateRememberedValue(onPrimaryAction)
                }
                val secondaryChanged = composer.changedInstance(self)
                var onSecondaryAction = composer.rememberedValue()
                if (secondaryChanged || onSecondaryAction === Composer.Companion.getEmpty()) {
                    onSecondaryAction = LeakMonitorAction(self, 2)
                    composer.updateRememberedValue(onSecondaryAction)
                }
                LeakMonitorPanels.BottomPanel(
                    selectedMeterId,
                    batteryDays,
                    onPrimaryAction as () -> Unit,
                    onSecondaryAction as () -> Unit,
                    composer,
                    0,
                    0,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        11 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        1900427898,
                        flags,
                        -1,
                        "com.norvezo.reader.screens.leakmonitor.FlowMetricCard.<anonymous> (LeakMonitorActivity.kt:273)",
                    )
                }
                val modifier = Modifier.Companion
                val padding = 16f
                // The same 16 dp value pads the card on all sides and is later reused as the
                // spacer height between the divider and the value.
                val paddedModifier = PaddingKt.padding_3ABfNKs(modifier, i1.j_2.constructor_impl(padding))
                val centerHorizontally = Alignment.Companion.getCenterHorizontally()
                val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.getTop(), centerHorizontally, composer, 48)
                val compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val currentCompositionLocalMap = composer.getCurrentCompositionLocalMap()
                val materialized = ComposedModifierKt.materializeModifier(composer, paddedModifier)
                val nodeFactory = ComposeUiNode.Companion
                val constructor = nodeFactory.getConstructor()
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier()
                }
                // Emits the centered column node of the metric card
                composer.startReusableNode()
                if (composer.getInserting()) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val updater = Updater.constructor_impl(composer)
                androidx.camera.core.impl.N_2.y(nodeFactory, updater, measurePolicy, updater, currentCompositionLocalMap)
                Updater.set_impl_2(updater, materialized, androidx.compose.ui.layout.Z0_2.x(nodeFactory, updater, compositeKeyHash, updater))
                // The card shows three stacked items: a bold 14 sp gray title, an 80 dp by 1 dp
                // gray divider, then a bold 24 sp value and a 12 sp gray unit, separated by 16 dp
                // and 8 dp spacers.
                val title = first as String
                val metricValue = second as String
                val unitValue = third as String
                val fontWeights = FontWeight.Companion
                val titleWeight = fontWeights.getBold()
                val titleSize = i1.D_2.getSp(14)
                val colors = Color.Companion
                val titleColor = colors.getGray_0d7_KjU()
                TextKt.Text__4IGK_g(
                    title,
                    null,
                    titleColor,
                    titleSize,
                    null,
                    titleWeight,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    200064,
                    0,
                    131026,
                )
                val dividerColor = colors.getGray_0d7_KjU()
                val dividerThickness = i1.j_2.constructor_impl(1f)
                DividerKt.Divider_9IZ8Weo(
                    SizeKt.width_3ABfNKs(modifier, i1.j_2.constructor_impl(80f)),
                    dividerThickness,
                    dividerColor,
                    composer,
                    438,
                    0,
                )
                SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifier, i1.j_2.constructor_impl(padding)), composer, 6)
                val valueSize = i1.D_2.getSp(24)
                val valueWeight = fontWeights.getBold()
                TextKt.Text__4IGK_g(
                    metricValue,
                    null,
                    0L,
                    valueSize,
                    null,
                    valueWeight,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    199680,
                    0,
                    131030,
                )
                SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifier, i1.j_2.constructor_impl(8f)), composer, 6)
                val unitColor = colors.getGray_0d7_KjU()
                val unitSize = i1.D_2.getSp(12)
                TextKt.Text__4IGK_g(
                    unitValue,
                    null,
                    unitColor,
                    unitSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    3456,
                    0,
                    131058,
                )
                // Closes the column opened above. All three texts, the divider and both spacers
                // are emitted inside it.
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        12 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            val activity = first as MeterListActivity
            val configuration = third as Configuration
            // Case 12 delegates directly: the activity, fragment manager and configuration go to
            // the two-pane renderer along with the caller's flags.
            MeterListActivity.renderTwoPaneLayout(activity, second as FragmentManager, configuration, composer, flags)
        }

        13 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            val settingsViewModel = second as RadianConfigurationViewModel
            val activity = third as RadianConfigurationActivity
            // Case 13 delegates directly: the padding values, view model and activity go to the
            // form builder along with the caller's flags.
            RadianConfigurationActivity.buildConfigurationForm(first as PaddingValues, settingsViewModel, activity, composer, flags)
        }

        14 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -114615045,
                        flags,
                        -1,
                        "com.norvezo.syvivik.composable.MaxAttemptsSkipDialog.<anonymous> (MaxAttemptsSkipDialog.kt:44)",
                    )
                }
                val accentColor = ColorKt.Color(4294942720L)
                val dialogTitle = R0.f_2.stringResource(StringIds.max_reads_attempted, composer, 0)
                // In this case first is the message String, second a one-argument callback and
                // third a no-argument callback. The title always comes from the
                // max-reads-attempted resource rather than from a captured value.
                CoreUiComposables.CoreUiSurface(
                    Modifier.Companion,
                    ComposableLambdaKt.rememberComposableLambda(-2071965194, true, ActionDialogContent(accentColor, dialogTitle, first as String, second as Function1<*, *>, third as () -> Unit), composer, 54),
                    composer,
                    54,
                    0,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        15 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1048524568,
                        flags,
                        -1,
                        "com.norvezo.syvivik.composable.WirelessReadingButton.<anonymous> (WirelessReadingButton.kt:80)",
                    )
                }
                // The icon is drawn at its intrinsic size without scaling and tinted with the
                // theme's background colour.
                val contentScale = ContentScale.Companion.getNone()
                val colorFilters = ColorFilter.Companion
                val iconTint = ColorFilter.Companion.`tint_xETnrds$default`(
                    colorFilters,
                    MaterialTheme.getColorScheme(composer, 6).getBackground_0d7_KjU(),
                    0,
                    2,
                    null,
                )
                ImageKt.Image(
                    R0.d_2.painterResource(DrawableIds.tem_wireless, composer, 0),
                    "Wireless Icon",
                    null,
                    null,
                    contentScale,
                    0.0f,
                    iconTint,
                    composer,
                    Painter.`$stable` or 0x6030,
                    44,
                )
                val isVisible = first as MutableState<Boolean>
                val expanded = isVisible.getValue()
                var updateVisibility = composer.rememberedValue()
                // Remembered with no keys, so the setter is built once per composition slot and
                // keeps referring to the isVisible instance seen at that time.
                if (updateVisibility === Composer.Companion.getEmpty()) {
                    updateVisibility = MutableBooleanSetter(isVisible, 11)
                    composer.updateRememberedValue(updateVisibility)
                }
                val onDismissRequest = updateVisibility as () -> Unit
                val modifier = Modifier.Companion
                val bottomEnd = Alignment.Companion.getBottomEnd()
                // The menu's expanded flag mirrors isVisible, and dismissing runs the cached
                // setter. The modifier pins the menu to the bottom end of the enclosing box
                // (second must be a BoxScope) over a scrim-coloured background, and third supplies
                // the state the menu items read.
                androidx.compose.material3.u_2.DropdownMenu_IlH_yew(
                    expanded,
                    onDismissRequest,
                    BackgroundKt.`background_bw27NRU$default`((second as BoxScope).align(modifier, bottomEnd), MaterialTheme.getColorScheme(composer, 6).getScrim_0d7_KjU(), null, 2, null),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    ComposableLambdaKt.rememberComposableLambda(-1218051507, true, ComposableLambdaDispatcher(third as A2_2<*>, 4), composer, 54),
                    composer,
                    48,
                    48,
                    2040,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        16 -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -893977111,
                        flags,
                        -1,
                        "com.norvezo.ui.containers.TopScaffolds.DefaultTopScaffold.<anonymous> (Scaffolds.kt:79)",
                    )
                }
                val onPrimaryColor = MaterialTheme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU()
                // The container uses the primary colour, and the title and action icon content use
                // onPrimary. The remaining colour arguments are passed as 0L.
                val appBarColors = TopAppBarDefaults.topAppBarColors_5tl4gsc(
                    MaterialTheme.getColorScheme(composer, 6).getPrimary_0d7_KjU(),
                    0L,
                    0L,
                    MaterialTheme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU(),
                    onPrimaryColor,
                    0L,
                    composer,
                    1572864,
                    38,
                )
                // Positional mapping: first is the title slot, second the navigation icon slot,
                // and third the actions slot, which is why third is cast to a three-argument
                // function.
                AppBarKt.TopAppBar_GHTll3U(
                    first as Function2<*, *, *>,
                    null,
                    second as Function2<*, *, *>,
                    third as Function3<*, *, *, *>,
                    0.0f,
                    null,
                    appBarColors,
                    null,
                    composer,
                    0,
                    178,
                )
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        else -> {
            val composer = p1 as Composer
            val flags = p2 as Int
            if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        438616934,
                        flags,
                        -1,
                        "com.norvezo.ui.primitives.images.PhotoGridScreen.<anonymous> (PhotoGrid.kt:50)",
                    )
                }
                // Fallback for any unlisted caseIndex. The scaffold body is a remembered lambda
                // wrapping the third callback, while first supplies the scaffold title and second
                // its three-argument slot.
                val scaffoldContent = ComposableLambdaKt.rememberComposableLambda(1267938079, true, ComposeContentLambda(third as () -> Unit, 13), composer, 54)
                TopScaffolds.DefaultTopScaffold(first as String, second as Function3<*, *, *, *>, scaffoldContent, composer, 3456, 0)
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
