/*
 * Emits the entries of the meter list top bar's dropdown menu inside a ColumnScope. Five optional
 * sections follow in a fixed order: two launcher items gated by getCanCreateMeters and
 * getCanAdhocRead, a resequence item gated by getCanResequence, an extra item gated by
 * showExtraItem, and the shared default items gated by showDefaultItems. Each click handler
 * captures menuExpanded together with a launcher or the view model. It is remembered until a
 * captured instance it is keyed on changes. Labels come from singleton composable lambdas, so they
 * need no remembering.
 */
package com.norvezo.reader.bravarix.ui

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.u_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelStoreOwner
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.composable.MeterReadingScreenMenuItems
import com.norvezo.ui.theme.semantics.debugSemantics
import syvivik.dialogs.BooleanStateAction

// Items of the MeterListTopBar dropdown menu (BravaRixScreens.kt:586)
class MeterListDropdownMenuContent(
    @JvmField val viewModel: BravaRixViewModel,
    @JvmField val launcher: ManagedActivityResultLauncher<*, *>,
    @JvmField val enabled: Boolean,
    @JvmField val resequenceLauncher: ManagedActivityResultLauncher<*, *>,
    @JvmField val showExtraItem: Boolean,
    @JvmField val showDefaultItems: Boolean,
    @JvmField val storeOwner: ViewModelStoreOwner,
    @JvmField val menuExpanded: MutableState<*>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        // Here the skip test uses mask 0x11: when flags and 0x11 is exactly 16, the arguments are
        // reported unchanged and the items may be skipped. For example, flags 16 or 48 both give
        // 16 and permit skipping, while 17 gives 17 and forces execution.
        if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(241255537, flags, -1, "com.norvezo.reader.bravarix.ui.MeterListTopBar.<anonymous>.<anonymous> (BravaRixScreens.kt:586)")
            }
            // Each item's visibility is read from getBravaRixState separately, and the items always
            // appear in this order. Every hidden item still opens an empty group so the group
            // sequence stays fixed.
            if (viewModel.getBravaRixState().getCanCreateMeters()) {
                composer.startReplaceGroup(1763539569)
                val localModifier = Modifier
                var rememberedValue = composer.rememberedValue()
                if (rememberedValue === Composer.Companion.Empty) {
                    // The debug-semantics block captures only the constant 16, so it is created
                    // once with no keys; the second launcher item uses 17 the same way.
                    rememberedValue = DebugSemanticsBlock(16)
                    composer.updateRememberedValue(rememberedValue)
                }
                val modifier = debugSemantics(localModifier, rememberedValue as Function1<Any?, Unit>)
                // Labels come from a singleton holder, so the same lambda instance is passed on
                // each composition without remember.
                val lambda_682868954_ = BravaRixComposableSingletons.INSTANCE.`getLambda$_682868954$s_feature_bravarix_optRelease`()
                // The handler is rebuilt when either the view model or the launcher instance
                // changes. The non-short-circuit or makes both changedInstance calls run, and this
                // matters because each call reads a slot; skipping one would shift every slot read
                // after it.
                val changed = composer.changedInstance(viewModel) or composer.changedInstance(launcher)
                var rememberedValue2 = composer.rememberedValue()
                if (changed || rememberedValue2 === Composer.Companion.Empty) {
                    // Both launcher items build GarraLinLauncher from the same three captures and
                    // differ only in the last argument, 0 here and 1 in the next item.
                    rememberedValue2 = GarraLinLauncher(menuExpanded, viewModel, launcher, 0)
                    composer.updateRememberedValue(rememberedValue2)
                }
                // Mask 472 leaves the sixth argument as supplied, so these two items take that
                // argument from the enabled field.
                u_2.DropdownMenuItem(lambda_682868954_, rememberedValue2 as Function0<Unit>, modifier, null, null, enabled, null, null, null, composer, 0x06, 472)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1764391697)
                composer.endReplaceGroup()
            }
            if (viewModel.getBravaRixState().getCanAdhocRead()) {
                composer.startReplaceGroup(1764511915)
                val localModifier2 = Modifier
                var rememberedValue3 = composer.rememberedValue()
                if (rememberedValue3 === Composer.Companion.Empty) {
                    rememberedValue3 = DebugSemanticsBlock(17)
                    composer.updateRememberedValue(rememberedValue3)
                }
                val modifier2 = debugSemantics(localModifier2, rememberedValue3 as Function1<Any?, Unit>)
                val lambda_483093489_ = BravaRixComposableSingletons.INSTANCE.`getLambda$_483093489$s_feature_bravarix_optRelease`()
                val changed2 = composer.changedInstance(viewModel) or composer.changedInstance(launcher)
                var rememberedValue4 = composer.rememberedValue()
                if (changed2 || rememberedValue4 === Composer.Companion.Empty) {
                    rememberedValue4 = GarraLinLauncher(menuExpanded, viewModel, launcher, 1)
                    composer.updateRememberedValue(rememberedValue4)
                }
                u_2.DropdownMenuItem(lambda_483093489_, rememberedValue4 as Function0<Unit>, modifier2, null, null, enabled, null, null, null, composer, 0x06, 472)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1765369809)
                composer.endReplaceGroup()
            }
            if (viewModel.getBravaRixState().getCanResequence()) {
                composer.startReplaceGroup(1765478495)
                val localModifier3 = Modifier.Companion
                val lambda1809562478 = BravaRixComposableSingletons.INSTANCE.`getLambda$1809562478$s_feature_bravarix_optRelease`()
                // Only the resequence launcher is a key here, and the plain Modifier.Companion
                // carries no debug semantics, unlike the two items above.
                val changedLauncher = composer.changedInstance(resequenceLauncher)
                var rememberedValueResequence = composer.rememberedValue()
                if (changedLauncher || rememberedValueResequence === Composer.Companion.Empty) {
                    rememberedValueResequence = BravaRixStateLambda(4, menuExpanded, resequenceLauncher)
                    composer.updateRememberedValue(rememberedValueResequence)
                }
                // Mask 504 marks the sixth argument as defaulted, so the literal false is not used
                // and this item does not follow the enabled field.
                u_2.DropdownMenuItem(lambda1809562478, rememberedValueResequence as Function0<Unit>, localModifier3, null, null, false, null, null, null, composer, 0x186, 504)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1765948145)
                composer.endReplaceGroup()
            }
            if (showExtraItem) {
                composer.startReplaceGroup(1766009835)
                val lambda_192748851_ = BravaRixComposableSingletons.INSTANCE.`getLambda$_192748851$s_feature_bravarix_optRelease`()
                // Keyed only on the view model, which BravaRixStateLambda captures together with
                // menuExpanded.
                val changed3 = composer.changedInstance(viewModel)
                var rememberedValue5 = composer.rememberedValue()
                if (changed3 || rememberedValue5 === Composer.Companion.Empty) {
                    rememberedValue5 = BravaRixStateLambda(5, menuExpanded, viewModel)
                    composer.updateRememberedValue(rememberedValue5)
                }
                // Mask 508 also defaults the third argument, so the null modifier passed there is
                // replaced as well.
                u_2.DropdownMenuItem(lambda_192748851_, rememberedValue5 as Function0<Unit>, null, null, null, false, null, null, null, composer, 0x06, 508)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1766599889)
                composer.endReplaceGroup()
            }
            if (showDefaultItems) {
                composer.startReplaceGroup(1766641243)
                // The dismiss action is remembered once with no keys, so it keeps the menuExpanded
                // state captured on first composition.
                var rememberedValue6 = composer.rememberedValue()
                if (rememberedValue6 === Composer.Companion.Empty) {
                    rememberedValue6 = BooleanStateAction(menuExpanded, 19)
                    composer.updateRememberedValue(rememberedValue6)
                }
                // The shared default items always come after every feature-specific item when
                // shown.
                MeterReadingScreenMenuItems.DefaultMenuItems(storeOwner, rememberedValue6 as Function0<Unit>, composer, 432)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1766846897)
                composer.endReplaceGroup()
            }
            if (ComposerKt.isTraceInProgress()) { ComposerKt.traceEventEnd() }
        } else { composer.skipToGroupEnd() }
    }
}
