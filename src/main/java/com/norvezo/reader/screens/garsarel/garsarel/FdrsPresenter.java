/*
 * Fills a bar chart from the consumption values held in a read's Fdrs data and decides whether the
 * chart and its labels are shown. populateFdrs builds a new chart model for the meter type and
 * tries the given read first. When that leaves the chart hidden, it falls back to the form's
 * original reading. addFdrsEntries appends one bar, one color and one date label per consumption
 * pair to that shared model, and tracks the smallest and largest values seen.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import android.util.Pair;
import android.view.View;

import chart.FdrsChartDataModelKt;

import com.github.mikephil.charting.data.BarEntry;
import com.google.common.collect.Lists;
import com.norvezo.common.model.Fdrs;
import com.norvezo.common.model.MeterType;
import com.norvezo.common.model.Read;
import com.norvezo.reader.db.utils.Conversion;
import com.norvezo.reader.db.utils.ResourceUtils;

import java.util.List;

import org.joda.time.Period;
import org.joda.time.ReadableInstant;
import org.joda.time.format.DateTimeFormatter;

public class FdrsPresenter extends GarsaRelSubViewModel {
    public FdrsChartDataModelKt fdrsChartDataModel;

    public boolean fdrsVisible;

    public FdrsPresenter(GarsaRelViewModel viewModel) {
        super(viewModel);
    }

    public final void addFdrsEntries(Fdrs fdrs) {
        if (fdrs != null && !fdrs.isEmpty()) {
            Period fdrPeriod = fdrs.getFdrPeriod();
            DateTimeFormatter formatter;
            // The label pattern follows the period length: any months give MONTHLY, else any weeks
            // or days give WEEKLY_DAILY, else HOURLY; a one-day period picks WEEKLY_DAILY.
            if (fdrPeriod.getMonths() > 0) {
                formatter = Conversion.MONTHLY;
            } else if (fdrPeriod.getWeeks() > 0 || fdrPeriod.getDays() > 0) {
                formatter = Conversion.WEEKLY_DAILY;
            } else {
                formatter = Conversion.HOURLY;
            }

            int index = 0;
            fdrsVisible = false;
            // The list is reversed first, so the bar at index 0 comes from the last pair of the
            // stored list.
            List consumptions = Lists.reverse(fdrs.getConsumptions());
            // Zero or one pair adds nothing and leaves the chart hidden; two or more pairs mark it
            // visible.
            if (consumptions.size() > 1) {
                int colorPositive = ResourceUtils.getColor(2131099778);
                int colorNegative = ResourceUtils.getColor(2131099776);
                for (Pair pair : (List<Pair>) consumptions) {
                    long fdr = (Long) pair.first;
                    if (fdr < fdrsChartDataModel.getSmallestFdr()) {
                        fdrsChartDataModel.setSmallestFdr(fdr);
                    }

                    if (fdr > fdrsChartDataModel.getLargestFdr()) {
                        fdrsChartDataModel.setLargestFdr(fdr);
                    }

                    // Zero counts as positive; one color per bar keeps the color list aligned with
                    // the entries.
                    if (fdr >= 0) {
                        fdrsChartDataModel.getColors().add(colorPositive);
                    } else {
                        fdrsChartDataModel.getColors().add(colorNegative);
                    }
                    // The shared index keeps entries, colors and labels in step: the third pair
                    // lands at index 2 with the third color and third label.
                    fdrsChartDataModel.getFdrsEntries().add(new BarEntry(fdr, index++));
                    String label = formatter.print((ReadableInstant) pair.second);
                    fdrsChartDataModel.getFdrsLabels().add(label);

                    // if any readings are not 0, set visible to true for the graph to be displayed
                    if (fdr != 0) {
                        fdrsVisible = true;
                    }
                }
                fdrsVisible = true;
            }
        }
    }

    public FdrsChartDataModelKt getFdrsChartDataModel() {
        return fdrsChartDataModel;
    }

    public int getLabelVisibility() {
        return fdrsVisible ? View.VISIBLE : View.GONE;
    }

    public boolean isFdrsVisible() {
        return fdrsVisible;
    }

    public void populateFdrs(Read read, MeterType meterType) {
        // A fresh model per call drops the previous read's bars, and it must exist before
        // addFdrsEntries writes into it.
        fdrsChartDataModel = new FdrsChartDataModelKt(meterType);
        fdrsVisible = false;
        if (read != null) {
            addFdrsEntries(read.getFdrs());
        }

        if (!fdrsVisible) {
            Read originalReading = garsaRelViewModel.getOriginalReading();
            if (originalReading != null) {
                addFdrsEntries(originalReading.getFdrs());
            }
        }

        notifyChange();
    }
}
