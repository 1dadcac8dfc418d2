/*
 * Full-screen receiver control screen that collects four view-model state flows and the Bluetooth
 * connection flow as Compose state. Their current values, the colors and the stop callback go to
 * RdcMotionSpyControlsContent as the Scaffold content. Any new emission recomposes the screen and
 * builds a fresh content object.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun RdcMotionSpyControls(
	vm: IzarSpyViewModel,
	bluetoothVM: BluetoothConnectionViewModel,
	showDetails: Boolean = false,
	colorGood: Color = Color(0xFF55B700),
	colorAlert: Color = Color(0xFFC72012),
	colorNeutral: Color = MaterialTheme.colorScheme.secondary,
	onStopClick: () -> Unit = {}
) {
	val runningStatus by vm.runningStatus.collectAsState()
	val licenseStatus by vm.licenseStatus.collectAsState()
	val receiverStatus by vm.receiverStatus.collectAsState()
	val frames by vm.frames.collectAsState()
	val connected by bluetoothVM.isConnected().collectAsState()

	Scaffold(
		modifier = Modifier.fillMaxSize(),
		topBar = RdcMotionLambdas.topBarLambda,
		content = RdcMotionSpyControlsContent(colorGood, colorAlert, colorNeutral, showDetails, licenseStatus, runningStatus, receiverStatus, connected, onStopClick, vm, frames)
	)
}
