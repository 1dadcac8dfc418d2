/*
 * Carries the outcome of each step of an NFC tool chain, with one class per step. Each class keeps
 * the launcher it came from.
 */
package com.norvezo.syvivik.viewmodel.configuration

interface INfcChainResult {
	class InitKeysCompleted(
		val nfcToolLaunchWithKeys: INfcToolLauncher.NfcToolLaunchChainWithKeys,
		val initKeysResult: Result<String>,
	)

	class TransferKeysCompleted(
		val nfcToolLauncherWithKeys: INfcToolLauncher.NfcToolLaunchChainWithKeys,
		val transferKeysResult: Boolean,
	)

	/**
	 * Unlike the key steps, this takes any INfcToolLauncher, so a chain without keys also reports
	 * here.
	 */
	class PerformReadCompleted(
		val rfctLauncher: INfcToolLauncher,
		val finalResult: Result<Any?>,
	)
}
