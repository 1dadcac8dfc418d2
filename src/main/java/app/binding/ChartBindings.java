/*
 * Binding helpers that either hide a BarChart or fill and style it, one for FDR values and one for
 * leak levels. Each builds a BarDataSet from the chart data's entries, pairs it with its labels,
 * configures the axes, a black zero limit line, borders and animation, then limits the viewport to
 * six bars scrolled to the last entry before showing the chart. chartData is read only when the
 * flag is true, so it may be null when the chart is hidden.
 */
package app.binding;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.norvezo.reader.R;

import app.chartdata.FdrsChartData;
import app.chartdata.LeaksChartData;
import app.formatter.FdrValueFormatter;
import app.formatter.LeaksValueFormatter;

/**
 * Bindings that fill {@code BarChart} views with FDR and leak data.
 */
public class ChartBindings {

    public static void bindFdrs(BarChart view, boolean hasFdrs, FdrsChartData chartData) {
        if (!hasFdrs) {
            view.setVisibility(View.GONE);
        } else {

            // The short format is used only when both bounds are small, e.g. smallest 850 and
            // largest 9200 gives short, but 850 and 12000 gives long.
            boolean bUseShortFormat = chartData.getSmallestFdr() < 1000 && chartData.getLargestFdr() < 10000;

            BarDataSet barDataSet = new BarDataSet(chartData.getFdrsEntries(), "");
            barDataSet.setColors(chartData.getColors());

            // Bar labels and the left axis each get their own formatter, built with the same meter
            // type and format choice.
            FdrValueFormatter formatter = new FdrValueFormatter(chartData.getMeterType(), bUseShortFormat);
            barDataSet.setValueFormatter(formatter);
            barDataSet.setValueTextSize(17f);

            BarData barData = new BarData(chartData.getFdrsLabels(), barDataSet);

            view.setData(barData);
            view.setDescription("");
            view.getLegend().setEnabled(false);
            view.animateXY(1000, 1000);

            YAxis leftAxis = view.getAxisLeft();
            leftAxis.setDrawGridLines(true);
            leftAxis.setValueFormatter(new FdrValueFormatter(chartData.getMeterType(), bUseShortFormat));
            leftAxis.setShowOnlyMinMax(true);

            float base = 0.1f;
            // Padding is half the span between the largest value and a tenth of the smallest, e.g.
            // smallest 200 and largest 1000 give offset (1000 - 20) / 2 = 490, so the axis runs
            // from -290 to 1490.
            float offset = (chartData.getLargestFdr() - base * chartData.getSmallestFdr()) / 2.0f;

            LimitLine zero = new LimitLine(0);
            zero.setLineColor(ContextCompat.getColor(view.getContext(), android.R.color.black));
            leftAxis.addLimitLine(zero);
            leftAxis.setAxisMinValue(chartData.getSmallestFdr() - offset);
            leftAxis.setAxisMaxValue(chartData.getLargestFdr() + offset);

            YAxis rightAxis = view.getAxisRight();
            rightAxis.setDrawLabels(false);
            rightAxis.setDrawGridLines(false);
            view.getXAxis().setDrawGridLines(false);

            view.setDrawBorders(true);
            view.setDrawValueAboveBar(true);

            view.setVisibleXRangeMaximum(6);
            // Scrolls so the last entry, at index size minus one, sits at the view's edge after
            // the six-bar limit is set.
            view.moveViewToX(chartData.getFdrsEntries().size() - 1);

            // The chart is made visible only after data and styling are in place.
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void bindLeaks(BarChart view, boolean hasFdrs, LeaksChartData chartData) {
        if (!hasFdrs) {
            view.setVisibility(View.GONE);
        } else {

            YAxis leftAxis = view.getAxisLeft();
            // The left axis is fixed to the range -3 to 34 (the maximum is set further down),
            // whatever the leak values are.
            leftAxis.setAxisMinValue(-3f);

            BarDataSet barDataSet = new BarDataSet(chartData.getLeaksEntries(), "");
            barDataSet.setColor(ContextCompat.getColor(view.getContext(), R.color.brand_primary_color));

            // Bar value labels use the shared no-dividers formatter, while the axis gets its own
            // formatter built with the leak_n_db string.
            LeaksValueFormatter formatter = LeaksValueFormatter.INSTANCE_NODIVIDERS;
            barDataSet.setValueFormatter(formatter);

            BarData barData = new BarData(chartData.getLeaksLabels(), barDataSet);

            view.setData(barData);
            view.setDescription("");
            view.getLegend().setEnabled(false);
            view.animateXY(1000, 1000);

            YAxis yAxisRight = view.getAxisRight();
            yAxisRight.setDrawLabels(false);
            view.getXAxis().setDrawGridLines(false);

            YAxis yAxisLeft = view.getAxisLeft();

            yAxisRight.setDrawGridLines(false);
            yAxisLeft.setDrawGridLines(false);

            yAxisLeft.setValueFormatter(new LeaksValueFormatter(false, view.getContext().getString(R.string.leak_n_db)));

            yAxisLeft.setAxisMaxValue(34f);

            LimitLine zero = new LimitLine(0);
            zero.setLineColor(ContextCompat.getColor(view.getContext(), android.R.color.black));
            yAxisLeft.addLimitLine(zero);

            view.setDrawBorders(true);
            view.setDrawValueAboveBar(true);

            view.setVisibleXRangeMaximum(6);
            // Needs the six-bar limit set first, so the move lands on the newest entry.
            view.moveViewToX(chartData.getLeaksEntries().size() - 1);

            view.setVisibility(View.VISIBLE);
        }
    }
}
