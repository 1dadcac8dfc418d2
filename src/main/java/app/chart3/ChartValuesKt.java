/*
 * Derives axis lengths, the step and the major-entry count from a ChartValues' min, max and step
 * getters.
 */
package app.chart3;

public abstract class ChartValuesKt {

    public static float getLengthX(ChartValues chartValues) {
        return chartValues.getMaxX() - chartValues.getMinX();
    }

    public static float getLengthY(ChartValues chartValues) {
        return chartValues.getMaxY() - chartValues.getMinY();
    }

    public static int getMaxMajorEntryCount(ChartValues chartValues) {
        // Counts ticks including both ends: a range of 10 with step 2.5 gives ceil(1 + 4) = 5; a
        // zero step over a nonzero range gives Integer.MAX_VALUE.
        return (int) (float) Math.ceil(1.0f + (Math.abs(chartValues.getMaxX() - chartValues.getMinX()) / chartValues.getXStep()));
    }

    @kotlin.f_2
    public static void getStepX$annotations() {
    }

    public static float getStepX(ChartValues chartValues) {
        return chartValues.getXStep();
    }
}
