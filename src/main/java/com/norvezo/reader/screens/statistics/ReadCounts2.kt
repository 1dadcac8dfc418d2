/*
 * Tallies meters into two counts by collection method, which are read back by chart position.
 */
package com.norvezo.reader.screens.statistics

import com.norvezo.reader.db.model.CollectionMethod
import db.MeterEntity

internal class ReadCounts2(var wireless: Int = 0, var manual: Int = 0)  {

    // 0: wireless read types, 1: manual and unknown
    fun getValue(position: Int): Int {
        when(position) {
            0 -> return wireless
            1 -> return manual
        }
        // Any position other than 0 or 1 yields 0.
        return 0
    }


        /**
         * Skips meters flagged deleted; Eyeball counts as manual, and every other method,
         * including any value the when does not name, counts as wireless.
         */
        fun incrementUnreadStatusForMeter(meterEntity : MeterEntity, deleted: Boolean) {
            if (! deleted) {
                when(meterEntity.collectionMethod) {
                    CollectionMethod.Eyeball -> {
                        manual++
                    }
                    else -> {
                        wireless ++
                    }
                }
            }
        }
}
