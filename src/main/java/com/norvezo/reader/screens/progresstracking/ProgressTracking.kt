/*
 * Renders a progress-tracking screen and its dialogs. The screen is a scrollable column of
 * optional text rows, a notes row, caller-supplied map content, an optional warning and a
 * full-width action button. All texts, visibility flags and the tooltip type come from the caller.
 * The composables only report taps and dismissals through callbacks, so the caller must flip its
 * flags for a dialog to close. Tapping a row only asks for a tooltip when its text was cut off,
 * which each row learns from its own text layout. formatRequestComments builds the notes text for
 * both the notes row and the NOTES tooltip, so the two match.
 */
package com.norvezo.reader.screens.progresstracking

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.reader.R

/**
 * Shows the message with a single OK button, and a null message shows empty text. OK and an
 * outside or back dismissal both call the same callback. The dialog stays up for as long as the
 * caller keeps showError true.
 */
@Composable
fun ErrorDialog(message: String?, onDialogDismissRequest: ClickAction) {

    AlertDialog(
        text = {
            Text(message ?: "")
        },
        confirmButton = {
            Button(
                modifier = Modifier
                    .width(100.dp)
                    .padding(end = 4.dp, bottom = 8.dp),
                onClick = onDialogDismissRequest,
                shape = RectangleShape
            ) {
                Text("OK")
            }
        },
        onDismissRequest = {
            onDialogDismissRequest()
        }
    )

}

/**
 * Asks for confirmation when tracking progress for a date other than today. SEND calls the
 * positive callback, while CANCEL and an outside dismissal both call the dismiss callback. Neither
 * closes the dialog itself, because visibility follows the caller's showOutsideApptDialog flag.
 */
@Composable
fun DialogOutsideApptTime(
    onDialogDismissRequest: ClickAction,
    onDialogPositiveClicked: ClickAction
) {

    AlertDialog(
        text = {
            Text("You are progress tracking for a different date to today. Are you sure that you want to continue?")
        },
        confirmButton = {
            Button(
                modifier = Modifier.width(100.dp),
                onClick = onDialogPositiveClicked,
                shape = RectangleShape
            ) {
                Text("SEND")
            }
        },
        dismissButton = {
            Button(
                modifier = Modifier.width(100.dp),
                onClick = onDialogDismissRequest,
                shape = RectangleShape
            ) {
                Text("CANCEL")
            }
        },
        onDismissRequest = {
            onDialogDismissRequest()
        }
    )

}

/**
 * Shows the full, scrollable form of text that a row cut off. The only button sits in the dismiss
 * slot and the confirm slot is left empty. The title row shows the icon only when one is given,
 * and the title is held to 200dp width.
 */
@Composable
fun ToolTipDialog(
    text: AnnotatedString,
    title: String,
    icon: VectorPainter?,
    onDialogDismissRequest: ClickAction
) {

    // Remembered so long tooltip text can scroll inside the dialog body and keep its position
    // across recompositions.
    val scrollState = rememberScrollState()
    AlertDialog(
        title = {
            Row(verticalAlignment = Alignment.CenterVertically) {

                // A null icon is what the fallback tooltip branch passes, which leaves a title row
                // with text only.
                if (icon != null) {
                    Image(
                        modifier = Modifier.width(24.dp),
                        painter = icon, contentDescription = "Edit Note",
                        contentScale = ContentScale.FillBounds
                    )
                }

                Text(title, modifier = Modifier.width(200.dp))

            }
        },
        text = {
            Text(text, modifier = Modifier.verticalScroll(scrollState))
        },
        confirmButton = {},
        dismissButton = {
            Button(
                onClick = onDialogDismissRequest,
                shape = RectangleShape
            ) {
                Text("OK")
            }
        },
        onDismissRequest = {
            onDialogDismissRequest()
        },
        modifier = Modifier
            .padding(24.dp)
            .testTag("tooltip"),
        shape = RectangleShape
    )

}

/**
 * Holds no state of its own beyond per-row overflow flags. What shows, and which dialog or tooltip
 * is open, is decided by the parameters on each recomposition. The dialogs are declared after the
 * column, so they only exist while their flags are set.
 */
@Composable
fun ProgressTracking(
    firstText: String?,
    secondText: String?,
    thirdText: String?,
    fourthText: String?,
    fifthText: String?,
    sixthText: String?,
    progressTrackingExtraInfo: String,
    requestComments: String,
    meterComment: String?,
    ninthText: String?,
    buttonLabel: String?,
    warningText: String?,
    showWarning: Boolean,
    errorMessage: String?,
    showError: Boolean,
    showOutsideApptDialog: Boolean,
    bottomPadding: Dp = 0.dp,
    frameLayoutWithMapFrag: ComposeContentFunction,
    tooltipToShow: ProgressTrackingActivity.TooltipType,
    onShowOrDismissTooltip: ValueCallback,
    onDialogDismissRequest: ClickAction,
    onDialogPositiveClicked: ClickAction,
    onErrorDialogDismissClicked: ClickAction,
    onTrackingProgressClicked: ClickAction
) {

    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = bottomPadding, end = 16.dp, bottom = 0.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start
    ) {

        // Each of these rows is skipped entirely when its text is null or empty, so a missing
        // field leaves no gap. Rows given a label show a small gray caption before the value.
        RowTextIfNotEmptyWithOptionalLabel(
            text = firstText,
            textStyle = TextStyle(color = colorResource(id = 2131100508))
        )

        RowTextIfNotEmptyWithOptionalLabel(
            text = secondText,
            textStyle = MaterialTheme.typography.bodyLarge
        )

        RowTextIfNotEmptyWithOptionalLabel(text = thirdText)

        RowTextIfNotEmptyWithOptionalLabel(text = fourthText)

        RowTextIfNotEmptyWithOptionalLabel(
            text = fifthText,
            label = stringResource(2131821860)
        )

        RowTextIfNotEmptyWithOptionalLabel(
            text = sixthText,
            label = stringResource(2131821931)
        )

        // Shown when either string has content. For example, extra info "Gate locked" with empty
        // comments shows only the red "Gate locked".
        if (progressTrackingExtraInfo.isNotEmpty() || requestComments.isNotEmpty()) {

            // Set from the text layout; the row only opens the tooltip when the notes are cut off
            var isTextOverflowing by remember { mutableStateOf(false) }
            // The click handler reads isTextOverflowing at tap time. A tap on notes that fit
            // within two lines therefore does nothing, and only truncated notes open the tooltip.
            Row(
                modifier = Modifier
                    .padding(top = 5.dp)
                    .clickable {
                        if (isTextOverflowing) {
                            onShowOrDismissTooltip(true)
                        }
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {

                Text(
                    text = stringResource(R.string.txt_service_notes_label),
                    style = TextStyle(
                        color = colorResource(
                            id = R.color.lighter_transparent_gray
                        ),
                        fontSize = 12.sp
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Capped at two lines with an ellipsis. hasVisualOverflow turns true when the
                // notes need more room, which is what makes the row tappable.
                Text(
                    text = formatRequestComments(progressTrackingExtraInfo, requestComments),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    onTextLayout = { isTextOverflowing = it.hasVisualOverflow }
                )
            }
        }

        // Held to one line. A tap on a truncated comment sends the same
        // onShowOrDismissTooltip(true) as the notes row, so which tooltip opens depends on the
        // tooltipToShow the caller passes back.
        RowTextIfNotEmptyWithOptionalLabel(
            text = meterComment,
            label = stringResource(R.string.meter_comments),
            maxLines = 1
        ) {
            onShowOrDismissTooltip(true)
        }

        RowTextIfNotEmptyWithOptionalLabel(
            text = ninthText,
            label = stringResource(R.string.txt_reading_label)
        )

        // Map view supplied by the caller
        frameLayoutWithMapFrag()

        // Even with showWarning true, nothing appears when warningText is null or empty, because
        // WarningText skips empty text.
        if (showWarning) {
            WarningText(
                modifier = Modifier.Companion.align(Alignment.Companion.CenterHorizontally),
                text = warningText
            )
        }

        // TRACK PROGRESS BUTTON
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, top = 5.dp, end = 12.dp, bottom = 5.dp)
                .testTag("tracking_progress"),
            onClick = { onTrackingProgressClicked() },
            shape = RectangleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = R.color.btn_green),
                contentColor = Color.White
            ),
        ) {
            // A null label gives an empty button text, and any label is shown in upper case.
            Text((buttonLabel ?: "").uppercase())
        }

    }

    if (showOutsideApptDialog) {
        DialogOutsideApptTime(
            { onDialogDismissRequest() },
            { onDialogPositiveClicked() }
        )
    }

    if (showError) {
        ErrorDialog(errorMessage, { onErrorDialogDismissClicked() })
    }

    //TOOLTIP DIALOG
    if (tooltipToShow != ProgressTrackingActivity.TooltipType.NONE) {

        // Each branch of the when below assigns all three values exactly once, which lets them
        // stay val.
        val text: AnnotatedString
        val title: String
        val icon: VectorPainter?

        when (tooltipToShow) {

            // Reuses formatRequestComments so the tooltip shows the same red extra info and
            // comments as the row, only uncut.
            ProgressTrackingActivity.TooltipType.NOTES -> {
                text = formatRequestComments(progressTrackingExtraInfo, requestComments)
                title = stringResource(R.string.txt_service_notes_label)
                icon = rememberVectorPainter(ImageVector.vectorResource(R.drawable.note_edit_icon))
            }

            ProgressTrackingActivity.TooltipType.METER_COMMENT -> {
                // A null meter comment yields an empty tooltip body.
                text = AnnotatedString(meterComment ?: "")
                title = stringResource(R.string.meter_comments)
                icon = rememberVectorPainter(ImageVector.vectorResource(R.drawable.meter_comment_icon))
            }

            else -> {
                // Covers any other tooltip type with an empty body, an empty title and no icon.
                text = AnnotatedString("")
                title = ""
                icon = null
            }
        }

        // OK and outside dismissal both report false through the same callback that rows use with
        // true.
        ToolTipDialog(text, title, icon, { onShowOrDismissTooltip(false) })
    }
}

/**
 * Puts the extra info first in red, then the comments in the default color, with a line break only
 * when both are present. For example, ("Dog on site", "Ring bell") gives red "Dog on site", a new
 * line, then "Ring bell". ("", "Ring bell") gives just "Ring bell", and two empty strings give an
 * empty result.
 */
fun formatRequestComments(
    progressTrackingExtraInfo: String,
    requestComments: String
) = buildAnnotatedString {

    if (progressTrackingExtraInfo.isNotEmpty())
        withStyle(
            style = SpanStyle(
                color = Color.Red
            )
        ) {
            append(progressTrackingExtraInfo)
        }
    if (requestComments.isNotEmpty()) {
        // Without this guard, comments with no extra info would start with a blank line.
        if (progressTrackingExtraInfo.isNotEmpty())
            appendLine()
        append(requestComments)
    }

}

/**
 * Draws nothing for null or empty text. Otherwise it draws an optional gray label and the text,
 * ellipsized at maxLines, where the default Int.MAX_VALUE sets no practical limit. onClick only
 * runs when the last layout reported overflow, so a row that shows its whole text ignores taps.
 */
@Composable
fun RowTextIfNotEmptyWithOptionalLabel(
    modifier: Modifier = Modifier,
    text: String?,
    color: Color = Color.Unspecified,
    label: String = "",
    textStyle: TextStyle = MaterialTheme.typography.bodyMedium,
    maxLines: Int = Int.MAX_VALUE,
    onClick: ClickAction = {}
) {

    // Only null and empty strings are skipped, so whitespace-only text still produces a row.
    if (!text.isNullOrEmpty()) {
        // Set from the text layout; a click only counts when the text is cut off
        var isTextOverflowing by remember { mutableStateOf(false) }
        Row(modifier = modifier
            .clickable {
                if (isTextOverflowing) {
                    onClick()
                }
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {

            // Uses isBlank, so both the default empty label and a whitespace-only label leave out
            // the caption and its spacer.
            if (!label.isBlank()) {

                Text(
                    text = label,
                    style = TextStyle(
                        color = colorResource(
                            id = R.color.lighter_transparent_gray
                        ),
                        fontSize = 12.sp
                    )
                )
                Spacer(modifier = Modifier.width(4.dp))

            }
            // onTextLayout runs after each layout pass, so the overflow flag follows changes in
            // text or width.
            Text(
                text = text,
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                onTextLayout = { isTextOverflowing = it.hasVisualOverflow },
                style = textStyle
            )

        }
    }

}

/**
 * Draws an unlabeled row in the theme's error color with the default no-op click. Because it uses
 * the shared row, it also draws nothing for null or empty text.
 */
@Composable
fun WarningText(modifier: Modifier = Modifier, text: String?) {

    RowTextIfNotEmptyWithOptionalLabel(
        modifier = modifier,
        text = text,
        color =
            MaterialTheme.colorScheme.error
    )

}
