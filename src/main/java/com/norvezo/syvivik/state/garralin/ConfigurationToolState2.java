/*
 * Declares the shared state of a configuration tool. It has four SharedFlow streams for
 * configuration results, Rfct errors and two kinds of launcher source. It also has methods that
 * post a result, an error or an NFC tool result, and one that launches Rfct for a given mid.
 */
package com.norvezo.syvivik.state.garralin;

import androidx.annotation.NonNull;

import com.norvezo.domain.rfct.RfctError;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationResult;
import com.norvezo.syvivik.viewmodel.configuration.HardwareReadLauncherSource;
import com.norvezo.syvivik.viewmodel.configuration.ReadLauncherSource;

import kotlinx.coroutines.flow.SharedFlow;

public interface ConfigurationToolState2 {

    SharedFlow<ConfigurationResult> getRfctResultFlow();
    SharedFlow<RfctError> getRfctErrorFlow();
    SharedFlow<ReadLauncherSource> getRfctLauncherFlow();
    SharedFlow<HardwareReadLauncherSource> getNfcToolLauncherFlow();

    void postRfctError(RfctError rfctError);
    void postRfctResult(ConfigurationResult result);

    void launchRfct(int mid);
    void postNfcToolResult(@NonNull Object toolResult);
}
