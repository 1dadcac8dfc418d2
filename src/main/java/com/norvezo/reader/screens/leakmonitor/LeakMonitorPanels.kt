/*
 * Builds the leak monitor screen in Compose from a nullable LeakAssessment and a list of
 * LeakMonitorLine readings. LeakLinesPanelsAndList stacks a fixed status banner, the flow metrics
 * panel and the reading table. The metrics panel feeds average and minimum flow into two cards and
 * the assessment's message and status into StatusPanel, which picks colours from the status.
 * BottomPanel is separate and chooses its control from a progress value. The previews render each
 * of these with sample inputs.
 */
package com.norvezo.reader.screens.leakmonitor

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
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
import com.norvezo.reader.db.utils.Conversion
import org.joda.time.DateTime

/**
 * Shows three centred lines of text inside an elevated, bordered surface; the deviation text is
 * printed as given.
 */
@Composable
fun FlowMetricCard(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    deviation: String
) {
    // Padding comes before the border, so the border is drawn 8dp inside the caller's bounds,
    // which leaves a gap between cards placed side by side.
    Surface(
        modifier = modifier
            .padding(8.dp)
            .border(1.dp, Color.Gray, RoundedCornerShape(4.dp)),
        shape = RoundedCornerShape(4.dp),
        elevation = 8.dp
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(title)
            Text(value)
            Text(deviation)
        }
    }
}

/**
 * Accepts null so the panel can be shown before any assessment exists; in that case both cards get
 * NaN and the status falls back to the neutral colours.
 */
@Composable
fun FlowMetricsPanelWithStatus(assessment: LeakAssessment?) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Read in composition because litrePerMinute needs a Context to format its value.
        val context: Context = LocalContext.current
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            // Without an assessment, Double.NaN is passed on, so the text shown is whatever
            // litrePerMinute makes of NaN; the deviation is a fixed string whatever the data.
            FlowMetricCard(
                title = stringResource(2131821127),
                value = litrePerMinute(context, assessment?.avgFlowPerMin ?: Double.NaN),
                deviation = "+/- 0.1"
            )
            FlowMetricCard(
                title = stringResource(2131821500),
                value = litrePerMinute(context, assessment?.minFlowPerMin ?: Double.NaN),
                deviation = "+/- 0.1"
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        // The assessment's own text becomes the message; with no assessment both message and
        // status are replaced, and a null status takes StatusPanel's else branch.
        StatusPanel(
            statusMessage = assessment?.assessment ?: stringResource(2131821765),
            status = assessment?.status
        )
    }
}

/**
 * Alternating rows get one of two background colours from evenRow; a single entry defaults to the
 * even colour.
 */
@Composable
fun LeakLineEntry(consumptionLine: LeakMonitorLine, evenRow: Boolean = true) {
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(if (evenRow) 2131099684 else 2131100501))
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            consumptionLine.time.toString(Conversion.STANDARD_TIME_PATTERN),
            modifier = Modifier.weight(1f)
        )
        // Both branches add up to a weight of 4 (time 1 plus 3), the same as the four equal header
        // columns, so cells stay aligned under LeakTableHeader.
        if (consumptionLine.message != null) {
            // A line with a message spans the reading columns
            Text(consumptionLine.message, modifier = Modifier.weight(3f))
        } else {
            // Index and consumption are formatted as cubic metres, and flow as litres per minute.
            Text(cubicMeters(context, consumptionLine.index), modifier = Modifier.weight(1f))
            Text(cubicMeters(context, consumptionLine.consumption), modifier = Modifier.weight(1f))
            Text(litrePerMinute(context, consumptionLine.flowPerMin), modifier = Modifier.weight(1f))
        }
    }
}

/**
 * The whole column scrolls, so the header scrolls away with the rows; every line is composed at
 * once, so the work grows with the list length.
 */
@Composable
fun LeakTable(lines: List<LeakMonitorLine>) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        LeakTableHeader()
        // The first row has index 0, so it gets the even colour; indices 1, 2, 3 give false, true,
        // false.
        lines.forEachIndexed { index, line ->
            LeakLineEntry(line, index % 2 == 0)
        }
    }
}

/**
 * Four bold columns of weight 1 each, matching the total weight used by LeakLineEntry.
 */
@Composable
fun LeakTableHeader() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(stringResource(2131822164), modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
        Text(stringResource(2131821178), modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
        Text(stringResource(2131820948), modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
        Text(stringResource(2131821128), modifier = Modifier.weight(1f), fontWeight = FontWeight.Bold)
    }
}

/**
 * Progress 1.5f is at least 1, so this preview shows the Restart button.
 */
@Preview
@Composable
fun PreviewBottomBannerAfterRun() {
    BottomPanel(1.5f, "Next read in 1 second")
}

@Preview
@Composable
fun PreviewBottomBannerBeforeStart() {
    // Exactly 0f selects the Start button, with an empty message above it.
    BottomPanel(0f, "")
}

@Preview
@Composable
fun PreviewBottomBannerDuringRun() {
    // 0.5f lies between the two bounds, so a progress bar is drawn.
    BottomPanel(0.5f, "Next read in 22 seconds")
}

@Preview
@Composable
fun PreviewFlowMetricsPanelWithStatus() {
    // These previews differ only in the numbers passed to LeakAssessment.assess, so each resulting
    // message and status can be seen.
    FlowMetricsPanelWithStatus(
        LeakAssessment.assess(LocalContext.current, 300, 5, 0.0, 0.0, 0.0, 1, 0.0, 0.0)
    )
}

@Preview
@Composable
fun PreviewFlowMetricsPanelWithStatus_before_first_read() {
    FlowMetricsPanelWithStatus(
        LeakAssessment.assess(LocalContext.current, 0, 0, 0.0, 0.0, 0.0, 1, 0.0, 0.0)
    )
}

@Preview
@Composable
fun PreviewFlowMetricsPanelWithStatus_before_start() {
    // Null shows NaN in both cards and the fallback message in neutral colours.
    FlowMetricsPanelWithStatus(null)
}

@Preview
@Composable
fun PreviewFlowMetricsPanelWithStatus_but_too_little_success() {
    FlowMetricsPanelWithStatus(
        LeakAssessment.assess(LocalContext.current, 300, 1, 0.0, 0.0, 0.0, 1, 0.0, 0.0)
    )
}

@Preview
@Composable
fun PreviewFlowMetricsPanelWithStatus_but_too_short() {
    FlowMetricsPanelWithStatus(
        LeakAssessment.assess(LocalContext.current, 10, 5, 0.0, 0.0, 0.0, 1, 0.0, 0.0)
    )
}

@Preview
@Composable
fun PreviewFlowMetricsPanelWithStatus_with_leak() {
    FlowMetricsPanelWithStatus(
        LeakAssessment.assess(LocalContext.current, 300, 5, 0.2, 0.2, 0.2, 1, 0.0, 0.0)
    )
}

@Preview
@Composable
fun PreviewLeakLineEntry1() {
    Surface {
        // One line is added before first() is called, so the list is not empty.
        val lines = LeakMonitorLines()
        lines.addLine(DateTime(2023, 1, 1, 9, 0, 0), 123004L)
        LeakLineEntry(lines.list.first())
    }
}

@Preview
@Composable
fun PreviewLeakLines() {
    val lines = LeakMonitorLines()
    lines.addLine(DateTime(2023, 1, 1, 9, 0, 0), 123004L)
    // A null reading with a message is drawn as a message row instead of the three reading
    // columns.
    lines.addLine(DateTime(2023, 1, 1, 9, 0, 21), null, "Cannot connect transponder")
    lines.addLine(DateTime(2023, 1, 1, 9, 0, 40), 123009L)
    lines.addLine(DateTime(2023, 1, 1, 9, 1, 2), 123011L)
    lines.addLine(DateTime(2023, 1, 1, 9, 1, 23), 123011L)
    lines.addLine(DateTime(2023, 1, 1, 9, 1, 41), 123018L)
    val context = LocalContext.current
    // remember keeps the assessment from being recomputed on each recomposition; it is wrapped in
    // mutable state because LeakLinesPanelsAndList takes a State.
    val assessment = remember { mutableStateOf(LeakAssessment.assess(context, lines.list)) }
    Surface {
        LeakLinesPanelsAndList(Modifier, lines.list, assessment)
    }
}

@Composable
fun StatusPanel(
    modifier: Modifier = Modifier,
    statusMessage: String,
    status: LeakAssessment.LeakAssessmentStatus?
) {
    // Background and text colour depend on the assessment outcome
    val backgroundColor: Color
    val textColor: Color
    // PossibleLeak gives white text; NoLeak and every other case, null included, give black text
    // on their own background.
    when (status) {
        LeakAssessment.LeakAssessmentStatus.PossibleLeak -> {
            backgroundColor = colorResource(2131100482)
            textColor = Color.White
        }
        LeakAssessment.LeakAssessmentStatus.NoLeak -> {
            backgroundColor = colorResource(2131100483)
            textColor = Color.Black
        }
        else -> {
            backgroundColor = colorResource(2131099775)
            textColor = Color.Black
        }
    }
    Box(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(4.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(statusMessage, color = textColor)
    }
}

/**
 * The default callbacks do nothing, so the buttons only act when the caller passes handlers.
 */
@Composable
fun BottomPanel(
    progress: Float,
    message: String,
    onStart: () -> Unit = {},
    onRestart: () -> Unit = {}
) {
    // Navigation bar insets are applied first, which keeps the message and controls above the
    // system bar.
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.navigationBars)
            .fillMaxWidth()
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(message)
        // Not started yet, finished, or in progress
        if (progress == 0f) {
            Button(onClick = onStart) {
                Text("Start")
            }
        } else if (progress >= 1f) {
            Button(onClick = onRestart) {
                Text("Restart")
            }
        } else {
            LinearProgressIndicator(progress = progress, modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * Reads assessment.value during composition, so the metrics panel recomposes whenever the State is
 * replaced.
 */
@Composable
fun LeakLinesPanelsAndList(
    modifier: Modifier,
    lines: List<LeakMonitorLine>,
    assessment: State<LeakAssessment?>
) {
    Column(
        modifier = modifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null status always takes the neutral colours here, whatever the assessment says; the
        // outcome colours appear only in the panel below.
        StatusPanel(statusMessage = stringResource(2131821284), status = null)
        FlowMetricsPanelWithStatus(assessment.value)
        LeakTable(lines)
    }
}
