/*
 * A NorriviaConfigEvent that carries MiuSpec data. fromBarcodeResult is false unless the caller
 * sets it.
 */
package com.norvezo.syvivik.viewmodel.configuration

import app.miu.MiuSpec

data class UpdateMiuSerial(val miuSerialData: MiuSpec,
                           val fromBarcodeResult: Boolean = false) : NorriviaConfigEvent
