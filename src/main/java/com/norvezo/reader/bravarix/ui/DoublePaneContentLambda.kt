/*
 * Builds the double pane meter list screen as Compose content and reuses one class for both
 * nesting levels. A kind 1 instance receives the scaffold padding and emits a padded column node.
 * That node holds the filter chips, a split layout and, once a group radio reading finishes, a
 * result dialog. It fetches a SyviVikViewModel scoped to the ViewModelStoreOwner through Hilt and
 * hands it to a kind 0 instance, which fills the reading pane. The kind 0 instance launches a
 * one-time effect linking that model with the BravaRixViewModel, then shows the fixed meter
 * reading screen with the pane content.
 */
package com.norvezo.reader.bravarix.ui

import androidx.camera.core.impl.M_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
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
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.google.android.gms.internal.mlkit_vision_barcode.W0_2
import com.norvezo.common.model.route.DeferredAction
import com.norvezo.domain.ImmutableIntArray
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.composable.GarsaRelHost
import com.norvezo.syvivik.state.RenviTiaReadingState
import com.norvezo.syvivik.state.GroupRadioReadingState
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import com.norvezo.ui.containers.SplitScreenContainers

import dialogs.AmrGroupResultDialog

import kotlinx.coroutines.CoroutineScope

/**
 * Content of the double pane meter list screen.
 * Kind 0 renders the reading form pane of the split screen, kind 1 renders the padded screen body.
 */
class DoublePaneContentLambda private constructor(
    private val kind: Int,
    private val bravaRixViewModel: BravaRixViewModel,
    private val viewModelSource: Any,
    private val callback: () -> Unit,
    private val uiState: State<*>,
    private val resultState: State<*>,
) : Function3<Any?, Composer, Int, Unit> {

    /**
     * Builds kind 1. viewModelSource holds the owner, which is cast back to ViewModelStoreOwner
     * when the view model is resolved.
     */
    constructor(
        bravaRixViewModel: BravaRixViewModel,
        owner: ViewModelStoreOwner,
        callback: () -> Unit,
        uiState: State<*>,
        resultState: State<*>,
    ) : this(
        kind = 1,
        bravaRixViewModel = bravaRixViewModel,
        viewModelSource = owner,
        callback = callback,
        uiState = uiState,
        resultState = resultState,
    )

    /**
     * Builds kind 0. viewModelSource holds the model itself, which is cast back to
     * SyviVikViewModel when this runs.
     */
    constructor(
        model: SyviVikViewModel,
        bravaRixViewModel: BravaRixViewModel,
        callback: () -> Unit,
        uiState: State<*>,
        resultState: State<*>,
    ) : this(
        kind = 0,
        bravaRixViewModel = bravaRixViewModel,
        viewModelSource = model,
        callback = callback,
        uiState = uiState,
        resultState = resultState,
    )

    /**
     * scope is ignored by kind 0 and must be PaddingValues for kind 1. changedFlags carries
     * Compose's per-parameter change bits.
     */
    override fun invoke(scope: Any?, composer: Composer, changedFlags: Int) {
        when (kind) {
            0 -> {
                // The body may be skipped only when the masked bits equal 16. For example, flags
                // 16 give a false first argument, while 17 gives true and forces execution.
                if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
                    if (isTraceInProgress()) {
                        // The trace key matches the key used when kind 1 remembers this lambda.
                        traceEventStart(623487782, changedFlags, -1, "com.norvezo.reader.bravarix.ui.DoublePaneMeterListScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:310)")
                    }
                    val model = viewModelSource as SyviVikViewModel
                    // The effect lambda is rebuilt when either view model instance changes or
                    // nothing is remembered yet.
                    val invalid = composer.changedInstance(model) or composer.changedInstance(bravaRixViewModel)
                    var effect = composer.rememberedValue()
                    if (invalid || effect === Composer.Empty) {
                        effect = DoublePaneSyviVikEffect(model, bravaRixViewModel, null)
                        composer.updateRememberedValue(effect)
                    }
                    // Because the key is Unit, a rebuilt effect does not restart an effect already
                    // running; it runs once per entry into composition.
                    LaunchedEffect(Unit, effect as suspend CoroutineScope.() -> Unit, composer, 6)
                    // The remembered lambda keeps one instance across recompositions and updates
                    // its captured state values.
                    val content = rememberComposableLambda(
                        14056224,
                        true,
                        SyviVikPaneContent(bravaRixViewModel, uiState, resultState),
                        composer,
                        54,
                    )
                    GarsaRelHost.FixedMeterReadingScreen(
                        model,
                        false,
                        callback,
                        content,
                        composer,
                        SyviVikViewModel.`$stable` or 0x6c30,
                        0,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Kind 1 is always called with the scaffold's PaddingValues.
                val paddingValues = scope as PaddingValues
                var changed = changedFlags
                // When the caller has not reported the padding's status, the composer compares it:
                // 4 means changed, 2 means same. For example, flags 16 with unchanged padding
                // become 18, and 18 and 0x13 equals 18, so the body may skip. Changed padding
                // gives 20, which masks to 16, so the body runs.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(paddingValues)) 4 else 2)
                }
                if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1185654395, changed, -1, "com.norvezo.reader.bravarix.ui.DoublePaneMeterListScreen.<anonymous>.<anonymous> (BravaRixScreens.kt:268)")
                    }
                    // The group reading state is collected here so that a finished reading
                    // recomposes this body and shows the dialog.
                    val bravaRixState = bravaRixViewModel.bravaRixState
                    val groupReadingState = bravaRixState.groupRadioReadingState
                        .collectUiState(composer, GroupRadioReadingState.`$stable`)
                    val modifier = Modifier.padding(paddingValues)

                    // Column layout node holding the filter chips and the split screen
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = currentCompositeKeyHashCode(composer, 0).hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = materializeModifier(composer, modifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val constructor = nodeCompanion.Constructor
                    // A composer without an applier cannot build UI nodes, so composition stops
                    // here.
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // A new layout node is created on first insertion; on later passes the
                    // existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The node's measure policy, locals, key hash and modifier are written through
                    // the Updater before any child content is emitted.
                    val nodeComposer = Updater<ComposeUiNode>(composer)
                    M_2.y(nodeCompanion, nodeComposer, measurePolicy, nodeComposer, localMap)
                    nodeComposer.set(
                        materializedModifier,
                        W0_2.t(nodeCompanion, nodeComposer, compositeKeyHash, nodeComposer),
                    )

                    // The filtered count is the size of the ImmutableIntArray held by the filtered
                    // state, shown next to the total meter count.
                    FilterCondensedChips(
                        bravaRixViewModel.filterState,
                        (bravaRixState.getFilteredMetersCount(composer, 0).value as ImmutableIntArray).size,
                        bravaRixState.totalMetersCount,
                        composer,
                        0,
                    )
                    // The two nested groups wrap the Hilt view model lookup and are closed in
                    // reverse order.
                    composer.startReplaceableGroup(-550968255)
                    val owner = viewModelSource as ViewModelStoreOwner
                    // The factory is built from the same owner that scopes the view model.
                    val factory = createHiltViewModelFactory(owner, composer, 8)
                    composer.startReplaceableGroup(564614654)
                    // Because the model is scoped to owner, the same SyviVikViewModel instance
                    // comes back on every recomposition while the owner's store lives.
                    val providedModel: ViewModel = viewModel(
                        SyviVikViewModel::class.java,
                        owner,
                        null,
                        factory,
                        composer,
                        4168,
                        0,
                    )
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                    val model = providedModel as SyviVikViewModel
                    // The list pane content receives the state, both view models and a fixed
                    // argument of 2.
                    val listPane = rememberComposableLambda(
                        -1831923608,
                        true,
                        BravaRixPaneContent(bravaRixState, bravaRixViewModel, model, 2),
                        composer,
                        54,
                    )
                    // The list pane and a kind 0 instance of this class fill the split layout, so
                    // both panes use the same SyviVikViewModel.
                    SplitScreenContainers.SplitScreenLayout(
                        0.8f,
                        listPane,
                        0.0f,
                        rememberComposableLambda(
                            623487782,
                            true,
                            DoublePaneContentLambda(model, bravaRixViewModel, callback, uiState, resultState),
                            composer,
                            54,
                        ),
                        composer,
                        27702,
                        4,
                    )
                    // The dialog appears only when a group reading exists and is finished.
                    val groupReading = groupReadingState.value as RenviTiaReadingState?
                    if (groupReading != null && groupReading.isFinished) {
                        // Different group keys for the two branches let the composer tell them
                        // apart; the empty else group keeps the slot layout stable.
                        composer.startReplaceGroup(-908557848)
                        // The dismiss action is rebuilt only when bravaRixState changes.
                        val invalid = composer.changed(bravaRixState)
                        var onDismiss = composer.rememberedValue()
                        if (invalid || onDismiss === Composer.Empty) {
                            // The remembered dismiss action is rebuilt only when bravaRixState
                            // changes.
                            onDismiss = DeferredAction(bravaRixState, 17)
                            composer.updateRememberedValue(onDismiss)
                        }
                        AmrGroupResultDialog(groupReading, onDismiss as () -> Unit, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-908435801)
                        composer.endReplaceGroup()
                    }
                    // The column node is closed after the dialog, so the dialog is composed as the
                    // column's last child.
                    composer.endNode()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves the previously composed node and children unchanged.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
