/*
 * Reads the index from Hydrus M-Bus data by passing it straight to the generic M-Bus extraction,
 * so no Hydrus-specific alarm handling happens here.
 */
package com.norvezo.common.reading.hydrus

import com.norvezo.common.masters.itronwmbusdriver.gson.MbusData
import com.norvezo.common.masters.michaelrac.WMBusReadParser
import com.norvezo.common.reading.core.mbus.GenericMBusParser
import com.norvezo.common.reading.core.mbus.IMBusParser

object HydrusMBusParser : IMBusParser {
    override fun extractIndexAndAlarms(mbusData: MbusData, wMBusReadParser: WMBusReadParser) {
        GenericMBusParser.extractGenericMBUSIndex(mbusData, wMBusReadParser)
    }
}
