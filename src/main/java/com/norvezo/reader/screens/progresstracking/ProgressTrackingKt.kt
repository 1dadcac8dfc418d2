/*
 * Renders the progress-tracking screen as a scrolling column of meter details, optional notes, a
 * map slot supplied by the caller, an optional warning and a tracking button, and then overlays
 * dialogs chosen by flags. Almost all state is hoisted: the caller passes every text, flag and the
 * current tooltipToShow, and each user action goes back through a callback, so a dialog stays up
 * until the caller clears its flag. Detail rows whose text is cut off become clickable and ask for
 * a tooltip, which ToolTipDialog shows with the full text; dismissing it reports TooltipType.NONE.
 * formatRequestComments builds the notes text for both the inline row and the NOTES tooltip.
 */
package com.norvezo.reader.screens.progresstracking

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
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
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
import com.norvezo.reader.screens.progresstracking.ProgressTrackingActivity.TooltipType

/**
 * Stateless screen body: the only local state is the scroll position and the per-row overflow
 * flags, so the three dialogs below can be shown together if the caller sets several flags at
 * once.
 */
@Composable
public fun ProgressTracking(
  meterNumber: String?,
  meterType: String?,
  serviceAddress: String?,
  registerLabel: String?,
  previousReading: String?,
  currentReading: String?,
  progressTrackingExtraInfo: String,
  requestComments: String,
  meterComment: String?,
  lastReadingNote: String?,
  trackingButtonText: String?,
  warningMessage: String?,
  hasWarning: Boolean,
  errorMessage: String?,
  showError: Boolean,
  showOutsideApptTime: Boolean,
  topPadding: Dp = 0.dp,
  frameLayoutWithMapFrag: @Composable () -> Unit,
  tooltipToShow: TooltipType,
  onShowOrDismissTooltip: (TooltipType) -> Unit,
  onDialogDismissRequest: () -> Unit,
  onDialogPositiveClicked: () -> Unit,
  onErrorDialogDismissClicked: () -> Unit,
  onTrackingProgressClicked: () -> Unit
): Unit {
  val scrollState = rememberScrollState()
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(start = 16.dp, top = topPadding, end = 16.dp)
      .verticalScroll(scrollState),
    verticalArrangement = Arrangement.SpaceEvenly
  ) {
    // Each detail row draws nothing when its text is null or empty, so missing fields leave no
    // blank line.
    RowTextIfNotEmptyWithOptionalLabel(
      text = meterNumber,
      style = TextStyle(color = colorResource(2131100494))
    )
    RowTextIfNotEmptyWithOptionalLabel(
      text = meterType,
      style = MaterialTheme.typography.bodyLarge
    )
    RowTextIfNotEmptyWithOptionalLabel(text = serviceAddress)
    RowTextIfNotEmptyWithOptionalLabel(text = registerLabel)
    RowTextIfNotEmptyWithOptionalLabel(
      text = previousReading,
      label = stringResource(2131821736)
    )
    RowTextIfNotEmptyWithOptionalLabel(
      text = currentReading,
      label = stringResource(2131821807)
    )
    // The notes row needs only one of the two strings, e.g. empty extra info with comments "x"
    // still shows the row.
    if (progressTrackingExtraInfo.isNotEmpty() || requestComments.isNotEmpty()) {
      // Set from the text layout; the row opens the notes tooltip only when the notes are cut off
      var notesOverflow by remember { mutableStateOf(false) }
      Row(
        modifier = Modifier
          .padding(top = 5.dp)
          .clickable { if (notesOverflow) onShowOrDismissTooltip(TooltipType.NOTES) },
        verticalAlignment = Alignment.CenterVertically
      ) {
        Text(
          text = stringResource(R.string.meter_list_item_notes_label),
          style = TextStyle(color = colorResource(2131100484), fontSize = 12.sp)
        )
        Spacer(Modifier.width(4.dp))
        // Limited to two lines; when a third line would be needed, hasVisualOverflow turns true
        // and the row starts opening the NOTES tooltip.
        Text(
          text = formatRequestComments(progressTrackingExtraInfo, requestComments),
          overflow = TextOverflow.Ellipsis,
          maxLines = 2,
          onTextLayout = { notesOverflow = it.hasVisualOverflow }
        )
      }
    }
    // Capped at one line, and because RowTextIfNotEmptyWithOptionalLabel gates onClick on
    // overflow, only a truncated comment opens the METER_COMMENT tooltip.
    RowTextIfNotEmptyWithOptionalLabel(
      text = meterComment,
      label = stringResource(2131820903),
      maxLines = 1,
      onClick = { onShowOrDismissTooltip(TooltipType.METER_COMMENT) }
    )
    RowTextIfNotEmptyWithOptionalLabel(
      text = lastReadingNote,
      label = stringResource(2131821147)
    )
    frameLayoutWithMapFrag()
    // The flag alone does not guarantee output: a null or empty warningMessage makes WarningText
    // draw nothing.
    if (hasWarning) {
      WarningText(Modifier.align(Alignment.CenterHorizontally), warningMessage)
    }
    Button(
      onClick = { onTrackingProgressClicked() },
      modifier = Modifier
        .fillMaxWidth()
        .padding(start = 12.dp, top = 5.dp, end = 12.dp, bottom = 5.dp)
        .testTag("tracking_progress"),
      shape = RectangleShape,
      colors = ButtonDefaults.buttonColors(
        containerColor = colorResource(2131099702),
        contentColor = Color.White
      )
    ) {
      Text(text = trackingButtonText.orEmpty())
    }
  }
  // Dialogs are composed after the Column and stay visible for as long as their flags are true, so
  // the callbacks must lead the caller to clear them.
  if (showOutsideApptTime) {
    DialogOutsideApptTime({ onDialogDismissRequest() }, { onDialogPositiveClicked() })
  }
  if (showError) {
    ErrorDialog(errorMessage, { onErrorDialogDismissClicked() })
  }
  if (tooltipToShow != TooltipType.NONE) {
    // Declared as a var with an empty default because the fallback branch below never assigns it.
    var toolTipText = AnnotatedString("")
    val title: String
    val painter: VectorPainter?
    when (tooltipToShow) {
      TooltipType.NOTES -> {
        // Rebuilt from the same inputs as the inline notes row, so the tooltip shows the full,
        // untruncated version of that text.
        toolTipText = formatRequestComments(progressTrackingExtraInfo, requestComments)
        title = stringResource(R.string.meter_list_item_notes_label)
        painter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.outline_notes))
      }
      TooltipType.METER_COMMENT -> {
        // A null meterComment becomes an empty tooltip body instead of failing.
        toolTipText = AnnotatedString(meterComment ?: "")
        title = stringResource(2131820903)
        painter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.meter_outline))
      }
      else -> {
        title = ""
        painter = null
      }
    }
    // Both the outside tap and the OK button report NONE, which is how the caller learns to hide
    // the tooltip.
    ToolTipDialog(toolTipText, title, painter, { onShowOrDismissTooltip(TooltipType.NONE) })
  }
}

@Composable
public fun DialogOutsideApptTime(
  onDialogDismissRequest: () -> Unit,
  onDialogPositiveClicked: () -> Unit
): Unit {
  // Tapping outside and Cancel both go to onDialogDismissRequest; only OK calls
  // onDialogPositiveClicked.
  AlertDialog(
    onDismissRequest = { onDialogDismissRequest() },
    confirmButton = {
      TextButton(onClick = onDialogPositiveClicked) {
        Text(text = stringResource(android.R.string.ok))
      }
    },
    dismissButton = {
      TextButton(onClick = onDialogDismissRequest) {
        Text(text = stringResource(android.R.string.cancel))
      }
    },
    text = {
      Text(text = stringResource(R.string.outside_appointment_time_message))
    }
  )
}

@Composable
public fun ErrorDialog(
  errorMessage: String?,
  onDialogDismissRequest: () -> Unit
): Unit {
  // Outside tap and OK share the same callback; a null errorMessage shows an empty body.
  AlertDialog(
    onDismissRequest = { onDialogDismissRequest() },
    confirmButton = {
      TextButton(onClick = onDialogDismissRequest) {
        Text(text = stringResource(android.R.string.ok))
      }
    },
    text = {
      Text(text = errorMessage.orEmpty())
    }
  )
}

@Composable
public fun ToolTipDialog(
  text: AnnotatedString,
  title: String,
  painter: VectorPainter?,
  onDialogDismissRequest: () -> Unit
): Unit {
  // Lets long tooltip text scroll inside the dialog body instead of being clipped.
  val scrollState = rememberScrollState()
  AlertDialog(
    onDismissRequest = { onDialogDismissRequest() },
    confirmButton = {},
    modifier = Modifier
      .padding(24.dp)
      .testTag("tooltip"),
    dismissButton = {
      TextButton(onClick = onDialogDismissRequest) {
        Text(text = stringResource(android.R.string.ok))
      }
    },
    title = {
      Row(verticalAlignment = Alignment.CenterVertically) {
        if (painter != null) {
          Icon(painter = painter, contentDescription = null)
        }
        Text(text = title)
      }
    },
    text = {
      Text(text = text, modifier = Modifier.verticalScroll(scrollState))
    },
    shape = RectangleShape
  )
}

/**
 * Shared row for the detail fields: an optional small label followed by the value, clickable only
 * when the value is visually cut off.
 */
@Composable
public fun RowTextIfNotEmptyWithOptionalLabel(
  modifier: Modifier = Modifier,
  text: String?,
  color: Color = Color.Unspecified,
  label: String = "",
  style: TextStyle = MaterialTheme.typography.bodyMedium,
  maxLines: Int = Int.MAX_VALUE,
  onClick: () -> Unit = {}
): Unit {
  // Only null and "" are skipped; whitespace-only text such as " " still produces a row.
  if (!text.isNullOrEmpty()) {
    // Set from the text layout; clicks are only passed on when the text is cut off
    var textOverflow by remember { mutableStateOf(false) }
    Row(
      modifier = modifier.clickable { if (textOverflow) onClick() },
      verticalAlignment = Alignment.CenterVertically
    ) {
      // A blank label, including the default "", drops both the label and its 4dp spacer, so the
      // value starts at the row edge.
      if (!label.isBlank()) {
        Text(
          text = label,
          style = TextStyle(color = colorResource(2131100484), fontSize = 12.sp)
        )
        Spacer(Modifier.width(4.dp))
      }
      // With the default maxLines of Int.MAX_VALUE there is no line limit, so truncation and the
      // click depend only on the space the layout gives the text.
      Text(
        text = text,
        color = color,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        onTextLayout = { textOverflow = it.hasVisualOverflow },
        style = style
      )
    }
  }
}

/**
 * Reuses the detail row with the theme's error color and no label, so it inherits the rule that
 * empty text draws nothing.
 */
@Composable
public fun WarningText(
  modifier: Modifier = Modifier,
  text: String?
): Unit {
  RowTextIfNotEmptyWithOptionalLabel(
    modifier = modifier,
    text = text,
    color = MaterialTheme.colorScheme.error
  )
}

/**
 * Builds the notes text: progressTrackingExtraInfo in red, followed on a new line by requestComments
 * in the default color.
 */
public fun formatRequestComments(progressTrackingExtraInfo: String, requestComments: String): AnnotatedString
{
    // Example: ("Late", "Gate 12") gives red "Late", a newline, then "Gate 12"; ("Late", "") gives
    // red "Late" with no trailing newline; ("", "x") gives plain "x".
    return buildAnnotatedString {
        if (progressTrackingExtraInfo.isNotEmpty()) {
            withStyle(style = SpanStyle(color = Color.Red)) {
                append(progressTrackingExtraInfo)
            }
            // The newline is added only between two non-empty parts, so neither part gets a stray
            // leading or trailing line break.
            if (requestComments.isNotEmpty()) append('\n')
        }
        append(requestComments)
    }
}
