/*
 * Renders a labelled on/off row whose whole surface, not just the switch, requests a change to a
 * boolean the caller holds. The caller owns the state: the composable only reads isChecked.value
 * and reports the requested value through onCheckedChange, so nothing on screen changes until the
 * caller writes that State. The label's tint and typography follow the enabled flag and the
 * current value, while the switch colours come from the Material colour scheme.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.ui.theme.semantics.noSemanticsFunction

/**
 * Primary action switch row: optional leading [label], a `scale(0.8f)` M3 [Switch],
 * and theme-styled thumb / track colours. Clicking the row toggles [isChecked]
 * through [onCheckedChange].
 *
 * The label uses `primarySwitchOn` or `primarySwitchOff` depending on [isChecked],
 * tinted `secondary` when [enabled] and `textFieldDisabledIndicator` otherwise.
 *
 * Callers supply the [onCheckedChange] and optional [semantics] block - the
 * semantics modifier is applied to the Switch rather than the wrapping Row.
 */
object Switches {

    /**
     * isChecked.value is read during composition, so any write to that State by the caller
     * recomposes the row, and the label style and switch position come from the same read.
     */
    @Composable
    fun PrimaryActionSwitch(
        label: String? = null,
        onCheckedChange: (Boolean) -> Unit,
        isChecked: State<Boolean>,
        enabled: Boolean,
        semantics: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
    ) {
        // The row computes the new value at click time from the current State, e.g. true is sent
        // as false. Taps that land on the Switch go to the Switch's own onCheckedChange, which
        // passes the Switch's requested value instead. When enabled is false the row ignores
        // clicks.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(14.dp, Alignment.CenterHorizontally),
            modifier = Modifier
                .clickable(
                    enabled = enabled,
                    role = Role.Switch,
                ) { onCheckedChange(!isChecked.value) },
        ) {
            // With a null label only the Switch is laid out, and spacedBy(14.dp) adds no gap
            // because there is no second child.
            if (label != null) {
                val labelColor = if (enabled) {
                    MaterialTheme.colorScheme.secondary
                } else {
                    LocalCoreUiColors.current.textFieldDisabledIndicator
                }
                // The typography follows the checked value, so the label's style changes on every
                // toggle, not only its text colour.
                val style = if (isChecked.value) {
                    LocalCoreUiTypography.current.primarySwitchOn
                } else {
                    LocalCoreUiTypography.current.primarySwitchOff
                }
                CoreText.BodyText(
                    text = label,
                    style = style,
                    color = labelColor,
                )
            }
            // The disabled entries repeat the enabled ones, so a disabled switch keeps its look
            // and only the label tint shows the disabled state.
            val colors = SwitchDefaults.colors(
                checkedThumbColor = MaterialTheme.colorScheme.onPrimary,
                checkedTrackColor = MaterialTheme.colorScheme.secondary,
                checkedBorderColor = MaterialTheme.colorScheme.secondary,
                checkedIconColor = MaterialTheme.colorScheme.secondary,
                uncheckedThumbColor = MaterialTheme.colorScheme.secondary,
                uncheckedTrackColor = MaterialTheme.colorScheme.onPrimary,
                uncheckedBorderColor = MaterialTheme.colorScheme.secondary,
                uncheckedIconColor = MaterialTheme.colorScheme.secondary,
                disabledCheckedThumbColor = MaterialTheme.colorScheme.onPrimary,
                disabledCheckedTrackColor = MaterialTheme.colorScheme.secondary,
                disabledCheckedBorderColor = MaterialTheme.colorScheme.secondary,
                disabledCheckedIconColor = MaterialTheme.colorScheme.secondary,
                disabledUncheckedThumbColor = MaterialTheme.colorScheme.secondary,
                disabledUncheckedTrackColor = MaterialTheme.colorScheme.onPrimary,
                disabledUncheckedBorderColor = MaterialTheme.colorScheme.secondary,
                disabledUncheckedIconColor = MaterialTheme.colorScheme.secondary,
            )
            // scale(0.8f) shrinks only the drawing, not the measured size, so the Switch still
            // takes its full layout space in the Row. thumbContent is an empty lambda rather than
            // null, which in Material 3 keeps the thumb at its full size in both states while
            // drawing nothing inside it.
            Switch(
                checked = isChecked.value,
                onCheckedChange = onCheckedChange,
                modifier = Modifier
                    .scale(0.8f)
                    .debugSemantics(semantics),
                thumbContent = {},
                colors = colors,
                enabled = enabled,
            )
        }
    }
}
