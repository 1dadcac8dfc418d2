package com.norvezo.syvivik.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.charts.ChartComposables
import app.charts.LabelledPoint
import com.norvezo.ui.containers.Rows
import app.ids.StringIds

/**
 * Chart content shown inside the centered column: the column chart with the unit row below it.
 */
@Composable
internal fun StampedValueChartContent(
    unit: String,
    points: List<LabelledPoint>,
    showLabels: Boolean,
) {
    // Values are labelled with the shared format of at most three decimals.
    ChartComposables.LabelledColumnChart(
        points,
        stringResource(StringIds.loading),
        format = ExtendedReadCharts.numberFormat,
        showLabels = showLabels,
    )

    // Unit row sits below the chart, centred.
    Rows.CenteredRow { ExtendedReadChartsRow(unit = unit) }
}
