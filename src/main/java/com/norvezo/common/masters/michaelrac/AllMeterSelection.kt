package com.norvezo.common.masters.michaelrac

import app.db.RouteItem
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.MeterReadFailures
import com.norvezo.common.reading.core.SelectMeterFilter
import com.norvezo.common.reading.core.SelectionResults
import com.norvezo.reader.db.model.MeterFlags

/**
 * Select all meters from the route that meet simple requirements.
 */
class AllMeterSelection constructor(private val route: Route) {

    fun pickAllMeters(filters:Array<SelectMeterFilter>): SelectionResults {
        val unfilteredCandidates = route.filteredRouteItems

        // search for meters that match current filter conditions
        val failures = MeterReadFailures() // we don't check individual failure conditions here, just use MeterReadFailures for its error signaling
        val meters = ArrayList<RouteItem>(100)
        // Filters are tried in order. The first filter that accepts any meter decides the result,
        // and later filters are not consulted.
        for(f in filters) {
            unfilteredCandidates.forEach {
                // Meters flagged as needing a survey are excluded under every filter.
                if (f.accepted(it, failures) && !it.hasMeterFlag(MeterFlags.isNeedsSurvey)) {
                    meters.add(it)
                }
            }

            // filtering succeeded, return before trying the next filter
            if (meters.size > 0)
                return SelectionResults(f, meters)
        }

        // we failed to find any suitable meters
        return SelectionResults(0, 0, emptyList())
    }
}
