package com.norvezo.syvivik.activity.hardware

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.wirelessreading.RadioProgressEvent
import com.norvezo.domain.wirelessreading.RadioResultType
import com.norvezo.syvivik.composable.CloseWirelessDialogSemantics
import com.norvezo.syvivik.composable.DebugCloseWirelessSemantics
import com.norvezo.syvivik.composable.TransponderListWirelessReadingSemantics
import com.norvezo.syvivik.composable.WirelessProgressSemantics
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.Labels
import com.norvezo.ui.theme.semantics.debugSemantics
import kotlinx.coroutines.delay
import ui.icons.DrawableIds

/**
 * Overlay with the progress or the result of a radio operation that cannot be cancelled (the
 * Kotlin form of the overlay content the tamper-reset and configuration screens compile to).
 * Completed and cancelled results close the reading by themselves after
 * [successOrCancelledUpdateDelay] ms; while starting or after a fatal error the user can close it.
 */
@Composable
fun NonCancellableReading(
    isReading: Boolean,
    result: RadioOperationResult?,
    event: RadioProgressEvent?,
    successOrCancelledUpdateDelay: Long = 800L,
    openTransponderListAction: () -> Unit,
    closeRadioReadingAction: () -> Unit,
) {
    // Nothing is drawn while idle; the overlay appears once a reading starts and stays until the
    // result is cleared.
    if (!isReading && result == null) return

    val isLandscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    // The side-by-side layout is used only on short landscape screens (under 500dp high).
    if (isLandscape && screenHeightDp < 500) {
        // The no-op click consumes taps so they do not reach the form under the overlay.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background.copy(alpha = 0.95f))
                .clickable {},
            horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.weight(1.2f),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                ReadingStatus(result, event)
            }
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                ReadingButtons(result, event, successOrCancelledUpdateDelay, openTransponderListAction, closeRadioReadingAction)
            }
        }
    } else {
        // Screens taller than 600dp get a 100dp gap between text and buttons, others 40dp.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background.copy(alpha = 0.95f))
                .clickable {},
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(if (screenHeightDp > 600) 100.dp else 40.dp, alignment = Alignment.Top)
        ) {
            ReadingStatus(result, event)
            ReadingButtons(result, event, successOrCancelledUpdateDelay, openTransponderListAction, closeRadioReadingAction)
        }
    }
}

@Composable
private fun ReadingStatus(result: RadioOperationResult?, event: RadioProgressEvent?) {
    Column(
        modifier = Modifier.padding(top = 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // A result that is neither success nor fatal shows no icon; the spinner is drawn only
        // while there is no result yet.
        if (result != null) {
            when {
                result.isSuccess -> Image(imageVector = ImageVector.vectorResource(DrawableIds.green_circle_check), contentDescription = "Success")
                result.isFatal -> Image(imageVector = ImageVector.vectorResource(DrawableIds.red_circle_x), contentDescription = "Error")
                else -> {}
            }
        } else if (event != null) {
            Box(modifier = Modifier.size(100.dp)) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .align(Alignment.Center)
                        .fillMaxSize()
                        .padding(8.dp)
                )
            }
        }

        // The gap is kept even when no icon is drawn, so the text does not jump.
        Space.ColumnSpace(16.dp)

        val displayText = when {
            result != null -> when (result.resultType) {
                RadioResultType.READ_COMPLETED -> stringResource(StringIds.successful_read)
                // No text for a completed operation; the effect closes the overlay.
                RadioResultType.OPERATION_COMPLETED -> ""
                RadioResultType.CANCELLED -> stringResource(StringIds.itron_error_command_cancelled)
                RadioResultType.FATAL -> (result as RadioOperationResult.Fatal).message
            }
            event is RadioProgressEvent.Progress -> event.message
            event is RadioProgressEvent.Starting -> stringResource(StringIds.reading_in_progress)
            event is RadioProgressEvent.Cancelling -> stringResource(StringIds.cancelling)
            else -> ""
        }

        // The minimum height keeps the layout steady as messages of up to five lines come and go.
        Row(
            modifier = Modifier
                .fillMaxWidth(0.9f)
                .heightIn(min = 100.dp)
                .debugSemantics(WirelessProgressSemantics),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Labels.MainTitle(displayText, textAlign = TextAlign.Center, maxLines = 5)
        }
    }
}

@Composable
private fun ReadingButtons(
    result: RadioOperationResult?,
    event: RadioProgressEvent?,
    successOrCancelledUpdateDelay: Long,
    openTransponderListAction: () -> Unit,
    closeRadioReadingAction: () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth(0.5f),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        // Completed or cancelled results get no buttons, a fatal result gets close (and the
        // transponder list when the transponder is missing), Starting gets close, Progress and
        // Cancelling get none.
        if (result != null) {
            when (result.resultType) {
                RadioResultType.READ_COMPLETED,
                RadioResultType.OPERATION_COMPLETED,
                RadioResultType.CANCELLED -> {
                    // Keyed on the result, so it restarts only when a different result arrives.
                    LaunchedEffect(result) {
                        delay(successOrCancelledUpdateDelay)
                        closeRadioReadingAction()
                    }
                }
                RadioResultType.FATAL -> {
                    val transponderMissing = (result as? RadioOperationResult.Fatal)?.transponderMissing == true
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        if (transponderMissing) {
                            Buttons.OutlinedButtonPrimary(
                                text = stringResource(StringIds.title_transponder_list),
                                semanticsBlock = TransponderListWirelessReadingSemantics,
                                onClick = openTransponderListAction
                            )
                        }
                        Buttons.BlockTextButtonPrimary(
                            text = stringResource(StringIds.close),
                            modifier = Modifier.debugSemantics(CloseWirelessDialogSemantics),
                            onClick = closeRadioReadingAction
                        )
                    }
                }
            }
        } else if (event is RadioProgressEvent.Starting) {
            // Closing is offered only while starting, before the radio operation is under way.
            Buttons.BlockTextButtonPrimary(
                text = stringResource(StringIds.close),
                modifier = Modifier.debugSemantics(DebugCloseWirelessSemantics),
                onClick = closeRadioReadingAction
            )
        }
    }
}
