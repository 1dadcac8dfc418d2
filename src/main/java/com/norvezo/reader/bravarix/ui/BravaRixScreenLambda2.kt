/*
 * Supplies two composable bodies selected by kind: a horizontally centred column of floating
 * action buttons for the single-pane meter list, and a Scaffold for the SingleSyviVik screen. In
 * the first, which buttons appear depends on the nullable function held in primary and on the view
 * model's isTorteTixAvailable, and a 12 dp gap is inserted only when both show. In the second, a
 * Boolean state is remembered once and handed to the top bar lambda, while the content lambda
 * receives the back stack entry, store owner and callback. Both branches skip when the caller
 * reports unchanged arguments.
 */
package com.norvezo.reader.bravarix.ui

import androidx.camera.core.impl.N_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.ScaffoldKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel

// kind=0: SinglePaneMeterListScreen — FAB column content (capturing fabConfig, viewModel, torteTixState)
// any other kind: SingleSyviVikScreen — Scaffold (capturing a callback, the view model store owner and the back stack entry)
class BravaRixScreenLambda2(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val kind: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Kind 0 expects a MutableState, a BravaRixViewModel and a State in primary, secondary and
     * tertiary. Any other kind expects a Function0, a ViewModelStoreOwner and a NavBackStackEntry.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            // SinglePaneMeterListScreen.<anonymous>.<anonymous> (BravaRixScreens.kt:410)
            0 -> {
                // As in the other lambdas, low bits equal to 2 mark the arguments unchanged and
                // allow the column to be skipped; any other pair of low bits runs it.
                if (composer.shouldExecute((flags and 0x3) != 0x2, flags and 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1488723455, flags, -1, "com.norvezo.reader.bravarix.ui.SinglePaneMeterListScreen.<anonymous>.<anonymous> (BravaRixScreens.kt:410)")
                    }
                    val localResult = Alignment.Companion.getCenterHorizontally()
                    val localModifier = Modifier
                    // The buttons stack from the top and are centred horizontally.
                    val localMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), localResult, composer, 48)
                    val localInt = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localCompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val resolvedModifier = ComposedModifierKt.materializeModifier(composer, localModifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val localFactory = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) { ComposablesKt.invalidApplier() }
                    composer.startReusableNode()
                    // On first composition the column node is created; on later compositions the
                    // existing node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(localFactory)
                    } else {
                        composer.useNode()
                    }
                    val r0 = Updater.constructor_impl(composer)
                    N_2.y(nodeCompanion, r0, localMeasurePolicy, r0, localCompositionLocalMap)
                    Updater.set_impl_2(r0, resolvedModifier, Z0_2.x(nodeCompanion, r0, localInt, r0))
                    // The MutableState is read during composition, so storing or clearing the
                    // function recomposes the column; null hides the scroll-to-top button.
                    val fabConfig = (primary as MutableState<*>).value as Function0<Unit>?
                    if (fabConfig != null) {
                        // The present and absent cases each open a replace group with its own key,
                        // and the empty group for null keeps the groups that follow at fixed
                        // positions.
                        composer.startReplaceGroup(1372904241)
                        ScrollToTopFab(fabConfig, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1373052235)
                        composer.endReplaceGroup()
                    }
                    val viewModel = secondary as BravaRixViewModel
                    if (viewModel.isTorteTixAvailable()) {
                        composer.startReplaceGroup(1373135439)
                        // The gap appears only when both buttons do. With fabConfig non-null and
                        // TorteTix available, the column is button, 12 dp spacer, button; with
                        // fabConfig null, the TorteTix button stands alone with no spacer.
                        if (fabConfig != null) {
                            composer.startReplaceGroup(1373184202)
                            SpacerKt.Spacer(SizeKt.height_3ABfNKs(localModifier, Dp.constructor_impl(12f)), composer, 6)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1373277419)
                            composer.endReplaceGroup()
                        }
                        // The handler passed to TorteTixFab is rebuilt only when the view
                        // model instance changes.
                        val changed = composer.changedInstance(viewModel)
                        var rememberedValue = composer.rememberedValue()
                        if (changed || rememberedValue === Composer.Companion.Empty) {
                            rememberedValue = `BravaRixScreensKt$SinglePaneMeterListScreen$1$2$1$1$1`(viewModel)
                            composer.updateRememberedValue(rememberedValue)
                        }
                        // tertiary is passed on without its value being read here, so changes to
                        // that State do not by themselves recompose this column.
                        TorteTixFab(tertiary as State<*>, rememberedValue as Function1<Any?, Unit>, null, composer, 0, 4)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1373531371)
                        composer.endReplaceGroup()
                    }
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) { ComposerKt.traceEventEnd() }
                } else { composer.skipToGroupEnd() }
            }
            // SingleSyviVikScreen.<anonymous> (BravaRixScreens.kt:107)
            else -> {
                if (composer.shouldExecute((flags and 0x3) != 0x2, flags and 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1190048867, flags, -1, "com.norvezo.reader.bravarix.ui.SingleSyviVikScreen.<anonymous> (BravaRixScreens.kt:107)")
                    }
                    // The flag starts false and is created only on first composition; with no keys
                    // it survives every later recomposition, and this same MutableState is the one
                    // given to the top bar lambda.
                    var rememberedValue = composer.rememberedValue()
                    if (rememberedValue === Composer.Companion.Empty) {
                        rememberedValue = SnapshotStateKt.`mutableStateOf$default`(false, null, 2, null)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val contentVisible = rememberedValue as MutableState<*>
                    // primary is the callback shared by both Scaffold slots; the top bar and
                    // content lambdas each receive it together with the store owner.
                    val meterReadingState = primary as Function0<Unit>
                    val viewModelStoreOwner = secondary as ViewModelStoreOwner
                    // rememberComposableLambda keeps one lambda object per key across
                    // recompositions while refreshing its captured block, so Scaffold sees stable
                    // slot arguments. The second argument fills the top bar slot and the tenth the
                    // content slot; mask 509 marks every other argument as defaulted, so the nulls
                    // and zeros passed for them are not used.
                    ScaffoldKt.Scaffold_TvnljyQ(null, ComposableLambdaKt.rememberComposableLambda(1889391135, true, SingleSyviVikContentLambda(meterReadingState, contentVisible, viewModelStoreOwner, 0), composer, 54), null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(-1175512012, true, BravaRixScreenLambda(tertiary as NavBackStackEntry, viewModelStoreOwner, meterReadingState, 1), composer, 54), composer, 805306416, 509)
                    if (ComposerKt.isTraceInProgress()) { ComposerKt.traceEventEnd() }
                } else { composer.skipToGroupEnd() }
            }
        }
    }
}
