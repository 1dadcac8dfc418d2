/*
 * Builds the RDC Motion reading screen from state the view model and the Bluetooth view model
 * expose, and recomposes whenever any of those flows emits. The start button reads license,
 * running and connection state together to decide whether it is enabled, which colour it shows and
 * which label it carries. Received frames flow from the view model into a scrolling list of cards
 * below the button. The permission button at the top appears only when the caller asks for it and
 * hands its click straight to the caller's callback.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.norvezo.reader.R

/**
 * Full Compose tree for RDC Motion spy controls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RdcMotionSpyControls(
    vm: IzarSpyViewModel,
    bluetoothVM: BluetoothConnectionViewModel,
    showPermissionButton: Boolean = false,
    startBtnPositiveColor: Color = Color(0xFF55B700),
    startBtnNegativeColor: Color = Color(0xFFC72012),
    startBtnLicenseColor: Color = MaterialTheme.colorScheme.secondary,
    onRequestPermissions: () -> Unit = {},
) {
    // Each collectAsState subscribes for as long as this composable is in the composition, so a
    // new emission from any flow re-runs the parts of the tree that read it.
    val runningStatus by vm.runningStatus.collectAsState()
    val licenseStatus by vm.licenseStatus.collectAsState()
    val receiverStatus by vm.receiverStatus.collectAsState()
    val frames by vm.frames.collectAsState()
    val bluetoothConnected by bluetoothVM.isConnected.collectAsState()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Text(
                        text = stringResource(R.string.rdc_motion_bridetra_title),
                        style = MaterialTheme.typography.headlineMedium,
                    )
                },
            )
        },
    ) { innerPadding ->
        Column(Modifier.fillMaxSize().padding(innerPadding).padding(16.dp)) {
            // The spacer sits inside this branch, so hiding the permission button also removes its
            // gap and the status line moves up to the top.
            if (showPermissionButton) {
                Button(
                    onClick = onRequestPermissions,
                    modifier = Modifier.fillMaxWidth(),
                    shape = MaterialTheme.shapes.extraSmall,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = MaterialTheme.colorScheme.secondaryContainer,
                        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                    ),
                ) {
                    Text(
                        text = stringResource(R.string.rdc_motion_bridetra_permission_btn),
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
                Spacer(Modifier.size(8.dp))
            }

            Text(
                text = buildString {
                    // Shows the raw string forms of both status values, for example license=VALID
                    // receiver= followed by whatever text the receiver status holds.
                    append("license=$licenseStatus  receiver=$receiverStatus")
                },
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.bodyMedium,
            )

            Spacer(Modifier.size(8.dp))

            // Starting needs all three conditions at once: with the license VALID and the reader
            // STOPPED but Bluetooth disconnected, the button stays disabled.
            Button(
                onClick = { vm.startReading() },
                modifier = Modifier.fillMaxWidth(),
                enabled = runningStatus == RunningStatus.STOPPED && licenseStatus == LicenseStatus.VALID && bluetoothConnected,
                shape = MaterialTheme.shapes.extraSmall,
                colors = ButtonDefaults.buttonColors(
                    containerColor = when {
                        // The license check comes first, so an invalid license shows the license
                        // colour even while running. STOPPED and STARTING both fall through to the
                        // positive colour.
                        licenseStatus != LicenseStatus.VALID -> startBtnLicenseColor
                        runningStatus == RunningStatus.RUNNING -> startBtnNegativeColor
                        else -> startBtnPositiveColor
                    },
                ),
            ) {
                // The when is used as a value, so it must cover every RunningStatus case. A new
                // case added to that type will not compile here until it gets a label.
                val label = when (runningStatus) {
                    RunningStatus.RUNNING -> stringResource(R.string.rdc_motion_bridetra_running)
                    RunningStatus.STOPPED -> stringResource(R.string.rdc_motion_bridetra_stopped)
                    // Only the starting label gets the trailing ellipsis.
                    RunningStatus.STARTING -> stringResource(R.string.rdc_motion_bridetra_starting) + "..."
                }
                Text(label)
            }

            Spacer(Modifier.size(8.dp))

            // A weight of 1 gives this box all the height left after the controls above, so the
            // frame list scrolls inside that space and does not push the button off screen.
            Box(Modifier.fillMaxWidth().weight(1f)) {
                // An empty frame list shows a placeholder text in place of an empty LazyColumn.
                if (frames.isEmpty()) {
                    Text(stringResource(R.string.rdc_motion_bridetra_no_data))
                } else {
                    LazyColumn(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        // No key is given, so list items are identified by their position in
                        // frames.
                        items(frames) { frame ->
                            Surface(
                                modifier = Modifier.fillMaxWidth(),
                                shape = MaterialTheme.shapes.small,
                                color = MaterialTheme.colorScheme.surfaceVariant,
                                shadowElevation = 2.dp,
                            ) {
                                Column(Modifier.fillMaxWidth().padding(12.dp)) {
                                    // Each card stacks the timestamp in bold, then the device id,
                                    // then the frame text in a smaller style.
                                    Text(
                                        text = frame.timestamp,
                                        modifier = Modifier.padding(bottom = 4.dp),
                                        fontWeight = FontWeight.Bold,
                                        style = MaterialTheme.typography.bodyMedium,
                                    )
                                    Text(
                                        text = frame.deviceId,
                                        modifier = Modifier.padding(bottom = 2.dp),
                                        style = MaterialTheme.typography.bodyMedium,
                                    )
                                    Text(
                                        text = frame.frame,
                                        style = MaterialTheme.typography.bodySmall,
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
