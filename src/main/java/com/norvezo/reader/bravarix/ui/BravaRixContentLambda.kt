/*
 * Supplies the bodies of two composable lambdas behind one Function3, picked by the kind set in
 * the constructor. Kind 0 draws a bordered FlowRow as the anchor of an exposed dropdown menu,
 * which is shown while the shared Boolean state is true. Kind 1 lays out a column with condensed
 * filter chips, the meter list and, once a group reading is finished, a result dialog. Both paths
 * take the scope or padding, the Composer and a change bit mask, widen the mask, and then either
 * render or skip their group. Callbacks live in remembered slots, so those slots must be read in
 * the same order on every composition.
 */
package com.norvezo.reader.bravarix.ui

import androidx.camera.core.impl.M_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import com.google.android.gms.internal.mlkit_vision_barcode.W0_2
import com.norvezo.domain.ImmutableIntArray
import com.norvezo.reader.bravarix.BravaRixActivity
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.reader.bravarix.viewmodel.MeterListState
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.state.RenviTiaReadingState
import com.norvezo.syvivik.state.GroupRadioReadingState
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel

import app.ui.dialogs.RenviTiaResultDialog
import app.ui.filter.RouteFilterHandler
import app.ui.filter.RouteNameOptions
import com.norvezo.syvivik.activity.BooleanStateLambda
import app.ui.lambdas2.StateUpdateAction

/** Content lambdas of RouteNameFilterSection (kind 0) and SinglePaneMeterListScreen (kind 1). */
class BravaRixContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fixed by the constructor that was used. invoke treats 0 as the filter section and every
     * other value as the meter list screen.
     */
    val kind: Int
    /**
     * Holds a RouteFilterHandler when kind is 0 and a BravaRixViewModel when kind is 1. invoke
     * casts it back on that basis, so a mismatched constructor would fail the cast.
     */
    val firstCapture: Any?
    val secondCapture: Any?
    val thirdCapture: Any?
    val state: MutableState<Boolean>

    /**
     * Meter list screen variant. The state it receives is only handed to StateUpdateAction when
     * the list is composed.
     */
    constructor(
        bravaRixViewModel: BravaRixViewModel,
        activity: BravaRixActivity,
        navController: NavHostController,
        state: MutableState<Boolean>,
    ) {
        kind = 1
        firstCapture = bravaRixViewModel
        secondCapture = activity
        thirdCapture = navController
        this.state = state
    }

    /**
     * Route filter variant. Here the state is the dropdown's expanded flag, which is both read for
     * display and captured by the dismiss callback.
     */
    constructor(
        filterHandler: RouteFilterHandler,
        isDropdownExpanded: MutableState<Boolean>,
        routeNames: RouteNameOptions,
        filterState: FilterState,
    ) {
        kind = 0
        firstCapture = filterHandler
        state = isDropdownExpanded
        secondCapture = routeNames
        thirdCapture = filterState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
        // Any kind other than 0 falls through to the meter list path.
        when (kind) {
            0 -> {
                val scope = arg0 as ExposedDropdownMenuBoxScope
                val composer = arg1 as Composer
                // The Int is the caller's change mask for the scope argument.
                val changed = arg2 as Int
                // When bits 1 and 2 are both clear, the caller gave no stability information, so
                // the composer compares the scope itself. Bit 8 picks an identity comparison over
                // an equality comparison. For example, with changed = 0 the result is 4 if the
                // scope changed and 2 if it did not.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
                } else {
                    changed
                }
                // The first argument is false only when the masked bits equal 18. For example,
                // dirty = 0x12 gives 0x12 and 0x13 = 18, so the body may be skipped. Bit 0 is
                // passed separately and can still force the body to run.
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1491667050,
                            dirty,
                            -1,
                            "com.norvezo.reader.bravarix.ui.RouteItemFilter.RouteNameFilterSection.<anonymous>.<anonymous> (RouteItemFilter.kt:669)",
                        )
                    }
                    // The padding comes before the border, so the 1dp outline is drawn inside the
                    // 8dp margin around the anchor.
                    val modifier = with(scope) { Modifier.menuAnchor() }
                        .padding(8.dp, 8.dp, 8.dp, 8.dp)
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .border(BorderStroke(1.dp, Color.LightGray), RoundedCornerShape(16.dp))
                    val filterHandler = firstCapture as RouteFilterHandler
                    // The chips inside the row come from a remembered lambda that shares the same
                    // filter handler and expanded state.
                    FlowRow(
                        modifier,
                        Arrangement.Start,
                        Arrangement.Center,
                        null,
                        0,
                        0,
                        rememberComposableLambda(222300177, true, RouteFilterComposeLambda(0, filterHandler, state), composer, 54),
                        composer,
                        1573296,
                        56,
                    )
                    // Reading state.value during composition subscribes this group, so toggling
                    // the flag recomposes the menu.
                    val isDropdownExpanded = state.value as Boolean
                    // Only the Empty check guards this slot, so the dismiss callback is built once
                    // and then reused for as long as the group lives.
                    var onDismissRequest = composer.rememberedValue()
                    if (onDismissRequest === Composer.Empty) {
                        onDismissRequest = BooleanStateLambda(state, 18)
                        composer.updateRememberedValue(onDismissRequest)
                    }
                    // The second-to-last mask shifts the scope's bits from dirty into the next
                    // parameter slot. For example, dirty = 4 gives (4 shl 3) and 0x70 = 32.
                    scope.ExposedDropdownMenu(
                        isDropdownExpanded,
                        onDismissRequest as Function0<Unit>,
                        null,
                        null,
                        false,
                        null,
                        0L,
                        0.0f,
                        0.0f,
                        null,
                        rememberComposableLambda(
                            2052956952,
                            true,
                            BravaRixScreenComposeLambda(secondCapture as RouteNameOptions, filterHandler, thirdCapture as FilterState, 0),
                            composer,
                            54,
                        ),
                        composer,
                        48,
                        (ExposedDropdownMenuBoxScope.`$stable` shl 3) or 6 or ((dirty shl 3) and 0x70),
                        1020,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // The earlier output stays in place when nothing relevant changed.
                    composer.skipToGroupEnd()
                }
                // Unit is returned because Function3 must yield a value.
                return Unit
            }
            else -> {
                val paddingValues = arg0 as PaddingValues
                val composer = arg1 as Composer
                var changed = arg2 as Int
                // This is the same widening as the filter path, but only an equality comparison of
                // the padding is used here.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -512752439,
                            changed,
                            -1,
                            "com.norvezo.reader.bravarix.ui.SinglePaneMeterListScreen.<anonymous>.<anonymous> (BravaRixScreens.kt:465)",
                        )
                    }
                    // Column(Modifier.padding(it)) laid out by hand
                    val columnModifier = Modifier.padding(paddingValues)
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = currentCompositeKeyHashCode(composer, 0).hashCode()
                    val compositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materializeModifier(columnModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // A layout node can only be emitted while the composer has an applier
                    // attached.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // During the first composition a new node is created. On later passes the
                    // existing node is reused, and every child emitted up to endNode belongs to
                    // it.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val updater = Updater<ComposeUiNode>(composer)
                    M_2.y(ComposeUiNode.Companion, composer, measurePolicy, composer, compositionLocalMap)
                    updater.set(materializedModifier, W0_2.t(ComposeUiNode.Companion, composer, compositeKeyHash, composer))
                    val model = firstCapture as BravaRixViewModel
                    // The filtered count is the size of the index array. For example, 3 matching
                    // entries out of a total of 10 meters gives the chips 3 and 10.
                    FilterCondensedChips(
                        model.filterState,
                        (model.bravaRixState.getFilteredMetersCount(composer, 0).value as ImmutableIntArray).size,
                        model.bravaRixState.totalMetersCount,
                        composer,
                        0,
                    )
                    // These two groups nest, so the inner group opened at 209 must close first at
                    // 213.
                    composer.startReplaceableGroup(-550968255)
                    val activity = secondCapture as BravaRixActivity
                    val factory: ViewModelProvider.Factory = createHiltViewModelFactory(activity, composer, 8)
                    composer.startReplaceableGroup(564614654)
                    // The activity is the owner, so the SyviVikViewModel is taken from the
                    // activity's store through the Hilt factory.
                    val viewModel: ViewModel = viewModel(SyviVikViewModel::class.java, activity, null, factory, composer, 4168, 0)
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    val syviVikViewModel = viewModel as SyviVikViewModel
                    val groupReadingState = model.bravaRixState.groupRadioReadingState
                        .collectUiState(composer, GroupRadioReadingState.`$stable`)
                    val meterList = MeterList
                    val meterListState = model.bravaRixState.meterListState
                    val navController = thirdCapture as NavHostController
                    // The non-short-circuit or makes all three comparisons run. Each comparison
                    // records its value in a composer slot, so skipping one would shift the slots
                    // that later reads use.
                    val firstActionChanged = composer.changedInstance(navController) or
                        composer.changedInstance(model) or composer.changedInstance(syviVikViewModel)
                    // Slots are read in call order, so the four remembered actions below must keep
                    // this sequence and must not be made conditional.
                    var firstAction = composer.rememberedValue()
                    if (firstActionChanged || firstAction === Composer.Empty) {
                        // Both navigation actions capture the same three objects and differ only
                        // in their last argument. Each is rebuilt when any of the three instances
                        // changes.
                        firstAction = MeterListNavigationAction(navController, model, syviVikViewModel, 0)
                        composer.updateRememberedValue(firstAction)
                    }
                    val secondActionChanged = composer.changedInstance(navController) or
                        composer.changedInstance(model) or composer.changedInstance(syviVikViewModel)
                    var secondAction = composer.rememberedValue()
                    if (secondActionChanged || secondAction === Composer.Empty) {
                        secondAction = MeterListNavigationAction(navController, model, syviVikViewModel, 1)
                        composer.updateRememberedValue(secondAction)
                    }
                    val modelChanged = composer.changedInstance(model)
                    var modelAction = composer.rememberedValue()
                    if (modelChanged || modelAction === Composer.Empty) {
                        modelAction = MeterListModelAction(model, 0)
                        composer.updateRememberedValue(modelAction)
                    }
                    val uiState = model.bravaRixState.groupRadioReadingState.uiState
                    val fabOnStartSide = model.isFabOnStartSide
                    // No key is compared here, because the captured state belongs to this lambda
                    // instance and stays the same for its lifetime.
                    var stateAction = composer.rememberedValue()
                    if (stateAction === Composer.Empty) {
                        stateAction = StateUpdateAction(state, 10)
                        composer.updateRememberedValue(stateAction)
                    }
                    meterList.MeterListRecycler(
                        meterListState,
                        firstAction as Function1<Any?, Unit>,
                        secondAction as Function1<Any?, Unit>,
                        modelAction as Function1<Any?, Unit>,
                        uiState,
                        fabOnStartSide,
                        stateAction as Function1<Any?, Unit>,
                        composer,
                        MeterListState.`$stable` or 0xd80000,
                        0,
                    )
                    // No dialog is shown when no reading state exists yet or the reading is still
                    // running.
                    val value = groupReadingState.value as RenviTiaReadingState?
                    if (value != null && value.isFinished) {
                        // Each branch opens a group with its own key. This lets Compose tell the
                        // dialog branch from the empty branch and drop the dialog's slots when it
                        // closes.
                        composer.startReplaceGroup(-898138400)
                        val dialogModelChanged = composer.changedInstance(model)
                        var onDismiss = composer.rememberedValue()
                        if (dialogModelChanged || onDismiss === Composer.Empty) {
                            // The dismiss action is rebuilt only when the model instance changes.
                            onDismiss = BravaRixModelAction(model, 1)
                            composer.updateRememberedValue(onDismiss)
                        }
                        RenviTiaResultDialog(value, onDismiss as Function0<Unit>, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        // The empty group keeps the slot structure balanced when no dialog is
                        // shown.
                        composer.startReplaceGroup(-898000977)
                        composer.endReplaceGroup()
                    }
                    // This closes the column node that was opened by startReusableNode.
                    composer.endNode()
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
