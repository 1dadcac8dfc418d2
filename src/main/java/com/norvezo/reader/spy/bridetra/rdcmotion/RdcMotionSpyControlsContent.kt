/*
 * Renders a control screen for a spy device. Its parts are colored "label: value" lines for
 * license, running state, serial number and enabled flag, then either a status line or a Retry
 * row, an optional start/stop button, and a bordered table of meter read rows that fills the
 * remaining height. Each State parameter is read during composition, so a change to any of them
 * recomposes the screen. The private LabelValueText helper builds one styled AnnotatedString per
 * line and caches it until its inputs change.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.norvezo.reader.R
import com.norvezo.ui.primitives.CoreText
import kotlinx.collections.immutable.persistentListOf
import theme.LocalCoreUiTypography

/**
 * showSecondaryDetails switches between two layouts. When true, it shows a fixed green-style "OK"
 * status line plus a button whose label follows the running state. When false, it shows a bold
 * status label beside a Retry button that calls onButtonClick. viewModel is used only as the click
 * handler of the start/stop button.
 */
@Composable
internal fun RdcMotionSpyControls(
    viewModel: IzarSpyViewModel,
    showSecondaryDetails: Boolean,
    rowContent: State<List<MeterReadParameter>>,
    serialNumber: State<String>,
    runningStatus: State<RunningStatus>,
    isEnabled: State<Boolean>,
    licenseStatus: State<LicenseStatus>,
    onButtonClick: () -> Unit,
) {
    // Read once per composition and shared by every status line, so the states use one consistent
    // palette.
    val positiveColor = SpyStandardColors.positive
    val negativeColor = SpyStandardColors.negative
    val neutralColor = SpyStandardColors.neutral
    // The Scaffold padding is applied first, then horizontal display-cutout insets, then 16dp
    // inner padding. Content therefore clears system bars and notches in landscape before the
    // fixed margin is added.
    Scaffold { padding ->
        Column(
            modifier =
                Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .windowInsetsPadding(WindowInsets.displayCutout.only(WindowInsetsSides.Horizontal))
                    .padding(16.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            val licenseLabel = stringResource(R.string.license_status)
            // The when is exhaustive over LicenseStatus. CHECKING reuses the "unknown" text that
            // an empty serial number also shows.
            val licenseValue =
                when (licenseStatus.value) {
                    LicenseStatus.VALID -> stringResource(R.string.license_valid)
                    LicenseStatus.INVALID -> stringResource(R.string.license_invalid)
                    LicenseStatus.CHECKING -> stringResource(R.string.status_unknown)
                }
            // CHECKING uses plain gray, not neutralColor, so a pending license check looks
            // different from a lost connection.
            val licenseValueColor = when (licenseStatus.value) {
                LicenseStatus.VALID -> positiveColor
                LicenseStatus.INVALID -> negativeColor
                LicenseStatus.CHECKING -> Color.Gray
            }
            LabelValueText(
                label = licenseLabel,
                value = licenseValue,
                valueStyle = SpanStyle(color = licenseValueColor),
            )
            val runningLabel = stringResource(id = R.string.running_state)
            val runningValue =
                when (runningStatus.value) {
                    RunningStatus.RUNNING -> stringResource(R.string.status_running)
                    RunningStatus.STOPPED -> stringResource(R.string.status_stopped)
                    RunningStatus.NO_CONNECTION -> stringResource(R.string.status_no_connection)
                }
            // RUNNING maps to positive, STOPPED to negative and NO_CONNECTION to neutral, matching
            // the texts chosen just above.
            val runningValueColor = when (runningStatus.value) {
                RunningStatus.RUNNING -> positiveColor
                RunningStatus.STOPPED -> negativeColor
                RunningStatus.NO_CONNECTION -> neutralColor
            }
            LabelValueText(
                label = runningLabel,
                value = runningValue,
                valueStyle = SpanStyle(color = runningValueColor),
            )
            val serialNumberLabel = stringResource(id = R.string.serial_number)
            val serialNumberValue =
                serialNumber.value.ifEmpty { stringResource(id = R.string.status_unknown) }
            // No valueStyle is passed, so the serial takes the typography's default labelValueSpan
            // instead of a status color.
            LabelValueText(
                label = serialNumberLabel,
                value = serialNumberValue,
            )
            val enabledLabel = stringResource(R.string.enabled)
            val enabledValue =
                if (isEnabled.value) stringResource(R.string.status_enabled) else stringResource(R.string.status_disabled)
            // The color is picked by the same flag as the text, so "enabled" is always positive
            // and "disabled" always negative.
            val enabledColor = if (isEnabled.value) positiveColor else negativeColor
            LabelValueText(
                label = enabledLabel,
                value = enabledValue,
                valueStyle = SpanStyle(color = enabledColor),
            )
            if (showSecondaryDetails) {
                LabelValueText(
                    label = stringResource(R.string.status),
                    value = stringResource(R.string.status_ok),
                    valueStyle = SpanStyle(color = positiveColor),
                )
            } else {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.status),
                        style = MaterialTheme.typography.bodyLarge,
                        fontWeight = FontWeight.Bold,
                    )
                    Button(
                        onClick = onButtonClick,
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary),
                    ) {
                        Text(text = "Retry")
                    }
                }
            }
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
            ) {
                // The list is empty when showSecondaryDetails is false, so FlowSettingsItems gets
                // no items. Otherwise it holds one button: STOPPED gives the start label, while
                // RUNNING and NO_CONNECTION give the stop label. Either label calls
                // onSpyDeviceStart.
                buildList {
                    if (showSecondaryDetails) {
                        val buttonText = when (runningStatus.value) {
                            RunningStatus.STOPPED -> stringResource(R.string.start)
                            else -> stringResource(R.string.stop)
                        }
                        add(SettingsButtonParameter(text = buttonText, onClick = viewModel::onSpyDeviceStart))
                    }
                }.let { items -> FlowSettingsItems(items) }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // weight(1f) gives the surface whatever height the status lines leave in the column.
            // The border and the surface share the medium shape, so the outline follows the
            // rounded corners.
            Surface(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .border(1.dp, MaterialTheme.colorScheme.scrim, MaterialTheme.shapes.medium),
                shape = MaterialTheme.shapes.medium,
                color = MaterialTheme.colorScheme.surface,
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The header is drawn before the rows, so it still appears when rowContent
                    // holds an empty list.
                    MeterReadParameter.Header.Render()
                    rowContent.value.forEach { it.Render() }
                }
            }
        }
    }
}

/** Body text "label: value", with the label drawn in [titleStyle] and the value in [valueStyle]. */
@Composable
private fun LabelValueText(
    label: String,
    value: String,
    titleStyle: SpanStyle = LocalCoreUiTypography.current.labelTitleSpan,
    valueStyle: SpanStyle = LocalCoreUiTypography.current.labelValueSpan,
) {
    // The separator is added only for a non-blank value. For label "Enabled" and value "Yes" the
    // text is "Enabled: Yes".
    val separator = if (value.isNotBlank()) ": " else ""
    val annotatedString =
        remember(label, value, titleStyle, valueStyle) {
            val text = label + separator + value
            // For "Enabled: Yes", valueStart is 7 + 2 = 9. The title span covers 0..9, including
            // the ": ", and the value span covers 9..12. When the value is blank, the value span
            // covers only the blank characters.
            val valueStart = label.length + separator.length
            AnnotatedString(
                text,
                persistentListOf(
                    AnnotatedString.Range(titleStyle, 0, valueStart),
                    AnnotatedString.Range(valueStyle, valueStart, text.length),
                ),
            )
        }
    // bodyLarge sets the base text style, and the two span styles override it for their ranges.
    CoreText.BodyText(annotatedString, style = MaterialTheme.typography.bodyLarge)
}
