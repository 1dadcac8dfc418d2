package com.norvezo.syvivik.viewmodel

class ActivationParameters private constructor(
	internal val activation: ActivationHandler
) {
	companion object {
		fun afterForcedDataRefresh() = ActivationParameters(SafetyAcknowledgement)

		fun afterCreatingAdhoc() = ActivationParameters(AfterCreatingAdhocActivation)

		fun autoStartRadioReading() = ActivationParameters(TransponderCreatedCheck)

		/**
		 * Drive-by entry shares the ad-hoc activation, so changing one changes both.
		 */
		fun enteringDriveBy() = afterCreatingAdhoc()
	}
}
