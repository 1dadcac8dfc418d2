package com.norvezo.reader.screens.statistics

import app.db.MeterEntity
import com.norvezo.reader.db.model.CollectionMethod

class UnknownReadCountsByType(
    var wireless: Int = 0,
    var manual: Int = 0
)
{
    /**
     * Only meters with neither an index nor a skip are counted; Eyeball goes to manual, every
     * other method to wireless.
     */
    fun incrementUnreadStatusForMeter(meterEntity: MeterEntity, hasIndexOrSkip: Boolean)
    {
        if (!hasIndexOrSkip) {
            when (meterEntity.collectionMethod)
            {
                CollectionMethod.Eyeball -> manual++
                else -> wireless++
            }
        }
    }

    /**
     * Index 0 is wireless, 1 is manual; any other index yields 0.
     */
    fun getValue(idx: Int): Int = when (idx) {
        0 -> wireless
        1 -> manual
        else -> 0
    }
}
