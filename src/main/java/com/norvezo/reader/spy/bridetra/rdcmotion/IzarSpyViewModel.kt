/*
 * Picks an IzarStaticLooper for either legacy Izar or RdcMotion from a saved-state flag, exposes
 * its frame and status flows, and forwards clear, stop and start calls with one shared logger.
 * Starting takes the license key and owner from the Route singleton and the MAC address from saved
 * state.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvezo.common.model.route.Route
import kotlinx.coroutines.flow.StateFlow
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class IzarSpyViewModel(val savedStateHandle: SavedStateHandle) : ViewModel() {

	/**
	 * Only a stored Boolean true selects legacy; a missing key or any other value gives the
	 * RdcMotion looper.
	 */
	val isLegacyIzar: Boolean = savedStateHandle.get<Any>("legacyIzar") == true

	private val staticLooper = if (isLegacyIzar)
		IzarStaticLooper.buildLegacyIzarStaticLooper()
	else
		IzarStaticLooper.buildRdcMotionStaticLooper()

	val frames: StateFlow<List<FrameItem>> = staticLooper.frames

	val runningStatus: StateFlow<RunningStatus> = staticLooper.runningStatus

	val licenseStatus: StateFlow<LicenseStatus> = staticLooper.licenseStatus

	val receiverStatus: StateFlow<String> = staticLooper.receiverStatus

	companion object {
		private val LOG: Logger = LoggerFactory.getLogger("IzarViewModel")

	}

	override fun onCleared() {
		super.onCleared()
		staticLooper.stop(LOG)
	}

	fun clear() {
		staticLooper.clearFrames(LOG)
	}

	fun forceStop() {
		staticLooper.stop(LOG)
	}

	fun startReading() {
		val route = Route.getInstance()
		val macAddress: String = savedStateHandle["macAddress"] ?: ""
		// Any exception thrown while starting is logged and followed by forceStop on the same
		// looper.
		runCatching {
			staticLooper.startReceiver(
				viewModelScope,
				route.bridetraPriosKey,
				route.bridetraLicenseOwner,
				macAddress,
				LOG
			)
		}.exceptionOrNull()?.let { e ->
			LOG.error("Error starting receiver", e)
			forceStop()
		}
	}
}
