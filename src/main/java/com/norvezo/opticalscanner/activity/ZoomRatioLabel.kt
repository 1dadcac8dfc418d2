/*
 * Renders a zoom ratio as a short, bold, centered label rounded to one decimal, such as 2x or .7x,
 * and works it out again only when zoomRatio changes.
 */
package com.norvezo.opticalscanner.activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import java.util.Locale

@Composable
fun ZoomRatioLabel(zoomRatio: Float) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val label = remember(zoomRatio) {

            // Pick a “nice” display: 1x, 2x, 1.5x, .7x, etc.
            val rounded = (kotlin.math.round(zoomRatio * 10) / 10f)
            // Worked examples: 2.04 rounds to 2.0, counts as whole and prints 2x; 0.66 rounds to
            // 0.7, is not whole, formats as 0.7 and becomes .7x.
            val isWhole = kotlin.math.abs(rounded - kotlin.math.round(rounded)) < 0.05f
            val pretty = if (isWhole) {
                rounded.toInt().toString()
            } else {
                // Locale.US keeps a dot as the decimal separator, which the leading-zero trim
                // below relies on.
                String.format(Locale.US, "%.1f", rounded)
            }
            // Shorter style for fractions below one (e.g. .7x)
            val finalLabel = if (!isWhole && rounded in 0f..0.99f) {
                pretty.replaceFirst("0.", ".")
            } else {
                pretty
            }
            "${finalLabel}x"
        }
        Text(
            text = label,
            fontWeight = FontWeight.Bold,
            fontSize = 13.sp
        )
    }
}
