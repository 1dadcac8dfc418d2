package app.charts

import b6.a_2
import k6.g_2

/**
 * Returns an empty label for every value, so axis text is blank.
 */
class EmptyValueFormatter : a_2 {
    override fun formatValue(value: Float, chartValues: g_2): CharSequence = ""
}
