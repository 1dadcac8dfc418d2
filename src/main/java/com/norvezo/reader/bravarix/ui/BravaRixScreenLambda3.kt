/*
 * Supplies the bodies of four Compose content lambdas behind one Function3, choosing the body by
 * the `$kind` value fixed at construction and reading first, second, third and `$state` as
 * different types for each kind. Kind 2 builds the double-pane screen: a column with filter chips,
 * a split layout and an optional result dialog. Its right pane is a kind 0 instance of this same
 * class, built from the SyviVikViewModel that kind 2 resolved. Kind 1 draws a dropdown filter, and
 * the fallback branch builds the single-pane meter list. Every body merges change bits, asks
 * shouldExecute, and either emits content with remembered callbacks or skips to the group end.
 */
package com.norvezo.reader.bravarix.ui

import androidx.camera.core.impl.N_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.T_2
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import callbacks.StateCallback
import com.norvezo.common.model.dao.ReferenceInvoker
import com.norvezo.reader.bravarix.BravaRixActivity
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.reader.bravarix.viewmodel.MeterListState
import com.norvezo.reader.bravarix.viewmodel.BravaRixState
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.composable.GarsaRelScreen
import com.norvezo.syvivik.state.RenviTiaReadingState
import com.norvezo.syvivik.state.GroupRadioReadingState
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import com.norvezo.ui.containers.SplitScreenContainer
import dialogs.AmrGroupResultDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import listeners.StateListener

// Composable lambda bodies of the walk-by screens; `$kind` selects which body runs
class BravaRixScreenLambda3(
    @JvmField val `$kind`: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val `$state`: Any?
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Maps the readable parameter order onto the primary constructor: the owner goes to first, the
     * model to second and the callback to third, which is the order the double-pane body reads
     * them in.
     */
    constructor(model: BravaRixViewModel, owner: ViewModelStoreOwner, callback: Any?, state: State<*>?, kind: Int) :
            this(kind, owner, model, callback, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        // The casts in each branch depend on which kind built the instance, so an instance built
        // with a mismatched kind throws ClassCastException the first time it is invoked.
        when (this.`$kind`) {
            0 -> {
                val scope = o1 as T_2
                val composer = o2 as Composer
                val changed = o3 as Int
                // Kind 0 merges no parameter bits of its own, so the first argument to
                // shouldExecute is false only when the bits under 0x11 equal 16, for example when
                // changed = 16.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(623487782, changed, -1, "com.norvezo.reader.bravarix.ui.DoublePaneMeterListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:276)")
                    }
                    val syviVikViewModel = first as SyviVikViewModel
                    val changedInstance = composer.changedInstance(syviVikViewModel)
                    val bravaRixViewModel = second as BravaRixViewModel
                    val invalid = changedInstance or composer.changedInstance(bravaRixViewModel)
                    // The coroutine block is rebuilt only when either view model instance differs
                    // from the last composition, so ordinary recompositions reuse the same block
                    // object.
                    var effect = composer.rememberedValue()
                    if (invalid || effect === Composer.Empty) {
                        effect = `BravaRixScreensKt$DoublePaneMeterListScreen$1$2$1$2$1$1`(syviVikViewModel, bravaRixViewModel, null)
                        composer.updateRememberedValue(effect)
                    }
                    // Because the key is Unit, the effect launches once when this content enters
                    // the composition and is not relaunched on recomposition, even if the
                    // remembered block was rebuilt.
                    LaunchedEffect(Unit, effect as suspend CoroutineScope.() -> Unit, composer, 6)
                    val readingState = `$state` as State<*>
                    // The extra-content slot receives a FixedMeterReadingLambda holding the
                    // BravaRix view model and the reading state from `$state`, and
                    // rememberComposableLambda keeps one lambda instance across recompositions.
                    val extraContent = rememberComposableLambda(14056224, true, FixedMeterReadingLambda(bravaRixViewModel, readingState), composer, 54)
                    val changedMask = SyviVikViewModel.`$stable` or 0x6c30
                    // third is the back callback that kind 2 passes in, and it goes straight
                    // through to the reading screen.
                    GarsaRelScreen.FixedMeterReadingScreen(syviVikViewModel, false, third as Function0<Unit>, extraContent, composer, changedMask, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When shouldExecute returns false, the group composed earlier is kept as it
                    // is.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // In kind 1, first holds the filter section, second the expanded flag, third the
                // menu source and `$state` the filter state.
                val scope = o1 as ExposedDropdownMenuBoxScope
                val composer = o2 as Composer
                var changed = o3 as Int
                // When the caller left the scope's change bits empty, they are filled in here: bit
                // 8 chooses changed or changedInstance, and the result adds 4 if the scope differs
                // or 2 if it is the same.
                if ((changed and 6) == 0) {
                    changed = changed or (if (if ((changed and 8) == 0) composer.changed(scope) else composer.changedInstance(scope)) 4 else 2)
                }
                // The masked bits equal 18 only when the scope is reported the same (2) and bit 16
                // is also set, as with changed = 18; any other combination passes true.
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1491667050, changed, -1, "com.norvezo.reader.bravarix.ui.RouteItemFilter.RouteNameFilterSection.<anonymous>.<anonymous> (RouteItemFilter.kt:655)")
                    }
                    // menuAnchor must come from the box scope so that the dropdown opens aligned
                    // to this FlowRow.
                    val anchor = with(scope) { Modifier.menuAnchor() }
                    val size = 8f
                    val top = Dp(size)
                    val end = Dp(size)
                    // Padding is applied before the border, so the 8 dp gap lies outside the 1 dp
                    // light gray outline with its 16 dp corners, and the row fills the width while
                    // only being as tall as its content.
                    val bordered = anchor.padding(Dp(size), top, end, Dp(size))
                        .wrapContentHeight()
                        .fillMaxWidth()
                        .border(BorderStroke(Dp(1f), Color.LightGray), RoundedCornerShape(Dp(16f)))
                    val arrangement = Arrangement
                    val start = arrangement.Start
                    val center = arrangement.Center
                    // One MutableState drives the FlowRow content, the menu's expanded flag and
                    // the dismiss callback, so changing it in any of these places opens or closes
                    // the menu.
                    val expandedState = second as MutableState<Boolean>
                    val filterSection = first as w9.g_2
                    FlowRow(
                        bordered, start, center, null, 0, 0,
                        rememberComposableLambda(222300177, true, FlowRowContent(0, filterSection, expandedState), composer, 54),
                        composer, 1573296, 56
                    )
                    // Reading value during composition makes this body recompose whenever the flag
                    // changes.
                    val expanded = expandedState.value
                    // This block is remembered without keys, so the callback keeps the
                    // expandedState it captured on first composition.
                    var dismiss = composer.rememberedValue()
                    if (dismiss === Composer.Empty) {
                        dismiss = StateCallback(expandedState, 16)
                        composer.updateRememberedValue(dismiss)
                    }
                    val onDismiss = dismiss as Function0<Unit>
                    val menuSource = third as w9.e
                    val filterState = `$state` as FilterState
                    // The menu items come from BottomPane variant 0, built over the menu source,
                    // the filter section and the filter state.
                    scope.ExposedDropdownMenu(
                        expanded, onDismiss, null, null, false, null, 0L, 0.0f, 0.0f, null,
                        rememberComposableLambda(2052956952, true, BottomPane(menuSource, filterSection, filterState, 0), composer, 54),
                        composer, 48,
                        (ExposedDropdownMenuBoxScope.`$stable` shl 3) or 6 or ((changed shl 3) and 0x70), 1020
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                // In kind 2, first is the view model store owner, second the BravaRix view model,
                // third the back callback and `$state` the reading state.
                val padding = o1 as PaddingValues
                val composer = o2 as Composer
                val changed = o3 as Int
                // This merge works like kind 1's but always uses composer.changed: with changed =
                // 0 and new padding, dirty becomes 4, and 4 and 0x13 is not 18, so the body runs.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1185654395, dirty, -1, "com.norvezo.reader.bravarix.ui.DoublePaneMeterListScreen.<anonymous>.<anonymous> (BravaRixScreens.kt:238)")
                    }
                    val bravaRixViewModel = second as BravaRixViewModel
                    val bravaRixState: BravaRixState = bravaRixViewModel.bravaRixState
                    // The collected State is read only after both panes are emitted, where it
                    // decides whether the result dialog appears.
                    val groupState = bravaRixState.groupRadioReadingState.collectUiState(composer, GroupRadioReadingState.`$stable`)
                    val modifier = Modifier.padding(padding)
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val hashCode = currentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion
                    val constructor = nodeFactory.Constructor
                    // A column node can only be emitted while an applier is present; otherwise
                    // invalidApplier is called.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    // On first composition a new layout node is created, and on later compositions
                    // the node already at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Shared helpers that initialise the column's layout node
                    val updater = Updater<ComposeUiNode>(composer)
                    N_2.y(nodeFactory, updater.composer, measurePolicy, updater.composer, localMap)
                    updater.set(materialized, Z0_2.x(nodeFactory, updater.composer, hashCode, updater.composer))
                    // The filter chips are the column's first child, so they sit above both panes.
                    FilterCondensedChips(bravaRixViewModel.filterState, composer, 0)
                    // The two replaceable groups close in reverse order and wrap the Hilt factory
                    // lookup and the viewModel lookup.
                    composer.startReplaceableGroup(-550968255)
                    val owner = first as ViewModelStoreOwner
                    val factory: ViewModelProvider.Factory = createHiltViewModelFactory(owner, composer, 8)
                    composer.startReplaceableGroup(564614654)
                    // Scoped to owner, so every caller using the same owner and class gets the
                    // same SyviVikViewModel instance.
                    val formModel: ViewModel = viewModel(SyviVikViewModel::class.java, owner, null, factory, composer, 4168, 0)
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    val syviVikViewModel = formModel as SyviVikViewModel
                    val container = SplitScreenContainer
                    // The left pane is BottomPane variant 2, built over the BravaRix state, its
                    // view model and the SyviVikViewModel resolved above.
                    val leftPane = rememberComposableLambda(-1831923608, true, BottomPane(bravaRixState, bravaRixViewModel, syviVikViewModel, 2), composer, 54)
                    val onBack = third as Function0<Unit>
                    val readingState = `$state` as State<*>
                    // The right pane is a kind 0 instance holding that same SyviVikViewModel in
                    // first, so both panes work with one form model.
                    container.SplitScreenLayout(
                        0.8f, leftPane, 0.0f,
                        rememberComposableLambda(623487782, true, BravaRixScreenLambda3(0, syviVikViewModel, bravaRixViewModel, onBack, readingState), composer, 54),
                        composer, 27702, 4
                    )
                    // The dialog appears only when a non-null group reading state reports
                    // isFinished; the empty group in the other branch keeps slot positions stable
                    // as the dialog comes and goes.
                    val finishedState = groupState.value as RenviTiaReadingState?
                    if (finishedState != null && finishedState.isFinished()) {
                        composer.startReplaceGroup(-908846520)
                        val changedState = composer.changed(bravaRixState)
                        var onDismiss = composer.rememberedValue()
                        if (changedState || onDismiss === Composer.Empty) {
                            // The dismiss callback is rebuilt only when composer.changed reports a
                            // different bravaRixState, so the dialog keeps the same callback
                            // object across ordinary recompositions.
                            onDismiss = ReferenceInvoker(bravaRixState, 18)
                            composer.updateRememberedValue(onDismiss)
                        }
                        AmrGroupResultDialog(finishedState, onDismiss as Function0<Unit>, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-908724473)
                        composer.endReplaceGroup()
                    }
                    // This closes the node opened by startReusableNode, so the chips, the split
                    // layout and the optional dialog emitted in between become the column's
                    // children.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here: first must be the activity, second the
                // view model, third the NavHostController and `$state` a MutableState.
                val padding = o1 as PaddingValues
                val composer = o2 as Composer
                var dirty = o3 as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(padding)) 4 else 2)
                }
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-512752439, dirty, -1, "com.norvezo.reader.bravarix.ui.SinglePaneMeterListScreen.<anonymous>.<anonymous> (BravaRixScreens.kt:430)")
                    }
                    val modifier = Modifier.padding(padding)
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val hashCode = currentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, modifier)
                    val nodeFactory = ComposeUiNode.Companion
                    val constructor = nodeFactory.Constructor
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Shared helpers that initialise the column's layout node
                    val updater = Updater<ComposeUiNode>(composer)
                    N_2.y(nodeFactory, updater.composer, measurePolicy, updater.composer, localMap)
                    updater.set(materialized, Z0_2.x(nodeFactory, updater.composer, hashCode, updater.composer))
                    val bravaRixViewModel = second as BravaRixViewModel
                    FilterCondensedChips(bravaRixViewModel.filterState, composer, 0)
                    composer.startReplaceableGroup(-550968255)
                    // Using the activity as the owner ties this SyviVikViewModel to the activity's
                    // view model store.
                    val activity = first as BravaRixActivity
                    val factory: ViewModelProvider.Factory = createHiltViewModelFactory(activity, composer, 8)
                    composer.startReplaceableGroup(564614654)
                    val formModel: ViewModel = viewModel(SyviVikViewModel::class.java, activity, null, factory, composer, 4168, 0)
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    val syviVikViewModel = formModel as SyviVikViewModel
                    val groupState = bravaRixViewModel.bravaRixState.groupRadioReadingState.collectUiState(composer, GroupRadioReadingState.`$stable`)
                    val list = MeterList
                    val meterListState: MeterListState = bravaRixViewModel.bravaRixState.meterListState
                    val navController = third as NavHostController
                    // Each remember block reads the next slot in turn, so these blocks must keep
                    // their order; both selection handlers are rebuilt when the nav controller or
                    // either view model instance changes, and they differ only in variant, 0 here
                    // and 1 below.
                    val invalidFirst = composer.changedInstance(navController) or composer.changedInstance(bravaRixViewModel) or composer.changedInstance(syviVikViewModel)
                    var firstAction = composer.rememberedValue()
                    if (invalidFirst || firstAction === Composer.Empty) {
                        firstAction = MeterSelectionHandler(navController, bravaRixViewModel, syviVikViewModel, 0)
                        composer.updateRememberedValue(firstAction)
                    }
                    val meterAction = firstAction as Function1<Any?, Unit>
                    val invalidSecond = composer.changedInstance(navController) or composer.changedInstance(bravaRixViewModel) or composer.changedInstance(syviVikViewModel)
                    var secondAction = composer.rememberedValue()
                    if (invalidSecond || secondAction === Composer.Empty) {
                        secondAction = MeterSelectionHandler(navController, bravaRixViewModel, syviVikViewModel, 1)
                        composer.updateRememberedValue(secondAction)
                    }
                    val meterSecondaryAction = secondAction as Function1<Any?, Unit>
                    val changedInstance = composer.changedInstance(bravaRixViewModel)
                    var thirdAction = composer.rememberedValue()
                    if (changedInstance || thirdAction === Composer.Empty) {
                        // Only the BravaRix view model feeds this handler, so that instance is its
                        // only key.
                        thirdAction = BravaRixModelHandler(bravaRixViewModel, 0)
                        composer.updateRememberedValue(thirdAction)
                    }
                    val modelAction = thirdAction as Function1<Any?, Unit>
                    val uiState: StateFlow<RenviTiaReadingState> = bravaRixViewModel.bravaRixState.groupRadioReadingState.uiState
                    // The FAB side is queried each time this body runs and is not remembered.
                    val fabOnStartSide = bravaRixViewModel.isFabOnStartSide()
                    var stateAction = composer.rememberedValue()
                    val companion = Composer.Companion
                    // With no keys, the listener is built once around the MutableState in `$state`
                    // and reused while this slot exists.
                    if (stateAction === companion.Empty) {
                        val stateHolder = `$state` as MutableState<*>
                        stateAction = StateListener(stateHolder, 9)
                        composer.updateRememberedValue(stateAction)
                    }
                    list.MeterListRecycler(
                        meterListState, meterAction, meterSecondaryAction, modelAction, uiState, fabOnStartSide,
                        stateAction as Function1<Any?, Unit>, composer, MeterListState.`$stable` or 0xd80000, 0
                    )
                    // This dialog works like the double-pane one, but dismissing it goes through
                    // BravaRixModelAction variant 1 on the view model.
                    val finishedState = groupState.value as RenviTiaReadingState?
                    if (finishedState != null && finishedState.isFinished()) {
                        composer.startReplaceGroup(-898361600)
                        val changedModel = composer.changedInstance(bravaRixViewModel)
                        var onDismiss = composer.rememberedValue()
                        if (changedModel || onDismiss === companion.Empty) {
                            onDismiss = BravaRixModelAction(bravaRixViewModel, 1)
                            composer.updateRememberedValue(onDismiss)
                        }
                        AmrGroupResultDialog(finishedState, onDismiss as Function0<Unit>, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-898224177)
                        composer.endReplaceGroup()
                    }
                    // This closes the column node, whose children are the chips, the meter list
                    // and the optional dialog.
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
