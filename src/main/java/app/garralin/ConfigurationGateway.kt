package app.garralin

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.norvezo.syvivik.viewmodel.configuration.ReadLauncherProvider
import com.norvezo.syvivik.viewmodel.configuration.RfctResult

/**
 * RFCT and NFC tool configuration for one meter (mid). Kotlin form of ConfigurationGateway.java
 * (which stays pending as its twin): the suspend members the implementation overrides.
 */
interface ConfigurationGateway {
    /** Failures come back inside Result rather than being thrown. */
    suspend fun launchNfc(mid: Int): Result<ReadLauncherProvider>

    suspend fun launchRFCT(mid: Int): RfctResult

    suspend fun notifyNfcToolConfigurationOccurred(mid: Int, message: String, callback: () -> Unit): Result<Unit>

    suspend fun notifyRfctConfigurationOccurred(
        mid: Int,
        message: String,
        callback: () -> Unit,
        block: SemanticsPropertyReceiver.() -> Unit,
    ): RfctResult
}
