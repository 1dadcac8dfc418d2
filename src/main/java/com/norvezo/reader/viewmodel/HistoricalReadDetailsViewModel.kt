/*
 * Prepares a meter's historical reads for a data-bound details view. populate keeps at most the
 * route's maxHistReads entries by walking the meter's reads from the end, decides whether history
 * is shown, and calls notifyChange so the bindings re-read every property. The lateinit fields
 * stay unset until populate has run.
 */
package com.norvezo.reader.viewmodel

import androidx.databinding.BaseObservable
import com.norvezo.common.model.HistoricalReads
import com.norvezo.common.model.Meter
import com.norvezo.common.model.MeterType
import com.norvezo.common.model.route.Route

class HistoricalReadDetailsViewModel : BaseObservable() {
    lateinit var meterType: MeterType
    lateinit var historicalReads: HistoricalReads
    var isDisplayHistoricalReads = false
    var maxHistReads = 0

    var displayConsumptions = false
    lateinit var meter: Meter

    fun populate(meter: Meter, suppressHistory: Boolean, displayConsumptions: Boolean) {
        this.meter = meter
        this.displayConsumptions = displayConsumptions

        maxHistReads = Route.getInstance().maxHistReads

        val hists = HistoricalReads()
        // A count of zero or below skips nothing. Example: 5 reads with a limit of 3 gives 2 to
        // skip, so the reverse walk drops the last two reads and keeps original positions 2, 1, 0
        // in that order.
        var toSkipDueToMaxHistReads = meter.historicalReads.size - maxHistReads
        for ((index, value) in meter.historicalReads.descendingIterator().withIndex()) {
            if (toSkipDueToMaxHistReads > 0 && index < toSkipDueToMaxHistReads) {
                continue
            }

            hists.add(value)
        }
        this.historicalReads = hists

        meterType = meter.meterType
        // History shows only when it is not suppressed and at least one read survived the limit.
        isDisplayHistoricalReads = isDisplayHistoricalReadsAllowed(hists.isEmpty(), suppressHistory)

        notifyChange()
    }

    private fun isDisplayHistoricalReadsAllowed(readsEmpty: Boolean, suppressHistory: Boolean): Boolean {
        return !suppressHistory && !readsEmpty
    }
}
