/*
 * Declares the suspending steps of a hardware change: saving the asset attribute form, configuring
 * the new radio channel through Itron, Norrivia, NFC or RFCT, and recording an NFC or RFCT outcome
 * as completed or skipped. Every method returns a HardwareChangeStatus and takes the
 * HardwareChange and the SubmittedNewMeterForm. Each configure method takes its own
 * HardwareConfigurationForm subtype, so the caller must pick the method that matches the form it
 * holds.
 */
package com.norvezo.syvivik.viewmodel.configuration

import com.norvezo.syvivik.domain.wirelessreading.RadioReadingChannel
import com.norvezo.syvivik.state.garralin.SubmittedMiuForm
import com.norvezo.syvivik.state.garralin.SubmittedNewMeterForm
import com.norvezo.syvivik.viewmodel.injected.HardwareChange
import com.norvezo.syvivik.viewmodel.syvivik.HardwareConfigurationForm
import kotlinx.coroutines.CoroutineScope

/**
 * Internal, so it is visible only within this module.
 */
internal interface IGarraLinService {

	/**
	 * Only here are targetMid and the channel nullable; every other method requires both. This is
	 * also the only method that takes the SubmittedMiuForm and a lifecycle scope.
	 */
	suspend fun saveAssetAttributeForm(
		targetMid: Int?,
		submittedNewMeterForm: SubmittedNewMeterForm,
		submittedMiuForm: SubmittedMiuForm,
		radioReadingChannel: RadioReadingChannel?,
		lifecycleScope: CoroutineScope,
		hardwareChange: HardwareChange
	): HardwareChangeStatus

	/**
	 * Takes a response string, which skippedRFCTConfiguration does not take; the NFC completion
	 * method has the same shape.
	 */
	suspend fun completedRfctConfiguration(
		targetMid: Int,
		newChannel: RadioReadingChannel,
		responseString: String,
		hardwareChange: HardwareChange,
		submittedNewMeterForm: SubmittedNewMeterForm
	): HardwareChangeStatus

	suspend fun skippedRFCTConfiguration(
		targetMid: Int,
		newChannel: RadioReadingChannel,
		hardwareChange: HardwareChange,
		submittedNewMeterForm: SubmittedNewMeterForm
	): HardwareChangeStatus

	suspend fun completedNFCConfiguration(
		targetMid: Int,
		newChannel: RadioReadingChannel,
		responseString: String,
		hardwareChange: HardwareChange,
		submittedNewMeterForm: SubmittedNewMeterForm
	): HardwareChangeStatus

	/**
	 * Only the Itron and Norrivia paths take a prior read id and a coroutine scope. The NFC and RFCT
	 * paths take neither.
	 */
	suspend fun configureItronMeter(
		targetMid: Int,
		configuringAfterReadId: Int,
		hardwareConfigurationForm: HardwareConfigurationForm.RadianConfigurationForm,
		newChannel: RadioReadingChannel,
		hardwareChange: HardwareChange,
		submittedNewMeterForm: SubmittedNewMeterForm,
		mainScope: CoroutineScope,
	): HardwareChangeStatus

	suspend fun configureNorriviaMeter(
		targetMid: Int,
		configuringAfterReadId: Int,
		hardwareConfigurationForm: HardwareConfigurationForm.NorriviaConfigurationForm,
		newChannel: RadioReadingChannel,
		hardwareChange: HardwareChange,
		submittedNewMeterForm: SubmittedNewMeterForm,
		mainScope: CoroutineScope,
	): HardwareChangeStatus

	/**
	 * Unlike the Itron and Norrivia paths, the NFC and RFCT paths take nothing beyond their form
	 * and the shared arguments.
	 */
	suspend fun configureWithNFC(
		targetMid: Int,
		hardwareConfigurationForm: HardwareConfigurationForm.NFCConfigurationForm,
		newChannel: RadioReadingChannel,
		hardwareChange: HardwareChange,
		submittedNewMeterForm: SubmittedNewMeterForm
	): HardwareChangeStatus

	suspend fun configureWithRFCT(
		targetMid: Int,
		hardwareConfigurationForm: HardwareConfigurationForm.RfctConfigurationForm,
		newChannel: RadioReadingChannel,
		hardwareChange: HardwareChange,
		submittedNewMeterForm: SubmittedNewMeterForm
	): HardwareChangeStatus
}
