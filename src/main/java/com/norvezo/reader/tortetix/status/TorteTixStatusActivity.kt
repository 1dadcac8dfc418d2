package com.norvezo.reader.tortetix.status

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import com.norvezo.reader.bravarix.ui.TorteTixModeDialog
import dagger.hilt.android.AndroidEntryPoint
import theme.CoreUiTheme

@AndroidEntryPoint
class TorteTixStatusActivity : Hilt_TorteTixStatusActivity() {
    private val viewModel: TorteTixStatusViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CoreUiTheme {
                val state by viewModel.state.collectAsState()
                val toggleState by viewModel.toggleState.collectAsState()
                val modeDialogDefault by viewModel.modeDialogDefault.collectAsState()
                TorteTixStatusScreen(
                    state = state,
                    toggleState = toggleState,
                    onToggleChanged = viewModel::onToggleChanged,
                    onBack = { finish() },
                    onTransponderClicked = viewModel::onTransponderClicked,
                )
                // The dialog shows only while modeDialogDefault is non-null, and that value is the
                // mode it opens with.
                modeDialogDefault?.let { mode ->
                    TorteTixModeDialog(
                        defaultMode = mode,
                        onConfirm = viewModel::confirmTorteTixMode,
                        onDismiss = viewModel::dismissTorteTixModeDialog,
                    )
                }
            }
        }
    }

    /**
     * Alerts are acknowledged every time the screen returns to the foreground, so viewing it marks
     * them as seen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.acknowledgeTransponderAlerts()
    }

    /**
     * An intent delivered to the existing instance also acknowledges alerts, so a repeated launch
     * counts as viewing them.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        viewModel.acknowledgeTransponderAlerts()
    }
}

@Composable
fun TerminalFailureList(
    keepNewestVisible: Boolean,
    listState: LazyListState,
) {
    // When enabled, keeps the newest failure (the first row) in view.
    LaunchedEffect(keepNewestVisible) {
        // Turning this off leaves the current scroll position as it is.
        if (keepNewestVisible) {
            listState.scrollToItem(0)
        }
    }
}
