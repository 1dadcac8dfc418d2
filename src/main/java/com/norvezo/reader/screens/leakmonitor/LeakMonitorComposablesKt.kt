/*
 * Builds the Compose screen pieces for a leak measurement run. BottomPanel switches between a
 * start button, a progress bar and a finish button based on a progress value.
 * FlowMetricsPanelWithStatus and StatusPanel show average and minimum flow and a coloured verdict
 * from a LeakAssessment. LeakTable lists LeakMonitorLine readings with alternating row shading.
 * LeakLinesPanelsAndList stacks a fixed status banner, the metrics and the table, and reads the
 * assessment through a Compose State, so changes to that state recompose the screen. The preview
 * functions render these pieces with fixed inputs.
 */
package com.norvezo.reader.screens.leakmonitor

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvezo.common.utils.UnitConversions.cubicMeters
import com.norvezo.common.utils.UnitConversions.litrePerMinute
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.Conversion
import org.joda.time.DateTime

/**
 * Shows the message above one control chosen from progress. Exactly 0 shows the start button, 1 or
 * more shows the finish button, and any other value shows a bar filled to that fraction. For
 * example, 0.5 shows a half-filled bar, and negative values or NaN also fall to the bar.
 */
@Composable
fun BottomPanel(
    progress: Float,
    message: String,
    onStartClick: () -> Unit = {},
    onFinishClick: () -> Unit = {},
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(text = message)
        // The test is exact float equality, so a progress of 0.001 already hides the start button
        // and shows the bar.
        if (progress == 0f)
            Button(onClick = onStartClick) { Text(stringResource(R.string.leak_start)) }
        else if (progress >= 1f)
            Button(onClick = onFinishClick) { Text(stringResource(R.string.leak_finish)) }
        else
            LinearProgressIndicator(progress, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * A bordered, elevated card holding a bold title, a larger bold value and a smaller deviation
 * line. The caller's modifier comes first, and the padding and border are appended, so the border
 * is drawn inside the 8 dp padding.
 */
@Composable
fun FlowMetricCard(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    deviation: String
) {
    Surface(
        modifier = modifier
            .padding(8.dp)
            .border(1.dp, Color.Gray, RoundedCornerShape(4.dp)),
        shape = RoundedCornerShape(4.dp),
        elevation = 8.dp,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = title,
                style = MaterialTheme.typography.subtitle1,
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = value, style = MaterialTheme.typography.h5,
                fontWeight = FontWeight.Bold
            )
            Text(text = deviation, style = MaterialTheme.typography.body2)
        }
    }
}

@Composable
fun StatusPanel(
    modifier: Modifier = Modifier,
    statusMessage: String,
    status: LeakAssessment.LeakAssessmentStatus? = null
) {
    // LEAK_DETECTED gives a red background with white text and UNKNOWN gives the ALButton colour
    // with black text. Any other status, including null, gives the tableEntry colour with black
    // text.
    val (backgroundColor, textColor) = when (status) {
        LeakAssessment.LeakAssessmentStatus.LEAK_DETECTED -> colorResource(R.color.alertred) to Color.White
        LeakAssessment.LeakAssessmentStatus.UNKNOWN -> colorResource(R.color.ALButton) to Color.Black
        else -> colorResource(R.color.tableEntry) to Color.Black
    }
    Box(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = statusMessage,
            color = textColor,
        )
    }
}

/**
 * Shows two flow cards side by side above a status panel, all taken from an assessment that may be
 * null. With null, both flows are passed to litrePerMinute as NaN, the message falls back to the
 * leak_init string and the status is null, so the panel uses the neutral colours. The deviation
 * text is the same constant on both cards and is not derived from the assessment.
 */
@OptIn(ExperimentalUnsignedTypes::class)
@Composable
fun FlowMetricsPanelWithStatus(assessment: LeakAssessment?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        val context = LocalContext.current

        // Flow values Row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            FlowMetricCard(
                title = stringResource(R.string.leak_flow_average),
                value = litrePerMinute(context, assessment?.avgFlowPerMin ?: Double.NaN),
                deviation = "+/- 0.1",
            )

            FlowMetricCard(
                title = stringResource(R.string.leak_flow_minimum),
                value = litrePerMinute(context, assessment?.minFlowPerMin ?: Double.NaN),
                deviation = "+/- 0.1",
            )
        }

        Spacer(modifier = Modifier.height(8.dp))

        // Status message
        val statusMessage = assessment?.assessment ?: stringResource(R.string.leak_init)

        StatusPanel(
            statusMessage = statusMessage,
            status = assessment?.status
        )
    }
}

/**
 * Four bold columns of equal weight, matching the time column plus three value columns in
 * LeakLineEntry, so headings line up with the cells below.
 */
@Composable
fun LeakTableHeader() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(R.string.leak_time),
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(R.string.leak_value),
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(R.string.leak_consumption),
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(R.string.leak_flow),
            modifier = Modifier.weight(1f),
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * One table row: the time formatted with Conversion.STANDARD_TIME_PATTERN, then either the message
 * or three formatted values. The highlighted flag only picks the background colour resource.
 */
@OptIn(ExperimentalUnsignedTypes::class)
@Composable
fun LeakLineEntry(consumptionLine: LeakMonitorLine, highlighted: Boolean = true) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                colorResource(
                    if (highlighted)
                        R.color.tableLineHighlighted
                    else
                        R.color.tableLineNotHighlighted
                )
            )
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = consumptionLine.time.toString(Conversion.STANDARD_TIME_PATTERN),
            modifier = Modifier.weight(1f)
        )

        // a message line spans the three value columns
        if (consumptionLine.message != null) {
            Text(
                text = consumptionLine.message!!,
                modifier = Modifier.weight(3f)
            )
        } else {
            // Index and consumption are formatted as cubic metres and the flow as litres per
            // minute, each with the same weight of 1 as its header column.
            Text(
                text = cubicMeters(context, consumptionLine.index),
                modifier = Modifier.weight(1f)
            )
            Text(
                text = cubicMeters(context, consumptionLine.consumption),
                modifier = Modifier.weight(1f)
            )
            Text(
                text = litrePerMinute(context, consumptionLine.flowPerMin),
                modifier = Modifier.weight(1f)
            )
        }
    }
}



/**
 * A scrolling Column composes every row eagerly rather than lazily, and the header scrolls away
 * with the rows. The index decides the shading: rows 0, 2 and 4 use the highlighted colour and
 * rows 1, 3 and 5 the other one.
 */
@Composable
fun LeakTable(lines: List<LeakMonitorLine>) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        LeakTableHeader()

        lines.forEachIndexed { index, consumptionLine ->
            val highlighted = index % 2 == 0
            LeakLineEntry(consumptionLine, highlighted)
        }
    }
}

/**
 * The top StatusPanel always shows the leaks_measuring text with a null status, so it keeps
 * neutral colours whatever the assessment says. Only the metrics panel below reflects the
 * assessment.
 */
@Composable
fun LeakLinesPanelsAndList(
    modifier: Modifier,
    lines: List<LeakMonitorLine>,
    assessment: State<LeakAssessment>
) {
    // Main layout with status panel, flow metrics and scrollable table
    Column(
        modifier = modifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // The assessment's own verdict appears in the second status panel, inside
        // FlowMetricsPanelWithStatus.
        StatusPanel(
            statusMessage = stringResource(R.string.leaks_measuring),
            status = null
        )

        // Flow metrics and status panel
        FlowMetricsPanelWithStatus(assessment.value)

        // Scrollable table of readings
        LeakTable(lines)
    }
}

@Composable
@Preview
fun PreviewBottomBannerBeforeStart() {
    // Progress 0 takes the start-button branch.
    BottomPanel(
        message = "",
        progress = 0f,
    )
}

@Composable
@Preview
fun PreviewBottomBannerDuringRun() {
    // Progress 0.5 takes the progress-bar branch.
    BottomPanel(
        message = "Next read in 22 seconds",
        progress = 0.5f,
    )
}

@Composable
@Preview
fun PreviewBottomBannerAfterRun() {
    // Progress 1.5 is at least 1, so the finish button shows instead of a bar.
    BottomPanel(
        message = "Next read in 1 second",
        progress = 1.5f,
    )
}

@Composable
@Preview
fun PreviewFlowMetricsPanelWithStatus_before_start() {
    // A plain null here renders the fallback path: NaN flows and the leak_init message.
    val a = null
    FlowMetricsPanelWithStatus(a)
}

@Composable
@Preview
fun PreviewFlowMetricsPanelWithStatus_before_first_read() {
    val context = LocalContext.current
    // These assess previews vary only the two leading integers and the first three doubles. The
    // trailing 1, 0.0 and 0.0 are the same in every call.
    val a = LeakAssessment.assess(context, 0, 0, 0.0, 0.0, 0.0, 1, 0.0, 0.0)
    FlowMetricsPanelWithStatus(a)
}

@Composable
@Preview
fun PreviewFlowMetricsPanelWithStatus_but_too_short() {
    val context = LocalContext.current
    // Same arguments as the previous preview except the leading integers, 10 and 5.
    val a = LeakAssessment.assess(context, 10, 5, 0.0, 0.0, 0.0, 1, 0.0, 0.0)
    FlowMetricsPanelWithStatus(a)
}

@Composable
@Preview
fun PreviewFlowMetricsPanelWithStatus_but_too_little_success() {
    val context = LocalContext.current
    // Leading integers are 300 and 1, with all flows zero.
    val a = LeakAssessment.assess(context, 300, 1, 0.0, 0.0, 0.0, 1, 0.0, 0.0)
    FlowMetricsPanelWithStatus(a)
}


@Composable
@Preview
fun PreviewFlowMetricsPanelWithStatus_with_leak() {
    val context = LocalContext.current
    // The only preview where the first three doubles are non-zero, each 0.2.
    val a = LeakAssessment.assess(context, 300, 5, 0.2, 0.2, 0.2, 1, 0.0, 0.0)
    FlowMetricsPanelWithStatus(a)
}

@Composable
@Preview
fun PreviewFlowMetricsPanelWithStatus() {
    val context = LocalContext.current
    // Same as the 0.2 preview except the first three doubles are zero.
    val a = LeakAssessment.assess(context, 300, 5, 0.0, 0.0, 0.0, 1, 0.0, 0.0)
    FlowMetricsPanelWithStatus(a)
}


@Composable
@Preview
fun PreviewLeakLineEntry1() {
    // Surface gives the row a themed background for the preview.
    Surface {
        // A line built directly with a time and a double index, previewed with highlighted
        // shading.
        LeakLineEntry(
            LeakMonitorLine(
                time = DateTime(2023, 1, 1, 9, 0, 0),
                index = 123.004,
                environment = Aquamat.getNullObject()
            ), true
        )
    }
}

@Composable
@Preview
fun PreviewLeakLines() {
    // addLine receives integer readings, while LeakMonitorLine itself is built with a double
    // index.
    val lines = LeakMonitorLines().apply {
        addLine(DateTime(2023, 1, 1, 9, 0, 0), 123004)
        // This call passes a null reading with a message string, which covers the message branch
        // of LeakLineEntry.
        addLine(DateTime(2023, 1, 1, 9, 0, 21), null, message = "Cannot connect transponder")
        addLine(DateTime(2023, 1, 1, 9, 0, 40), 123009)
        addLine(DateTime(2023, 1, 1, 9, 1, 2), 123011)
        addLine(DateTime(2023, 1, 1, 9, 1, 23), 123011)
        addLine(DateTime(2023, 1, 1, 9, 1, 41), 123018)
    }
    val context = LocalContext.current
    // remember keeps one MutableState across recompositions, so assess runs once for this preview
    // instead of on every recomposition. MutableState is a State, which matches the parameter of
    // LeakLinesPanelsAndList.
    val assessment = remember {
        mutableStateOf(
            LeakAssessment.assess(context, lines.list)
        )
    }
    Surface {
        LeakLinesPanelsAndList(Modifier, lines.list, assessment)
    }
}
