/*
 * Callback with two drawing hooks, behind and above the chart, each given a context and bounds.
 */
package app.chart.overlay;

import android.graphics.RectF;

import app.chart.ChartDrawContext;

public interface ChartDrawListener {
    void onDrawAboveChart(ChartDrawContext chartDrawContext, RectF rectF);
    void onDrawBehindChart(ChartDrawContext chartDrawContext, RectF rectF);
}
