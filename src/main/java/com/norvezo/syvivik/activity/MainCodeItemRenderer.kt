/*
 * Draws one row of the top-level code list. The status at the given index is shown only when its
 * parentId is null or not positive, followed by a hairline divider. Clicks go to
 * ParentCodeClickHandler, which either navigates to the code's detail route or toggles selection
 * through the controller. The highlight comes from the shared selectedIds State.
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
import androidx.navigation.NavController

class MainCodeItemRenderer(
    private val state: ReaderCodeState,
    private val selectedIds: State<Set<Any?>>,
    private val navController: NavController,
    private val controller: ReaderCodeActions
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, idx: Int) {
        val code = state.readerCodeStatuses[idx]
        // For example, a parentId of null, 0 or -1 renders a row, while 7 returns with nothing
        // emitted.
        val parentId = code.readerCodeData.parentId
        // Only top-level codes are listed here
        if (parentId != null && parentId > 0) return

        // Semantics kind 1 differs from the child renderer's 0, but both branches add the same key
        // and name.
        ReaderCodeRow(
            readerCodeData = code.readerCodeData,
            isSelected = selectedIds.value.contains(code.readerCodeData.internalIdentifier),
            isParent = code.isParent,
            semantics = remember(code) { ReaderCodeSemantics(code, 1) },
            onClick = remember(code, navController, controller) {
                // Keyed on all three inputs, so a new NavController or controller yields a fresh
                // handler rather than a stale capture.
                ParentCodeClickHandler(code, navController, controller)
            }
        )
        Divider(
            modifier = Modifier.Companion.fillMaxWidth(),
            thickness = Dp.Hairline,
            color = Color.Companion.LightGray
        )
    }
}
