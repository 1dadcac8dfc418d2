/*
 * Draws a round wireless-read button in the bottom-end corner of its Box, driven by a
 * State<WirelessReadingButtonState>. The state's isVisible decides whether anything is composed
 * and its isEnabled sets the colour. A click either sends a radio-read request through the
 * dispatcher or opens a menu that explains why reading is blocked. The click handler and the
 * menu's dismiss callback share the local expanded flag. A preview shows the button in its Enabled
 * state.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.norvezo.syvivik.viewmodel.IAsyncActionDispatch
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import com.norvezo.ui.primitives.CoreText
import theme.CoreUiSurface
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics

@Composable
internal fun BoxScope.WirelessReadingButton(
    formActionDispatch: IAsyncActionDispatch,
    wirelessReadingButtonState: State<WirelessReadingButtonState>
) {
    // Reading value here makes this composable recompose when the state changes. When the button
    // is hidden, its remembered expanded flag leaves composition, so it starts as false when the
    // button shows again.
    val visible = wirelessReadingButtonState.value.isVisible
    if (visible) {
        var expanded by remember { mutableStateOf(false) }

        // Every state that is not enabled gets the scrim colour, so the states that open an
        // explanation look the same as Disabled.
        val buttonColor =
            if (wirelessReadingButtonState.value.isEnabled) MaterialTheme.colorScheme.tertiary else MaterialTheme.colorScheme.scrim
        val buttonShape = RoundedCornerShape(80.dp)
        val buttonModifier = Modifier
            .align(Alignment.BottomEnd)
            .padding(horizontal = 10.dp, vertical = 20.dp)
            .debugSemantics(function = {
                addSemanticsKey(SemanticsKeys.LaunchSelnoTecButton)
            })

        // The keys are the dispatcher and the State holder, not its value. The lambda reads value
        // when the click happens, so it acts on the current state without being rebuilt on every
        // state change.
        val onButtonClick = remember(formActionDispatch, wirelessReadingButtonState) {
            {
                // Enabled: start a radio read. Otherwise, unless fully disabled, toggle the menu explaining why it can't read.
                if (wirelessReadingButtonState.value.isEnabled) {
                    // Closes any open explanation menu before the read request goes out.
                    expanded = false
                    formActionDispatch.asynchronouslyDispatch(SyviVikAction.FormContentAction.RequestRadioRead())
                } else if (wirelessReadingButtonState.value != WirelessReadingButtonState.Disabled) {
                    expanded = !expanded
                }
            }
        }

        FloatingActionButton(
            onClick = onButtonClick,
            modifier = buttonModifier,
            shape = buttonShape,
            containerColor = buttonColor,
        ) {
            Image(
                painter = painterResource(id = com.norvezo.ui.R.drawable.tem_wireless),
                contentDescription = "Wireless Icon",
                contentScale = ContentScale.None,
                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.background),
            )

            // The menu is declared inside the button's content, so it opens next to the button and
            // is shown only while expanded is true.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .background(MaterialTheme.colorScheme.scrim)
            ) {
                val context = LocalContext.current
                // The remember has no keys, but derivedStateOf reads the state's value and
                // recomputes the text whenever the state changes. For example, changing to
                // TransponderMissing switches to the missing-transponder string. Any state not
                // listed gives empty text.
                val text by remember {
                    derivedStateOf {
                        when (wirelessReadingButtonState.value) {
                            WirelessReadingButtonState.NoPointToPointInDriveBy -> context.resources.getString(com.norvezo.reader.resources.R.string.cannot_read_while_drive_by_is_running)
                            WirelessReadingButtonState.TransponderMissing -> context.resources.getString(com.norvezo.reader.resources.R.string.missing_transponder)
                            else -> ""
                        }
                    }
                }

                CoreText.BodyText(
                    text = text,
                    modifier = Modifier.padding(12.dp),
                    color = MaterialTheme.colorScheme.onPrimary
                )
            }
        }

    }
}

@Composable
@Preview(
    showSystemUi = true,
)
fun PreviewWirelessReadingButton() {
    // The Box supplies the BoxScope receiver the button needs, and derivedStateOf wraps a fixed
    // Enabled state as the required State.
    CoreUiSurface { Box { WirelessReadingButton(object : IAsyncActionDispatch {
        // This dispatcher does nothing, so clicking the button in the preview sends no action
        // anywhere.
        override fun asynchronouslyDispatch(formAction: SyviVikAction) {}
    }, remember {
        derivedStateOf { WirelessReadingButtonState.Enabled }
    }) } }
}
