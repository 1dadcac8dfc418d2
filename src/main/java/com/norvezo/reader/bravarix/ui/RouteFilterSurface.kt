/*
 * Wraps the route filter in CoreUiSurface and passes the padding it receives on to
 * RouteFilterBoxContent.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import com.norvezo.reader.bravarix.viewmodel.FilterState
import theme.CoreUiSurface

class RouteFilterSurface(
    val filterState: FilterState,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(it: PaddingValues) {
        CoreUiSurface(
            content = { RouteFilterBoxContent(it, filterState)() }
        )
    }
}
