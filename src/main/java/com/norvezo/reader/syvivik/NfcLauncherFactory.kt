/*
 * Builds the NFC launchers for each flow: a key-init, key-transfer and read set, a read that skips
 * key setup, and a licence update.
 */
package com.norvezo.reader.syvivik

import android.content.Intent
import com.google.gson.Gson
import com.norvezo.common.model.Meter
import com.norvezo.syvivik.contracts.INFCConfigInitKeysLauncher
import app.launch.contracts.NfcReadLauncher
import com.norvezo.syvivik.contracts.INFCTransferKeysLauncher
import app.launch.contracts.NfcUpdateLicenseLauncher

object NfcLauncherFactory {
    /**
     * Only the init launcher receives the supplied intent; the read launcher builds its own from
     * the meter.
     */
    fun nfcBeingLaunchedByInitialisingKeys(
        meter: Meter,
        initKeysIntent: Intent,
        gson: Gson
    ): Triple<INFCConfigInitKeysLauncher, INFCTransferKeysLauncher, NfcReadLauncher> = Triple(
        NfcInitKeysLauncher(meter, initKeysIntent, gson),
        NfcTransferKeysLauncher(),
        NfcReadRequestLauncher(meter, gson)
    )

    fun nfcSkipKeysInitAndOpenImmediately(
        meter: Meter,
        openNfcIntent: Intent,
        gson: Gson
    ): NfcReadLauncher = NfcSkipKeysLauncher(meter, gson)

    /**
     * Each call returns a fresh launcher.
     */
    fun nfcUpdateLicenseLauncher(): NfcUpdateLicenseLauncher =
        NfcLicenseUpdateLauncher()
}
