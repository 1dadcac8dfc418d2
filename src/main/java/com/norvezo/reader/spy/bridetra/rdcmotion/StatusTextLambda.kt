/*
 * Maps the current status to a string resource and shows it as text; reading status.value during
 * composition relabels the button whenever the status changes.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

/** Label of the start/stop button, following the spy's running status. */
class StatusTextLambda(
    val status: State<RunningStatus>
) : @Composable (RowScope.() -> Unit) {

    @Composable
    override fun invoke(scope: RowScope) {
        // The when has no else branch, so any new RunningStatus value needs its own branch here.
        val statusText = when (status.value) {
            RunningStatus.RUNNING -> stringResource(2131822063)
            RunningStatus.STOPPED -> stringResource(2131822224)
            RunningStatus.STARTING -> stringResource(2131822227) + "..."
        }
        Text(statusText)
    }
}
