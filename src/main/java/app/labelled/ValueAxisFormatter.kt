/*
 * Reads an axis value as a point index and shows that point's y value, formatted with the given
 * NumberFormat and followed by the suffix.
 */
package app.labelled

import app.chart3.ChartValues
import app.format.AxisValueFormatter
import java.text.NumberFormat

class ValueAxisFormatter(
    val points: List<LabelledPoint>,
    val format: NumberFormat,
    val suffix: String
) : AxisValueFormatter<ChartValues> {
    override fun formatValue(value: Float, chartValues: ChartValues): CharSequence {
        // An index outside the list gives empty text.
        return points.getOrNull(value.toInt())?.let {
            format.format(it.yValue) + suffix
        } ?: ""
    }

}
