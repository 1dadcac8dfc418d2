/*
 * Extension handing an EdgeInsets to margins.set; this.margins avoids the shadowing parameter.
 */
package app.chart.api

import app.chart.dimensions.EdgeInsets

fun Margins.setMargins(margins: EdgeInsets) {
    this.margins.set(margins)
}
