/*
 * Supplies the MBus parser for Sappel meters, which extracts the index by passing the data and
 * read parser unchanged to the generic MBus index extraction.
 */
package com.norvezo.common.sappel

import com.norvezo.common.masters.itronwmbusdriver.gson.MbusData
import com.norvezo.common.masters.michaelrac.WMBusReadParser
import com.norvezo.common.reading.core.mbus.GenericMBusParser
import com.norvezo.common.reading.core.mbus.IMBusParser

/**
 * Parses Sappel MBus.
 */
object SappelMBusParser : IMBusParser {
    override fun extractIndexAndAlarms(mbusData: MbusData, wMBusReadParser: WMBusReadParser) {
        GenericMBusParser.extractGenericMBUSIndex(mbusData, wMBusReadParser)
    }
}
