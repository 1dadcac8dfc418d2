/*
 * Fills a dropdown column with MeterReadingMenuItems.DefaultMenuItems for the activity, whose
 * dismiss callback closes the menu through the shared expanded state.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

internal class SyviVikMenuContent(
    private val expanded: MutableState<Boolean>,
    private val activity: SyviVikActivity
) : @Composable ColumnScope.() -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // Keyed on expanded, so the same callback survives recomposition.
        val dismissAndInvoke = remember(expanded) {
            { expanded.value = false }
        }
        MeterReadingMenuItems.DefaultMenuItems(
            activity = activity,
            onDismissRequest = dismissAndInvoke
        )
    }
}
