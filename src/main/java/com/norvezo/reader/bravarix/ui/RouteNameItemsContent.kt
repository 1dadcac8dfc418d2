/*
 * Fills the open route-name menu with one checkbox item per route name, in the order routeNames
 * iterates, and shows nothing when it is empty. An item is checked when selectedRouteNames
 * contains its name, and its change handler is a BravaRixCallback of type 0, which toggles that
 * name in filterState.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.norvezo.reader.bravarix.viewmodel.FilterState

class RouteNameItemsContent(val routeNames: A8.e<String>, val selectedRouteNames: A8.g_2<String>, val filterState: FilterState) :
    (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        invoke(p1 as ColumnScope, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(exposedDropdownMenu: ColumnScope, composer: Composer, byteValue: Int) {
        if (byteValue and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                2052956952,
                byteValue,
                -1,
                "com.norvezo.reader.bravarix.ui.RouteItemFilter.RouteNameFilterSection.<anonymous>.<anonymous>.<anonymous> (RouteItemFilter.kt:690)"
            )
        }

        routeNames.forEach { routeName ->
            val checked = selectedRouteNames.contains(routeName)
            composer.startReplaceGroup(-1633490746)
            // The handler is reused across recompositions and rebuilt only when filterState or
            // this item's name changes, so each item keeps a handler bound to its own name.
            val changed = composer.changed(filterState) or composer.changed(routeName)
            var rememberedValue = composer.rememberedValue()
            if (changed || rememberedValue === Composer.Empty) {
                rememberedValue = BravaRixCallback(0, filterState, routeName)
                composer.updateRememberedValue(rememberedValue)
            }
            val onCheckedChange = rememberedValue as (Boolean) -> Unit
            composer.endReplaceGroup()
            MenuItemWithCheckBoxOnTheRight(
                onCheckedChange,
                checked,
                false,
                rememberComposableLambda(770465501, true, RouteNameText(routeName), composer, 54),
                composer,
                3072,
                4
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
