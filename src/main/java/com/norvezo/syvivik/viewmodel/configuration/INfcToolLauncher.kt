/*
 * Models an NFC tool launch either as a chain with keys (init-keys, transfer-keys and read
 * launchers) or as a bare read launcher. The two build overloads pick the variant from the
 * launchers they are given, and withKeys tells the holder which variant it has.
 */
package com.norvezo.syvivik.viewmodel.configuration

import com.norvezo.syvivik.contracts.INFCConfigInitKeysLauncher
import com.norvezo.syvivik.contracts.INFCConfigReadLauncher
import com.norvezo.syvivik.contracts.INFCTransferKeysLauncher

interface INfcToolLauncher {

	val withKeys: Boolean

	val readLauncher: INFCConfigReadLauncher

	companion object {
		/**
		 * Both overloads return the interface type, so a caller must check withKeys or cast the
		 * result to reach the key launchers.
		 */
		fun build(
			initKeysLauncher: INFCConfigInitKeysLauncher,
			transferKeysLauncher: INFCTransferKeysLauncher,
			readLauncher: INFCConfigReadLauncher,
		): INfcToolLauncher = NfcToolLaunchChainWithKeys(initKeysLauncher, transferKeysLauncher, readLauncher)

		fun build(
			readLauncher: INFCConfigReadLauncher,
		): INfcToolLauncher = NfcToolLaunchWithoutKeys(readLauncher)
	}

	data class NfcToolLaunchChainWithKeys(
		val initKeysLauncher: INFCConfigInitKeysLauncher,
		val transferKeysLauncher: INFCTransferKeysLauncher,
		override val readLauncher: INFCConfigReadLauncher
	) : INfcToolLauncher {
		override val withKeys: Boolean
			get() = true
	}

	data class NfcToolLaunchWithoutKeys(
		override val readLauncher: INFCConfigReadLauncher
	) : INfcToolLauncher {
		override val withKeys: Boolean
			get() = false
	}
}
