/*
 * Jetpack Compose UI for a leak-monitoring screen: cards for average and minimum flow taken from a
 * LeakAssessment, a colour-coded status box, a scrollable table of LeakLine readings, and a bottom
 * panel whose control depends on a progress value. LeakLinesPanelsAndList stacks a fixed status
 * box, the metrics panel and the table top to bottom. It reads the assessment from a State, so the
 * panels recompose whenever the holder publishes a new assessment. The preview functions build
 * sample data through LeakAssessment.assess and LeakLineList so each panel state can be viewed in
 * the IDE.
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
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvezo.common.utils.UnitConversions.cubicMeters
import com.norvezo.common.utils.UnitConversions.litrePerMinute
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.screens.leakmonitor.LeakAssessment.LeakAssessmentStatus
import org.joda.time.DateTime

/**
 * A null assessment stands for "nothing measured yet". Both cards then format Double.NaN, and the
 * status box shows the before_start text with a null status, which StatusPanel renders in its gray
 * branch.
 */
@Composable
fun FlowMetricsPanelWithStatus(
    assessment: LeakAssessment?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Metrics Row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            // The deviation is the same literal for both cards and is not derived from the
            // assessment. FlowMetricCard only inserts it into the plus_minus_deviation string
            // resource.
            FlowMetricCard(
                title = stringResource(R.string.avg_flow_rate),
                value = LocalContext.current.litrePerMinute(assessment?.avgFlowPerMin ?: Double.NaN),
                deviation = "+/- 0.1"
            )

            FlowMetricCard(
                title = stringResource(R.string.minimum_flow_rate),
                value = LocalContext.current.litrePerMinute(assessment?.minFlowPerMin ?: Double.NaN),
                deviation = "+/- 0.1"
            )
        }

        Spacer(Modifier.height(8.dp))

        // Assessment Status
        val assessmentText = assessment?.assessment ?: stringResource(R.string.before_start)
        // Text and colour come from separate fields of the assessment. A non-null assessment whose
        // status is neither GOOD nor BAD still gets the gray styling.
        StatusPanel(statusMessage = assessmentText, status = assessment?.status)
    }
}

@Composable
fun StatusPanel(
    modifier: Modifier = Modifier,
    statusMessage: String,
    status: LeakAssessmentStatus?,
) {
    // Both colours are vals with no initializer, so every branch of the when below must assign
    // both before the Box reads them. Adding a status branch that skips one of them will not
    // compile.
    val backgroundColor: Color
    val textColor: Color
    when (status) {
        LeakAssessmentStatus.GOOD       -> {
            backgroundColor = colorResource(id = R.color.green)
            textColor = Color.White
        }

        LeakAssessmentStatus.BAD        -> {
            backgroundColor = colorResource(id = R.color.dark_orange)
            textColor = Color.Black
        }

        else                            -> {
            backgroundColor = colorResource(id = R.color.light_gray)
            textColor = Color.Black
        }
    }
    // The background is applied before the padding, so the colour fills the padded area rather
    // than only the text bounds.
    Box(
        modifier = modifier
            .background(backgroundColor, shape = RoundedCornerShape(4.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = statusMessage, color = textColor)
    }
}

@Composable
fun FlowMetricCard(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    deviation: String,
) {
    // The outer padding comes before the border, so the 8dp margin lies outside the outline. The
    // Surface shape repeats the border's 4dp corners so that the shadow and outline match.
    Surface(
        modifier = modifier
            .padding(8.dp)
            .border(1.dp, Color.Gray, shape = RoundedCornerShape(4.dp)),
        shadowElevation = 8.dp,
        shape = RoundedCornerShape(4.dp),
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = title,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = value,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The deviation string is passed as a format argument, so the resource controls the
            // surrounding text.
            Text(
                text = stringResource(R.string.plus_minus_deviation, deviation),
            )
        }
    }
}

@Preview
@Composable
fun PreviewFlowMetricsPanelWithStatus_before_start() {
    FlowMetricsPanelWithStatus(
        assessment = null,
    )
}

@Preview
@Composable
fun PreviewFlowMetricsPanelWithStatus_before_first_read() {
    val context = LocalContext.current
    // The previews below differ only in the first five positional arguments to assess.
    // numReadsExpected, valveMoveTime and pollInterval stay fixed at 1, 0.0 and 0.0.
    val assessment = LeakAssessment.assess(context, 0, 0,
        0.0, 0.0, 0.0, numReadsExpected = 1, valveMoveTime = 0.0, pollInterval = 0.0)
    FlowMetricsPanelWithStatus(
        assessment = assessment,
    )
}

@Preview
@Composable
fun PreviewFlowMetricsPanelWithStatus_but_too_short() {
    val context = LocalContext.current
    // Same as the previous preview except for the two integer arguments, 10 and 5.
    val assessment = LeakAssessment.assess(context, 10, 5,
        0.0, 0.0, 0.0, numReadsExpected = 1, valveMoveTime = 0.0, pollInterval = 0.0)
    FlowMetricsPanelWithStatus(
        assessment = assessment,
    )
}

@Preview
@Composable
fun PreviewFlowMetricsPanelWithStatus_but_too_little_success() {
    val context = LocalContext.current
    // Integer arguments 300 and 1, with all three doubles still 0.0.
    val assessment = LeakAssessment.assess(context, 300, 1,
        0.0, 0.0, 0.0, numReadsExpected = 1, valveMoveTime = 0.0, pollInterval = 0.0)
    FlowMetricsPanelWithStatus(
        assessment = assessment,
    )
}

@Preview
@Composable
fun PreviewFlowMetricsPanelWithStatus_with_leak() {
    val context = LocalContext.current
    // Integer arguments 300 and 5, with every double set to 0.2 instead of 0.0.
    val assessment = LeakAssessment.assess(context, 300, 5,
        0.2, 0.2, 0.2, numReadsExpected = 1, valveMoveTime = 0.0, pollInterval = 0.0)
    FlowMetricsPanelWithStatus(
        assessment = assessment,
    )
}

@Preview
@Composable
fun PreviewFlowMetricsPanelWithStatus() {
    val context = LocalContext.current
    // Same integers as the previous preview but with all doubles at 0.0.
    val assessment = LeakAssessment.assess(context, 300, 5,
        0.0, 0.0, 0.0, numReadsExpected = 1, valveMoveTime = 0.0, pollInterval = 0.0)
    FlowMetricsPanelWithStatus(
        assessment = assessment,
    )
}

/**
 * Every row sits in a verticalScroll Column, so all lines are composed at once rather than lazily,
 * and the header scrolls away with the rows.
 */
@Composable
fun LeakTable(lines: List<LeakLine>) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LeakTableHeader()

        // Alternate row backgrounds
        lines.forEachIndexed { index, line ->
            LeakLineEntry(line, index % 2 == 0)
        }
    }
}

@Preview
@Composable
fun PreviewLeakLines() {
    // One call passes text and no numeric value. LeakLineEntry shows a line with a non-null
    // message as a single wide cell instead of the numeric columns.
    val lines = LeakLineList().apply {
        addLine(DateTime(2023, 1, 1, 9, 0, 0), 123004L)
        addLine(DateTime(2023, 1, 1, 9, 0, 21), null, "Cannot connect transponder")
        addLine(DateTime(2023, 1, 1, 9, 0, 40), 123009L)
        addLine(DateTime(2023, 1, 1, 9, 1, 2), 123011L)
        addLine(DateTime(2023, 1, 1, 9, 1, 23), 123011L)
        addLine(DateTime(2023, 1, 1, 9, 1, 41), 123018L)
    }
    val context = LocalContext.current
    // remember keeps the first computed assessment across recompositions. Wrapping it in
    // mutableStateOf supplies the State type that LeakLinesPanelsAndList expects.
    val assessment = remember {
        mutableStateOf(
            LeakAssessment.assess(context, lines.list)
        )
    }
    Surface {
        LeakLinesPanelsAndList(
            modifier = Modifier
                .fillMaxSize(),
            lines = lines.list,
            assessment,
        )
    }
}

/**
 * The weights keep rows aligned with the header's four weight-1 columns. A numeric row uses
 * 1+1+1+1 = 4. A message row uses 1 for the time plus 3 for the message, also 4, so the message
 * spans exactly the index, use and flow columns.
 */
@Composable
fun LeakLineEntry(consumptionLine: LeakLine, even: Boolean = true) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = if (even) R.color.lightest_gray else R.color.white))
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        val context = LocalContext.current
        Text(
            text = consumptionLine.time.toString(Conversion.STANDARD_TIME_PATTERN),
            modifier = Modifier.weight(1f) // Equal space for each column
        )
        // A non-null message replaces all three numeric cells. index, consumption and flowPerMin
        // are not shown for such a line.
        if( consumptionLine.message != null )
        {
            Text(
                text = consumptionLine.message,
                modifier = Modifier.weight(3f)
            )
        } else {
            Text(
                text = context.cubicMeters(consumptionLine.index),
                modifier = Modifier.weight(1f) // Equal space for each column
            )
            Text(
                text = context.cubicMeters(consumptionLine.consumption),
                modifier = Modifier.weight(1f) // Equal space for each column
            )
            Text(
                text = context.litrePerMinute(consumptionLine.flowPerMin),
                modifier = Modifier.weight(1f) // Equal space for each column
            )
        }
    }
}

/**
 * The labels and weights must stay in the same order as the cells in LeakLineEntry, or the columns
 * will drift apart.
 */
@Composable
fun LeakTableHeader() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(R.string.time),
            fontWeight = FontWeight.Bold,
            modifier = Modifier.weight(1f) // Equal space for each column
        )
        Text(
            text = stringResource(R.string.index),
            fontWeight = FontWeight.Bold,
            modifier = Modifier.weight(1f) // Equal space for each column
        )
        Text(
            text = stringResource(R.string.use),
            fontWeight = FontWeight.Bold,
            modifier = Modifier.weight(1f) // Equal space for each column
        )
        Text(
            text = stringResource(R.string.flow),
            fontWeight = FontWeight.Bold,
            modifier = Modifier.weight(1f) // Equal space for each column
        )
    }
}

@Preview
@Composable
fun PreviewLeakLineEntry1() {
    Surface {
        LeakLineEntry(
            consumptionLine = LeakLine(
                DateTime(2023, 1, 1, 9, 0, 0, 0),
                1200.0f,
                1201.0f,
                0.008333333f)
        )
    }
}

/**
 * The assessment is read through State.value inside this composable, so the metrics panel
 * recomposes when the State changes. The list itself is passed as a plain value.
 */
@Composable
fun LeakLinesPanelsAndList(modifier: Modifier, lines: List<LeakLine>, assessment: State<LeakAssessment?>) {
    Column(
        modifier = modifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // This status box always receives a null status and a fixed text, so it is gray whatever
        // the assessment says. The assessment's own status appears in the panel below it.
        StatusPanel(
            statusMessage = stringResource(R.string.reading_please_wait), status = null)
        FlowMetricsPanelWithStatus(assessment = assessment.value)
        LeakTable(lines)
    }
}

/**
 * progress selects one of three controls. Exactly 0f shows the start button. 1f or more shows the
 * finish button, so 1.5f also finishes. Anything else, including negative values and tiny
 * positives like 0.0001f, shows the progress bar.
 */
@Composable
fun BottomPanel(
    progress: Float,
    nextReadLabel: String,
    onNextReadStarted: () -> Unit = {},
    onFinish: () -> Unit = {}
) {
    // The navigation-bar inset is applied first, so the 8dp padding sits inside the area above the
    // system bar.
    Column(
        modifier = Modifier
            .windowInsetsPadding(WindowInsets.navigationBars)
            .fillMaxWidth()
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Text(text = nextReadLabel)

        when {
            // This is an exact float comparison, so only a progress of exactly zero offers the
            // start action.
            progress == 0f -> {
                Button(onClick = onNextReadStarted) {
                    Text(text = stringResource(id = R.string.start_new_read))
                }
            }
            progress >= 1f -> {
                Button(onClick = onFinish) {
                    Text(text = stringResource(id = R.string.finish))
                }
            }
            else -> {
                LinearProgressIndicator(
                    progress = progress,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

@Preview
@Composable
fun PreviewBottomBannerBeforeStart() {
    // Positional arguments give progress 0f and an empty label, which selects the start-button
    // branch.
    BottomPanel(
        0f, ""
    )
}

@Preview
@Composable
fun PreviewBottomBannerDuringRun() {
    BottomPanel(
        progress = .5f,
        nextReadLabel = "Next read in 22 seconds"
    )
}

@Preview
@Composable
fun PreviewBottomBannerAfterRun() {
    // 1.5f exceeds 1, which shows that values past completion still reach the finish branch.
    BottomPanel(
        progress = 1.5f,
        nextReadLabel = "Next read in 1 second"
    )
}
