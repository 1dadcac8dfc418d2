/*
 * Contract for the NFC and RFCT configuration tools: post methods accept a tool result, an error
 * or an RFCT result, and the two SharedFlow getters offer RfctError and RfctResult streams to
 * collectors. Launch requests appear as StateFlows of commands that carry a long id, and the
 * matching LaunchCommandDispatched callbacks take a long id.
 */
package com.norvezo.syvivik.state.garralin;

import app.launch.contracts.ConfigurationToolResult;

import com.norvezo.domain.rfct.RfctError;
import com.norvezo.syvivik.viewmodel.configuration.RfctResult;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;

public interface ConfigurationToolHandler {

    /**
     * Takes an untyped Object, unlike the RfctError and RfctResult posts beside it.
     */
    void postNfcToolResult(Object result);
    void postRfctError(RfctError rfctError);
    void postRfctResult(RfctResult result);

    SharedFlow<RfctError> getRfctErrorFlow();
    SharedFlow<RfctResult> getRfctResultFlow();

    void onNfcToolTransferKeysResult(ConfigurationToolResult result);
    void onNfcToolReadResult(ConfigurationToolResult result);
    void onNfcToolLaunchCommandDispatched(long commandId);
    void onNfcToolUpdateLicenseResult(ConfigurationToolResult result);
    void onNfcToolInitKeysResult(ConfigurationToolResult result);
    // Launches RFCT for the given MID
    void launchRfct(int mid);
    void onRfctInitKeysResult(ConfigurationToolResult result);
    void onRfctTransferKeysResult(ConfigurationToolResult result);
    void onRfctReadResult(ConfigurationToolResult result);
    void onRfctLaunchCommandDispatched(long commandId);

    // Commands for launching the NFC tool or RFCT
    StateFlow<NfcToolLaunchCommand> getNfcToolLaunchCommand();
    StateFlow<RfctLaunchCommand> getRfctLaunchCommand();
}
