/*
 * Shows the active workflow step's title as a full-width light headline of up to two lines, cut
 * with an ellipsis. The text comes from the activity's rememberEntityTitleState, fed the step
 * state and a derived redaction flag.
 */
package com.norvezo.workflow.activity

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.norvezo.workflow.viewmodel.ActiveStepState

@Composable
internal fun WorkflowTitleContent(
    activity: WorkflowActivity,
    titleState: State<ActiveStepState?>
) {
    // derivedStateOf lets readers recompose only when the redaction flag itself changes, not on
    // every step-state update. A null step state counts as not redacted.
    val subtitleRedacted = remember { derivedStateOf { titleState.value?.subtitleRedacted ?: false } }
    val title = activity.rememberEntityTitleState(titleState, subtitleRedacted)
    Row(Modifier.fillMaxWidth()) {
        // The padding sets only start and top, so a long title runs to the row's right edge before
        // its ellipsis.
        Text(
            title.value,
            modifier = Modifier.padding(start = 16.dp, top = 8.dp),
            fontWeight = FontWeight.Light,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.headlineSmall
        )
    }
}
