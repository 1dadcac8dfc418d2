package app.charts

import b6.a_2
import k6.g_2

class XLabelFormatter(val points: List<LabelledPoint>) : a_2 {
    /**
     * Truncates the value to a point index; values with no matching point show no label.
     */
    override fun formatValue(value: Float, chartValues: g_2): CharSequence = points.getOrNull(value.toInt())?.xLabel ?: ""
}
