/*
 * Provides two Compose controls for the drive-by screens: a labelled integer editor and a rounded
 * chip that starts navigation. The editor keeps its own copy of the number in remembered state and
 * reports every change through setValue, whether it comes from a button or from typed text. The
 * chip picks its label from the turn-by-turn menu state and passes taps straight to the caller. A
 * preview renders the chip with a non-recorded state.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvezo.reader.R
import com.norvezo.reader.driveby.ui.turnbyturn.TbtMenuState
import theme.chipElevation

@Composable
fun SimpleNumberEdit(
    label: String,
    value: Int,
    setValue: (Int) -> Unit
) {
    // The value argument seeds this state only on first composition. After that, the shown number
    // comes from internalValue, and every edit updates it before calling setValue, so the field
    // and the caller stay in step.
    var internalValue by remember { mutableStateOf(value) }
    // Row width is split by weight 6:1:4:1 across the label, minus button, text field and plus
    // button.
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .padding(5.dp)
            .fillMaxWidth()
    ) {
        Text(
            text = label,
            modifier = Modifier
                .weight(6f)
                .padding(6.dp)
        )
        // Pre-decrement changes the state first and sends the new number, so from 5 a tap sends 4;
        // there is no lower bound.
        Button(onClick = { setValue(--internalValue) }, modifier = Modifier.weight(1f)) {
            Text("-")
        }
        // Typed text that does not parse as an Int, such as a lone minus sign or a letter, is
        // dropped. The field then keeps showing the last valid number, and setValue is not called.
        BasicTextField(
            value = internalValue.toString(),
            onValueChange = {
                it.toIntOrNull()?.let { parsed ->
                    internalValue = parsed
                    setValue(internalValue)
                }
            },
            modifier = Modifier
                .weight(4f)
                .padding(6.dp)
        )
        // Pre-increment works like the minus button, so from 5 a tap sends 6; there is no upper
        // bound.
        Button(onClick = { setValue(++internalValue) }, modifier = Modifier.weight(1f)) {
            Text("+")
        }
    }
}

@Composable
fun StartNavigationButton(tbtMenuState: TbtMenuState, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(24.dp),
        tonalElevation = chipElevation,
    ) {
        Row(
            modifier = Modifier.wrapContentSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(C.margins.base.margin01)
        ) {
            Spacer(modifier = Modifier.width(dimensionResource(id = C.dimensions.layout.width.iconXs)))
            // Only TbtMenuState.RecordedRoute gets the recorded-route label; any other state,
            // including NoneState, shows the plain start-route text, cut to two lines with an
            // ellipsis.
            Text(
                text = stringResource(id = if (tbtMenuState == TbtMenuState.RecordedRoute) R.string.start_recorded_route else R.string.start_route),
                modifier = Modifier.padding(
                    horizontal = C.margins.base.margin01,
                    vertical = C.margins.base.margin05
                ),
                textAlign = TextAlign.Center,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = C.styles.textStyles.content.copy(
                    fontFamily = FontFamily.Default,
                    fontWeight = FontWeight.Medium
                )
            )
            // With contentDescription null, accessibility services read only the text label and
            // skip the icon.
            Icon(ImageVector.vectorResource(id = C.icons.selectorChip), contentDescription = null)
        }
    }
}

@Preview
@Composable
fun StartNavigationButtonPreview() {
    StartNavigationButton(TbtMenuState.NoneState()) { }
}
