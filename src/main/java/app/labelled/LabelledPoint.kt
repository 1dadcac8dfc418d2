/*
 * One chart column: its x-axis label text and its height value.
 */
package app.labelled

data class LabelledPoint(val xLabel:String, val yValue:Float) {
}
