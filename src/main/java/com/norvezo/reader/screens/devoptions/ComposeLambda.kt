/*
 * Draws one of four pieces of composable UI, chosen by kind: 0 lays out a two-column lazy grid, 1
 * and 2 emit one text chip per filter in a ChipScope, and every other value emits one selectable
 * menu item per route filter. Every branch casts its three arguments to a scope, a Composer and an
 * Int flag word. It then asks composer.shouldExecute whether to run the body or skip to the end of
 * the group. When tracing is active, the body is wrapped in start and end trace events. The items
 * list is shared by all branches and must hold the element type that the chosen branch casts to,
 * or iteration fails.
 */
package com.norvezo.reader.screens.devoptions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.snapshots.F_2
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp

import app.ui.compose.ChipScope
import chips.RouteNameSelectableMenuItem

import com.norvezo.common.filters.MeterFilter
import com.norvezo.reader.rdc.activity.composable.fields.FieldLambdaDispatcher
import com.norvezo.ui.theme.semantics.debugSemantics

import route.options.RouteNameFilter
import route.options.ScheduledRoutePurposeFilter

/**
 * Pairs one list with one selector, so a single class can stand in for several UI lambdas. Kind 0
 * compares this same items reference through composer.changed to decide when to rebuild the grid
 * content.
 */
class ComposeLambda(
    @JvmField val items: kotlin.collections.List<*>,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Arguments arrive untyped and are cast inside each branch, so a wrong scope type or a non-Int
     * third argument throws ClassCastException before any composition work starts.
     */
    override operator fun invoke(firstArg: Any?, secondArg: Any?, thirdArg: Any?) {

        // Any kind outside 0 to 2, including negative values, falls through to the menu-item
        // branch.
        when (kind) {

            // --------------------------------------------------
            // _0  → DevOptionsScreen LazyVerticalGrid content
            // params: PaddingValues, Composer, $changed
            // --------------------------------------------------
            0 -> {
                val paddingValues = firstArg as PaddingValues
                val composer = secondArg as Composer
                val changed = thirdArg as Int

                var realChanged = changed
                // If both bits of mask 6 are clear, the caller gave no answer about paddingValues,
                // so the composer is asked: 4 is ORed in when it changed and 2 when it did not. If
                // either bit is already set, the caller's answer is kept.
                if ((changed and 6) == 0) {
                    realChanged = realChanged or
                            if (composer.changed(paddingValues)) 4 else 2
                }

                // Worked example: a flag of 16 with unchanged padding becomes 18, and 18 and 19 is
                // 18, so the first argument is false. A flag of 0 becomes 2, which differs from
                // 18, so the first argument is true.
                if (composer.shouldExecute(
                        (realChanged and 19) != 18,
                        realChanged and 1
                    )
                ) {

                    if (isTraceInProgress()) {
                        traceEventStart(
                            -709425671,
                            realChanged,
                            -1,
                            "com.norvezo.reader.screens.devoptions.DevOptionsScreen.<anonymous> (DevOptionsActivity.kt:161)"
                        )
                    }

                    // The grid always has exactly two columns, whatever the available width.
                    val cells = GridCells.Fixed(2)

                    // The padding is applied before the background, so the background fills only
                    // the area inside the padding.
                    val modifier = Modifier
                        .fillMaxSize()
                        .padding(paddingValues)
                        .background(MaterialTheme.colorScheme.background)

                    // Semantics block is created once and cached in the composition
                    var semanticsBlock = composer.rememberedValue()
                    if (semanticsBlock == Composer.Empty) {
                        // The cached object is cast to a semantics receiver function below, so
                        // whatever is stored here must implement that function type.
                        semanticsBlock = FieldLambdaDispatcher(5)
                        composer.updateRememberedValue(semanticsBlock)
                    }

                    val semanticModifier = modifier
                        .debugSemantics(semanticsBlock as (SemanticsPropertyReceiver) -> Unit)

                    // This 16 dp padding sits inside the grid's scroll content and is separate
                    // from the outer paddingValues applied to the modifier.
                    val contentPadding =
                        PaddingValues(16.dp)

                    val verticalArrangement =
                        Arrangement
                            .spacedBy(12.dp)

                    val horizontalArrangement =
                        Arrangement
                            .spacedBy(12.dp)

                    // Grid content is rebuilt only when the item list changes
                    val itemsChanged = composer.changed(items)
                    // The remembered slot is read on every pass, even when itemsChanged is already
                    // true, so this slot is consumed the same way on each recomposition.
                    var content = composer.rememberedValue()
                    if (itemsChanged || content == Composer.Empty) {
                        content = F_2(items, 23)
                        composer.updateRememberedValue(content)
                    }

                    // The arguments are positional. The horizontal arrangement is passed before
                    // the vertical one, and the null and false values fill optional parameters.
                    LazyVerticalGrid(
                        cells,
                        semanticModifier,
                        null,
                        contentPadding,
                        false,
                        horizontalArrangement,
                        verticalArrangement,
                        null,
                        false,
                        null,
                        content as (LazyGridScope) -> Unit,
                        composer,
                        1772544,
                        0,
                        916
                    )

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }

                } else {
                    // Skipping lets the composer keep the output this group produced on the
                    // previous pass.
                    composer.skipToGroupEnd()
                }
            }

            // --------------------------------------------------
            // _1  → Route Name Chip section
            // params: ChipScope, Composer, $changed
            // --------------------------------------------------
            1 -> {
                val chipScope = firstArg as ChipScope
                val composer = secondArg as Composer
                val changed = thirdArg as Int

                var realChanged = changed
                if ((changed and 6) == 0) {
                    realChanged = realChanged or
                            // Bit 8 picks the comparison: when it is clear, composer.changed is
                            // used, and when it is set, changedInstance is used. The result is
                            // still recorded as 4 or 2.
                            if (if ((changed and 8) == 0) composer.changed(chipScope) else composer.changedInstance(chipScope)) 4 else 2
                }

                // Same test as in kind 0, applied to the chip scope's flags.
                if (composer.shouldExecute(
                        (realChanged and 19) != 18,
                        realChanged and 1
                    )
                ) {

                    if (isTraceInProgress()) {
                        traceEventStart(
                            1888386731,
                            realChanged,
                            -1,
                            "com.norvezo.reader.ui.compose.filters.FilterRouteNameSection.<anonymous> (DropDownPanel.kt:259)"
                        )
                    }

                    // Chips are emitted in list order. An empty list emits no chips but still runs
                    // the trace events.
                    for (routeFilter in items as kotlin.collections.List<RouteNameFilter>) {
                        with(chipScope) {
                            // The flag word ORs the stability values with the caller's flags
                            // shifted left by 15 and masked to 0x70000. For example, realChanged 4
                            // shifted gives 0x20000, which stays within the mask.
                            TextChip(
                                routeFilter,
                                null,
                                routeFilter.routeName,
                                false,
                                false,
                                composer,
                                RouteNameFilter.`$stable` or
                                        ((ChipScope.`$stable` or MeterFilter.`$stable`) shl 15) or
                                        (0x70000 and (realChanged shl 15)),
                                26
                            )
                        }
                    }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }

                } else {
                    composer.skipToGroupEnd()
                }
            }

            // --------------------------------------------------
            // _2  → Schedule Purpose Chip section
            // params: ChipScope, Composer, $changed
            // --------------------------------------------------
            2 -> {
                val chipScope = firstArg as ChipScope
                val composer = secondArg as Composer
                val changed = thirdArg as Int

                var realChanged = changed
                if ((changed and 6) == 0) {
                    realChanged = realChanged or
                            if (if ((changed and 8) == 0) composer.changed(chipScope) else composer.changedInstance(chipScope)) 4 else 2
                }

                if (composer.shouldExecute(
                        (realChanged and 19) != 18,
                        realChanged and 1
                    )
                ) {

                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1960968646,
                            realChanged,
                            -1,
                            "com.norvezo.reader.ui.compose.filters.FilterSchedulePurposeSection.<anonymous> (DropDownPanel.kt:278)"
                        )
                    }

                    for (purpose in items as kotlin.collections.List<ScheduledRoutePurposeFilter>) {
                        // The name is read once per item and passed as the chip's label.
                        val name = purpose.name
                        with(chipScope) {
                            // Unlike kind 1, which passes null here, this branch builds a string
                            // from srpid. For example, an srpid of 7 gives "srpid-7".
                            TextChip(
                                purpose,
                                "srpid-${purpose.srpid}",
                                name,
                                false,
                                false,
                                composer,
                                ScheduledRoutePurposeFilter.`$stable` or
                                        ((ChipScope.`$stable` or MeterFilter.`$stable`) shl 15) or
                                        (0x70000 and (realChanged shl 15)),
                                24
                            )
                        }
                    }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }

                } else {
                    composer.skipToGroupEnd()
                }
            }

            // --------------------------------------------------
            // else → Route name dropdown menu items
            // params: ColumnScope, Composer, $changed
            // --------------------------------------------------
            else -> {
                val column = firstArg as ColumnScope
                val composer = secondArg as Composer
                val changed = thirdArg as Int

                // No change probe is made here. The caller's flag is tested against 17 and 16: a
                // flag of 16 gives 16, so the first argument is false, and a flag of 17 gives 17,
                // so the body runs.
                if (composer.shouldExecute(
                        (changed and 17) != 16,
                        changed and 1
                    )
                ) {

                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1142352721,
                            changed,
                            -1,
                            "com.norvezo.reader.ui.compose.filters.FilterRouteNameSection.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DropDownPanel.kt:248)"
                        )
                    }

                    // One menu item is emitted per filter, labelled with routeName. Only the
                    // stability value is passed as the flag word, and the caller's changed flags
                    // are not forwarded.
                    for (routeFilter in items as kotlin.collections.List<RouteNameFilter>) {
                        RouteNameSelectableMenuItem(
                            routeFilter,
                            routeFilter.routeName,
                            composer,
                            RouteNameFilter.`$stable`
                        )
                    }

                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }

                } else {
                    // Leaves the menu items from the previous pass in place.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
