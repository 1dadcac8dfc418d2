/*
 * Stacks the floating action buttons vertically, twelve dp apart and centered: an optional
 * map-settings button above an always-present status button, both sized to buttonSize. Each click
 * first closes the overflow menu held in menuExpanded, then flips the actions-visibility flag
 * through the callback, then runs its own action.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
private fun AnimatedVisibilityScope.TorteTixFabContent(
    settingsAction: (() -> Unit)?,
    actionsVisible: Boolean,
    onActionsVisibilityChange: (Boolean) -> Unit,
    buttonSize: Dp,
    statusAction: () -> Unit,
    menuExpanded: MutableState<Boolean>
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With a null settings action the column holds only the status button.
        if (settingsAction != null) {
            // Keying remember on actionsVisible rebuilds the lambda when the flag changes, so a
            // click with it false reports true and vice versa.
            TorteTixMapSettingsFab(
                onClick = remember(
                    actionsVisible,
                    onActionsVisibilityChange,
                    settingsAction
                ) {
                    {
                        menuExpanded.value = false
                        onActionsVisibilityChange(!actionsVisible)
                        settingsAction()
                    }
                },
                modifier = Modifier.size(buttonSize),
            )
        }
        TorteTixStatusFab(
            onClick = remember(actionsVisible, onActionsVisibilityChange, statusAction) {
                {
                    menuExpanded.value = false
                    onActionsVisibilityChange(!actionsVisible)
                    statusAction()
                }
            },
            modifier = Modifier.size(buttonSize),
        )
    }
}
