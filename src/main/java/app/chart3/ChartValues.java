/*
 * Read-only view of a chart's axis ranges, steps, entry model and major-entry count, which the
 * helpers in ChartValuesKt derive from.
 */
package app.chart3;

import chartmodel.ChartDataSet;

public interface ChartValues {
    ChartDataSet getChartEntryModel();

    float getLengthX();

    float getLengthY();

    int getMaxMajorEntryCount();

    float getMaxX();

    float getMaxY();

    float getMinX();

    float getMinY();

    float getStepX();

    float getXStep();
}
