/*
 * Picks a vendor read parser by which data block the M-Bus data carries, or falls back to generic
 * index extraction when none is present. The chosen parser is built from the route, read entity
 * and meter type of the given WMBusReadParser plus a fixed collection method. After its extended
 * parse runs, its alarms are appended to that WMBusReadParser's alarm list.
 */
package com.norvezo.common.reading.itron

import com.norvezo.common.masters.michaelrac.WMBusReadParser
import com.norvezo.common.reading.core.ExtendedReadParser
import com.norvezo.common.reading.core.mbus.GenericMBusParser
import com.norvezo.common.reading.core.mbus.IMBusParser
import com.norvezo.common.reading.itron.cyble5.Cyble5ReadParser
import com.norvezo.common.reading.itron.intelisNBIoT.IntelisNBIoTReadParser
import com.norvezo.common.reading.itron.intelisV2.IntelisV2ReadParser
import com.norvezo.common.masters.itronwmbusdriver.gson.MbusData
import com.norvezo.reader.db.model.CollectionMethod

object ItronMBusParser : IMBusParser {

    override fun extractIndexAndAlarms(
        mbusData: MbusData,
        wMBusReadParser: WMBusReadParser
    ) {
        val cyble5Data =
            mbusData.cyble5Data
        val intelisV2Data =
            mbusData.intelisV2Data
        val intelisWaterCellularData = mbusData.intelisWaterCellularData
        // The order sets priority when several blocks are present: Cyble5 beats IntelisV2, which
        // beats the cellular block, so data with both cyble5Data and intelisV2Data gets a
        // Cyble5ReadParser.
        val extendedReadParser: ExtendedReadParser? = if (cyble5Data != null) Cyble5ReadParser(
            wMBusReadParser.route,
            wMBusReadParser.readEntity,
            wMBusReadParser.meterType,
            CollectionMethod.Cyble5Mobile868
        ) else if (intelisV2Data != null) IntelisV2ReadParser(
            wMBusReadParser.route,
            wMBusReadParser.readEntity,
            wMBusReadParser.meterType,
            CollectionMethod.IntelisV2Mobile
        ) else if (intelisWaterCellularData != null) IntelisNBIoTReadParser(
            wMBusReadParser.route,
            wMBusReadParser.readEntity,
            wMBusReadParser.meterType,
            CollectionMethod.IntelisNBIoT
        ) else null

        if (extendedReadParser != null) {
            extendedReadParser.onParseExtendedData()
            val alarmsForMBus = extendedReadParser.alarms
            // A null alarm list adds nothing.
            alarmsForMBus?.let { wMBusReadParser.alarms.addAll(it) }
            // Returning here keeps a vendor-parsed read out of the generic extraction below.
            return
        }

        // Reached only when all three vendor blocks are null.
        GenericMBusParser.extractGenericMBUSIndex(mbusData, wMBusReadParser)
    }
}
