/*
 * Truncates a bottom-axis value to a point index, so 2.7 reads point 2's xLabel. Any index with no
 * point gives an empty label.
 */
package app.charts

import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.chart.values.ChartValues

class XLabelFormatter(val points: List<LabelledPoint>) : AxisValueFormatter<AxisPosition.Horizontal.Bottom> {
    override fun formatValue(value: Float, chartValues: ChartValues): CharSequence = points.getOrNull(value.toInt())?.xLabel ?: ""
}
