/*
 * Builds a labeled switch row in which both the row and the Switch report changes to the same
 * onCheckedChange callback. The row is clickable with the Switch role and passes the negated
 * current value, while the Switch passes its own new value. Neither of them writes isChecked, so
 * the shown state changes only when the caller updates it. The title color depends on enabled and
 * its text style on the checked value. The semantics function is handed to debugSemantics on the
 * Switch only.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.shape.CircleShape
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
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.ui.theme.semantics.noSemanticsFunction
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography

object SwitchesComposable {
    @Composable
    fun PrimaryActionSwitch(
        title: String,
        onCheckedChange: (Boolean) -> Unit,
        isChecked: State<Boolean>,
        enabled: Boolean,
        semanticsFunction: SemanticsPropertyReceiver.() -> Unit = noSemanticsFunction,
    ) {
        Row(
            modifier = Modifier
                .clickable(
                    enabled = enabled,
                    role = Role.Switch,
                    // Clicking the whole row toggles the switch
                    onClick = { onCheckedChange(!isChecked.value) },
                ),

            horizontalArrangement = Arrangement.spacedBy(space = 14.dp, alignment = Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A disabled row draws the title in the theme's disabled text field indicator color
            // instead of the primary color.
            val textColor = if (enabled) {
                MaterialTheme.colorScheme.primary
            } else {
                LocalCoreUiColors.current.textFieldDisabledIndicator
            }
            // Both branches draw the same title; only the typography style differs between checked
            // and unchecked.
            if (isChecked.value) {
                CoreText.BodyText(
                    text = title,
                    color = textColor,
                    style = LocalCoreUiTypography.current.primarySwitchOn,
                )
            } else {
                CoreText.BodyText(
                    text = title,
                    color = textColor,
                    style = LocalCoreUiTypography.current.primarySwitchOff,
                )
            }

            // The unchecked colors invert the checked ones, with a primary thumb on an onPrimary
            // track. The 0.8 scale shrinks only the drawing, not the space the Switch takes in the
            // row.
            Switch(
                checked = isChecked.value,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colorScheme.onPrimary,
                    checkedTrackColor = MaterialTheme.colorScheme.primary,
                    checkedBorderColor = MaterialTheme.colorScheme.primary,
                    checkedIconColor = MaterialTheme.colorScheme.primary,
                    uncheckedThumbColor = MaterialTheme.colorScheme.primary,
                    uncheckedTrackColor = MaterialTheme.colorScheme.onPrimary,
                    uncheckedBorderColor = MaterialTheme.colorScheme.primary,
                    uncheckedIconColor = MaterialTheme.colorScheme.primary,


                    ),
                enabled = enabled,
                thumbContent = { CircleShape },

                modifier = Modifier
                    .scale(0.8f)
                    .debugSemantics(semanticsFunction)

            )
        }
    }
}
