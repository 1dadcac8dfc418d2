/*
 * Turns each hardware-read request emitted by a flow into an activity launch, picking the chain
 * launcher or the plain read launcher by the request's withKeys flag.
 */
package com.norvezo.syvivik.composable

import androidx.activity.compose.ManagedActivityResultLauncher
import com.norvezo.syvivik.viewmodel.configuration.HardwareReadLauncherSource
import com.norvezo.syvivik.viewmodel.configuration.INfcToolLauncher
import kotlinx.coroutines.flow.FlowCollector

class NfcToolLaunchCollector(
    val chainLauncher: ManagedActivityResultLauncher<INfcToolLauncher.NfcToolLaunchChainWithKeys, *>,
    val readLauncher: ManagedActivityResultLauncher<Any?, *>,
) : FlowCollector<HardwareReadLauncherSource> {
    override suspend fun emit(value: HardwareReadLauncherSource) {
        if (value.withKeys)
            // When withKeys is set, the value must be the chain type, or the cast throws.
            chainLauncher.launch(value as INfcToolLauncher.NfcToolLaunchChainWithKeys)
        else
            readLauncher.launch(value.readLauncher)
    }
}
