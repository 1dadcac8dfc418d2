/*
 * Renders one of two composable bodies chosen by kind: a clickable title column for the meter
 * list's top bar, or a padded box holding the route filter. Both branches follow the same
 * sequence: decide whether to skip, optionally start a trace, emit a layout node (created on first
 * composition, reused afterwards), fill it with children, then close the node and the trace. Click
 * handlers and text callbacks are kept with remember and rebuilt only when the instance or value
 * they capture changes. The State in secondary is read during composition, so a change to it
 * recomposes the title body.
 */
package com.norvezo.reader.bravarix.ui

import androidx.camera.core.impl.N_2
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import com.norvezo.reader.bravarix.viewmodel.FilterMode
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.ui.primitives.Labels
import theme.CoreUiColors
import theme.CoreUiLocals
import app.ids.StringIds
import textlambdas.TextLambda

// kind=0: MeterListTopBar title composable (capturing viewModel and filterMode)
// any other kind: RouteFilterScreen filter content (capturing padding and filterState)
class BravaRixComposableLambda(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?
) : Function2<Composer, Int, Unit> {
    /**
     * kind selects which captured values are used. Kind 0 casts primary to BravaRixViewModel and
     * secondary to State; any other kind casts them to PaddingValues and FilterState. A mismatched
     * pairing throws ClassCastException on first composition.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            // MeterListTopBar.<anonymous> (BravaRixScreens.kt:489)
            0 -> {
                // The low two bits of flags describe the caller's arguments, and 2 marks them
                // unchanged, so shouldExecute may return false and the body jumps to
                // skipToGroupEnd. For example, flags 2 gives 2 and 3 == 2 and passes false, while
                // flags 0 or 3 passes true and the body runs.
                if (composer.shouldExecute((flags and 0x3) != 0x2, flags and 0x1)) {
                    // Tracing runs only while a trace is in progress, and the matching
                    // traceEventEnd follows endNode at the end of this branch.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2073137723, flags, -1, "com.norvezo.reader.bravarix.ui.MeterListTopBar.<anonymous> (BravaRixScreens.kt:489)")
                    }
                    val localModifier = Modifier
                    val viewModel = primary as BravaRixViewModel
                    // The click action captures the view model, so it is rebuilt on first
                    // composition, when rememberedValue is Empty, or when a different view-model
                    // instance arrives. Otherwise the same function object reaches clickable and
                    // the modifier stays equal across recompositions.
                    val changed = composer.changedInstance(viewModel)
                    var rememberedValue = composer.rememberedValue()
                    if (changed || rememberedValue === Composer.Companion.Empty) {
                        rememberedValue = BravaRixViewModelAction(viewModel, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    val localModifier2 = ClickableKt.`clickable_oSLSa3U$default`(localModifier, false, null, null, null, rememberedValue as Function0<Unit>, 15, null)
                    // The title children stack from the top and align to the start edge.
                    val localMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0)
                    val localInt = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localCompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val resolvedModifier = ComposedModifierKt.materializeModifier(composer, localModifier2)
                    val nodeCompanion = ComposeUiNode.Companion
                    val localFactory = nodeCompanion.getConstructor()
                    // A node can be emitted only when an applier exists; without one, composition
                    // stops here through invalidApplier.
                    if (composer.getApplier() == null) { ComposablesKt.invalidApplier() }
                    composer.startReusableNode()
                    // On first composition the layout node is built from the node factory; on
                    // recomposition the node already at this position is reused.
                    if (composer.getInserting()) {
                        composer.createNode(localFactory)
                    } else {
                        composer.useNode()
                    }
                    // The measure policy, composition-local map, composite key hash and
                    // materialized modifier computed above are passed with the updater before any
                    // child is emitted.
                    val r0 = Updater.constructor_impl(composer)
                    N_2.y(nodeCompanion, r0, localMeasurePolicy, r0, localCompositionLocalMap)
                    Updater.set_impl_2(r0, resolvedModifier, Z0_2.x(nodeCompanion, r0, localInt, r0))
                    // Reading the State's value here subscribes this composition to it, so
                    // switching the filter mode recomposes the title and swaps the branch.
                    val filterMode = (secondary as State<*>).value
                    // Each branch opens its own replace group with a distinct key, so moving
                    // between the search title and the static title drops the other branch's
                    // remembered slots instead of mixing them.
                    if (filterMode == FilterMode.TextSearch) {
                        composer.startReplaceGroup(1839412661)
                        TextSearchInActivityTitle(viewModel.getFilterState(), composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1839511582)
                        TextKt.Text_Nvy7gAk(StringResources_androidKt.stringResource(StringIds.walk_by, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142)
                        composer.endReplaceGroup()
                    }
                    // The label colour comes from the CoreUiColors provided through the
                    // composition local, so it follows whichever palette an ancestor supplies.
                    val meterCountString = viewModel.getMeterCountString(composer, BravaRixViewModel.`$stable`)
                    val coreUiColors = composer.consume(CoreUiLocals.getLocalCoreUiColors()) as CoreUiColors
                    val lightGrayText = coreUiColors.getLightGrayText_0d7_KjU()
                    // changed compares by equality, not identity, so the TextLambda is rebuilt
                    // only when the count text differs. A recomputed but equal string such as "12"
                    // keeps the old lambda.
                    val changed2 = composer.changed(meterCountString)
                    var rememberedValue2 = composer.rememberedValue()
                    if (changed2 || rememberedValue2 === Composer.Companion.Empty) {
                        rememberedValue2 = TextLambda(meterCountString, 15)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    Labels.LabelSmall_nwaGHco(meterCountString, null, null, rememberedValue2 as Function1<Any?, Unit>, lightGrayText, null, null, 0, 0L, composer, 0x30000000, 486)
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) { ComposerKt.traceEventEnd() }
                } else { composer.skipToGroupEnd() }
            }
            // RouteFilterScreen.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:379)
            else -> {
                if (composer.shouldExecute((flags and 0x3) != 0x2, flags and 0x1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1731931006, flags, -1, "com.norvezo.reader.bravarix.ui.RouteFilterScreen.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:379)")
                    }
                    // The PaddingValues in primary inset the box on each side they specify.
                    val localModifier = PaddingKt.padding(Modifier.Companion, primary as PaddingValues)
                    // Children are placed at the top-start corner, and the box does not pass its
                    // minimum constraints on to them.
                    val localMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false)
                    val localInt = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                    val localCompositionLocalMap = composer.getCurrentCompositionLocalMap()
                    val resolvedModifier = ComposedModifierKt.materializeModifier(composer, localModifier)
                    val nodeCompanion = ComposeUiNode.Companion
                    val localFactory = nodeCompanion.getConstructor()
                    if (composer.getApplier() == null) { ComposablesKt.invalidApplier() }
                    composer.startReusableNode()
                    if (composer.getInserting()) {
                        composer.createNode(localFactory)
                    } else {
                        composer.useNode()
                    }
                    val r0 = Updater.constructor_impl(composer)
                    N_2.y(nodeCompanion, r0, localMeasurePolicy, r0, localCompositionLocalMap)
                    Updater.set_impl_2(r0, resolvedModifier, Z0_2.x(nodeCompanion, r0, localInt, r0))
                    // The filter state from secondary drives the only child; the box contributes
                    // just padding and alignment.
                    RouteItemFilter.Default(secondary as FilterState, composer, 48)
                    composer.endNode()
                    if (ComposerKt.isTraceInProgress()) { ComposerKt.traceEventEnd() }
                } else { composer.skipToGroupEnd() }
            }
        }
    }
}
