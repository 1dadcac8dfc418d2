package app.charts

import b6.a_2
import java.text.NumberFormat
import k6.g_2

class DecimalValueFormatter(
    val points: List<LabelledPoint>,
    val format: NumberFormat) : a_2 {

    /**
     * Truncates the value to a point index: 2.7 reads point 2; missing points give empty.
     */
    override fun formatValue(value: Float, chartValues: g_2): CharSequence = points.getOrNull(value.toInt())?.run {
        format.format(this.yValue)
    } ?: ""
}
