package app.charts

import java.text.NumberFormat
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.chart.values.ChartValues

class DecimalValueFormatter(
    val points: List<LabelledPoint>,
    val format: NumberFormat,
    val suffix: String = "") : AxisValueFormatter<AxisPosition.Horizontal.Top> {

    /**
     * Truncates the value to a point index: 2.7 reads point 2, followed by suffix; missing points give empty.
     */
    override fun formatValue(value: Float, chartValues: ChartValues): CharSequence = points.getOrNull(value.toInt())?.run {
        format.format(this.yValue) + suffix
    } ?: ""
}
