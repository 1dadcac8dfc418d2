/*
 * Builds launchers for two NFC flows. The first returns an init-keys, transfer-keys and read
 * launcher as one triple. The second returns only a read launcher that skips key initialisation.
 */
package com.norvezo.reader.syvivik

import android.content.Intent
import com.google.gson.Gson
import com.norvezo.common.model.Meter
import ixlatix.NfcReadLauncher
import ixlatix.InitKeysLauncher
import ixlatix.TransferKeysLauncher

object NfcLaunchFactory {
    /**
     * The init-keys parser and the read launcher both get the meter and Gson; the transfer
     * launcher takes no arguments.
     */
    fun nfcBeingLaunchedByInitialisingKeys(meter: Meter, initKeysIntent: Intent, gson: Gson) : Triple<InitKeysLauncher, TransferKeysLauncher, NfcReadLauncher> =
        Triple(NfcInitKeysResultParser(meter, initKeysIntent, gson), NfcTransferKeysLauncher(), NfcReadRequestLauncher(meter, gson))

    fun nfcSkipKeysInitAndOpenImmediately(meter: Meter, openNfcIntent: Intent, gson: Gson) : NfcReadLauncher =
            NfcSkipKeysLauncher(meter, gson)

}
