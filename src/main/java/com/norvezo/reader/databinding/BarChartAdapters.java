/*
 * Fills MPAndroidChart bar charts from two chart models, one for fdr values and one for leak day
 * counts. Each adapter hides the chart when the visibility flag is false. Otherwise it builds a
 * BarDataSet from the model's entries, pairs it with the model's labels and sets it on the chart.
 * It then styles the axes with a black line at zero, limits the view to six bars and scrolls to
 * the last one before making the chart visible.
 */
package com.norvezo.reader.databinding;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.norvezo.reader.R;
import com.norvezo.reader.screens.garsarel.garsarel.utils.FdrsChartDataModel;
import com.norvezo.reader.screens.garsarel.garsarel.utils.LeaksChartDataModel;
import com.norvezo.reader.ui.charts.CubeFormatter;
import com.norvezo.reader.ui.charts.IntegerFormatter;

public class BarChartAdapters {

    @BindingAdapter("fdrsEntries")
    public static void bindFdrs(BarChart barChart, boolean isVisible, FdrsChartDataModel fdrsChartData) {
        // The model is not read in this branch and the chart keeps its previous data; it is only
        // hidden.
        if (!isVisible) {
            barChart.setVisibility(View.GONE);
        }
        else {
            // True only when the smallest value is under 1000 and the largest under 10000, e.g.
            // 850 and 9200; the same flag goes to CubeFormatter for both the bar values and the
            // axis labels.
            boolean areAllLargestFourDigit = (fdrsChartData.getSmallestFdr() < 1000
                    && fdrsChartData.getLargestFdr() < 10000);

            BarDataSet fdrsDataSet = new BarDataSet(fdrsChartData.getFdrsEntries(), "");

            fdrsDataSet.setColors(fdrsChartData.getColors());
            fdrsDataSet.setValueFormatter(new CubeFormatter(fdrsChartData.getMeterType(), areAllLargestFourDigit));
            fdrsDataSet.setValueTextSize(17f);
            BarData fdrsData = new BarData(fdrsChartData.getFdrsLabels(), fdrsDataSet);

            // Set on bar chart
            barChart.setData(fdrsData);
            barChart.setDescription("");
            barChart.getLegend().setEnabled(false);
            barChart.animateXY(1000, 1000);

            // Style left axis
            YAxis leftAxis = barChart.getAxisLeft();
            leftAxis.setDrawGridLines(true);
            leftAxis.setValueFormatter(new CubeFormatter(fdrsChartData.getMeterType(), areAllLargestFourDigit));
            leftAxis.setShowOnlyMinMax(true);

            // Worked example: smallest 200 and largest 1200 give (1200 - 20) / 2 = 590, so the
            // axis below spans 200 - 590 = -390 to 1200 + 590 = 1790.
            float padding = (fdrsChartData.getLargestFdr() - (fdrsChartData.getSmallestFdr() * 0.1f)) / 2f;

            // A black limit line at 0 marks the baseline whenever the padded axis range includes
            // zero.
            LimitLine ll = new LimitLine(0f);
            ll.setLineColor(ContextCompat.getColor(barChart.getContext(), android.R.color.black));
            leftAxis.addLimitLine(ll);

            leftAxis.setAxisMinValue(fdrsChartData.getSmallestFdr() - padding);
            leftAxis.setAxisMaxValue(fdrsChartData.getLargestFdr() + padding);

            YAxis rightAxis = barChart.getAxisRight();
            rightAxis.setDrawLabels(false);
            rightAxis.setDrawGridLines(false);

            XAxis xAxis = barChart.getXAxis();
            xAxis.setDrawGridLines(false);

            barChart.setDrawBorders(true);
            barChart.setDrawValueAboveBar(true);
            // At most six bars are shown at once, then the view moves to the last entry's index;
            // an empty entries list passes -1.
            barChart.setVisibleXRangeMaximum(6f);
            barChart.moveViewToX(fdrsChartData.getFdrsEntries().size() - 1);
            barChart.setVisibility(View.VISIBLE);

        }
    }

    @BindingAdapter("leaksEntries")
    public static void bindLeaks(BarChart barChart, boolean isVisible, LeaksChartDataModel leaksChartData) {
        // Unlike bindFdrs this returns early, leaving the chart's data and axis settings as they
        // were.
        if (!isVisible) {
            barChart.setVisibility(View.GONE);
            return;
        }

        YAxis axis = barChart.getAxisLeft();
        // getAxisLeft returns the same axis that is styled further down as leftAxis, so all
        // left-axis settings land on one object.
        axis.setAxisMinValue(-3);

        BarDataSet leakDataSet = new BarDataSet(leaksChartData.getLeaksEntries(), "");
        leakDataSet.setColor(ContextCompat.getColor(barChart.getContext(), R.color.leaks_bar_unselected));
        // Bar values use the shared no-dividers formatter, while the axis labels use a separate
        // IntegerFormatter built with the days string.
        leakDataSet.setValueFormatter(IntegerFormatter.INSTANCE_NODIVIDERS);

        BarData leakData = new BarData(leaksChartData.getLeaksLabels(), leakDataSet);

        barChart.setData(leakData);
        barChart.setDescription("");
        barChart.getLegend().setEnabled(false);
        barChart.animateXY(1000, 1000);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawLabels(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        rightAxis.setDrawGridLines(false);

        //Styling for Y axis
        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setValueFormatter(new IntegerFormatter(false, barChart.getContext().getString(R.string.days)));
        // Together with the minimum of -3 set above, the left axis spans -3 to 34, so the zero
        // line sits a little above the bottom edge.
        leftAxis.setAxisMaxValue(34f);

        // Styling for '0' limit line
        LimitLine ll = new LimitLine(0f);
        ll.setLineColor(ContextCompat.getColor(barChart.getContext(), android.R.color.black));
        leftAxis.addLimitLine(ll);

        barChart.setDrawBorders(true);
        barChart.setDrawValueAboveBar(true);
        barChart.setVisibleXRangeMaximum(6f);
        barChart.moveViewToX(leaksChartData.getLeaksEntries().size() - 1);
        barChart.setVisibility(View.VISIBLE);
    }

}
