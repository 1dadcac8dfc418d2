/*
 * Draws reading-history column charts from time-stamped extended values. StampedValueChart and
 * LeaksChart turn each point into a LabelledPoint, using the formatted date as the label and the
 * index as the value, and cache that list with remember keyed on the points. They then hand it,
 * with a number format, to StampedValueChartContent. That function renders spacing, an optional
 * bold title and the chart, and adds test semantics when a key is given. Both NumberFormat
 * instances live on the object and are shared by every call.
 */
package com.norvezo.syvivik.composable

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.charts.ChartComposables
import app.charts.LabelledPoint
import com.norvezo.domain.wirelessreading.StampedExtendedValue
import com.norvezo.ui.containers.Columns
import com.norvezo.ui.containers.Space
import com.norvezo.ui.theme.semantics.NoSemanticsFunction
import com.norvezo.ui.theme.semantics.SemanticsScope
import com.norvezo.ui.theme.semantics.debugSemantics
import app.ids.StringIds
import java.math.RoundingMode
import java.text.NumberFormat
import org.joda.time.format.DateTimeFormatter

object ExtendedReadCharts {
    /**
     * Keeps at most three fraction digits and rounds half-up, e.g. 12.3456 prints as 12.346;
     * separators follow the default locale.
     */
    val decimalFormat = NumberFormat.getInstance().apply {
        maximumFractionDigits = 3
        roundingMode = RoundingMode.HALF_UP
    }

    /**
     * Shows whole numbers only; LeaksChart uses it for day counts.
     */
    val integerFormat = NumberFormat.getIntegerInstance()

    @Composable
    fun StampedValueChart(
        points: List<StampedExtendedValue>,
        dateTimeFormatter: DateTimeFormatter,
        chartTitle: String = "",
        chartTestKey: SemanticsPropertyKey<Unit>? = null,
        truncateToThreeMonths: Boolean = false
    ) {
        val chartData = remember(points) {
            // Recomputed only when points changes, since the formatter is not a remember key; the
            // index is divided by 1000, so 2500 plots as 2.5.
            points.map { LabelledPoint(dateTimeFormatter.print(it.date), it.index / 1000f) }
        }

        StampedValueChartContent(
            chartData,
            chartTitle,
            chartTestKey,
            decimalFormat,
            truncateToThreeMonths = truncateToThreeMonths
        )
    }

    @Composable
    fun LeaksChart(
        points: List<StampedExtendedValue>,
        dateTimeFormatter: DateTimeFormatter,
        chartTitle: String = "",
        chartTestKey: SemanticsPropertyKey<Unit>? = null,
        truncateToThreeMonths: Boolean = false
    ) {
        val chartData = remember(points) {
            // The index is plotted unscaled, e.g. 12 stays 12.0, and is printed with
            // integerFormat.
            points.map { LabelledPoint(dateTimeFormatter.print(it.date), it.index.toFloat()) }
        }

        // The leading space keeps the localized days word apart from the number it follows.
        val suffix = " ${stringResource(StringIds.days)}"

        StampedValueChartContent(
            chartData,
            chartTitle,
            chartTestKey,
            integerFormat,
            suffix,
            truncateToThreeMonths
        )
    }

    @Composable
    fun StampedValueChartContent(
        values: List<LabelledPoint>,
        chartTitle: String,
        chartTestKey: SemanticsPropertyKey<Unit>?,
        format: NumberFormat,
        labelSuffix: String = "",
        truncateToThreeMonths: Boolean
    ) {
        Space.FormDelineationSpace()
        // An empty list renders only the leading spacer: no title, chart or semantics.
        if (values.isNotEmpty()) {
            // The semantics function is remembered per key, so recomposition reuses one instance;
            // without a key, NoSemanticsFunction is used.
            val testSemantics = if (chartTestKey != null) {
                remember(chartTestKey) {
                    ReadingHistoryChartSemantics(
                        chartTestKey
                    )
                }
            } else {
                NoSemanticsFunction
            }

            Columns.CenteredColumn(
                modifier = Modifier.debugSemantics(testSemantics),
                content = @Composable {
                    // Blank titles, including the default empty string, are skipped.
                    if (chartTitle.isNotBlank()) Text(
                        chartTitle,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )

                    Space.FormDelineationSpace()
                    ChartComposables.LabelledColumnChart(
                        labelledPoints = values,
                        bottomAxisLabel = stringResource(StringIds.loading),
                        decimalFormat = format,
                        consumeGestures = truncateToThreeMonths,
                        valueSuffix = labelSuffix
                    )
                    Space.FormDelineationSpace()
                }
            )
        }
    }
}

// Test semantics of a reading-history chart: tags the chart with its key.
private fun ReadingHistoryChartSemantics(chartTestKey: SemanticsPropertyKey<Unit>): SemanticsScope.() -> Modifier =
    { addSemanticsKey(chartTestKey) }
