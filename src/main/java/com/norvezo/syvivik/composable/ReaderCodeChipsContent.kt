/*
 * Renders one chip per reader code that passes the filter, ordered by displayOrder, inside a
 * FlowRow. The filtered, sorted list is held in a remembered derivedStateOf, so it is recomputed
 * only when codesState changes. Every chip receives the same click handler and readOnly flag.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import com.norvezo.syvivik.contracts.ReaderCodeFilter
import com.norvezo.syvivik.domain.formdata.ReaderCodeData

class ReaderCodeChipsContent(
    private val filter: ReaderCodeFilter,
    private val codesState: State<List<ReaderCodeData>>,
    private val onChipClick: (ReaderCodeData) -> Unit,
    private val readOnly: Boolean
) {

    @Composable
    operator fun invoke(flowRow: FlowRowScope) {
        val codes by remember {
            // sortedWith is stable, so codes with equal displayOrder keep their original relative
            // order.
            derivedStateOf { codesState.value.filter(filter).sortedWith(ReaderCodeDisplayOrderComparator()) }
        }
        codes.forEach { data ->
            ReaderCodeChip(data, onChipClick, readOnly)
        }
    }

    class ReaderCodeDisplayOrderComparator : Comparator<ReaderCodeData> {
        override fun compare(a: ReaderCodeData, b: ReaderCodeData): Int = compareValues(a.displayOrder, b.displayOrder)
    }
}
