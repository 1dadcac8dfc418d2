/*
 * Wires together the handlers used to start an RFCT session, either for an open reading or for a
 * reading that needs a key exchange first.
 */
package com.norvezo.reader.syvivik

import android.content.Intent
import com.google.gson.Gson
import ixlatix.Cyble5InitKeysLauncher
import ixlatix.Cyble5TransferKeysLauncher
import ixlatix.ConfigurationToolIntentHandler
import com.norvezo.common.model.Meter

@OptIn(ExperimentalStdlibApi::class)
object RfctLauncher {

    fun launchRfctOpenReading(
        meter: Meter,
        intent: Intent
    ): ConfigurationToolIntentHandler =
        RfctConfigIntentHandler(intent)

    // Returns the key init launcher, the transfer keys intent factory and the reading result handler
    fun launchRfctWithKeyInit(
        meter: Meter,
        initKeysIntent: Intent,
        gson: Gson
    ): Triple<Cyble5InitKeysLauncher,Cyble5TransferKeysLauncher,ConfigurationToolIntentHandler> {
        // The key exchange handler fills the init-keys launcher slot of the triple.
        val receiverParse = RfctKeyExchangeIntentHandler(meter, initKeysIntent, gson)
        return Triple(
            receiverParse,
            RfctKeyInitIntentFactory(),
            RfctReadIntentHandler(meter, gson)
        )
    }
}
