package app.chart.overlay

import android.graphics.RectF
import app.chart.ChartDrawContext

// Default no-op draw hooks for chart draw listeners.
public fun onDrawAboveChart(listener: ChartDrawListener, context: ChartDrawContext, bounds: RectF) {
}

/**
 * Does nothing, so callers can always invoke it, whatever the listener.
 */
public fun onDrawBehindChart(listener: ChartDrawListener, context: ChartDrawContext, bounds: RectF) {
}
