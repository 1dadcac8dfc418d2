package com.norvezo.syvivik.state.garralin

import app.launch.contracts.ConfigurationToolResult
import com.norvezo.domain.rfct.RfctError
import com.norvezo.syvivik.viewmodel.configuration.RfctResult
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Tool results and RFCT errors are posted in and read back as shared flows, while launch commands
 * are held as state flows. Kotlin form of ConfigurationToolHandler.java (its twin stays pending),
 * so that the configuration tool state can implement the flows as properties.
 */
interface ConfigurationToolHandler {
    fun postNfcToolResult(result: Result<String>)
    fun postRfctError(error: RfctError)
    fun postRfctResult(result: RfctResult)
    val rfctErrorFlow: SharedFlow<RfctError>
    val rfctResultFlow: SharedFlow<RfctResult>
    fun onNfcToolTransferKeysResult(result: ConfigurationToolResult)
    fun onNfcToolReadResult(result: ConfigurationToolResult)
    fun onNfcToolLaunchCommandDispatched(commandId: Long)
    fun onNfcToolUpdateLicenseResult(result: ConfigurationToolResult)
    fun onNfcToolInitKeysResult(result: ConfigurationToolResult)

    /** Launches RFCT for the given MID. */
    fun launchRfct(mid: Int)
    fun onRfctInitKeysResult(result: ConfigurationToolResult)
    fun onRfctTransferKeysResult(result: ConfigurationToolResult)
    fun onRfctReadResult(result: ConfigurationToolResult)
    fun onRfctLaunchCommandDispatched(commandId: Long)

    /** Commands for launching the NFC tool or RFCT; null when none is pending. */
    val nfcToolLaunchCommand: StateFlow<NfcToolLaunchCommand?>

    /**
     * A StateFlow holds only its latest value, so a newer launch command replaces one not yet
     * collected.
     */
    val rfctLaunchCommand: StateFlow<RfctLaunchCommand?>
}
