/*
 * Wraps an IWhenLoadedActivation picked by a named factory; the private constructor limits
 * creation to the companion's factories.
 */
package com.norvezo.syvivik.viewmodel

class ActivationParameters private constructor(
	internal val activation: IWhenLoadedActivation
) {
	companion object {
		fun afterForcedDataRefresh() = ActivationParameters(SafetyAcknowledgement.instance)

		fun afterCreatingAdhoc() = ActivationParameters(AfterCreatingAdhocLoadedHandler.instance)

		fun autoStartRadioReading() = ActivationParameters(TransponderCreatedCheck.instance)

		/**
		 * Reuses the adhoc handler unchanged.
		 */
		fun enteringDriveBy() = afterCreatingAdhoc()
	}
}
