/*
 * Declares how the UI starts the two external configuration tools and hands their results back.
 */
package com.norvezo.syvivik.state.garralin

import com.norvezo.syvivik.viewmodel.configuration.INfcToolLauncher
import com.norvezo.syvivik.viewmodel.configuration.IRfctLauncher
import kotlinx.coroutines.flow.SharedFlow

interface IConfigurationToolState {
	fun launchRfct(mid: Int)

	/**
	 * Takes Any, so the implementation decides which results it accepts.
	 */
	fun postNfcToolResult(result: Any)
	val nfcToolLauncherFlow: SharedFlow<INfcToolLauncher>

	fun postRfctResult(result: Any)
	val rfctLauncherFlow: SharedFlow<IRfctLauncher>
}
