/*
 * Data-binding state for a meter's history: populate trims the meter's reads to the route limit,
 * decides whether to show the section, then notifies all bindings. The lateinit fields stay unset
 * until populate runs.
 */
package com.norvezo.reader.viewmodel

import androidx.databinding.BaseObservable
import com.norvezo.common.model.HistoricalReads
import com.norvezo.common.model.Meter
import com.norvezo.common.model.MeterType
import com.norvezo.common.model.route.Route

class MeterHistoryObservable : BaseObservable() {

    lateinit var historicalReads: HistoricalReads
    lateinit var meter: Meter
    lateinit var meterType: MeterType
    var isDisplayHistoricalReads: Boolean = false
    var displayConsumptions: Boolean = false
    var maxHistReads: Int = 0

    fun populate(meter: Meter, hideHistoricalReads: Boolean, displayConsumptions: Boolean) {
        this.meter = meter
        this.displayConsumptions = displayConsumptions
        this.maxHistReads = Route.getInstance().maxHistReads

        val limitedHistory = HistoricalReads()
        // With 12 reads and a limit of 10, excess is 2; zero or negative means nothing is skipped.
        val excess = meter.historicalReads.size() - maxHistReads

        // Walking from the tail, the first excess entries are dropped and the rest are added in
        // descending order.
        val iter = meter.historicalReads.descendingIterator()
        var count = 0
        while (iter.hasNext()) {
            if (excess > 0 && count < excess) {
                iter.next()
                count++
                continue
            }
            limitedHistory.add(iter.next())
        }
        this.historicalReads = limitedHistory

        this.meterType = meter.meterType

        val hasHistoricalReads = !limitedHistory.isEmpty
        this.isDisplayHistoricalReads = !hideHistoricalReads && hasHistoricalReads

        notifyChange()
    }

}
