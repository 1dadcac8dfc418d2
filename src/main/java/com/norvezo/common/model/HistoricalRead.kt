/*
 * Holds one past meter read with its index, source, reader and consumption text; instances order
 * newest read date first.
 */
package com.norvezo.common.model

import com.norvezo.reader.db.model.ReadSource
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.utils.NullSafeComparator
import java.io.Serializable
import org.joda.time.DateTime

data class HistoricalRead(
    var readType: ReadType = ReadType.Manual,
    var indexL: Long = -1L,
    var comment: String? = null,
    var readDate: DateTime = DateTime(),
    var gps: String? = null,
    var readSource: ReadSource? = null,
    var readerName: String? = null,
    var consumptionLitres: String? = null,
    var dailyConsumption: String? = null,
    @get:JvmName("isSkip") var skip: Boolean = false
) : Comparable<HistoricalRead>, Serializable {
    /**
     * The operands are swapped, comparing other's date to this one, so sorting gives descending
     * dates.
     */
    override fun compareTo(other: HistoricalRead): Int = NullSafeComparator.compare(other.readDate, this.readDate)
}
