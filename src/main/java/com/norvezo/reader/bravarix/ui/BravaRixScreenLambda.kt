/*
 * Renders one of three composable bodies, chosen by variant: the checkbox items of a route filter
 * dropdown (0), a meter detail form inside the scaffold padding (1), or the meter list pane (any
 * other value). The constructor's source, extra and extraOther are cast differently in each
 * branch, so a caller must pass the types that branch expects or the cast throws
 * ClassCastException. Every branch follows the same order. It first decides from the changed mask
 * whether to run or skip, then opens an optional trace section. It then remembers callbacks keyed
 * on their inputs, emits content, and closes the trace. A stored callback is rebuilt only when one
 * of its keyed inputs changes or when no value has been stored yet.
 */
package com.norvezo.reader.bravarix.ui

import android.os.BaseBundle

import androidx.camera.core.impl.N_2
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.reader.bravarix.viewmodel.MeterListState
import com.norvezo.reader.bravarix.viewmodel.BravaRixState
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.composable.GarsaRelScreen
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import content.TextContentLambda

/**
 * A Function3 that receives a parameter or receiver, the Composer and the changed mask. The
 * variant fixed at construction picks which body runs.
 */
class BravaRixScreenLambda(
    val source: Any,
    val extra: Any,
    val extraOther: Any,
    val variant: Int,
) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    /**
     * Only variant 1 reads a0, as PaddingValues; variants 0 and 2 ignore it. Every branch returns
     * Unit.
     */
    override fun invoke(a0: Any?, a1: Any?, a2: Any?): Any? = when (variant) {
        0 -> {
            // Route name options of the dropdown menu, each with a checkbox
            val composer = a1 as Composer
            val changed = a2 as Int
            // The body runs unless the changed mask shows the inputs are unchanged and the
            // composer allows skipping. When it skips, skipToGroupEnd keeps the output from the
            // previous composition.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        2052956952,
                        changed,
                        -1,
                        "com.norvezo.reader.bravarix.ui.RouteItemFilter.RouteNameFilterSection.<anonymous>.<anonymous>.<anonymous> (RouteItemFilter.kt:690)",
                    )
                }
                // Emits one item per route name in source. The item is checked exactly when its
                // name is in the collection held by extra. An empty source emits no items.
                for (route in (source as w9.e) as Iterable<String>) {
                    val selected = (extra as w9.g_2).contains(route)
                    val filterState = extraOther as FilterState
                    // The two checks are joined with or rather than ||, so both changed calls run
                    // on every pass. The composer needs the same sequence of keyed checks on each
                    // recomposition.
                    val inputsChanged = composer.changed(filterState) or composer.changed(route)
                    var onCheckedChange = composer.rememberedValue()
                    // A new handler is built when the filter state or the route differs, or on
                    // first composition when the slot still holds Composer.Empty. Otherwise the
                    // stored handler is reused, so the item gets a stable callback.
                    if (inputsChanged || onCheckedChange === Composer.Empty) {
                        onCheckedChange = BravaRixResultHandler(0, filterState, route)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    // The item's label is a remembered composable lambda that renders the route
                    // text.
                    FilterMenuItems.MenuItemWithCheckBoxOnTheRight(
                        onCheckedChange as kotlin.jvm.functions.Function1,
                        selected,
                        false,
                        ComposableLambdaKt.rememberComposableLambda(770465501, true, TextContentLambda(route, 5), composer, 54),
                        composer,
                        3072,
                        4,
                    )
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        1 -> {
            // Meter detail form inside the scaffold's content padding
            val paddingValues = a0 as PaddingValues
            val composer = a1 as Composer
            var changed = a2 as Int
            // When the low bits of changed are 0, it is not known whether paddingValues changed.
            // The composer is asked, and 4 (changed) or 2 (unchanged) is or-ed in before the skip
            // decision.
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
            }
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1175512012,
                        changed,
                        -1,
                        "com.norvezo.reader.bravarix.ui.SingleSyviVikScreen.<anonymous>.<anonymous> (BravaRixScreens.kt:156)",
                    )
                }
                // The box first applies the scaffold padding and then fills all remaining space,
                // with content aligned top-start.
                val boxModifier: Modifier = SizeKt.`fillMaxSize$default`(PaddingKt.padding(Modifier.Companion, paddingValues), 0.0f, 1, null)
                val measurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                val compositeKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val materialized: Modifier = ComposedModifierKt.materializeModifier(composer, boxModifier)
                val node = ComposeUiNode.Companion
                val constructor = node.Constructor
                // Fails through invalidApplier when no applier is attached, because a layout node
                // cannot be emitted without one.
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                // A new layout node is created on first composition; on recomposition the existing
                // node is reused.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val updater = Updater.constructor_impl(composer)
                N_2.y(node, updater, measurePolicy, updater, localMap)
                Updater.set_impl_2(updater, materialized, Z0_2.x(node, updater, compositeKeyHash, updater))
                val arguments: BaseBundle? = (source as NavBackStackEntry).arguments
                // Reads the "mid" argument as text and parses it. A missing bundle, a missing key
                // or a non-numeric value all give -1. For example, "42" gives 42 and "abc" gives
                // -1.
                val meterId: Int = arguments?.getString("mid")?.toIntOrNull() ?: -1
                // Only a positive id shows the form; 0 and negative values leave the box empty.
                // Each case opens a replace group with its own key, so the composer can swap the
                // contents cleanly when the id changes.
                if (meterId > 0) {
                    composer.startReplaceGroup(-524959844)
                    GarsaRelScreen.ScrollableOrFixedGarsaRel(
                        extra as ViewModelStoreOwner, extraOther as kotlin.jvm.functions.Function0, composer, 384
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-524733048)
                    composer.endReplaceGroup()
                }
                // Closes the node opened by startReusableNode. This is needed even when the box
                // stays empty.
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        else -> {
            // Meter list pane of the split screen layout
            val composer = a1 as Composer
            val changed = a2 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        -1831923608,
                        changed,
                        -1,
                        "com.norvezo.reader.bravarix.ui.DoublePaneMeterListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:249)",
                    )
                }
                val state = source as BravaRixState
                val meterListState: MeterListState = state.meterListState
                val viewModel = extra as BravaRixViewModel
                // changedInstance compares by identity, so passing a different view model instance
                // rebuilds the callback.
                val viewModelChanged = composer.changedInstance(viewModel)
                val syviVikViewModel = extraOther as SyviVikViewModel
                val firstChanged = viewModelChanged or composer.changedInstance(syviVikViewModel)
                var firstAction = composer.rememberedValue()
                if (firstChanged || firstAction === Composer.Empty) {
                    // Actions 0 and 1 wrap the same two view models and differ only in their index
                    // argument. Each has its own remembered slot, which is why the instance checks
                    // are repeated for the second one.
                    firstAction = BravaRixActivationAction(viewModel, syviVikViewModel, 0)
                    composer.updateRememberedValue(firstAction)
                }
                val onFirstAction = firstAction as kotlin.jvm.functions.Function1
                val secondChanged = composer.changedInstance(viewModel) or composer.changedInstance(syviVikViewModel)
                var secondAction = composer.rememberedValue()
                if (secondChanged || secondAction === Composer.Empty) {
                    secondAction = BravaRixActivationAction(viewModel, syviVikViewModel, 1)
                    composer.updateRememberedValue(secondAction)
                }
                val onSecondAction = secondAction as kotlin.jvm.functions.Function1
                // The third callback depends only on viewModel, so only that instance is checked.
                val callbackChanged = composer.changedInstance(viewModel)
                var callback = composer.rememberedValue()
                if (callbackChanged || callback === Composer.Empty) {
                    callback = BravaRixCallbacks(viewModel, 1)
                    composer.updateRememberedValue(callback)
                }
                // Receives the list state, the three remembered callbacks, the radio reading UI
                // state from the screen state, and the view model's FAB side flag.
                MeterList.MeterListRecycler(
                    meterListState,
                    onFirstAction,
                    onSecondAction,
                    callback as kotlin.jvm.functions.Function1,
                    state.groupRadioReadingState.uiState,
                    viewModel.isFabOnStartSide,
                    null,
                    composer,
                    MeterListState.`$stable` or 0xc00000,
                    64,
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
