/*
 * Wraps the workflow scaffold in a surface that fills the screen, with both its fill and its
 * backdrop at 40% alpha, so what lies behind stays partly visible.
 */
package com.norvezo.workflow.activity

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

/**
 * Surface block inside [WorkflowActivity.onCreate]: a full-size, semi-transparent
 * surface that holds the workflow screen.
 */
class WorkflowSurfaceLambda(
    private val hostState: State<WorkflowsCommsDialog?>,
    private val activity: WorkflowActivity,
) {
    @Composable
    operator fun invoke() {
        // Two translucent layers stack here: the onBackground tint from the modifier sits under
        // the surface's own background color.
        Surface(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.onBackground.copy(alpha = 0.4f)),
            color = MaterialTheme.colorScheme.background.copy(alpha = 0.4f),
        ) {
            WorkflowScaffold(hostState, activity)
        }
    }
}
