/*
 * Shows a transponder alert badge in the box only when available and the count is positive,
 * otherwise nothing.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

@Composable
private fun BoxScope.BadgeCountContent(
    isAvailable: Boolean,
    count: Int
) {
    when {
        isAvailable && count > 0 ->
            TorteTixTransponderAlertBadge(
                count = count
            )
        else -> Unit
    }
}
