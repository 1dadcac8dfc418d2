/*
 * Hosts the reader screen in Compose, passing both view models and a flag saying whether every
 * runtime permission the API level needs is granted to RdcMotionSpyControls. The UI asks for
 * permissions through a callback, and the result re-checks them all so the screen recomposes with
 * the new flag.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import theme.CoreUiTheme

class IzarSpyActivity : ComponentActivity() {

	private val izarViewModel by viewModels<IzarSpyViewModel>()
	private val bluetoothViewModel by viewModels<BluetoothConnectionViewModel>()

	/**
	 * Compose state, so writing it from onCreate or the launcher callback recomposes the controls.
	 */
	private val permissionsGranted = mutableStateOf(false)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		permissionsGranted.value = permissions.all {
			ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
		}

		setContent {
			CoreUiTheme {
				// The permission flag is read on each composition, so a change is picked up on the
				// next pass.
				RdcMotionSpyControls(
					izarViewModel,
					bluetoothViewModel,
					permissionsGranted.value,
					onRequestPermissions = remember(this) { { permissionLauncher.launch(permissions) } }
				)
			}
		}
	}

	/**
	 * From API 31 the scan and connect permissions replace the legacy Bluetooth ones; both
	 * location permissions are asked on every level.
	 */
	val permissions: Array<String> = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
		arrayOf(
			Manifest.permission.BLUETOOTH_SCAN,
			Manifest.permission.BLUETOOTH_CONNECT,
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION,
		)
	} else {
		arrayOf(
			Manifest.permission.BLUETOOTH,
			Manifest.permission.BLUETOOTH_ADMIN,
			Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.ACCESS_COARSE_LOCATION,
		)
	}

	/**
	 * Registered during construction, as the activity result API requires registration before the
	 * activity starts.
	 */
	val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
		ActivityResultContracts.RequestMultiplePermissions()
	) {
		// Reads the system state again rather than the result map, so the flag turns true only
		// when every permission in the array is granted.
		permissionsGranted.value = permissions.all {
			ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
		}
	}
}
