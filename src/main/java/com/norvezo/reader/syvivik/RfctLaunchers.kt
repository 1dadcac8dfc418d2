package com.norvezo.reader.syvivik

import android.content.Intent
import app.launch.contracts.Cyble5InitKeysLauncher
import app.launch.contracts.Cyble5ReadLauncher
import app.launch.contracts.Cyble5TransferKeysLauncher
import com.google.gson.Gson
import com.norvezo.common.model.Meter

/**
 * Helper object to create RFCT launchers for the secure read workflow.
 */
object RfctLaunchers {
    
    /**
     * Creates a RFCT read launcher for the given intent.
     */
    fun launchRfctOpenReading(
        meter: Meter,
        intent: Intent
    ): Cyble5ReadLauncher {
        // Wrap the intent in an RfctOpenReadingLauncher
        return RfctOpenReadingLauncher(intent)
    }
    
    /**
     * Creates RFCT launchers for the secure read workflow.
     * This includes key init and transfer keys.
     */
    fun launchRfctWithKeyInit(
        meter: Meter,
        initKeysIntent: Intent,
        gson: Gson
    ): Triple<Cyble5InitKeysLauncher, Cyble5TransferKeysLauncher, Cyble5ReadLauncher> {
        // Create key init launcher with the configuration intent
        val rfctKeyInit = RfctKeyInitLauncher(meter, initKeysIntent, gson)
        
        // Create transfer keys launcher
        val rfctTransferKeys = RfctTransferKeysLauncher()
        
        // Create the read launcher
        val rfctRead = RfctReadLauncher(meter, gson)
        
        // The order follows the workflow: init keys, then transfer keys, then read. Every call
        // creates new launchers, and key init and read share the same meter and Gson.
        return Triple(rfctKeyInit, rfctTransferKeys, rfctRead)
    }
}
