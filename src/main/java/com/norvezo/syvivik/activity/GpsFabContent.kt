/*
 * Renders the success floating action button for the meter GPS screen. GpsFab is an extension on
 * AnimatedVisibilityScope declared inside this class, so it can only be called where both an
 * instance of this class and an animated-visibility scope are in reach.
 */
package com.norvezo.syvivik.activity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.state.GpsSelectionState
import theme.LocalCoreUiColors

/**
 * Floating action button shown once the GPS reading is updated.
 */
internal class GpsFabContent(
    private val activity: MeterGpsActivity,
    private val readingState: GpsSelectionState?,
) {
    @Composable
    fun AnimatedVisibilityScope.GpsFab() {
        // The click handler is remembered with activity and readingState as keys, so a new case-5
        // ClickActionCallback is built only when either key changes, not on every recomposition.
        FloatingActionButton(
            onClick = remember(activity, readingState) { ClickActionCallback(5, activity, readingState) },
            modifier = Modifier.padding(12.dp),
            containerColor = LocalCoreUiColors.current.successGreen,
            contentColor = MaterialTheme.colorScheme.background,
            content = MeterGpsComposables.successFabContent,
        )
    }
}
