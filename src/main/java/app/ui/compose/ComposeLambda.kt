/*
 * Picks one of twenty bodies by kind. Each body reads its inputs from first and second, fixed at
 * construction, and from the call arguments p1, p2 and p3. Most bodies take p2 as the composer and
 * p3 as an Int of change flags. Those bodies run only when composer.shouldExecute allows it, put
 * optional trace events around their work, and otherwise call skipToGroupEnd. Callbacks and helper
 * objects are kept in the composer's remembered slots and rebuilt only when what they capture
 * changes, so the order of rememberedValue reads inside each body must stay fixed. Kinds 17 to 19
 * run in private methods, and any other kind forwards to BufferedChannel.c.
 */
package app.ui.compose

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.F1_2
import androidx.compose.foundation.layout.J1_2
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.X0_2
import androidx.compose.foundation.layout.a2_2
import androidx.compose.foundation.layout.l2_2
import androidx.compose.material3.D5_2
import androidx.compose.material3.Me
import androidx.compose.material3.P6_2
import androidx.compose.material3.r6_2
import androidx.compose.runtime.A2_2
import androidx.compose.runtime.H2_2
import androidx.compose.runtime.c1_2
import androidx.compose.runtime.s2_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.text.v0_2
import com.google.android.gms.internal.mlkit_vision_barcode.W0_2
import com.norvezo.common.filters.MeterFilter
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.reader.tortetix.runtime.ServiceInitializer
import com.norvezo.reader.tortetix.status.TransponderStatusLayouts
import com.norvezo.reader.screens.leakmonitor.LeakMonitorActivity
import com.norvezo.reader.screens.leakmonitor.LeakMonitorPanels
import com.norvezo.reader.screens.progresstracking.ActivityActionHandler
import com.norvezo.reader.screens.progresstracking.ProgressTrackingActivity
import com.norvezo.reader.screens.progresstracking.ProgressTrackingCallback
import com.norvezo.reader.screens.progresstracking.ProgressTrackingContent
import com.norvezo.reader.screens.progresstracking.ProgressTrackingKt
import com.norvezo.reader.screens.progresstracking.ProgressTrackingLambda
import com.norvezo.reader.ui.compose.filters.DropDownPanelKt
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope
import com.norvezo.reader.bravarix.screens.map.BravaRixMapInfoWindowKt
import com.norvezo.syvivik.activity.hardware.ConfigurationActionDispatcher
import com.norvezo.syvivik.activity.hardware.HardwareDispatchLambda
import com.norvezo.syvivik.composable.DispatchMidAction
import com.norvezo.syvivik.state.garralin.NorriviaConfigurationState
import com.norvezo.syvivik.state.garralin.RadianConfigurationState
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.Checkboxes
import com.norvezo.ui.primitives.Select
import com.norvezo.ui.primitives.Titles
import com.norvezo.ui.primitives.images.PhotoGridLambdas
import com.norvezo.workflow.activity.WorkflowActivity
import ids.ArrayIds
import app.ids.StringIds
import resources.ResourceExtensions
import route.options.RouteNameFilter
import shared.DisposeEffectLambda
import app.db.ScheduledRoutePurpose
import theme.CoreUiColors
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferedChannel

/**
 * Compose lambda bodies shared by several screens, selected by [kind].
 */
class ComposeLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : t9.q_2 {
    /**
     * Each branch casts p1, p2 and p3 to its own types, so a caller must pass exactly the types
     * the selected kind expects; a mismatch throws ClassCastException at the cast. Kinds 0, 1 and
     * 4 to 18 return Unit. Kinds 2 and 3 return the object they build. Kind 19 and the fallback
     * return whatever their delegate returns.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                // Chip content for one filter: first is the MeterFilter to draw and second is the
                // set of active filters. Both go on to toComposableCompactRecursive.
                val chipScope = p1 as ChipScope
                val composer = p2 as androidx.compose.runtime.p_2
                val scopeChanged = p3 as Int
                var flags = scopeChanged
                // The low two bits say whether the caller already knows if chipScope changed. This
                // body compares chipScope itself only when both bits are clear. Bit 8 picks the
                // comparison: clear uses changed, set uses changedInstance. Example: scopeChanged
                // 0 with a changed scope gives flags 0 or 4 = 4, and with an unchanged scope gives
                // 2.
                if ((scopeChanged and 6) == 0) {
                    flags = scopeChanged or (if (
                        if ((scopeChanged and 8) == 0) composer.changed(chipScope)
                        else composer.changedInstance(chipScope)
                    ) {
                        4
                    } else {
                        2
                    })
                }
                // The body counts as having changed parameters unless flags masked by 19 equal
                // exactly 18. Example: flags 4 gives 4, which is not 18, so it runs. Flags 18
                // gives 18, so the parameters count as unchanged and the composer may skip. Bit 0
                // goes along as the second argument.
                if (composer.shouldExecute((flags and 19) != 18, flags and 1)) {
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        // The start and end trace calls both depend on isTraceInProgress and use
                        // the same key and label, so each start is matched by an end around the
                        // body.
                        androidx.compose.runtime.r_2.traceEventStart(
                            468979188,
                            flags,
                            -1,
                            "com.norvezo.reader.ui.compose.ToComposableCompact.<anonymous> (ComposableFilter.kt:70)"
                        )
                    }
                    // The set from second is passed before the filter from first; this is the
                    // reverse of how the fields are named. The two true arguments and the flag
                    // word are fixed for every chip.
                    toComposableCompactRecursive(
                        chipScope,
                        second as Set<MeterFilter>,
                        first as MeterFilter,
                        true,
                        true,
                        composer,
                        432 or MeterFilter.`$stable`
                    )
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventEnd()
                    }
                } else {
                    // When skipping, this group keeps what it produced last time and nothing below
                    // is called, so the filter and the set are not read.
                    composer.skipToGroupEnd()
                }
                kotlin.Unit
            }

            1 -> {
                // Span styling rather than composition: p1 is the span style, and p2 and p3 are
                // the start and end offsets in first, the Spannable being styled.
                val span = p1 as androidx.compose.ui.text.Y_2
                val start = p2 as Int
                val end = p3 as Int
                // A missing weight, style or synthesis falls back to the normal weight, the normal
                // style and the all-synthesis value. The font family is passed as read, with no
                // fallback.
                val fontWeight = span.getFontWeight() ?: androidx.compose.ui.text.font.S_2.Companion.getNormal()
                val fontStyle = androidx.compose.ui.text.font.H_2.box_impl(span.getFontStyle_4Lr2A7w()?.unbox_impl() ?: androidx.compose.ui.text.font.H_2.Companion.getNormal___LCdwA())
                val fontSynthesis = androidx.compose.ui.text.font.J_2.box_impl(span.getFontSynthesis_ZQGJjVo()?.unbox_impl() ?: androidx.compose.ui.text.font.J_2.Companion.getAll_GVVA2EU())
                // second turns the family and the three settings into a typeface. Its result must
                // be a Typeface or the cast in the setSpan call throws. The wrapped typeface then
                // covers first from start to end with span flag 33.
                val typeface = (second as t9.r_2).invoke(
                    span.getFontFamily(),
                    fontWeight,
                    fontStyle,
                    fontSynthesis
                )
                (first as Spannable).setSpan(
                    V0.p_2(typeface as Typeface),
                    start,
                    end,
                    33
                )
                kotlin.Unit
            }

            2 -> {
                // Returns a remembered wrapper instead of Unit, so the caller uses the result.
                // first builds a per-interaction instance from the interaction source in second,
                // and the wrapper is built around that instance.
                val composed1 = p1 as androidx.compose.ui.A_2
                val composer = p2 as androidx.compose.runtime.p_2
                val changed = p3 as Int
                // A replace group with a fixed key encloses the remembered slot. endReplaceGroup
                // below closes it on the one path this branch has.
                composer.startReplaceGroup(-353972293)
                if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                    androidx.compose.runtime.r_2.traceEventStart(
                        -353972293,
                        changed,
                        -1,
                        "androidx.compose.foundation.indication.<anonymous> (Indication.kt:176)"
                    )
                }
                val remember = (first as androidx.compose.foundation.g0_2).rememberUpdatedInstance(
                    second as androidx.compose.foundation.interaction.m_2,
                    composer,
                    0
                )
                val changed2 = composer.changed(remember)
                var rememberedValue = composer.rememberedValue()
                // The wrapper is rebuilt on the first composition, when the slot still holds the
                // empty marker, or when the instance from first compares as changed. Otherwise the
                // same wrapper object comes back on every call.
                if (changed2 || rememberedValue == androidx.compose.runtime.p_2.Companion.getEmpty()) {
                    rememberedValue = androidx.compose.foundation.j0_2(remember)
                    composer.updateRememberedValue(rememberedValue)
                }
                val remember2 = rememberedValue as androidx.compose.foundation.j0_2
                if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                    androidx.compose.runtime.r_2.traceEventEnd()
                }
                composer.endReplaceGroup()
                remember2
            }

            3 -> {
                // Builds a press-handling pointer-input modifier. first is the callback to keep up
                // to date and second is the interaction source, and the modifier is returned
                // instead of Unit.
                val composed1 = p1 as androidx.compose.ui.A_2
                val composer = p2 as androidx.compose.runtime.p_2
                val changed = p3 as Int
                composer.startReplaceGroup(-102778667)
                if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                    androidx.compose.runtime.r_2.traceEventStart(
                        -102778667,
                        changed,
                        -1,
                        "androidx.compose.foundation.text.tapPressTextFieldModifier.<anonymous> (TextFieldPressGestureFilter.kt:40)"
                    )
                }
                // Slots are read by position, so the remembered scope, press state, effect lambda
                // and handler must be read in this order on each composition. Moving one would
                // hand another's stored object to the cast that follows.
                var rememberedValue = composer.rememberedValue()
                val composer2 = androidx.compose.runtime.p_2.Companion
                // The coroutine scope is created only when the slot is empty. It is tied to this
                // composition through createCompositionCoroutineScope and is not rebuilt on later
                // recompositions.
                if (rememberedValue == composer2.getEmpty()) {
                    val compositionCoroutineScope =
                        androidx.compose.runtime.X_2.createCompositionCoroutineScope(
                            EmptyCoroutineContext,
                            composer
                        )
                    composer.updateRememberedValue(compositionCoroutineScope)
                    rememberedValue = compositionCoroutineScope
                }
                val scope = rememberedValue as CoroutineScope
                var rememberedValue2 = composer.rememberedValue()
                // The mutable state starts at null and is created once. The same state object goes
                // to both the dispose lambda and the pointer handler, so the two share one value.
                if (rememberedValue2 == composer2.getEmpty()) {
                    val newPressState = s2_2.`mutableStateOf$default`(
                        null,
                        null,
                        2,
                        null
                    )
                    composer.updateRememberedValue(newPressState)
                    rememberedValue2 = newPressState
                }
                val mutableState = rememberedValue2 as c1_2
                // rememberUpdatedState keeps returning the same holder while updating the value it
                // holds to the latest first. The handler below can therefore read a new callback
                // without the holder counting as changed.
                val rememberUpdatedState = s2_2.rememberUpdatedState(
                    first as t9.l_2,
                    composer,
                    0
                )
                val composer3 = second as androidx.compose.foundation.interaction.o_2
                val changed2 = composer.changed(composer3)
                var rememberedValue3 = composer.rememberedValue()
                // The dispose lambda, variant 25 over the press state and the source, is rebuilt
                // only when the interaction source changes. DisposableEffect is keyed on that same
                // source, so a new source disposes the old effect before the new one runs.
                if (changed2 || rememberedValue3 == composer2.getEmpty()) {
                    rememberedValue3 =
                        DisposeEffectLambda(
                            25,
                            mutableState,
                            composer3
                        )
                    composer.updateRememberedValue(rememberedValue3)
                }
                androidx.compose.runtime.X_2.DisposableEffect(
                    composer3,
                    rememberedValue3 as t9.l_2,
                    composer,
                    0
                )
                val companion = androidx.compose.ui.A_2.Companion
                // The handler is rebuilt if any of three things changes: the scope instance, the
                // interaction source or the updated-state holder. The comparisons are joined with
                // a non-short-circuit or, so all three always run and keep the composer's
                // comparison order fixed.
                val changed3 = (composer.changedInstance(scope) or
                        composer.changed(composer3)) or
                        composer.changed(rememberUpdatedState)
                var rememberedValue4 = composer.rememberedValue()
                if (changed3 || rememberedValue4 == composer2.getEmpty()) {
                    val tapPressTextFieldModifierHandler =
                        androidx.compose.foundation.text.`TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2$1`(
                            scope,
                            mutableState,
                            composer3,
                            rememberUpdatedState
                        )
                    composer.updateRememberedValue(tapPressTextFieldModifierHandler)
                    rememberedValue4 = tapPressTextFieldModifierHandler
                }
                // The modifier starts from the empty Modifier companion. pointerInput is keyed on
                // the interaction source, so a new source restarts the remembered handler.
                val pointerInput =
                    androidx.compose.ui.input.pointer.X_2.pointerInput(
                        companion,
                        composer3,
                        rememberedValue4 as PointerInputEventHandler
                    )
                if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                    androidx.compose.runtime.r_2.traceEventEnd()
                }
                composer.endReplaceGroup()
                pointerInput
            }

            4 -> {
                // first fills a builder object, which then draws itself through its Content call
                // with second as the argument.
                val builder = p1 as androidx.compose.foundation.layout.Z_2
                val composer = p2 as androidx.compose.runtime.p_2
                val builderChanged = p3 as Int
                // Here the scope's own change bits are not checked. Masking the flags with 17
                // leaves 0, 1, 16 or 17, and only 16 passes false. Example: builderChanged 16 lets
                // the composer skip, and 17 runs the body.
                if (composer.shouldExecute((builderChanged and 17) != 16, builderChanged and 1)) {
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventStart(
                            -250345048,
                            builderChanged,
                            -1,
                            "androidx.compose.foundation.contextmenu.ContextMenuColumnBuilder.<anonymous> (ContextMenuUi.kt:134)"
                        )
                    }
                    val composer2 = androidx.compose.runtime.p_2.Companion
                    var rememberedValue = composer.rememberedValue()
                    // The builder object is created once, when the slot is empty, and the same
                    // instance is reused on every later recomposition of this group.
                    if (rememberedValue == composer2.getEmpty()) {
                        rememberedValue = c0.m_2(
                            c0.b_2.INSTANCE.`getLambda$_1571120048$foundation`()
                        )
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val colContextMenuScope = rememberedValue as c0.m_2
                    // Call order matters: clear comes first, then first is invoked with the
                    // builder, then Content draws it. Content therefore draws what first supplied
                    // during this composition.
                    colContextMenuScope.`clear$foundation`()
                    (first as t9.l_2).invoke(
                        colContextMenuScope
                    )
                    colContextMenuScope.`Content$foundation`(
                        second as c0.e,
                        composer,
                        0
                    )
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                kotlin.Unit
            }

            5 -> {
                // Picks the wide or compact status layout from the width the box allows. first is
                // the list shown and second is passed as the second argument to whichever layout
                // is chosen.
                val boxWithConstraintsScope = p1 as androidx.compose.foundation.layout.V_2
                val composer = p2 as androidx.compose.runtime.p_2
                val boxConstraintsChanged = p3 as Int
                var flags = boxConstraintsChanged
                if ((boxConstraintsChanged and 6) == 0) {
                    flags = boxConstraintsChanged or (if (composer.changed(boxWithConstraintsScope)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 19) != 18, flags and 1)) {
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventStart(
                            -1649087589,
                            flags,
                            -1,
                            "com.norvezo.reader.tortetix.status.TransponderStatusSection.<anonymous>.<anonymous> (TorteTixStatusActivity.kt:161)"
                        )
                    }
                    // Wide layout from 600dp of available width upwards
                    if (
                        i1.j_2.compareTo_0680j_4_2(
                            boxWithConstraintsScope.getMaxWidth_D9Ej5fM(),
                            i1.j_2.constructor_impl(600)
                        ) >= 0
                    ) {
                        // Each branch has its own replace-group key, so crossing the threshold
                        // replaces the layout's slots instead of reusing the other layout's.
                        // Example: a max width of exactly 600 dp compares as 0 and takes this
                        // branch, while 599 dp is below and takes the compact one.
                        composer.startReplaceGroup(-2132389345)
                        TransponderStatusLayouts.WideTransponderStatus(
                            first as List<*>,
                            second as t9.l_2,
                            composer,
                            0
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-2132216768)
                        TransponderStatusLayouts.CompactTransponderStatus(
                            first as List<*>,
                            second as t9.l_2,
                            composer,
                            0
                        )
                        composer.endReplaceGroup()
                    }
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                kotlin.Unit
            }

            6 -> {
                // Scaffold content: fills the available size, applies the scaffold's
                // contentPadding from p1, and hands first, a list, and second to
                // LeakMonitorContent.
                val contentPadding = p1 as J1_2
                val composer = p2 as androidx.compose.runtime.p_2
                val paddingChanged = p3 as Int
                val companion = LeakMonitorActivity.DEFAULT_METER_ID
                var flags = paddingChanged
                if ((paddingChanged and 6) == 0) {
                    // Same change-flag rule as kind 0, except the padding is always compared with
                    // changed and never with changedInstance.
                    flags = paddingChanged or (if (composer.changed(contentPadding)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 19) != 18, flags and 1)) {
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventStart(
                            -1433996753,
                            flags,
                            -1,
                            "com.norvezo.reader.screens.leakmonitor.LeakMonitorActivity.LeakMonitorLayout.<anonymous> (LeakMonitorActivity.kt:113)"
                        )
                    }
                    // fillMaxSize is applied before padding, so the content fills the whole area
                    // and then insets itself by the scaffold's padding.
                    LeakMonitorPanels.LeakMonitorContent(
                        F1_2.padding(
                            SizeKt.`fillMaxSize$default`(androidx.compose.ui.A_2.Companion, 0.0f, 1, null),
                            contentPadding
                        ),
                        first as List<*>,
                        second as A2_2,
                        composer,
                        0
                    )
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                kotlin.Unit
            }

            7 -> {
                // Emits a column layout node directly, padded by p1 and arranged from the top and
                // start. It holds DropDownPanel followed by the content lambda in first, invoked
                // with second as its scope.
                val paddingValues = p1 as J1_2
                val composer = p2 as androidx.compose.runtime.p_2
                val paddingChanged = p3 as Int
                var flags = paddingChanged
                if ((paddingChanged and 6) == 0) {
                    flags = paddingChanged or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 19) != 18, flags and 1)) {
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventStart(
                            546920498,
                            flags,
                            -1,
                            "com.norvezo.reader.screens.meterlist.FilteredMetersScaffold.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MeterListActivityScaffold.kt:43)"
                        )
                    }
                    // The column policy comes from the top arrangement and start alignment, and it
                    // is handed to the node below.
                    val columnMeasurePolicy =
                        androidx.compose.foundation.layout.X_2.columnMeasurePolicy(
                            androidx.compose.foundation.layout.H_2.INSTANCE.getTop(),
                            androidx.compose.ui.h_2.Companion.getStart(),
                            composer,
                            0
                        )
                    // The composite key hash is taken for this position in the composition and
                    // passed on with the node setup.
                    val composer2 =
                        androidx.compose.runtime.l_2.getCurrentCompositeKeyHashCode(
                            composer,
                            0
                        ).hashCode()
                    val currentCompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    // The padding modifier is materialised with this composer before the node
                    // exists, so it is ready to hand to the node.
                    val materializeModifier = androidx.compose.ui.o_2.materializeModifier(
                        composer,
                        F1_2.padding(
                            androidx.compose.ui.A_2.Companion,
                            paddingValues
                        )
                    )
                    val constructor = androidx.compose.ui.node.g_2.Companion_2.getConstructor()
                    // The applier must be present. If it is not, invalidApplier is called before
                    // any node work starts.
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.l_2.invalidApplier()
                    }
                    // startReusableNode must be matched by endNode further down. A node is created
                    // from the constructor while inserting, on the first composition; on later
                    // compositions the existing node is reused.
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, the composition locals, the key hash and the
                    // materialised modifier go to the node through the two calls that follow,
                    // before any child is emitted.
                    val composer3 = H2_2.constructor_impl(composer)
                    androidx.camera.core.impl.N_2.y(
                        androidx.compose.ui.node.g_2.Companion_2,
                        composer3,
                        columnMeasurePolicy,
                        composer3,
                        currentCompositionLocalMap
                    )
                    H2_2.set_impl_2(
                        composer3,
                        materializeModifier,
                        Z0_2.x(
                            androidx.compose.ui.node.g_2.Companion_2,
                            composer3,
                            composer2,
                            composer3
                        )
                    )
                    // Children appear in emission order, top to bottom, so the drop-down panel
                    // sits above whatever first draws into the column.
                    DropDownPanelKt.DropDownPanel(
                        composer,
                        0
                    )
                    (first as t9.q_2).invoke(
                        second as FilteredMetersScaffoldScope,
                        composer,
                        0
                    )
                    // Closes the node opened by startReusableNode. Children emitted after this
                    // would land outside the column.
                    composer.endNode()
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                kotlin.Unit
            }

            8 -> {
                // Progress-tracking screen body: first is the activity, whose meter and view model
                // supply the shown values and actions, and second is the nullable current purpose.
                val paddingValues = p1 as J1_2
                val composer = p2 as androidx.compose.runtime.p_2
                val paddingChanged = p3 as Int
                val progressTracking = ProgressTrackingActivity.Companion
                var flags = paddingChanged
                if ((paddingChanged and 6) == 0) {
                    flags = paddingChanged or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 19) != 18, flags and 1)) {
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventStart(
                            -1954083746,
                            flags,
                            -1,
                            "com.norvezo.reader.screens.progresstracking.ProgressTrackingActivity.onCreate.<anonymous>.<anonymous> (ProgressTrackingActivity.kt:96)"
                        )
                    }
                    val activityInstance = first as ProgressTrackingActivity
                    // meter is read with !! on every access, so it must be set before this
                    // composes or a NullPointerException is thrown. Text fields that are null
                    // become empty strings.
                    val accountName = activityInstance.meter!!.accountName ?: ""
                    // The address falls back from propertyAddress to accountAddress, then to an
                    // empty string. Example: with no property address and an account address set,
                    // the account address is shown.
                    val propertyAddress = activityInstance.meter!!.propertyAddress
                        ?: activityInstance.meter!!.accountAddress ?: ""
                    val postcode = activityInstance.meter!!.addressPostcode ?: ""
                    val scheduleTimeFormatted = activityInstance.meter!!.extendedMeterData.scheduleTimeFormatted
                    val phoneNumberFormatted = activityInstance.meter!!.phoneNumberFormatted
                    // A null purpose gives an empty string; otherwise its name is shown.
                    val currentPurpose =
                        (second as ScheduledRoutePurpose?)?.name ?: ""
                    val progressTrackingExtraInfo = activityInstance.meter!!.extendedMeterData.progressTrackingExtraInfo ?: ""
                    val requestComments = activityInstance.meter!!.requestComments ?: ""
                    val comment = activityInstance.meter!!.comment ?: ""
                    // The GPS branch opens and closes an empty group under its own key, so both
                    // branches produce a group. Without GPS, the text comes from W0_2.n, called
                    // with a different key.
                    val gpsCoordinates = if (activityInstance.meter!!.hasGps) {
                        composer.startReplaceGroup(-121345161)
                        composer.endReplaceGroup()
                        activityInstance.meter!!.gpsLocation ?: ""
                    } else {
                        W0_2.n(composer, -121262422, 2131821641, composer, 6)
                    }
                    // The view-model values are passed on as read here, without unwrapping, so
                    // ProgressTracking receives the holders themselves.
                    val buttonText = activityInstance.viewModel.buttonTextState
                    val warningText = activityInstance.viewModel.warningTextState
                    val showWarning = activityInstance.viewModel.showWarning
                    // Content starts 16 dp below the scaffold's top padding. Example: a top
                    // padding of 56 dp gives 72 dp.
                    val topPadding = i1.j_2.constructor_impl(paddingValues.calculateTopPadding_D9Ej5fM() + i1.j_2.constructor_impl(16))
                    val showDialog = activityInstance.viewModel.showDialog
                    val dialogText = activityInstance.viewModel.errorDialogTextState
                    val showErrorDialog = activityInstance.viewModel.showErrorDialog
                    val tooltipToShow = activityInstance.viewModel.tooltipToShow
                    // The composable lambda is remembered under a fixed key and wraps
                    // ProgressTrackingContent variant 3 for this activity.
                    val composableLambda =
                        androidx.compose.runtime.internal.p_2.rememberComposableLambda(
                            51750733,
                            true,
                            ProgressTrackingContent(activityInstance, 3),
                            composer,
                            54
                        )
                    // Each callback below has its own slot and is rebuilt only when the activity
                    // instance changes. Their variants are 1, 2, 3, 4 and 0, in that order.
                    // Reordering the slots or the arguments changes what ProgressTracking receives
                    // in each position.
                    val composer4 = composer.changedInstance(activityInstance)
                    var rememberedValue = composer.rememberedValue()
                    val composer2 = androidx.compose.runtime.p_2.Companion
                    if (composer4 || rememberedValue == composer2.getEmpty()) {
                        val progressTrackingLambda2 =
                            ProgressTrackingLambda(activityInstance, 1)
                        composer.updateRememberedValue(progressTrackingLambda2)
                        rememberedValue = progressTrackingLambda2
                    }
                    val composer5 = rememberedValue as t9.l_2
                    val composer6 = composer.changedInstance(activityInstance)
                    var rememberedValue2 = composer.rememberedValue()
                    if (composer6 || rememberedValue2 == composer2.getEmpty()) {
                        val activityActionHandler = ActivityActionHandler(activityInstance, 2)
                        composer.updateRememberedValue(activityActionHandler)
                        rememberedValue2 = activityActionHandler
                    }
                    val composer7 = rememberedValue2 as t9.a_2
                    val composer8 = composer.changedInstance(activityInstance)
                    var rememberedValue3 = composer.rememberedValue()
                    if (composer8 || rememberedValue3 == composer2.getEmpty()) {
                        val activityActionHandler2 = ActivityActionHandler(activityInstance, 3)
                        composer.updateRememberedValue(activityActionHandler2)
                        rememberedValue3 = activityActionHandler2
                    }
                    val composer9 = rememberedValue3 as t9.a_2
                    val composer10 = composer.changedInstance(activityInstance)
                    var rememberedValue4 = composer.rememberedValue()
                    if (composer10 || rememberedValue4 == composer2.getEmpty()) {
                        val activityActionHandler3 = ActivityActionHandler(activityInstance, 4)
                        composer.updateRememberedValue(activityActionHandler3)
                        rememberedValue4 = activityActionHandler3
                    }
                    val composer11 = rememberedValue4 as t9.a_2
                    val composer12 = composer.changedInstance(activityInstance)
                    var rememberedValue5 = composer.rememberedValue()
                    if (composer12 || rememberedValue5 == composer2.getEmpty()) {
                        val activityActionHandler4 = ActivityActionHandler(activityInstance, 0)
                        composer.updateRememberedValue(activityActionHandler4)
                        rememberedValue5 = activityActionHandler4
                    }
                    // Arguments are positional. Dialog text comes before the error-dialog flag and
                    // the dialog flag, then the padding, the lambda, the tooltip and the five
                    // callbacks. The four Int values after composer are fixed.
                    ProgressTrackingKt.ProgressTracking_AzMjkIA(
                        accountName,
                        propertyAddress,
                        postcode,
                        scheduleTimeFormatted,
                        phoneNumberFormatted,
                        currentPurpose,
                        progressTrackingExtraInfo,
                        requestComments,
                        comment,
                        gpsCoordinates,
                        buttonText,
                        warningText,
                        showWarning,
                        dialogText,
                        showErrorDialog,
                        showDialog,
                        topPadding,
                        composableLambda,
                        tooltipToShow,
                        composer5,
                        composer7,
                        composer9,
                        composer11,
                        rememberedValue5 as t9.a_2,
                        composer,
                        0,
                        12582912,
                        0,
                        0
                    )
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                kotlin.Unit
            }

            9 -> {
                // Route-name filter row, created through the secondary constructor. That
                // constructor stores the set of active filters as second and a state as first,
                // whose Boolean value goes to TrailingIcon.
                val rowScope = p1 as X0_2
                val composer = p2 as androidx.compose.runtime.p_2
                val rowChanged = p3 as Int
                var flags = rowChanged
                if ((rowChanged and 6) == 0) {
                    flags = rowChanged or (if (composer.changed(rowScope)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 19) != 18, flags and 1)) {
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventStart(
                            1602506179,
                            flags,
                            -1,
                            "com.norvezo.reader.ui.compose.filters.FilterRouteNameSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DropDownPanel.kt:230)"
                        )
                    }
                    val routeNameFilter = second as Set<MeterFilter>
                    // The number of route-name filters decides which chip is marked last. Example:
                    // three filters give indices 0, 1 and 2; index 0 is marked first, and index 2
                    // equals 3 - 1 and is marked last. A single filter is both first and last, and
                    // an empty set emits no chips.
                    val composer2 =
                        routeNameFilter.filterIsInstance<RouteNameFilter>().size
                    // The loop sits inside one replace group, so a change in chip count only
                    // disturbs slots inside it and not the spacer and box after it.
                    composer.startReplaceGroup(-1884814347)
                    val routeFilterList = routeNameFilter.filterIsInstance<RouteNameFilter>()
                    var index = 0
                    for (meterFilterImpl in routeFilterList) {
                        val routeNameFilter2 = meterFilterImpl
                        val title = routeNameFilter2.getTitle()
                        var rememberedValue = composer.rememberedValue()
                        // Each chip's click action is a ServiceInitializer variant 29, created
                        // once in that chip's slot and not rebuilt later.
                        if (rememberedValue == androidx.compose.runtime.p_2.Companion.getEmpty()) {
                            rememberedValue = ServiceInitializer(29)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        // title comes from each filter's getTitle. The true value, the first and
                        // last markers and the remaining fixed arguments are the same for every
                        // chip apart from the markers.
                        ChipDefaults.Chip(
                            title,
                            true,
                            rememberedValue as t9.a_2,
                            null,
                            null,
                            index == 0,
                            index == composer2 - 1,
                            0,
                            false,
                            false,
                            null,
                            null,
                            composer,
                            432,
                            0,
                            3992
                        )
                        index++
                    }
                    composer.endReplaceGroup()
                    // The spacer takes weight 1 with full height, so it absorbs the row's free
                    // width and pushes the icon box to the end.
                    l2_2.Spacer(
                        SizeKt.`fillMaxHeight$default`(
                            a2_2.`weight$default`(
                                rowScope,
                                androidx.compose.ui.A_2.Companion,
                                1.0f,
                                false,
                                2,
                                null
                            ),
                            0.0f,
                            1,
                            null
                        ),
                        composer,
                        0
                    )
                    // The icon box is aligned to the top of the row. It is emitted as a node in
                    // the same way as kind 7's column, here with a top-start box policy.
                    val composed = rowScope.align(
                        androidx.compose.ui.A_2.Companion,
                        androidx.compose.ui.h_2.Companion.getTop()
                    )
                    val maybeCachedBoxMeasurePolicy =
                        androidx.compose.foundation.layout.P_2.maybeCachedBoxMeasurePolicy(
                            androidx.compose.ui.h_2.Companion.getTopStart(),
                            false
                        )
                    val composer3 =
                        androidx.compose.runtime.l_2.getCurrentCompositeKeyHashCode(
                            composer,
                            0
                        ).hashCode()
                    val currentCompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val materializeModifier = androidx.compose.ui.o_2.materializeModifier(
                        composer,
                        composed
                    )
                    val constructor = androidx.compose.ui.node.g_2.Companion_2.getConstructor()
                    if (composer.getApplier() == null) {
                        androidx.compose.runtime.l_2.invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val composer4 = H2_2.constructor_impl(composer)
                    androidx.camera.core.impl.N_2.y(
                        androidx.compose.ui.node.g_2.Companion_2,
                        composer4,
                        maybeCachedBoxMeasurePolicy,
                        composer4,
                        currentCompositionLocalMap
                    )
                    H2_2.set_impl_2(
                        composer4,
                        materializeModifier,
                        Z0_2.x(
                            androidx.compose.ui.node.g_2.Companion_2,
                            composer4,
                            composer3,
                            composer4
                        )
                    )
                    // first must hold a Boolean value; any other value throws at the cast.
                    D5_2.INSTANCE.TrailingIcon(
                        (first as c1_2).getValue() as Boolean,
                        null,
                        composer,
                        384,
                        2
                    )
                    // Closes the box node, and with it the only child inside the box.
                    composer.endNode()
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                kotlin.Unit
            }

            10 -> {
                // App-bar row content: passes first and second to AppBarContent after a null first
                // argument, with a fixed flag word.
                val rowScope = p1 as a2_2
                val composer = p2 as androidx.compose.runtime.p_2
                val rowChanged = p3 as Int
                if (composer.shouldExecute((rowChanged and 17) != 16, rowChanged and 1)) {
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventStart(
                            1164045882,
                            rowChanged,
                            -1,
                            "com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope.AppBar.<anonymous>.<anonymous> (FilteredMeterScaffoldScope.kt:105)"
                        )
                    }
                    FilteredMetersScaffoldScope.INSTANCE.AppBarContent(
                        null, first as t9.q_2, second as t9.q_2, composer, 3072
                    )
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                kotlin.Unit
            }

            11 -> {
                // Dismiss button for a row. Its text is the dismiss string, it takes the two dp
                // values 96 and 140, uses the theme's primary colour and has 6 dp rounded corners.
                // first and second fill the two arguments before composer.
                val rowScope = p1 as a2_2
                val composer = p2 as androidx.compose.runtime.p_2
                val rowChanged = p3 as Int
                if (composer.shouldExecute((rowChanged and 17) != 16, rowChanged and 1)) {
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventStart(
                            1011667949,
                            rowChanged,
                            -1,
                            "com.norvezo.reader.bravarix.SafeguardZoneArrivalNotification.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SafeguardZoneArrivalNotification.kt:90)"
                        )
                    }
                    Buttons.INSTANCE.TextButtonPrimaryInline_lNkr3v8(
                        R0.f_2.stringResource(
                            StringIds.dismiss,
                            composer,
                            0
                        ),
                        false,
                        i1.j_2.constructor_impl(96),
                        i1.j_2.constructor_impl(140),
                        null,
                        P6_2.INSTANCE.getColorScheme(composer, 6).getPrimary_0d7_KjU(),
                        true,
                        f0.k_2.RoundedCornerShape_0680j_4(
                            i1.j_2.constructor_impl(6)
                        ),
                        first as v0_2,
                        second as t9.a_2,
                        composer,
                        1576320,
                        6,
                        18
                    )
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                kotlin.Unit
            }

            12 -> {
                val rowScope = p1 as X0_2
                val composer = p2 as androidx.compose.runtime.p_2
                val rowChanged = p3 as Int
                if (composer.shouldExecute((rowChanged and 17) != 16, rowChanged and 1)) {
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventStart(
                            1183256138,
                            rowChanged,
                            -1,
                            "com.norvezo.reader.bravarix.screens.map.PartialReadValidationSummary.<anonymous> (BravaRixMapInfoWindow.kt:137)"
                        )
                    }
                    // first holds the required actions and second the reasons. Each non-empty list
                    // becomes one summary line, and an empty list adds nothing visible.
                    val actions = first as ArrayList<*>
                    // Both branches open a group with a distinct key, the empty one too. Showing
                    // or hiding the actions line therefore does not move the slots used by the
                    // reasons line after it.
                    if (actions.isNotEmpty()) {
                        composer.startReplaceGroup(1587059449)
                        // The text comes from CollectionsKt.p with a comma-and-space separator.
                        // Actions use the primary colour, while reasons below use the error
                        // colour.
                        val actionText = kotlin.collections.CollectionsKt.p(actions, ", ", null, null, null, 62)
                        BravaRixMapInfoWindowKt.SummaryLine(
                            "Actions required",
                            actionText,
                            P6_2.INSTANCE.getColorScheme(composer, 6).getPrimary_0d7_KjU(),
                            composer,
                            6
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1587273752)
                        composer.endReplaceGroup()
                    }
                    val reasons = second as ArrayList<*>
                    if (reasons.isNotEmpty()) {
                        composer.startReplaceGroup(1587324964)
                        val reasonText = kotlin.collections.CollectionsKt.p(reasons, ", ", null, null, null, 62)
                        BravaRixMapInfoWindowKt.SummaryLine(
                            "Reason",
                            reasonText,
                            P6_2.INSTANCE.getColorScheme(composer, 6).getError_0d7_KjU(),
                            composer,
                            6
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1587528696)
                        composer.endReplaceGroup()
                    }
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                kotlin.Unit
            }

            13 -> {
                val rowScope = p1 as X0_2
                val composer = p2 as androidx.compose.runtime.p_2
                val rowChanged = p3 as Int
                if (composer.shouldExecute((rowChanged and 17) != 16, rowChanged and 1)) {
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventStart(
                            -2024091812,
                            rowChanged,
                            -1,
                            "com.norvezo.syvivik.activity.hardware.NorriviaConfigurationForm.<anonymous>.<anonymous> (NorriviaConfigurationForm.kt:68)"
                        )
                    }
                    // Four checkboxes in fixed order. Each reads its value from a state collected
                    // from first and dispatches through second with its own HardwareDispatchLambda
                    // variant: 6, 7, 8 and 3.
                    val stability = NorriviaConfigurationState.`$stable`
                    val composer2 = (first as NorriviaConfigurationState).collectLeakAsState(
                        composer,
                        stability
                    )
                    val composer3 = R0.f_2.stringResource(
                        StringIds.leak,
                        composer,
                        0
                    )
                    // The dispatcher lambda is rebuilt when second compares as changed or on the
                    // first composition; otherwise the remembered one is reused.
                    val composer4 = composer.changed(
                        second as ConfigurationDispatcher
                    )
                    var rememberedValue = composer.rememberedValue()
                    if (composer4 || rememberedValue == androidx.compose.runtime.p_2.Companion.getEmpty()) {
                        val hardwareDispatchLambda2 = HardwareDispatchLambda(
                            second as ConfigurationDispatcher,
                            6
                        )
                        composer.updateRememberedValue(hardwareDispatchLambda2)
                        rememberedValue = hardwareDispatchLambda2
                    }
                    // The collected value must be a Boolean or the cast throws. The label is the
                    // resolved string, and the change handler is the remembered lambda.
                    Checkboxes.INSTANCE.DefaultCheckbox(
                        null,
                        composer2.getValue() as Boolean,
                        composer3,
                        rememberedValue as t9.l_2,
                        null,
                        composer,
                        196608,
                        17
                    )
                    // The second checkbox follows the same pattern, with the burst state, the
                    // burst label and variant 7.
                    val composer6 = (first as NorriviaConfigurationState).collectBurstAsState(
                        composer,
                        stability
                    )
                    val composer7 = R0.f_2.stringResource(
                        StringIds.burst,
                        composer,
                        0
                    )
                    val composer8 = composer.changed(
                        second as ConfigurationDispatcher
                    )
                    var rememberedValue2 = composer.rememberedValue()
                    if (composer8 || rememberedValue2 == androidx.compose.runtime.p_2.Companion.getEmpty()) {
                        val hardwareDispatchLambda3 = HardwareDispatchLambda(
                            second as ConfigurationDispatcher,
                            7
                        )
                        composer.updateRememberedValue(hardwareDispatchLambda3)
                        rememberedValue2 = hardwareDispatchLambda3
                    }
                    Checkboxes.INSTANCE.DefaultCheckbox(
                        null,
                        composer6.getValue() as Boolean,
                        composer7,
                        rememberedValue2 as t9.l_2,
                        null,
                        composer,
                        196608,
                        17
                    )
                    // The third checkbox follows the same pattern, with the tamper state and label
                    // and variant 8.
                    val composer9 = (first as NorriviaConfigurationState).collectTamperAsState(
                        composer,
                        stability
                    )
                    val composer10 = R0.f_2.stringResource(
                        StringIds.tamper,
                        composer,
                        0
                    )
                    val composer11 = composer.changed(
                        second as ConfigurationDispatcher
                    )
                    var rememberedValue3 = composer.rememberedValue()
                    if (composer11 || rememberedValue3 == androidx.compose.runtime.p_2.Companion.getEmpty()) {
                        val hardwareDispatchLambda4 = HardwareDispatchLambda(
                            second as ConfigurationDispatcher,
                            8
                        )
                        composer.updateRememberedValue(hardwareDispatchLambda4)
                        rememberedValue3 = hardwareDispatchLambda4
                    }
                    Checkboxes.INSTANCE.DefaultCheckbox(
                        null,
                        composer9.getValue() as Boolean,
                        composer10,
                        rememberedValue3 as t9.l_2,
                        null,
                        composer,
                        196608,
                        17
                    )
                    // The fourth checkbox takes variant 3, so dispatch variants are not in
                    // checkbox order.
                    val composer12 = (first as NorriviaConfigurationState).collectMagneticTamperAsState(
                        composer,
                        stability
                    )
                    val composer13 = R0.f_2.stringResource(
                        StringIds.magnetic_tamper,
                        composer,
                        0
                    )
                    val composer14 = composer.changed(
                        second as ConfigurationDispatcher
                    )
                    var rememberedValue4 = composer.rememberedValue()
                    if (composer14 || rememberedValue4 == androidx.compose.runtime.p_2.Companion.getEmpty()) {
                        val hardwareDispatchLambda5 = HardwareDispatchLambda(
                            second as ConfigurationDispatcher,
                            3
                        )
                        composer.updateRememberedValue(hardwareDispatchLambda5)
                        rememberedValue4 = hardwareDispatchLambda5
                    }
                    Checkboxes.INSTANCE.DefaultCheckbox(
                        null,
                        composer12.getValue() as Boolean,
                        composer13,
                        rememberedValue4 as t9.l_2,
                        null,
                        composer,
                        196608,
                        17
                    )
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                kotlin.Unit
            }

            14 -> {
                // Reset-history selector: first is the configuration state and second is the
                // Context used to read the option names.
                val animatedVisibilityScope =
                    p1 as AnimatedVisibilityScope
                val composer = p2 as androidx.compose.runtime.p_2
                val dialogChanged = p3 as Int
                if (composer.shouldExecute((dialogChanged and 17) != 16, dialogChanged and 1)) {
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventStart(
                            1901451505,
                            dialogChanged,
                            -1,
                            "com.norvezo.syvivik.activity.hardware.RadianConfigurationForm.<anonymous>.<anonymous> (RadianConfigurationForm.kt:113)"
                        )
                    }
                    var rememberedValue = composer.rememberedValue()
                    val composer2 = androidx.compose.runtime.p_2.Companion.getEmpty()
                    // The options are built only when the slot is empty, so later compositions
                    // keep the first list even if second changes. Example: names A, B, C become
                    // (0, A), (1, B), (2, C).
                    if (rememberedValue == composer2) {
                        // Option ids are the positions in the string array
                        val optionNames = ResourceExtensions.asArrayRes(
                            ArrayIds.reset_history_options,
                            second as Context
                        ) as Iterable<String>
                        val options = optionNames.mapIndexed { index, name -> IdNamePairDto(index, name) }
                        composer.updateRememberedValue(options)
                        rememberedValue = options
                    }
                    val list =
                        rememberedValue as List<IdNamePairDto>
                    val configurationState = first as RadianConfigurationState
                    // The option collected here is read inside the derived state below, not
                    // directly by the selector.
                    val resetHistoryOption = configurationState.collectResetHistoryOptionAsState(composer, 0)
                    var rememberedValue2 = composer.rememberedValue()
                    if (rememberedValue2 == androidx.compose.runtime.p_2.Companion.getEmpty()) {
                        // The derived state is created once. ProgressTrackingCallback variant 5
                        // captures the collected option and the list, and derivedStateOf
                        // recomputes whenever state read inside it changes.
                        rememberedValue2 = s2_2.derivedStateOf(
                            ProgressTrackingCallback(
                                5,
                                resetHistoryOption,
                                list
                            )
                        )
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    val derivedState = rememberedValue2 as A2_2
                    val resetHistoryLabel = R0.f_2.stringResource(
                        StringIds.reset_history,
                        composer,
                        0
                    )
                    // Options for which asSelectOption returns null are left out. The derived
                    // value may be null and is passed to asSelectOption as it is.
                    val selectOptions = list.mapNotNull { IdNamePairDto.Companion.asSelectOption(it) }
                    val selectedOption = IdNamePairDto.Companion.asSelectOption(derivedState.getValue() as IdNamePairDto?)
                    val changed = composer.changed(configurationState)
                    var rememberedValue3 = composer.rememberedValue()
                    // The change handler, ConfigurationActionDispatcher variant 0, is rebuilt only
                    // when the configuration state compares as changed.
                    if (changed || rememberedValue3 == androidx.compose.runtime.p_2.Companion.getEmpty()) {
                        rememberedValue3 = ConfigurationActionDispatcher(
                            configurationState,
                            0
                        )
                        composer.updateRememberedValue(rememberedValue3)
                    }
                    // Arguments are positional: the empty string is third, the label sixth, the
                    // options and selection seventh and eighth, and the handler eleventh. The
                    // three Ints after composer are fixed.
                    Select.INSTANCE.SingleSelect(
                        null,
                        false,
                        "",
                        null,
                        null,
                        resetHistoryLabel,
                        selectOptions,
                        selectedOption,
                        null,
                        false,
                        rememberedValue3 as t9.l_2,
                        null,
                        composer,
                        805306752,
                        384,
                        2331
                    )
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                kotlin.Unit
            }

            15 -> {
                val rowScope = p1 as a2_2
                val composer = p2 as androidx.compose.runtime.p_2
                val rowChanged = p3 as Int
                if (composer.shouldExecute((rowChanged and 17) != 16, rowChanged and 1)) {
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventStart(
                            -122815819,
                            rowChanged,
                            -1,
                            "com.norvezo.syvivik.composable.SyviVik.RenderSyviVik.<anonymous>.<anonymous>.<anonymous> (SyviVik.kt:266)"
                        )
                    }
                    // Add-photo button row over the controller in first and the content in second.
                    // DispatchMidAction variant 0 becomes the first action and variant 1 the
                    // second.
                    val controller = first as com.norvezo.syvivik.viewmodel.MeterReadingController
                    val controllerChanged = composer.changedInstance(controller)
                    val formContent = second as com.norvezo.syvivik.state.SyviVikContent
                    // Each action is rebuilt when the controller instance or the content changes.
                    // The second check runs the same comparisons again for its own slot, so each
                    // slot is keyed the same way.
                    val firstChanged = controllerChanged or composer.changed(formContent)
                    var rememberedValue = composer.rememberedValue()
                    if (firstChanged || rememberedValue == androidx.compose.runtime.p_2.Companion.getEmpty()) {
                        rememberedValue = DispatchMidAction(controller, formContent, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val firstAction = rememberedValue as t9.a_2
                    val secondChanged = composer.changedInstance(controller) or composer.changed(formContent)
                    var rememberedValue2 = composer.rememberedValue()
                    if (secondChanged || rememberedValue2 == androidx.compose.runtime.p_2.Companion.getEmpty()) {
                        rememberedValue2 = DispatchMidAction(controller, formContent, 1)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    Buttons.INSTANCE.AddPhotoButton(
                        firstAction,
                        rememberedValue2 as t9.a_2,
                        composer,
                        384
                    )
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                kotlin.Unit
            }

            16 -> {
                val rowScope = p1 as a2_2
                val composer = p2 as androidx.compose.runtime.p_2
                val rowChanged = p3 as Int
                if (composer.shouldExecute((rowChanged and 17) != 16, rowChanged and 1)) {
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventStart(
                            848073238,
                            rowChanged,
                            -1,
                            "com.norvezo.ui.primitives.Buttons.OutlinedButtonPrimary.<anonymous> (Buttons.kt:295)"
                        )
                    }
                    // Button label: first is the text, and second goes in the slot just before
                    // composer. The other arguments are null, zero or false, and the three Ints
                    // after composer are fixed.
                    Me.Text_Nvy7gAk(
                        first as String,
                        null,
                        0L,
                        null,
                        0L,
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
                        second as v0_2,
                        composer,
                        0,
                        0,
                        131070
                    )
                    if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                        androidx.compose.runtime.r_2.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                kotlin.Unit
            }

            // Kinds 17 to 19 run in separate methods below, each of which receives the same three
            // arguments unchanged.
            17 -> renderNoFileSignatureField(p1, p2, p3)

            18 -> renderPhotoGridButtons(p1, p2, p3)

            // Any kind above 19 or below 0 reaches the fallback. It forwards first, second and p2
            // unchanged to BufferedChannel.c, with p1 read as a Throwable and p3 as a
            // CoroutineContext.
            19 -> renderWorkflowContent(p1, p2, p3)

            else -> BufferedChannel.c(
                first as t9.l_2,
                second,
                p1 as Throwable,
                p2,
                p3 as CoroutineContext
            )
        }
    }

    /**
     * Title for a signature field with no file. It is drawn in a full-size column centred both
     * ways, and holds a main title whose text is second and whose colour is the signature-label
     * grey from first.
     */
    private fun renderNoFileSignatureField(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        val animatedVisibilityScope = p1 as AnimatedVisibilityScope
        val composer = p2 as androidx.compose.runtime.p_2
        val animationChanged = p3 as Int
        if (composer.shouldExecute((animationChanged and 17) != 16, animationChanged and 1)) {
            if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                androidx.compose.runtime.r_2.traceEventStart(
                    924387383,
                    animationChanged,
                    -1,
                    "com.norvezo.ui.primitives.SignatureInput.NoFileSignatureField.<anonymous>.<anonymous>.<anonymous> (SignatureInput.kt:162)"
                )
            }
            // The column policy uses centre arrangement and horizontal centring. The node is
            // emitted directly, as in kind 7, so startReusableNode and endNode must stay paired.
            val columnMeasurePolicy =
                androidx.compose.foundation.layout.X_2.columnMeasurePolicy(
                    androidx.compose.foundation.layout.H_2.INSTANCE.getCenter(),
                    androidx.compose.ui.h_2.Companion.getCenterHorizontally(),
                    composer,
                    54
                )
            val composer2 =
                androidx.compose.runtime.l_2.getCurrentCompositeKeyHashCode(
                    composer,
                    0
                ).hashCode()
            val currentCompositionLocalMap = composer.getCurrentCompositionLocalMap()
            val materializeModifier =
                androidx.compose.ui.o_2.materializeModifier(
                    composer,
                    SizeKt.`fillMaxSize$default`(
                        androidx.compose.ui.A_2.Companion,
                        0.0f,
                        1,
                        null
                    )
                )
            val constructor = androidx.compose.ui.node.g_2.Companion_2.getConstructor()
            // The applier must be present before the node is started; otherwise invalidApplier is
            // called.
            if (composer.getApplier() == null) {
                androidx.compose.runtime.l_2.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.getInserting()) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val composer3 = H2_2.constructor_impl(composer)
            androidx.camera.core.impl.N_2.y(
                androidx.compose.ui.node.g_2.Companion_2,
                composer3,
                columnMeasurePolicy,
                composer3,
                currentCompositionLocalMap
            )
            H2_2.set_impl_2(
                composer3,
                materializeModifier,
                Z0_2.x(
                    androidx.compose.ui.node.g_2.Companion_2,
                    composer3,
                    composer2,
                    composer3
                )
            )
            // The centre text-alignment value and the fixed value 2 are passed alongside the text
            // and colour. The title is the column's only child.
            Titles.INSTANCE.MainTitle_uQ7KcAE(
                second as String,
                (first as CoreUiColors).getSignatureLabelGray_0d7_KjU(),
                null,
                b1.y_2.Companion.getCenter_e0LSkKk(),
                null,
                2,
                composer,
                1769472,
                20
            )
            composer.endNode()
            if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                androidx.compose.runtime.r_2.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return kotlin.Unit
    }

    /**
     * Two icon buttons in a row. The first runs the action in first, and the second runs a
     * StateResetAction over the state in second.
     */
    private fun renderPhotoGridButtons(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        val rowScope = p1 as a2_2
        val composer = p2 as androidx.compose.runtime.p_2
        val rowChanged = p3 as Int
        if (composer.shouldExecute((rowChanged and 17) != 16, rowChanged and 1)) {
            if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                androidx.compose.runtime.r_2.traceEventStart(
                    1798057923,
                    rowChanged,
                    -1,
                    "com.norvezo.ui.primitives.images.LocationPhotoGridScreen.<anonymous> (LocationPhotoGridScreen.kt:93)"
                )
            }
            // Both icons come from lambdas held by PhotoGridLambdas, a different one for each
            // button.
            val album =
                PhotoGridLambdas.INSTANCE
            val composer2 = album.`getLambda$_1589973407$s_ui_optRelease`()
            r6_2.IconButton(
                first as t9.a_2,
                null,
                false,
                null,
                null,
                null,
                composer2,
                composer,
                1572864,
                62
            )
            var rememberedValue = composer.rememberedValue()
            val composer3 = androidx.compose.runtime.p_2.Companion.getEmpty()
            // The reset action is created only when the slot is empty. It keeps the state object
            // from second on the first composition, even if a different one arrives later.
            if (rememberedValue == composer3) {
                val stateResetAction = com.norvezo.syvivik.composable.effects.StateResetAction(
                    second as c1_2,
                    8
                )
                composer.updateRememberedValue(stateResetAction)
                rememberedValue = stateResetAction
            }
            // Second button; its flag word differs from the first button's, and its icon lambda is
            // read straight from PhotoGridLambdas.
            r6_2.IconButton(
                rememberedValue as t9.a_2,
                null,
                false,
                null,
                null,
                null,
                album.`getLambda$142636248$s_ui_optRelease`(),
                composer,
                1572870,
                62
            )
            if (androidx.compose.runtime.r_2.isTraceInProgress()) {
                androidx.compose.runtime.r_2.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
        return kotlin.Unit
    }

    /**
     * Forwards to WorkflowActivity.composeWorkflowContent and returns its result. first is the
     * activity, second is cast to A2_2, p1 to padding values, and p2 and p3 pass on as composer
     * and flags.
     */
    private fun renderWorkflowContent(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        return WorkflowActivity.composeWorkflowContent(
            first as WorkflowActivity,
            second as A2_2,
            p1 as J1_2,
            p2 as androidx.compose.runtime.p_2,
            p3 as Int
        )
    }

    /**
     * Secondary constructor for kind 9. It stores the state as first and the filter set as second,
     * the reverse of its parameter names, which is the layout kind 9 reads.
     */
    constructor(
        first: Set<MeterFilter>,
        second: c1_2
    ) : this(9, second, first)
}
