/*
 * Draws the map screen's body as a composable callable: a full-size box holding the map view, an
 * optional floating button in a bottom corner and an optional modal settings sheet. The
 * constructor fixes the states and view models, and each invoke reads the current state values to
 * choose what to draw. Click and dismiss callbacks are cached in the composer and rebuilt only
 * when the view model instance changes. The box node is opened and closed within the same invoke
 * call.
 */
package com.norvezo.reader.bravarix.screens.map

import androidx.camera.core.impl.N_2
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.norvezo.domain.MapPreferences
import com.norvezo.domain.MapSettings
import com.norvezo.reader.bravarix.ui.TorteTixFab
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import com.norvezo.ui.maps.MapboxMapReference
import com.norvezo.ui.maps.Maps

/**
 * Called as a composable function of (Composer, Int); the State fields are read on each call, so
 * the body redraws when they change.
 */
class BravaRixMapContent2(
    val mapPreferencesState: State<MapPreferences>,
    val mapboxMapReference: MapboxMapReference,
    val mapModifier: PaddingValues,
    val bravaRixViewModel: BravaRixViewModel,
    val fabVisibleState: State<Boolean>,
    val mapSettingsState: State<MapSettings?>,
    val settingsSheetVisibleState: State<Boolean>,
    val syviVikViewModel: SyviVikViewModel,
    val navController: NavHostController,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 (for example changed = 2), the first argument
        // is false and the composer may skip the whole body through skipToGroupEnd.
        if (!composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            composer.skipToGroupEnd()
            return
        }
        // Tracing runs only while a trace is in progress, and traceEventEnd at the end closes it
        // under the same check.
        if (isTraceInProgress()) {
            traceEventStart(
                -632832980, changed, -1,
                "com.norvezo.reader.bravarix.screens.map.BravaRixMap.<anonymous>.<anonymous> (BravaRixMap.kt:62)",
            )
        }

        // The sheet state is remembered on every pass, outside the visibility branch, so it
        // persists while the sheet is hidden and shown again; true asks it to skip the partially
        // expanded state.
        val sheetState: SheetState = rememberModalBottomSheetState(true, null, composer, 6, 2)

        // Full-size box node holding the map, the FAB and the settings sheet
        val boxModifier = Modifier.fillMaxSize()
        val alignment = Alignment.Companion
        // The children stack from the top-start corner, and minimum constraints are not passed on
        // to them.
        val measurePolicy = maybeCachedBoxMeasurePolicy(alignment.TopStart, false)
        val compositeKeyHash =
            androidx.compose.runtime.ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(boxModifier)
        val nodeCompanion = ComposeUiNode.Companion
        val nodeConstructor = nodeCompanion.Constructor
        // A composer without an applier cannot build UI nodes, so invalidApplier is called before
        // any node is started.
        if (composer.applier == null) {
            invalidApplier()
        }
        // On first composition a new node is created; on later passes the existing node is reused.
        // Either way, endNode below must close it.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeConstructor)
        } else {
            composer.useNode()
        }
        val nodeComposer = Updater.`constructor-impl`(composer)
        N_2.y(nodeCompanion, nodeComposer, measurePolicy, nodeComposer, localMap)
        Updater.`set-impl`(
            nodeComposer,
            materializedModifier,
            Z0_2.x(nodeCompanion, nodeComposer, compositeKeyHash, nodeComposer),
        )
        val boxScope: BoxScope = BoxScopeInstance

        val mapPreferences = mapPreferencesState.value
        // Wraps the info-window variant of BravaRixMapSheetContent, which the view-model,
        // reading-form and nav-controller constructor selects. The key matches the one traced
        // inside infoWindowContent.
        val infoWindow = rememberComposableLambda(
            528374090,
            true,
            BravaRixMapSheetContent(bravaRixViewModel, syviVikViewModel, navController),
            composer,
            54,
        )
        // The MapboxMapReference stability bits are shifted left by 3 so they sit beside the
        // MapPreferences bits, and the other set bits are fixed.
        val mapViewFlags = (MapboxMapReference.`$stable` shl 3) or (0xd80000 or MapPreferences.`$stable`)
        Maps.AndroidMapView(
            mapPreferences,
            mapboxMapReference,
            false,
            mapModifier,
            null,
            null,
            infoWindow,
            composer,
            mapViewFlags,
            52,
        )

        // The else branch opens an empty group, so the slot layout stays consistent when
        // availability toggles between compositions.
        if (bravaRixViewModel.isTorteTixAvailable()) {
            composer.startReplaceGroup(783703353)
            // The FAB goes to BottomStart when the view model reports start side, otherwise to
            // BottomEnd.
            val fabAlignment = if (bravaRixViewModel.isFabOnStartSide()) alignment.BottomStart else alignment.BottomEnd
            // The click callback is rebuilt only when the view model instance changes. Otherwise
            // TorteTixFab receives the same lambda on every recomposition.
            val changedViewModel = composer.changedInstance(bravaRixViewModel)
            // On first composition the remembered value is Composer.Empty, which forces the
            // callback to be created.
            var currentOnClick = composer.rememberedValue()
            if (changedViewModel || currentOnClick == Composer.Empty) {
                currentOnClick = fabClickAction(bravaRixViewModel)
                composer.updateRememberedValue(currentOnClick)
            }
            // align needs the BoxScope receiver. The padding comes after it, so the button sits 16
            // dp inside the chosen corner on both axes.
            val fabModifier = with(boxScope) { Modifier.align(fabAlignment) }
                .padding(horizontal = 16.dp, vertical = 16.dp)
            @Suppress("UNCHECKED_CAST")
            TorteTixFab(
                fabVisibleState,
                currentOnClick as (Boolean) -> Unit,
                fabModifier,
                composer,
                0,
                0,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(784352028)
            composer.endReplaceGroup()
        }

        val mapSettings = mapSettingsState.value

        // A null mapSettings keeps the sheet hidden even when the visibility flag is true.
        if (settingsSheetVisibleState.value && mapSettings != null) {
            composer.startReplaceGroup(784527054)
            // Dismiss callbacks follow the same caching rule as the FAB click, keyed to the view
            // model instance.
            val changedViewModel = composer.changedInstance(bravaRixViewModel)
            var currentOnDismissRequest = composer.rememberedValue()
            if (changedViewModel || currentOnDismissRequest == Composer.Empty) {
                currentOnDismissRequest = settingsSheetDismissAction(bravaRixViewModel)
                composer.updateRememberedValue(currentOnDismissRequest)
            }
            // The sheet content is the settings variant of BravaRixMapSheetContent, built from the
            // non-null mapSettings and the live preferences state.
            @Suppress("UNCHECKED_CAST")
            ModalBottomSheet(
                currentOnDismissRequest as () -> Unit,
                null,
                sheetState,
                0.0f,
                false,
                null,
                0L,
                0L,
                0.0f,
                0L,
                null,
                null,
                null,
                rememberComposableLambda(
                    239071670,
                    true,
                    BravaRixMapSheetContent(mapSettings, mapPreferencesState, bravaRixViewModel),
                    composer,
                    54,
                ),
                composer,
                0,
                3072,
                8186,
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(785269628)
            composer.endReplaceGroup()
        }

        // Closes the box node opened by startReusableNode; all three children must be emitted
        // before this call.
        composer.endNode()

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    /**
     * Passes the Boolean from TorteTixFab unchanged to the captured view model's onFabClick.
     */
    private fun fabClickAction(bravaRixViewModel: BravaRixViewModel): (Boolean) -> Unit = {
        bravaRixViewModel.onFabClick(it)
    }

    /**
     * Bound to the instance passed in, so a new view model needs a new reference, which the
     * caching above provides.
     */
    private fun settingsSheetDismissAction(bravaRixViewModel: BravaRixViewModel): () -> Unit =
        bravaRixViewModel::onSettingsSheetDismiss
}
