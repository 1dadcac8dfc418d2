/*
 * Runs leak monitoring for one meter and keeps the display awake while it does. onCreate passes
 * the meter_id extra to the view model, using 0 when the extras are missing, and then hands the
 * screen content to LeakMonitorLambda. LeakMonitorLayout observes three LiveData values from the
 * view model (the assessment, progress and progress message) and feeds them into a Scaffold. In
 * that Scaffold, the bottom panel either starts monitoring or closes the screen.
 */
package com.norvezo.reader.screens.leakmonitor

import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class LeakMonitorActivity : ComponentActivity() {

    val viewModel: LeakMonitorViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The flag holds only while this window is shown, so a long monitoring run is not cut
        // short by the screen timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        viewModel.init(intent.extras?.getInt("meter_id") ?: 0)

        setContent {
            LeakMonitorLambda(this).content()
        }
    }

    @Composable
    fun LeakMonitorLayout(content: List<LeakMonitorLine>) {
        val leakMonitorData = viewModel.leakAssessment.observeAsState()
        // The initial values let the bottom panel draw an empty bar and message before the view
        // model emits anything.
        val progress = viewModel.progressValue.observeAsState(initial = 0f)
        val progressMessage = viewModel.progressMessage.observeAsState(initial = "")

        Scaffold(
            topBar = LeakMonitorLambda(this).topBar,
            bottomBar = {
                // Start begins the monitoring; Restart closes the activity.
                BottomPanel(
                    progress.value,
                    progressMessage.value,
                    onStart = remember(this) { { viewModel.startLeakMonitor() } },
                    onRestart = remember(this) { { finish() } }
                )
            },
            content = { contentPadding ->
                LeakLinesPanelsAndList(Modifier.fillMaxSize().padding(contentPadding), content, leakMonitorData)
            }
        )
    }
}
