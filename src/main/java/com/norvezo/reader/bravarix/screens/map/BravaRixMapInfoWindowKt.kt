/*
 * Renders the map's info window for the meter currently held in the map state and handles its
 * three actions, plus two private helpers for partial-read labels. The window reads two flows from
 * the shared map state: the selected meter and the background read state, whose partial-read
 * status picks between an error-coloured and a default style. Each action starts work in a
 * composition-scoped coroutine. Its completion handler then either reacts to an ExitException or
 * subscribes in the view model's scope to form-step events. The first matching event clears or
 * refreshes the shared map state.
 */
package com.norvezo.reader.bravarix.screens.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import theme.CoreUiTheme
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.domain.formdata.PartialReadRequiredActionName
import com.norvezo.syvivik.domain.validation.SyviVikValidationError
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

@Composable
fun BoxScope.BravaRixMapInfoWindow(
    bravaRixViewModel: BravaRixViewModel,
    syviVikViewModel: SyviVikViewModel,
    navController: NavController,
) {
    // One map-state object feeds both collected flows and every callback below, so clearing it
    // here also changes what the next recomposition shows.
    val state = bravaRixViewModel.bravaRixState.bravaRixMapState

    // A null value means no meter is selected, and then nothing is drawn.
    val meterItemData = state.infoWindowState.collectAsState().value
    val backgroundState by state.torteTixState.collectAsState()

    meterItemData?.also { meter ->
        meter.mid
        CoreUiTheme {
            val partialReadState = backgroundState.partialReadState

            // Only REQUIRES_ACTION and INVALID count as an issue; every other partial-read state
            // keeps the default style.
            val hasIssue = partialReadState == PartialReadState.REQUIRES_ACTION ||
                    partialReadState == PartialReadState.INVALID

            val infoWindowStyle = if (hasIssue) {
                InfoWindowStyle(
                    backgroundColor = CoreUiTheme.colors.error,
                    titleColor = Color.White,
                    subtitleColor = Color.White,
                    bodyWidthDp = 260f,
                )
            } else {
                InfoWindowStyle(bodyWidthDp = 260f)
            }

            // Work launched here is cancelled when the window leaves composition, which is why the
            // follow-up event listeners are launched in the view model's scope instead.
            val coroutineScope = rememberCoroutineScope()

            InfoWindowMarker(
                title = meter.srno,
                subtitle = meter.address,
                style = infoWindowStyle,
                body = {
                    MapMeterInfoWindowBody(
                        meter = meter,
                        meterReadState = backgroundState,
                        useWhiteText = hasIssue,
                        onComponentAige = {
                            coroutineScope
                                .launch { bravaRixViewModel.openAdditionalReading(syviVikViewModel) }
                                .invokeOnCompletion { cause ->
                                    (cause as? ExitException)?.also(syviVikViewModel::openInSyviVik)

                                    // This subscription is made whatever the completion cause,
                                    // normal end and cancellation included; take(1) stops it after
                                    // the first component replacement result, which clears the
                                    // background state.
                                    syviVikViewModel.readingViewModelEvents
                                        .filterIsInstance<ReadingViewModelEvent.FormStepComplete>()
                                        .filter { it.result == ReadingViewModel.FORM2_COMPLETE_COMPONENT_AIGE_REPLACE_COMPLETE }
                                        .take(1)
                                        .onEach { state.backgroundState.clear() }
                                        .launchIn(bravaRixViewModel.viewModelScope)

                                }
                        },

                        onPartiallyRead = {
                            val form2Events = syviVikViewModel.readingViewModelEvents
                                .filterIsInstance<ReadingViewModelEvent.FormStepComplete>()
                            coroutineScope
                                .launch {
                                    // The exit flag and the origin readings are set before the
                                    // photo form opens, so that form sees the current reading as
                                    // its only origin reading.
                                    bravaRixViewModel.useSyviVikViewModelForExit = true
                                    syviVikViewModel.originForm2Readings.readings = listOf(backgroundState.reading)
                                    bravaRixViewModel.openAdditionalPhoto(syviVikViewModel)
                                }
                                .invokeOnCompletion { cause ->
                                    (cause as? ExitException)?.also {
                                        // On exit, the alert's callback sends the activity on to
                                        // the required-action step with the alert's builder.
                                        syviVikViewModel.showPhotoNotRequiredAlert {
                                            act:SyviVikActivity, alertDialogBuilder:ReadingAlertDialogWithUserData ->
                                                act.goToRequiredAction(alertDialogBuilder)
                                        }
                                    }
                                    // Any of these form step results finishes the partial read
                                    merge(
                                        form2Events.filter { it.result == ReadingViewModel.FORM2_COMPLETE_OK },
                                        form2Events.filter { it.result == ReadingViewModel.FORM2_PROGRESS_EXIT_ERROR_CHECK }.onEach {
                                            // This onEach sits on the inner flow, so the refresh
                                            // runs before merge passes the event on to the final
                                            // handler below.
                                            if (it.reading != null)
                                                bravaRixViewModel.getTorteTixState().refreshMeterDataAndReading()
                                        },
                                        form2Events.filter { it.result == ReadingViewModel.FORM2_COMPLETE_ERROR_CHECK_OK_PARTIAL_READ_EXIT},
                                        form2Events.filter { it.result == ReadingViewModel.FORM2_COMPLETE_ERROR_CHECK_OK_PARTIAL_READ_SAVE }
                                    ).take(1).onEach {
                                        // The background state is kept while partial reads remain
                                        // to be sent, so the marker still reflects them.
                                        if (!bravaRixViewModel.existsPartialReadsToBeSent()) {
                                            state.backgroundState.clear()
                                        }
                                        // Whichever of the four results arrives first, the exit
                                        // flag is reset and the marker and focus are updated once.
                                        bravaRixViewModel.useSyviVikViewModelForExit = false
                                        state.updateMapMarkerAndFocusPosition()
                                    }.launchIn(bravaRixViewModel.viewModelScope)
                                }
                        },
                        onReadMeter = {
                            bravaRixViewModel.viewModelScope.launch {
                                // This runs in the view model's scope, so opening form 1 is not
                                // cancelled if the info window leaves composition mid-call.
                                bravaRixViewModel.openForm1(
                                    navController = navController,
                                    syviVikViewModel = syviVikViewModel,
                                )
                            }
                        },
                    )
                },
            )
        }
    }
}

/**
 * Shows a wrapping, centred row of error-coloured labels: required actions first, then validation
 * errors. Action names that are not valid enum constants are dropped because runCatching turns the
 * valueOf exception into null. Validation names without a matching entry are dropped as well.
 * Action labels are fixed English strings, while validation labels come from each error's string
 * resource. If both lists end up empty, nothing is drawn, e.g. ["PHOTO", "X"] with no errors gives
 * the single label "Photo".
 */
@Composable
private fun PartialReadValidationSummary(
    requiredActionNames: List<String>,
    validationErrorNames: List<String>,
) {
    val context = LocalContext.current

    val actionLabels = requiredActionNames.mapNotNull { name ->
        runCatching { PartialReadRequiredActionName.valueOf(name) }.getOrNull()?.let { action ->
            when (action) {
                PartialReadRequiredActionName.COMMENT -> "Comment"
                PartialReadRequiredActionName.PHOTO -> "Photo"
                PartialReadRequiredActionName.REGISTER_COMMENT -> "Register comment"
                PartialReadRequiredActionName.VALIDATION_WORKFLOW -> "Validation workflow"
                PartialReadRequiredActionName.CONDITIONAL_SURVEY -> "Conditional survey"
            }
        }
    }

    val validationLabels = validationErrorNames.mapNotNull { name ->
        SyviVikValidationError.entries.firstOrNull { it.name == name }?.let { context.getString(it.stringRes) }
    }

    if (actionLabels.isNotEmpty() || validationLabels.isNotEmpty()) {
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            actionLabels.forEach { label ->
                Text(text = label, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
            }
            validationLabels.forEach { label ->
                Text(text = label, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error)
            }
        }
    }
}

/**
 * Draws "label: value" centred, with the label in normal weight and the value in bold, both in the
 * given colour. The annotated string is rebuilt only when the label, value or colour changes.
 */
@Composable
private fun PartialReadLabelValue(
    label: String,
    value: String,
    color: Color,
) {
    val text = remember(label, value, color) {
        buildAnnotatedString {
            withStyle(SpanStyle(color = color, fontWeight = FontWeight.Normal)) {
                append("$label: ")
            }
            withStyle(SpanStyle(color = color, fontWeight = FontWeight.Bold)) {
                append(value)
            }
        }
    }

    Text(
        text = text,
        style = MaterialTheme.typography.bodyLarge,
        color = color,
        textAlign = TextAlign.Center,
    )
}
