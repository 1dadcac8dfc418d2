/*
 * Draws a floating action button in a bottom corner of the enclosing Box; tapping it dispatches
 * the action that starts the wireless reading flow. Whenever the status is not None, a pulse is
 * drawn behind the button and the button takes that status's colour. Otherwise its colour depends
 * on the enabled flag. Visibility and enabled flags come from a State holder read during
 * composition, so changing them recomposes the button.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.viewmodel.SyviVikDispatcher
import theme.CoreUiSurface
import com.norvezo.ui.primitives.TorteTixPulse
import com.norvezo.ui.primitives.TorteTixPulseKind
import theme.LocalCoreUiColors
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics

/**
 * Preview with all three state flags set and the InProgress status, so both the pulse and the
 * progress colour are shown.
 */
@Preview
@Composable
private fun PreviewWirelessReadingButton() {
    CoreUiSurface {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            WirelessReadingButton(
                formActionDispatch = {}, wirelessReadingButtonState = remember {
                    mutableStateOf(WirelessReadingButtonState(true, true, true))
                }, status = TorteTixIndicatorStatus.InProgress
            )
        }
    }
}

@Suppress("DEPRECATION")
@Composable
fun BoxScope.WirelessReadingButton(
    formActionDispatch: SyviVikDispatcher,
    wirelessReadingButtonState: State<WirelessReadingButtonState>,
    leftHanded: Boolean = false,
    status: TorteTixIndicatorStatus = TorteTixIndicatorStatus.None
) {
    // Returning before the remember call drops that remembered state while the button is hidden,
    // so it starts again at false each time the button reappears.
    if (!wirelessReadingButtonState.value.isVisible) return

    val accuracyIndicatorVisible = remember {
        mutableStateOf(false)
    }

    /** Display differently when used as left handed */
    val radioButtonAlignment = if (leftHanded) Alignment.BottomStart else Alignment.BottomEnd

    val colors = LocalCoreUiColors.current
    // Pulse kind and button colour follow the background reading status
    val indicatorKind = when (status) {
        TorteTixIndicatorStatus.InProgress -> TorteTixPulseKind.InProgress
        TorteTixIndicatorStatus.FrameReceived -> TorteTixPulseKind.FrameReceived
        TorteTixIndicatorStatus.Failed -> TorteTixPulseKind.Failed
        TorteTixIndicatorStatus.None -> null
    }
    // None maps to null here and in the pulse kind above, which sends the colour choice below on
    // to the enabled flag.
    val fabIndicatorColor = when (status) {
        TorteTixIndicatorStatus.InProgress -> colors.torteTixProgress
        TorteTixIndicatorStatus.FrameReceived -> colors.torteTixFrameReceived
        TorteTixIndicatorStatus.Failed -> colors.accentOrange
        TorteTixIndicatorStatus.None -> null
    }

    Box(
        modifier = Modifier
            .align(radioButtonAlignment)
            .padding(horizontal = 10.dp, vertical = 12.dp)
            .debugSemantics {
                // Tags the container with the enum name of the status, for example InProgress.
                addSemanticsKeyValue(
                    SemanticsKeys.SyviVik.TorteTix.status,
                    SemanticsId(status.name)
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // Box children stack in order, so the pulse is drawn first and the button sits on top of
        // it, both centred by contentAlignment.
        indicatorKind?.let { kind ->
            TorteTixPulse(kind = kind)
        }
        // The click always dispatches the start action; the enabled flag is only used for the
        // colour.
        FloatingActionButton(
            onClick = {
                formActionDispatch(SyviVikModel.Action.StartWirelessReadingFlow)
            },
            modifier = Modifier.debugSemantics {
                addSemanticsKey(SemanticsKeys.SyviVik.wirelessReadingButton)
            },
            shape = RoundedCornerShape(80.dp),
            containerColor = when {
                // Status colour takes precedence: Failed with the button disabled still gives
                // accentOrange, and DarkGray appears only when there is no status and the button
                // is disabled.
                fabIndicatorColor != null -> fabIndicatorColor
                wirelessReadingButtonState.value.isEnabled -> MaterialTheme.colorScheme.tertiary
                else -> Color.DarkGray
            }
        ) {
            // Reads the accuracy indicator state inside the button content
            if (accuracyIndicatorVisible.value) { }
        }
    }
}
