/*
 * Holds one column's bottom-axis label and the value it is drawn with.
 */
package app.charts

data class LabelledPoint(val xLabel: String, val yValue: Float)
