/*
 * Renders one lazy-list row for a child reader code under a given parent. The item at the index is
 * read from the shared status list and skipped when its parentId differs. Otherwise it is shown as
 * a ReaderCodeRow followed by a hairline divider. Selection state comes from the set held in
 * selectedCodes, and clicks go to a remembered ChildCodeClickAction built with the selection
 * callbacks.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.A2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.norvezo.syvivik.viewmodel.ReaderCodeStatus
import functions.ContentLambda4
import collections.FilterItemSet

class ChildCodeItemContent(
    val codeStatusSource: ReaderCodeSelectionState,
    val parentId: Int,
    val selectedCodes: A2_2<FilterItemSet>,
    val codeSelection: ReaderCodeSelectionCallbacks,
) : ContentLambda4 {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int): Any {
        // The cast expects every entry in readerCodeStatuses to be a ReaderCodeStatus; any other
        // type throws ClassCastException.
        val codeItem = codeStatusSource.readerCodeStatuses[index] as ReaderCodeStatus
        // Only codes belonging to this parent get a row
        if (codeItem.readerCodeData.parentId != parentId) return Unit
        val readerCode = codeItem.readerCodeData
        // Membership is checked by the code's internalIdentifier, not by the status object itself.
        val selected = selectedCodes.value.contains(codeItem.readerCodeData.internalIdentifier)
        val isParent = codeItem.isParent()
        // remember keyed on codeItem keeps one semantics block per item across recompositions;
        // variant 1 marks the child-row use.
        val codeName = remember(codeItem) { ReaderCodeNameSemantics(codeItem, 1) }
        val onClick = remember(codeSelection, codeItem) {
            ChildCodeClickAction(0, codeSelection, codeItem)
        }
        ReaderCodeRow(
            readerCode = readerCode,
            isSelected = selected,
            isParent = isParent,
            codeName = codeName,
            onClick = onClick,
            composer = composer,
            changed = 0,
        )

        // Only rows that passed the parentId check reach this line, so a skipped code leaves
        // neither a row nor a divider.
        Divider(modifier = Modifier.fillMaxWidth(), thickness = Dp.Hairline, color = Color.LightGray)
        return Unit
    }
}
