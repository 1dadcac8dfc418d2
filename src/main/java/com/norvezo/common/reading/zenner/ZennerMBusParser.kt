package com.norvezo.common.reading.zenner

import com.norvezo.common.masters.itronwmbusdriver.gson.MbusData
import com.norvezo.common.masters.michaelrac.WMBusReadParser
import com.norvezo.common.reading.core.mbus.GenericMBusParser
import com.norvezo.common.reading.core.mbus.IMBusParser

object ZennerMBusParser : IMBusParser {
    override fun extractIndexAndAlarms(mbusData: MbusData, wMBusReadParser: WMBusReadParser) {
        // Zenner frames carry the standard instantaneous volume block and message identifier.
        GenericMBusParser.extractIndexAndAlarms(mbusData, wMBusReadParser)
    }
}
