package com.norvezo.syvivik.activity

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.norvezo.reader.bravarix.ui.BravaRixSemanticsDispatcher

internal class TopBarContent(
    private val onClick: () -> Unit,
    private val kind: Int,
) {
    // kind 0 is the parent code top bar button, any other kind the search top bar button
    @Composable
    operator fun invoke() {
        // Only kind 0 gets the BravaRix semantics modifier; any other value, including unexpected
        // ones, falls through to the plain search button.
        if (kind == 0) {
            IconButton(
                onClick = onClick,
                modifier = Modifier.semantics(properties = remember { BravaRixSemanticsDispatcher(22) }),
                content = ListComposables.parentCodeTopBarIcon,
            )
        } else {
            IconButton(
                onClick = onClick,
                content = ListComposables.searchTopBarIcon,
            )
        }
    }
}
