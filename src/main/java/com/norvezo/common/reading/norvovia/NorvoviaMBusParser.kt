package com.norvezo.common.reading.norvovia

import com.norvezo.common.masters.itronwmbusdriver.gson.MbusData
import com.norvezo.common.masters.michaelrac.WMBusReadParser
import com.norvezo.common.reading.core.mbus.GenericMBusParser
import com.norvezo.common.reading.core.mbus.IMBusParser

object NorvoviaMBusParser : IMBusParser {
    /**
     * Has no Norvovia-specific decoding and delegates entirely to generic M-Bus index extraction.
     */
    override fun extractIndexAndAlarms(mbusData: MbusData, wMBusReadParser: WMBusReadParser) = GenericMBusParser.extractGenericMBUSIndex(mbusData, wMBusReadParser)
}
