package com.norvezo.common.masters.rfmaster;

import app.db.RouteItem;

import com.norvezo.common.events.ReadInProgress;
import com.norvezo.common.model.RenviTia;
import com.norvezo.common.reading.core.MeterReadFailures;
import com.norvezo.common.reading.core.SelectMeterFilter;
import com.norvezo.common.reading.core.SelectionResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GroupMeterSelection {

    /**
     * Selects the meters to read in a manual group read.
     * <p>
     * In other words, filters the parameters - the whole group - according to the {@link SelectMeterFilter}s.
     *
     * @param renviTia the meters selected to read
     * @param privoMex the filters to apply
     * @param meterReadFailures the object keeping statistics
     * @return the reading candidates; at most eight meters to read which pass the filter
     */
    public static SelectionResults pickMeters(RenviTia renviTia, SelectMeterFilter[] privoMex, MeterReadFailures meterReadFailures) {
        List<RouteItem> allMeters = renviTia.getRouteItems();
        List<SelectionResults> allPicks = new ArrayList<>();

        for (SelectMeterFilter filter : privoMex) {
            // prepare a collection for the application of each filter
            List<RouteItem> candidateMeters = new ArrayList<>(8);
            for (RouteItem candidate : allMeters) {
                if (filter.accepted(candidate, meterReadFailures)) {
                    // compute the result
                    if (!candidate.isReadSkippedOrEncrypted() && !ReadInProgress.contains(candidate.getId()) ) candidateMeters.add(candidate);
                    // The cap is checked only after a meter is accepted by the filter.
                    if (candidateMeters.size() == 8) break;
                }
            }
            allPicks.add(new SelectionResults(filter, candidateMeters));
        }

        // sort once, and take the first, which is the largest
        Collections.sort(allPicks);
        // Reversed, so the largest result comes first. An empty filter array makes get(0) throw.
        Collections.reverse(allPicks);

        return allPicks.get(0);
    }

}
