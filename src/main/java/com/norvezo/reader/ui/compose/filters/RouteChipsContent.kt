/*
 * Emits one text chip per route name filter into the caller's ChipsScope, each chip keyed by the
 * filter and labelled with its routeName.
 */
package com.norvezo.reader.ui.compose.filters

import androidx.compose.runtime.Composable
import com.norvezo.reader.ui.compose.ChipsScope
import com.norvezo.reader.ui.filter.route.RouteNameFilter

/** Route name chips for [FilterRouteNameSection]. */
class RouteChipsContent(
    val routes: List<RouteNameFilter>,
) {
    @Composable
    operator fun invoke(scope: ChipsScope) {
        // Chips appear in list order; nothing is filtered or deduplicated here.
        routes.forEach { filter ->
            scope.TextChip(
                item = filter,
                text = filter.routeName,
            )
        }
    }
}
