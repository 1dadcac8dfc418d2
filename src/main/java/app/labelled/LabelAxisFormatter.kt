/*
 * Reads an axis value as an index and shows the x label of the point at that index.
 */
package app.labelled

import app.chart3.ChartValues
import app.format.AxisValueFormatter

class LabelAxisFormatter(val labelledPoints: List<LabelledPoint>) : AxisValueFormatter<ChartValues> {
    override fun formatValue(value: Float, chartValues: ChartValues): CharSequence {
        // toInt truncates toward zero, so 2.7 shows point 2; indexes outside the list give empty
        // text.
        return labelledPoints.getOrNull(value.toInt())?.xLabel ?: ""
    }

}
