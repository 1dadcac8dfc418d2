/*
 * Turns every axis value into empty text, so that axis draws no labels.
 */
package app.labelled

import app.chart3.ChartValues
import app.format.AxisValueFormatter

class BlankValueFormatter : AxisValueFormatter<ChartValues> {
    override fun formatValue(value: Float, chartValues: ChartValues): CharSequence {
        return ""
    }

}
