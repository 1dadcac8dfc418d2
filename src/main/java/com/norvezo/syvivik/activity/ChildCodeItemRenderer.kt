/*
 * Draws one row of a lazy list of codes that belong to a single parent. It reads the status at the
 * given index and skips entries whose parentId differs. Otherwise it draws a ReaderCodeRow and a
 * hairline divider. Selection comes from a shared State set, and clicks go to an ActionLambda
 * built around the controller.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

class ChildCodeItemRenderer(
    private val state: ReaderCodeState,
    private val parentId: Int,
    private val selectedIds: State<Set<Any?>>,
    private val controller: ReaderCodeActions
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, idx: Int) {
        val code = state.readerCodeStatuses[idx]
        // Returning here emits nothing for this index, so the item takes no space in the list. A
        // null parentId never equals the Int here, so top-level codes are skipped.
        if (code.readerCodeData.parentId != parentId) return

        // The semantics and click lambdas are remembered per code, so they are rebuilt only when
        // the status or controller changes.
        ReaderCodeRow(
            readerCodeData = code.readerCodeData,
            isSelected = selectedIds.value.contains(code.readerCodeData.internalIdentifier),
            isParent = code.isParent,
            semantics = remember(code) { ReaderCodeSemantics(code, 0) },
            onClick = remember(controller, code) { ActionLambda(0, controller, code) }
        )
        Divider(
            modifier = Modifier.Companion.fillMaxWidth(),
            thickness = Dp.Hairline,
            color = Color.Companion.LightGray
        )
    }
}
