/*
 * Draws a column chart in which each LabelledPoint becomes one column, with its y value as the
 * column height. The y values go into the chart model in list order. The top and bottom axis
 * formatters read each axis value as an index into the same list, so the value text and the x
 * label above and below a column belong to the same point. The start axis stays in place but shows
 * blank labels, and a line at zero marks the baseline. The chart opens scrolled to its end.
 */
package app.labelled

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
import app.axis.AxisLineFactory
import app.axis.horizontal.HorizontalAxisFactory
import app.axis.vertical.VerticalAxisFactory
import app.column.columnChart
import app.dimensions.AxisBackgroundStyleFactory
import app.entry.ChartDataSet
import app.entry.ChartDataSetFactory
import app.ui.compose.DataInvalidation
import app.ui.compose.LineProperties
import app.ui.shape.ShapeComponent
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.scroll.ChartScrollSpec
import com.patrykandpatrick.vico.compose.chart.scroll.rememberChartScrollSpec
import com.patrykandpatrick.vico.core.chart.decoration.ThresholdLine
import com.patrykandpatrick.vico.core.component.text.TextComponent
import com.patrykandpatrick.vico.core.scroll.InitialScroll
import java.text.NumberFormat
import theme.LocalCoreUiColors
import com.norvezo.ui.scroll.consumeHorizontalScroll
import com.norvezo.ui.scroll.consumeMostlyHorizontalGestures

object LabelledChartFunctions {

    /**
     * decimalFormat and valueSuffix only affect the top-axis value labels. The default
     * columnComponent ignores its point and returns
     * DataInvalidation(LineProperties.Thickness.SMALL).
     */
    @Composable
    fun LabelledColumnChart(
        labelledPoints: List<LabelledPoint>,
        bottomAxisLabel:String,
        columnSpacing: Dp = 64.dp,
        zoomEnabled: Boolean = false,
        columnComponent: @Composable (LabelledPoint) -> ShapeComponent = {
            DataInvalidation(LineProperties.Thickness.SMALL)
        },
        decimalFormat: NumberFormat,
        valueSuffix: String = "", // Appended after the formatted value
        scrollable: Boolean = false, // Consume horizontal scroll gestures
    ) {
        // Rebuilt only when labelledPoints changes. Index i holds point i's y value, for example
        // points (A, 3f) and (B, -1f) give [3, -1], which is spread as varargs into entryModelOf
        // below.
        val yValues = remember(labelledPoints) {
            Array<Number>(labelledPoints.size) { index -> labelledPoints[index].yValue }
        }

        // The columns list follows point order and is spaced columnSpacing apart. The
        // ThresholdLine draws a 1 dp onBackground line at y = 0 with empty label text.
        val columnChart = columnChart(
            columns = labelledPoints.map {
                // columnComponent is composable, so it runs here during composition once per
                // point.
                columnComponent(it)
            }, spacing = columnSpacing,
            decorations = listOf(
                ThresholdLine(
                    thresholdValue = 0f,
                    thresholdLabel = "",
                    lineComponent = ShapeComponent(
                        color = MaterialTheme.colorScheme.onBackground.toArgb(),
                        strokeWidthDp = 1f
                    )
                )
            )
        )

        // The axis formatters treat axis values as indexes into labelledPoints, so these entries
        // must keep the list's order.
        val pointsChartModel = ChartDataSetFactory.entryModelOf(*yValues)

        // No tick or guideline is drawn, and BlankValueFormatter empties every label.
        val startAxis = VerticalAxisFactory.rememberStartAxis(
            tick = null,
            guideline = null,
            valueFormatter = remember { BlankValueFormatter() }
        )

        // Built during composition, so it picks up the current theme's onBackground colour; labels
        // are centred at 12 sp.
        val labelTextComponent: TextComponent = TextComponent.Builder().apply {
            color = MaterialTheme.colorScheme.onBackground.toArgb()
            textSizeSp = 12f
            textAlignment = Layout.Alignment.ALIGN_CENTER
        }.build()

        // Shows each column's formatted y value. For example, with a one-decimal format and suffix
        // "%", 3.5f reads "3.5%". The formatter is re-created whenever points, format or suffix
        // change, because it holds all three.
        val topAxis = HorizontalAxisFactory.rememberTopAxis(
            label = labelTextComponent,
            line = null,
            guideline = null,
            valueFormatter = remember(labelledPoints, decimalFormat, valueSuffix) { ValueAxisFormatter(labelledPoints,decimalFormat, valueSuffix)}
        )

        // Start scrolled to the end.
        val initialScroll = InitialScroll.End
        // rememberChartScrollSpec keeps this spec across recompositions.
        val chartScrollSpec: ChartScrollSpec<ChartDataSet> = rememberChartScrollSpec(
            initialScroll = initialScroll,
        )

        // Bottom axis with labels rotated by 45 degrees
        val primaryColor = Color(MaterialTheme.colorScheme.primary.toArgb())

        // Uses an 8 dp primary-coloured axis line with an 18 dp minimum spacing, titled
        // bottomAxisLabel. Each column is labelled with its point's xLabel through
        // LabelAxisFormatter.
        val bottomAxis = HorizontalAxisFactory.rememberBottomAxis(
            label = TextComponent.Builder().build(),
            line = AxisLineFactory.axisLineComponent(
                color = primaryColor,
                width = 8.dp,
                spacing = AxisBackgroundStyleFactory.dimensionsOf(
                    minSpacing = 18.dp
                ),
                strokeColor = LocalCoreUiColors.current.chartStrokeColor,
                dynamicShader = null
            ),
            tickLength = 1.dp,
            title = bottomAxisLabel,
            rotationDegrees = 45f,
            valueFormatter = remember(labelledPoints) { LabelAxisFormatter(labelledPoints) },
        )
        // Width is 95% of the parent and height is fixed at 300 dp. When scrollable is true, the
        // two gesture-consuming modifiers are appended last; otherwise the modifier chain is left
        // unchanged.
        Chart(
            chart = columnChart,
            model = pointsChartModel,
            startAxis = startAxis,
            topAxis = topAxis,
            bottomAxis = bottomAxis,
            chartScrollSpec = chartScrollSpec,
            isZoomEnabled = zoomEnabled,
            modifier = Modifier
                .fillMaxWidth(0.95f)
                .padding(start = 2.dp, end = 16.dp)
                .height(300.dp)
                .let { if (scrollable) it.consumeHorizontalScroll().consumeMostlyHorizontalGestures() else it }
        )
    }
}
