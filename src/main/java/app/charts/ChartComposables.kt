/*
 * Draws a list of labelled points as a Vico column chart. Each point's value is shown above its
 * column on the top axis, and its xLabel is shown below on the bottom axis. The start axis is
 * present but left blank. Points go into the model in list order, so a point's position in the
 * list is its x value. The axis formatters truncate an x value back to that position to find the
 * point.
 */
package app.charts

import androidx.compose.ui.unit.Dp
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
import com.patrykandpatrick.vico.compose.chart.Chart
import com.patrykandpatrick.vico.compose.chart.scroll.rememberChartScrollSpec
import com.patrykandpatrick.vico.core.chart.decoration.ThresholdLine
import com.patrykandpatrick.vico.core.scroll.InitialScroll
import com.norvezo.ui.scroll.consumeHorizontalScroll
import com.norvezo.ui.scroll.consumeMostlyHorizontalGestures
import theme.LocalCoreUiColors
import java.text.NumberFormat
import com.patrykandpatrick.vico.compose.axis.axisLineComponent
import com.patrykandpatrick.vico.compose.axis.horizontal.rememberBottomAxis
import com.patrykandpatrick.vico.compose.axis.horizontal.rememberTopAxis
import com.patrykandpatrick.vico.compose.axis.vertical.rememberStartAxis
import com.patrykandpatrick.vico.compose.chart.column.columnChart
import com.patrykandpatrick.vico.compose.dimensions.dimensionsOf
import com.patrykandpatrick.vico.core.component.shape.LineComponent
import com.patrykandpatrick.vico.core.component.text.TextComponent
import com.patrykandpatrick.vico.core.entry.ChartEntryModel
import com.patrykandpatrick.vico.core.entry.entryModelOf

object ChartComposables {

    /**
     * The column count, the values and both label sets all come from labelledPoints in the same
     * order. columnStyle is called once per point on every composition.
     */
    @Composable
    fun LabelledColumnChart(
        labelledPoints: List<LabelledPoint>,
        bottomAxisLabel: String,
        columnWidth: Dp = Dp(64f),
        scrollEnabled: Boolean = false,
        columnStyle: @Composable (LabelledPoint) -> LineComponent = ColumnLabelStyleFactory.instance,
        decimalFormat: NumberFormat,
        consumeGestures: Boolean = false,
        valueSuffix: String = "", // Appended after each formatted value on the top axis
    ) {
        // The values are copied into an Array so they can be spread into entryModelOf. The copy is
        // rebuilt only when labelledPoints changes by equals.
        val yValues = remember(labelledPoints) {
            Array<Number>(labelledPoints.size) { labelledPoints[it].yValue }
        }

        // Each point gets its own LineComponent from columnStyle, and the spacing between columns
        // equals columnWidth. The unlabelled ThresholdLine at 0 draws a 1dp baseline in the
        // onBackground colour.
        val columnChart = columnChart(
            columns = labelledPoints.map { columnStyle(it) },
            spacing = columnWidth,
            decorations = listOf(
                ThresholdLine(
                    0f,
                    "",
                    LineComponent(
                        MaterialTheme.colorScheme.onBackground.toArgb(),
                        strokeWidthDp = 1f
                    )
                )
            )
        )

        // Each value's index in yValues becomes its x. For example, the third point sits at x = 2,
        // which both formatters map back to labelledPoints[2].
        val model = entryModelOf(*yValues)

        // This formatter returns empty text for every value. With no tick and no guideline, the
        // start axis shows nothing.
        val valueFormatter = remember { EmptyValueFormatter()}

        val startAxis = rememberStartAxis(
            tick = null,
            guideline = null,
            valueFormatter = valueFormatter
        )

        // The style for the value labels on the top axis is centred 12sp text in onBackground.
        val vicoStartAxisLabelComponent = TextComponent.Builder().apply {
            color = MaterialTheme.colorScheme.onBackground.toArgb()
            textSizeSp = 12f
            textAlignment = Layout.Alignment.ALIGN_CENTER
        }.build()

        // Keyed on all inputs so labels follow new points, a new format or a new suffix.
        val decimalValueFormatter = remember(labelledPoints, decimalFormat, valueSuffix) {
            DecimalValueFormatter(labelledPoints, decimalFormat, valueSuffix)
        }

        // Passing axis = null draws no top axis line, only the formatted value over each column.
        val topAxis = rememberTopAxis(
            label = vicoStartAxisLabelComponent,
            axis = null,
            valueFormatter = decimalValueFormatter,
            guideline = null,
        )

        // The chart starts scrolled to its end, so the last points are visible first.
        val scrollSpec = rememberChartScrollSpec<ChartEntryModel>(
            initialScroll = InitialScroll.End,
        )

        val vicoBottomAxisLabelComponent = TextComponent.Builder().build()

        // These are the 18dp vertical margins around the bottom axis line.
        val horizontalDimens = dimensionsOf(vertical = Dp(18f))
        // The bottom axis line is an 8dp bar in the primary colour, outlined with
        // chartStrokeColor.
        val columnLine = axisLineComponent(

            color = Color(MaterialTheme.colorScheme.primary.toArgb()),
            thickness = Dp(8f),
            strokeColor = LocalCoreUiColors.current.chartStrokeColor,
            dynamicShader = null,
            margins = horizontalDimens,
        )
        // This formatter reads xLabel by truncated x. It is rebuilt only when labelledPoints
        // changes.
        val bottomAxisLabelValueFormatter = remember(labelledPoints) {
            XLabelFormatter(labelledPoints)
        }
        // The labels are rotated 45 degrees, and bottomAxisLabel is shown as the axis title.
        val bottomAxis = rememberBottomAxis(

            label = vicoBottomAxisLabelComponent,
            axis = columnLine,
            tickLength = Dp(1f),
            valueFormatter = bottomAxisLabelValueFormatter,
            labelRotationDegrees = 45f,
            title = bottomAxisLabel
        )

        // The chart takes 95% of the available width and a fixed height of 300dp.
        var modifier = Modifier.fillMaxWidth(0.95f)
            .padding(start = Dp(2f), end = Dp(16f))
            .height(Dp(300f))

        // The two gesture-consuming modifiers are chained on only when consumeGestures is true.
        if (consumeGestures) {
            modifier = modifier
                .consumeHorizontalScroll()
                .consumeMostlyHorizontalGestures()
        }

        // Zoom is controlled by scrollEnabled, while scrollSpec is always passed.
        Chart(

            chart = columnChart,
            model = model,
            modifier = modifier,
            startAxis = startAxis,
            topAxis = topAxis,
            bottomAxis = bottomAxis,
            chartScrollSpec = scrollSpec,
            isZoomEnabled = scrollEnabled
        )
    }
}
