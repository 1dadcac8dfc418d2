/*
 * Prepares bar-chart data for a reading's consumption values (FDRs). populateFdrs starts a fresh
 * chart model, fills it from the new read, and falls back to the original reading only when
 * nothing was charted. internalDisplayFdrs reverses the consumptions and records, per bar, the
 * value, colour, period-based label and running minimum and maximum in the model. fdrsVisible then
 * drives both the chart and its label visibility.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import android.util.Pair;
import android.view.View;

import com.github.mikephil.charting.data.BarEntry;
import com.google.common.collect.Lists;
import com.norvezo.common.model.Fdrs;
import com.norvezo.common.model.MeterType;
import com.norvezo.common.model.Read;
import com.norvezo.reader.R;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.Localization;
import com.norvezo.reader.screens.garsarel.garsarel.utils.FdrsChartDataModel;

import java.util.List;

import org.joda.time.Period;
import org.joda.time.ReadableInstant;
import org.joda.time.format.DateTimeFormatter;

public class FdrsViewModel extends GarsaRelSubViewModel {
    private boolean fdrsVisible;

    private FdrsChartDataModel fdrsChartDataModel;

    public FdrsViewModel(GarsaRelViewModel garsaRelViewModel) {
        super(garsaRelViewModel);
    }

    public boolean isFdrsVisible() {
        return fdrsVisible;
    }

    public FdrsChartDataModel getFdrsChartDataModel() {
        return fdrsChartDataModel;
    }

    public void populateFdrs(Read read, MeterType meterType) {
        // A new model per populate keeps bars from a previous reading from accumulating.
        fdrsChartDataModel = new FdrsChartDataModel(meterType);
        fdrsVisible = false;

        // If the new read has FDRs - display these.
        if (read != null) {
            // Filling the model always sets fdrsVisible to true, so the fallback below runs only
            // while the model is still empty.
            internalDisplayFdrs(read.getFdrs());
        }

        // If we failed to lookup a read (note the above if might also have failed to display a graph)
        // or it didn't have an FDR - we'll look to see if the old read had FDRs.
        // (remember this could be null too - don't assume it's been a valid read id or it was populated with FDRs).
        if (!fdrsVisible) {
            Read originalReading = garsaRelViewModel.getOriginalReading();
            if (originalReading != null) {
                internalDisplayFdrs(originalReading.getFdrs());
            }
        }

        notifyChange();
    }

    /**
     * Returns without changes for null or empty FDRs. Only a list with more than one consumption
     * is charted, so a single value shows no graph.
     */
    private void internalDisplayFdrs(Fdrs fdrs) {
        if (fdrs == null || fdrs.isEmpty()) {
            return;
        }

        final DateTimeFormatter fdrFormatter = getGraphFormatFromFdrPeriod(fdrs.getFdrPeriod());

        int index = 0;
        fdrsVisible = false;

        List<? extends Pair<Long, ? extends ReadableInstant>> fdrList = fdrs.getConsumptions();
        // Bars are numbered from 0 in reverse of the getConsumptions order; for example, [c0, c1,
        // c2] gives c2 at x 0 and c0 at x 2.
        fdrList = Lists.reverse(fdrList);

        if (fdrList.size() > 1) {
            int fdrNeutralColour = Localization.getColor(R.color.fdr_bar_unselected);
            int fdrNegativeColour = Localization.getColor(R.color.fdr_bar_negative);

            for (Pair<Long, ? extends ReadableInstant> fdr : fdrList) {
                // Running minimum and maximum are kept against the model's starting values.
                if (fdr.first < fdrsChartDataModel.getSmallestFdr()) {
                    fdrsChartDataModel.setSmallestFdr(fdr.first);
                }
                if (fdr.first > fdrsChartDataModel.getLargestFdr()) {
                    fdrsChartDataModel.setLargestFdr(fdr.first);
                }

                // Zero counts as non-negative and gets the neutral colour; only values below zero
                // use the negative colour.
                fdrsChartDataModel.getColors().add(fdr.first >= 0 ? fdrNeutralColour : fdrNegativeColour);
                fdrsChartDataModel.getFdrsEntries().add(new BarEntry(fdr.first, index++));
                fdrsChartDataModel.getFdrsLabels().add(fdrFormatter.print(fdr.second));

                if (fdr.first != 0) {
                    fdrsVisible = true;
                }
            }

            fdrsVisible = true;
        }
    }

    /**
     * Months take precedence: 1 month 2 days gives MONTHLY, 0 months 3 days gives WEEKLY_DAILY,
     * and a period with no months, weeks or days gives HOURLY.
     */
    private DateTimeFormatter getGraphFormatFromFdrPeriod(Period fdrPeriod) {
        DateTimeFormatter formatter;
        if (fdrPeriod.getMonths() > 0) {
            formatter = Conversion.MONTHLY;
        } else if (fdrPeriod.getWeeks() > 0 || fdrPeriod.getDays() > 0) {
            formatter = Conversion.WEEKLY_DAILY;
        } else {
            formatter = Conversion.HOURLY;
        }
        return formatter;
    }

    /**
     * GONE rather than INVISIBLE, so the label takes no space when there is no chart.
     */
    public int getLabelVisibility() {
        return fdrsVisible ? View.VISIBLE : View.GONE;
    }
}
