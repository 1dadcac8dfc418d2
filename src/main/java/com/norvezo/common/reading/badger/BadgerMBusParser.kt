package com.norvezo.common.reading.badger

import com.norvezo.common.masters.itronwmbusdriver.gson.MbusData
import com.norvezo.common.masters.michaelrac.WMBusReadParser
import com.norvezo.common.reading.core.mbus.GenericMBusParser
import com.norvezo.common.reading.core.mbus.IMBusParser

/**
 * M-Bus parser for Badger meters. The index is read the same way as by [GenericMBusParser].
 */
object BadgerMBusParser : IMBusParser {

    /**
     * Delegates entirely to the generic index extraction, so Badger data is read exactly as
     * generic M-Bus data and nothing brand-specific is added.
     */
    override fun extractIndexAndAlarms(
        mbusData: MbusData,
        wMBusReadParser: WMBusReadParser
    ) {
        GenericMBusParser.extractGenericMBUSIndex(mbusData, wMBusReadParser)
    }
}
