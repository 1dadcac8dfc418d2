/*
 * Builds the content of an exposed dropdown box for the route-name filter: an anchor field showing
 * the selected names as chips, and a menu listing every route name. The anchor is a bordered
 * FlowRow filled by RouteNameChips, and the menu items come from RouteNameItemsContent, which
 * toggles names in the shared FilterState. The expanded state ties the parts together: the chips
 * receive it, the menu's visibility is derived from it, and the dismiss lambda is built on it.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norvezo.reader.bravarix.viewmodel.FilterState
import syvivik.dialogs.MutableStateSetterLambda

class RouteNameDropdownContent(val selectedRouteNames: A8.g_2<String>, val expanded: MutableState<Boolean>, val routeNames: A8.e<String>, val filterState: FilterState) :
    (Any?, Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        invoke(p1 as ExposedDropdownMenuBoxScope, p2 as Composer, (p3 as Number).toInt())
        return Unit
    }

    fun invoke(scope: ExposedDropdownMenuBoxScope, composer: Composer, byteValue: Int) {
        var simpleChanged: Int
        // If the caller has not recorded whether the scope changed, it is checked here, with
        // changedInstance when the 8 bit is set and changed otherwise, and the result is folded
        // into the flags as 4 for changed or 2 for unchanged.
        if (byteValue and 6 == 0) {
            val scopeChanged = if (byteValue and 8 == 0) {
                composer.changed(scope)
            } else {
                composer.changedInstance(scope)
            }
            simpleChanged = byteValue or (if (scopeChanged) 4 else 2)
        } else {
            simpleChanged = byteValue
        }
        if (simpleChanged and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -1491667050,
                simpleChanged,
                -1,
                "com.norvezo.reader.bravarix.ui.RouteItemFilter.RouteNameFilterSection.<anonymous>.<anonymous> (RouteItemFilter.kt:655)"
            )
        }
        val anchor = with(scope) { Modifier.menuAnchor() }
        // Order matters: the padding comes before the border, so the 1 dp light-gray rounded
        // border is drawn 8 dp inside the anchor's bounds; a 300 dp wide anchor gets a border box
        // 284 dp wide.
        val fillMaxWidth = anchor
            .padding(8.dp, 8.dp, 8.dp, 8.dp)
            .wrapContentHeight()
            .fillMaxWidth()
        val borderStroke = BorderStroke(
            1.dp,
            Color.LightGray
        )
        val shape = RoundedCornerShape(
            16.dp
        )
        val border = fillMaxWidth.border(borderStroke, shape)
        FlowRow(
            border,
            Arrangement.Start,
            Arrangement.Center,
            0,
            0,
            null,
            rememberComposableLambda(222300177, true, RouteNameChips(selectedRouteNames, expanded), composer, 54),
            composer,
            1573296,
            56
        )
        val state = RouteItemFilter.routeNameFilterSectionLambda17(expanded)
        composer.startReplaceGroup(5004770)
        // The dismiss lambda is created only on the first composition and then reused, since no
        // key is checked before reusing it.
        var rememberedValue2 = composer.rememberedValue()
        if (rememberedValue2 === Composer.Empty) {
            rememberedValue2 = MutableStateSetterLambda(expanded, 14)
            composer.updateRememberedValue(rememberedValue2)
        }
        val onDismissRequest = rememberedValue2 as () -> Unit
        composer.endReplaceGroup()
        scope.ExposedDropdownMenu_vNxi1II(
            state,
            onDismissRequest,
            null,
            null,
            false,
            null,
            0L,
            0.0f,
            0.0f,
            null,
            rememberComposableLambda(2052956952, true, RouteNameItemsContent(routeNames, selectedRouteNames, filterState), composer, 54),
            composer,
            48,
            (ExposedDropdownMenuBoxScope.`$stable` shl 3) or 6 or (simpleChanged shl 3 and 112),
            1020
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
