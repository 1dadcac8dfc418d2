/*
 * Mirrors the NFC chain results for RFCT, with one class per step. The key steps hold
 * IRfctLauncher.RfctLaunchChainWithKeys, while the read step holds any IRfctLauncher.
 */
package com.norvezo.syvivik.viewmodel.configuration

interface IRfctChainResult {
	class InitKeysCompleted(
		val rfctLauncherWithKeys: IRfctLauncher.RfctLaunchChainWithKeys,
		val initKeysResult: Result<String>,
	)

	class TransferKeysCompleted(
		val rfctLauncherWithKeys: IRfctLauncher.RfctLaunchChainWithKeys,
		val transferKeysResult: Boolean,
	)

	class PerformReadCompleted(
		val rfctLauncher: IRfctLauncher,
		val finalResult: Result<Any?>,
	)
}
