package com.norvezo.common.reading.core.mbus

import com.norvezo.common.masters.itronwmbusdriver.gson.MbusData
import com.norvezo.common.masters.michaelrac.WMBusReadParser

/**
 * Interface for parsing out mbus data
 */
interface IMBusParser {
    /**
     * Extract index and alarms
     *
     * @param mbusData MbusData tree to extract the data from
     * @param wMBusReadParser parser which receives the extracted index and alarms
     */
    fun extractIndexAndAlarms(
        mbusData: MbusData,
        wMBusReadParser: WMBusReadParser
    )
}
