/*
 * Draws one chip per wireless protocol pair in the filter state: the first value is the protocol
 * key and the second is the label's string resource. A chip is checked when its key is in the
 * selected set, and its chip type comes from its position in the list.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.norvezo.reader.R
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.primitives.Chips
import kotlinx.collections.immutable.ImmutableSet

// Chip row content of the wireless protocol section, one chip per available protocol.
@Composable
fun FlowRowScope.WirelessProtocolItems(
    selectedProtocols: ImmutableSet<String?>,
    filterState: FilterState
) {
    filterState.availableWirelessProtocols.forEachIndexed { index, protocol ->
        val isChecked = selectedProtocols.contains(protocol.first)
        val chipType = Chips.ChipType.fromIndex(index, filterState.availableWirelessProtocols)
        val icon = if (protocol.first == "None") R.drawable.filter_yes_eyeball else R.drawable.filter_yes_wireless
        val labelStr = stringResource(protocol.second)
        Chips.TileIconChip(
            isChecked,
            chipType,
            icon,
            labelStr,
            remember { FilterSemanticsLambda(18) },
            onClick = remember(filterState, protocol) {
                // Keyed on filterState and protocol, so the click action is rebuilt only when
                // either of them changes.
                WirelessProtocolToggleAction(filterState, protocol, 1)
            }
        )
    }
}
