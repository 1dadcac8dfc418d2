/*
 * Draws a horizontally scrollable column chart of labelled values with the Vico library, plus a
 * sample preview. LabelledColumnChart turns each LabelledPoint into one column. The point's
 * position in the list becomes its x value and its yValue the column height. Its xLabel is shown
 * on the bottom axis, and its formatted yValue on the top axis above that column. Both axis
 * formatters map an x value back to a point by list index, so the list order sets the column
 * order. ChartPreview builds thirty seeded random points and renders them inside CoreUiSurface.
 */
package com.norvezo.ui.charts

import android.text.Layout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.compose.axis.axisLineComponent
import com.patrykandpatrick.vico.compose.axis.horizontal.rememberBottomAxis
import com.patrykandpatrick.vico.compose.axis.horizontal.rememberTopAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberStartAxis
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.column.columnChart
import com.patrykandpatrick.vico.compose.chart.scroll.rememberChartScrollSpec
import com.patrykandpatrick.vico.compose.dimensions.dimensionsOf
import com.patrykandpatrick.vico.core.axis.AxisPosition
import com.patrykandpatrick.vico.core.axis.formatter.AxisValueFormatter
import com.patrykandpatrick.vico.core.chart.decoration.ThresholdLine
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.text.TextComponent
import com.patrykandpatrick.vico.core.entry.ChartEntryModel
import com.patrykandpatrick.vico.core.entry.entryModelOf
import com.patrykandpatrick.vico.core.scroll.InitialScroll
import com.norvezo.ui.containers.Sections
import com.norvezo.ui.scroll.consumeHorizontalScroll
import java.text.NumberFormat
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import theme.CoreUiSurface
import java.text.DecimalFormat
import kotlin.random.Random
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

object Charts {
    /**
     * One column: xLabel is printed on the bottom axis, and yValue sets the column height and is
     * shown, formatted, on the top axis.
     */
    data class LabelledPoint(val xLabel: String, val yValue: Float)

    /**
     * lineComponent is called once per point, in list order, so each column can be styled from its
     * own point; decimalFormat only formats the top-axis value labels.
     */
    @Composable
    fun LabelledColumnChart(
        labelledPoints: List<LabelledPoint>,
        bottomAxisLabel: String,
        barWidth: Dp = 64.dp,
        zoomEnabled: Boolean = false,
        lineComponent: @Composable (p: LabelledPoint) -> LineComponent  = {
            com.patrykandpatrick.vico.core.component.shape.LineComponent(
                color = MaterialTheme.colorScheme.secondary.toArgb(),
                thicknessDp = 24f,
            )
        },
        decimalFormat: NumberFormat
    ) {
        // Recomputed only when labelledPoints changes; the Number array feeds the vararg
        // entry-model builder below.
        val yValues = remember(labelledPoints) {
            Array<Number>(labelledPoints.size) { labelledPoints[it].yValue }
        }

        // One column component per point; the threshold line at zero is drawn in onBackground so
        // negative values read as falling below the baseline.
        val chart = columnChart(
            columns = labelledPoints.map { lineComponent(it) },
            spacing = barWidth,
            decorations = listOf(
                ThresholdLine(
                    thresholdValue = 0.0f,
                    thresholdLabel = "",
                    lineComponent = com.patrykandpatrick.vico.core.component.shape.LineComponent(
                        color = MaterialTheme.colorScheme.onBackground.toArgb(),
                        strokeWidthDp = 1f
                    )
                )
            )
        )

        // Entries are built from the values in list order, so entry i has x value i, which both
        // axis formatters below rely on.
        val model = entryModelOf(*yValues)

        // The start axis shows no labels
        val leftAxisFormatter = remember {
            AxisValueFormatter<AxisPosition.Vertical.Start> { _, _ ->
                ""
            }
        }
        val leftAxis = rememberStartAxis(
            tick = null,
            guideline = null,
            valueFormatter = leftAxisFormatter,
        )

        // Maps an axis x value back to a list index, e.g. 2.0 gives labelledPoints[2].xLabel; an
        // index outside the list, such as 30 for a 30-point list, gives an empty label instead of
        // throwing.
        val bottomAxisFormatter = remember(labelledPoints) {
            AxisValueFormatter<AxisPosition.Horizontal.Bottom> { value, _ ->
                labelledPoints.getOrNull(value.toInt())?.xLabel ?: ""
            }
        }
        val bottomAxis = rememberBottomAxis(
            title = bottomAxisLabel,
            label = TextComponent.Builder().build(),
            axis = axisLineComponent(
                color = Color(MaterialTheme.colorScheme.primary.toArgb()),
                thickness = 8.dp,
                strokeColor = Color.Black,
                dynamicShader = null,
                margins = dimensionsOf(vertical = 18.dp),
            ),
            tickLength = 1.dp,
            valueFormatter = bottomAxisFormatter,
            labelRotationDegrees = 45.0f
        )
        // Uses the same index lookup as the bottom axis but prints the point's value, so each
        // column carries its number above it; keyed on decimalFormat so a new format rebuilds the
        // formatter.
        val topAxisFormatter = remember(labelledPoints, decimalFormat) {
            AxisValueFormatter<AxisPosition.Horizontal.Top> { value, _ ->
                labelledPoints.getOrNull(value.toInt())?.let {
                    decimalFormat.format(it.yValue)
                } ?: ""
            }
        }
        val topAxis = rememberTopAxis(
            label = TextComponent.Builder().apply {
                color = MaterialTheme.colorScheme.onBackground.toArgb()
                textSizeSp = 12f
                textAlignment = Layout.Alignment.ALIGN_CENTER
            }.build(),
            axis = null,
            guideline = null,
            valueFormatter = topAxisFormatter,
        )
        // Starts scrolled to the end, so the last points are visible first.
        val scrollSpec = rememberChartScrollSpec<ChartEntryModel>(initialScroll = InitialScroll.End)
        Chart(
            modifier = with(Sections) {
                Modifier
                    .fillMaxWidth(0.95f)
                    .padding(start = 2.dp, end = 16.dp)
                    .height(300.dp)
                    .consumeHorizontalScroll()
            },
            chart = chart,
            model = model,
            bottomAxis = bottomAxis,
            startAxis = leftAxis,
            topAxis = topAxis,
            chartScrollSpec = scrollSpec,
            isZoomEnabled = zoomEnabled,
        )
    }
}

@Composable
fun ChartPreview() {
    // The fixed seed 1 gives the same preview values on every run, while the date labels start
    // from the current day.
    val labelledPoints = DateTime.now().let { now ->
        val dtfmt = DateTimeFormat.forPattern("dd MMMM")
        val random = Random(seed = 1)
        (0 until 30).map {
            // One point per day for thirty days, labelled with the "dd MMMM" pattern, with values
            // drawn from -5 up to but not including 12, so some columns fall below the zero line.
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
                // Uses the default barWidth, zoom off and the default column style.
                Charts.LabelledColumnChart(
                    labelledPoints,
                    "Date",
                    decimalFormat = DecimalFormat.getInstance()
                )
            }
        }
    }
}
