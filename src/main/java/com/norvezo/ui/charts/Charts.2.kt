/*
 * Composable preview that builds thirty date-labelled sample points and shows them in a labelled
 * column chart on the app surface.
 */
package com.norvezo.ui.charts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.norvezo.ui.containers.Sections
import theme.CoreUiSurface

import java.text.DecimalFormat

import kotlin.random.Random

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@Composable
fun ChartPreview() {
    val labelledPoints = DateTime.now().let { now ->
        val dtfmt = DateTimeFormat.forPattern("dd MMMM")
        // The fixed seed makes the y values repeat on every run and recomposition, while the x
        // labels still follow today's date.
        val random = Random(seed = 1)
        (0 until 30).map {
            Charts.LabelledPoint(
                xLabel = dtfmt.print(now.plusDays(it)),
                yValue = random.nextDouble(
                    from = -5.0,
                    until = 12.0
                ).toFloat()
            )
        }
    }

    CoreUiSurface {
        with(receiver = Sections) {
            Column(
                modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                Charts.LabelledColumnChart(
                    labelledPoints,
                    "Date",
                    decimalFormat = DecimalFormat.getInstance()
                )
            }
        }
    }
}
