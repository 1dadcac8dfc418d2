/*
 * Lays out one condensed chip for each route name, followed by a flexible spacer and a dropdown
 * trailing icon that mirrors the expanded state. The icon only reads expanded, so opening or
 * closing the menu is left to whoever owns that state.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableSet
import com.norvezo.reader.rdc.activity.composable.fields.AppInitializer
import com.norvezo.ui.primitives.Chips
import com.norvezo.ui.primitives.ChipType

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FlowRowScope.RouteNameChips(routeNames: ImmutableSet<String>, expanded: MutableState<Boolean>) {
    // The remember call sits inside the loop, so it is positional. Each chip keeps its own
    // AppInitializer(26), and all chips are built with the same argument. Every chip is marked
    // active whatever its name.
    routeNames.forEachIndexed { index, name ->
        Chips.CondensedChip(
            name = name,
            chipType = ChipType.fromIndex(index, routeNames),
            isActive = true,
            select = remember { AppInitializer(26) }
        )
    }
    // The weighted spacer takes up the leftover row width, which pushes the trailing icon to the
    // end of the row.
    Spacer(modifier = Modifier.weight(1f).fillMaxHeight())
    Box(modifier = Modifier.align(Alignment.Top), contentAlignment = Alignment.TopStart) {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value)
    }
}
