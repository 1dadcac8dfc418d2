/*
 * Builds a flow row of three equal-weight buttons that toggle scanning, export logs and analyze
 * logs; reading status.value during composition makes their enabled states follow the running
 * status.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

class SpyControlsRowLambda(
    val viewModel: IzarSpyViewModel,
    val enabled: Boolean,
    val status: State<RunningStatus>
) : @Composable (FlowRowScope.() -> Unit) {

    @Composable
    override fun invoke(scope: FlowRowScope) {
        with(scope) {
            Button(
                onClick = viewModel::toggleScanning,
                modifier = Modifier.weight(1f),
                enabled = enabled && status.value != RunningStatus.STARTING,
                content = StatusTextLambda(status)
            )

            Button(
                modifier = Modifier.weight(1f),
                onClick = viewModel::exportLogs,
                enabled = status.value == RunningStatus.RUNNING || status.value == RunningStatus.STARTING,
                content = RdcMotionLambdas.textLambda
            )

            Button(
                modifier = Modifier.weight(1f),
                onClick = viewModel::analyzeLogs,
                content = RdcMotionLambdas.thirdLambda
            )
        }
    }
}
