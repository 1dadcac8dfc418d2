/*
 * Default no-op hooks for ChartDecoration drawing above or behind the chart.
 */
package ui.chart

import android.graphics.RectF
import draw.ChartContext

fun ChartDecoration.onDrawAboveChart(context: ChartContext, bounds: RectF) = Unit

fun ChartDecoration.onDrawBehindChart(context: ChartContext, bounds: RectF) = Unit
