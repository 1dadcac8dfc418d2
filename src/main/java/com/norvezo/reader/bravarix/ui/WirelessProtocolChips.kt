/*
 * Draws one toggle chip per available wireless protocol inside a flow row. A chip shows as checked
 * only when its protocol key is in the selected set passed in, and a tap sends that key to the
 * filter state's toggle.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.R as DR
import com.norvezo.ui.primitives.Chips
import com.norvezo.ui.theme.semantics.FilterButton
import com.norvezo.ui.theme.semantics.SemanticsKeys

import kotlinx.collections.immutable.ImmutableSet

/**
 * As a FlowRowScope extension, this can only be called from inside a flow row's content.
 */
@Composable
fun FlowRowScope.WirelessProtocolChips(
    filterState: FilterState,
    selectedWirelessProtocolState: ImmutableSet<String>
) {
    // Each entry pairs a protocol key with a string resource id for its label. The index and the
    // whole list go to Chips.ChipType.fromIndex to pick each chip's type. An empty list draws
    // nothing.
    filterState.availableWirelessProtocols.forEachIndexed { index, it ->
        Chips.TileIconChip(
            isChecked = selectedWirelessProtocolState.contains(it.first),
            type = Chips.ChipType.fromIndex(index, filterState.availableWirelessProtocols),
            // The "None" protocol stands for meters read by eye, not over the air
            iconRes = if (it.first == "None") DR.drawable.filter_yes_eyeball else DR.drawable.filter_yes_wireless,
            label = stringResource(it.second),
            modifier = { addSemanticsKeyValue(SemanticsKeys.FilterButton, FilterButton.WirelessProtocol) },
            onClick = { filterState.toggleWirelessProtocolFilter(it.first) }
        )
    }
}
