/*
 * Renders one of three composable bodies, chosen by variant: a flow row of route name chips ending
 * in the dropdown's trailing arrow (0), a barcode scan icon that launches a scan and passes the
 * result to a filter callback (1), or the decoration around a search text field with a placeholder
 * and a clear button (any other value). source and extra are cast per branch, so mismatched types
 * throw ClassCastException. Every branch checks the changed mask to run or skip, wraps its content
 * in an optional trace section, and keeps callbacks in remembered slots. Layout boxes are emitted
 * by hand: start a reusable node, create or reuse it, apply the measure policy and modifier, draw
 * the children, then end the node.
 */
package com.norvezo.reader.bravarix.ui

import androidx.activity.compose.ActivityResultRegistryKt
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.camera.core.impl.N_2
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Z0_2
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle

import app.launch.contracts.PrintedBarcodeContract
import com.norvezo.reader.rdc.activity.composable.fields.BarcodeScanLauncherAction
import com.norvezo.reader.ui.views.IndexedAction
import com.norvezo.reader.bravarix.R
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.ui.primitives.Chips
import com.norvezo.ui.theme.semantics.SemanticsUtilsKt
import theme.CoreUiColors
import theme.CoreUiLocals
import theme.CoreUiTypography

import kotlin.collections.CollectionsKt

/**
 * A Function3 that receives a scope or parameter, the Composer and the changed mask. variant picks
 * the body, and source and extra carry the data that body reads.
 */
class RouteFilterLambda(
    val variant: Int,
    val source: Any,
    val extra: Any,
) : kotlin.jvm.functions.Function3 {

    override fun invoke(a0: Any?, a1: Any?, a2: Any?): Any? = when (variant) {
        0 -> {
            // Route name chips followed by the dropdown's trailing icon
            val scope = a0 as FlowRowScope
            val composer = a1 as Composer
            var changed = a2 as Int
            // If the low bits of changed are 0, the composer decides whether the row scope
            // changed, and 4 or 2 is or-ed in. This way the skip check below sees a known state.
            if ((changed and 6) == 0) {
                changed = changed or (if (composer.changed(scope)) 4 else 2)
            }
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(
                        222300177,
                        changed,
                        -1,
                        "com.norvezo.reader.bravarix.ui.RouteItemFilter.RouteNameFilterSection.<anonymous>.<anonymous>.<anonymous> (RouteItemFilter.kt:670)",
                    )
                }
                // The chip loop sits in its own replace group. A change in the number of chips
                // stays inside that group and does not shift the spacer and icon nodes that
                // follow.
                composer.startReplaceGroup(-1117892726)
                val routeNames = source as w9.g_2
                var index = 0
                // Iterates with a manual index. If the count passes Int.MAX_VALUE the index turns
                // negative, and throwIndexOverflow raises an error before that index is used.
                for (item in routeNames) {
                    val nextIndex = index + 1
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow()
                    }
                    val name = item as String
                    // The chip type is derived from the index and the whole collection, so a
                    // chip's look can depend on where it sits in the list.
                    val chipType: Chips.ChipType = Chips.ChipType.fromIndex(index, routeNames)
                    var onChipClick = composer.rememberedValue()
                    // This slot has no key. The click action is created once per chip position and
                    // reused on later compositions, even if the name at that position changes.
                    if (onChipClick === Composer.Empty) {
                        onChipClick = IndexedAction(5)
                        composer.updateRememberedValue(onChipClick)
                    }
                    Chips.CondensedChip_2KL5_WY(
                        name, chipType, true, 0.0f, 0.0f, 0.0f, 0L, 0L, 0L, 0L, false, null, onChipClick as kotlin.jvm.functions.Function0, composer, 384, 3456, 4088
                    )
                    index = nextIndex
                }
                composer.endReplaceGroup()
                val modifierCompanion = Modifier.Companion
                // A weighted spacer takes the leftover width of the current row line, which pushes
                // the icon box to the end of that line.
                SpacerKt.Spacer(
                    SizeKt.`fillMaxHeight$default`(RowScope.`weight$default`(scope, modifierCompanion, 1.0f, false, 2, null), 0.0f, 1, null),
                    composer,
                    0,
                )
                val alignment = Alignment.Companion
                // The icon box aligns to the top of its line rather than sharing the row's default
                // alignment.
                val iconModifier: Modifier = scope.align(modifierCompanion, alignment.Top)
                val measurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.TopStart, false)
                val compositeKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val materialized: Modifier = ComposedModifierKt.materializeModifier(composer, iconModifier)
                val node = ComposeUiNode.Companion
                val constructor = node.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val updater = Updater.constructor_impl(composer)
                N_2.y(node, updater, measurePolicy, updater, localMap)
                Updater.set_impl_2(updater, materialized, Z0_2.x(node, updater, compositeKeyHash, updater))
                // extra is a MutableState holding the menu's open flag. Reading value here
                // subscribes this body, so toggling the flag recomposes the trailing arrow to show
                // the new state.
                val expanded = (extra as MutableState).value as Boolean
                ExposedDropdownMenuDefaults.TrailingIcon(expanded, null, composer, 384, 2)
                composer.endNode()
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }

        1 -> {
            // Barcode scan icon in the top app bar
            val composer = a1 as Composer
            val changed = a2 as Int
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1615500513, changed, -1, "com.norvezo.reader.bravarix.ui.RouteFilterScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BravaRixScreens.kt:346)")
                }
                // A new contract object is built on every run. rememberLauncherForActivityResult
                // keeps a single registration and uses the latest contract and callback.
                val contract = PrintedBarcodeContract((source as BravaRixViewModel).barcodeScanLauncher)
                val filterState = extra as FilterState
                val filterChanged = composer.changed(filterState)
                var onResult = composer.rememberedValue()
                // The result callback is rebuilt whenever filterState changes, so scan results
                // reach the current filter state rather than an older one.
                if (filterChanged || onResult === Composer.Empty) {
                    onResult = SearchTextUpdater(filterState, 0)
                    composer.updateRememberedValue(onResult)
                }
                val launcher: ManagedActivityResultLauncher<*, *> = ActivityResultRegistryKt.rememberLauncherForActivityResult(
                    contract, onResult as kotlin.jvm.functions.Function1, composer, PrintedBarcodeContract.`$stable`
                )
                val colors = composer.consume(CoreUiLocals.getLocalCoreUiColors()) as CoreUiColors
                // Only the end padding is set, to 8 dp, placing the icon that far from the next
                // item in the bar.
                val paddedModifier: Modifier = PaddingKt.`padding_qDBjuR0$default`(Modifier.Companion, 0.0f, 0.0f, i1.j_2.constructor_impl(8), 0.0f, 11, null)
                val launcherChanged = composer.changedInstance(launcher)
                var onClick = composer.rememberedValue()
                // The click action is keyed on the launcher instance, so it always launches the
                // currently registered launcher.
                if (launcherChanged || onClick === Composer.Empty) {
                    onClick = BarcodeScanLauncherAction(launcher, 2)
                    composer.updateRememberedValue(onClick)
                }
                val clickableModifier: Modifier = ClickableKt.`clickable_oSLSa3U$default`(paddedModifier, false, null, null, null, onClick as kotlin.jvm.functions.Function0, 15, null)
                // The painter is loaded from the qrcode_scan drawable, "Scan" is the content
                // description, and the tint is the theme's whiteText color read from CoreUiLocals.
                ImageKt.Image(
                    R0.d_2.painterResource(R.drawable.qrcode_scan, composer, 0),
                    "Scan",
                    clickableModifier,
                    null,
                    null,
                    0.0f,
                    ColorFilter.Companion.`tint_xETnrds$default`(ColorFilter.Companion, colors.whiteText, 0, 2, null),
                    composer,
                    Painter.`$stable` or 0x30,
                    56,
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
            // Search field with placeholder and clear button
            val innerTextField = a0 as kotlin.jvm.functions.Function2
            val composer = a1 as Composer
            var changed = a2 as Int
            if ((changed and 6) == 0) {
                // The function parameter is compared by instance. An unknown state becomes 4 when
                // a different lambda arrives and 2 when it is the same lambda.
                changed = changed or (if (composer.changedInstance(innerTextField)) 4 else 2)
            }
            if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(936420042, changed, -1, "com.norvezo.reader.bravarix.ui.TextSearchInActivityTitle.<anonymous> (BravaRixScreens.kt:835)")
                }
                val modifierCompanion = Modifier.Companion
                val fillWidth: Modifier = SizeKt.`fillMaxWidth$default`(modifierCompanion, 0.0f, 1, null)
                val alignment = Alignment.Companion
                // The box fills the full width and places children at the vertical center of the
                // start edge unless they align themselves.
                val measurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment.CenterStart, false)
                val compositeKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0).hashCode()
                val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val materialized: Modifier = ComposedModifierKt.materializeModifier(composer, fillWidth)
                val node = ComposeUiNode.Companion
                val constructor = node.Constructor
                if (composer.applier == null) {
                    ComposablesKt.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val updater = Updater.constructor_impl(composer)
                N_2.y(node, updater, measurePolicy, updater, localMap)
                Updater.set_impl_2(updater, materialized, Z0_2.x(node, updater, compositeKeyHash, updater))
                val boxScope: BoxScope = BoxScopeInstance
                // The editable text is emitted first. In a Box, later children draw on top, so the
                // placeholder and the clear button appear over it. Only the parameter's own
                // changed bits are forwarded.
                innerTextField.invoke(composer, changed and 0xe)
                val searchText = source as String
                // source is the current search text. Empty text shows the placeholder. Each case
                // uses a distinct replace group key, so switching between empty and non-empty text
                // swaps only this part.
                if (searchText.length == 0) {
                    composer.startReplaceGroup(677761012)
                    val typography = composer.consume(CoreUiLocals.getLocalCoreUiTypography()) as CoreUiTypography
                    val placeholder: String = R0.f_2.stringResource(R.string.search_meters, composer, 0)
                    val searchPlaceholderStyle: TextStyle = typography.searchPlaceholderStyle
                    // The placeholder is the search_meters string, inset 4 dp from the start and
                    // styled with the theme's searchPlaceholderStyle.
                    TextKt.Text_Nvy7gAk(
                        placeholder,
                        PaddingKt.`padding_qDBjuR0$default`(
                            boxScope.align(modifierCompanion, alignment.CenterStart),
                            i1.j_2.constructor_impl(4), 0.0f, 0.0f, 0.0f, 14, null,
                        ),
                        0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        searchPlaceholderStyle, composer, 0, 0, 131068,
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(678170398)
                    composer.endReplaceGroup()
                }
                // The clear button appears for any non-empty text, so the placeholder and the
                // button are never on screen at the same time.
                if (searchText.length > 0) {
                    composer.startReplaceGroup(678256733)
                    // The button is pinned to the center of the end edge, over the end of the
                    // text.
                    val clearModifier: Modifier = boxScope.align(
                        SemanticsUtilsKt.testTagIfDebug(modifierCompanion, "clear-text-filter"),
                        alignment.CenterEnd,
                    )
                    val filterState = extra as FilterState
                    val filterChanged = composer.changed(filterState)
                    var onClear = composer.rememberedValue()
                    // The clear action is keyed on filterState, so it always acts on the filter
                    // currently passed in.
                    if (filterChanged || onClear === Composer.Empty) {
                        onClear = FilterStateActions(filterState, 24)
                        composer.updateRememberedValue(onClear)
                    }
                    // The button's icon content comes from a stored lambda in
                    // BravaRixComposableSingletons, not from a lambda built here.
                    IconButtonKt.IconButton(
                        onClear as kotlin.jvm.functions.Function0, clearModifier, false, null, null, null,
                        BravaRixComposableSingletons.`getLambda$_1382999660$s_feature_bravarix_optRelease`(), composer, 1572864, 60
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(678829086)
                    composer.endReplaceGroup()
                }
                // Closes the box node. The two conditional groups above must be closed before this
                // call.
                composer.endNode()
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
