/*
 * Lays out a multi-select dropdown as a full-width row styled like a Material text field, then
 * emits error text after it. An indicator line is built from the shared interaction source and the
 * error flag and applied to the spinner's base modifier. The items, selection state and toggle
 * callback pass straight through to RdcDropDown.MultiSelectSpinner.
 */
package composable.primitives

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norvezo.fieldwork.v2.Option

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MultiSelectField2(
    errorText: String,
    isError: Boolean,
    interactionSource: MutableInteractionSource,
    items: List<Any>,
    selected: State<List<Option>>,
    onToggle: (Option, Boolean) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The default text-field colors drive the indicator line, so the underline takes a
        // standard TextField's focus and error tints.
        val colors = TextFieldDefaults.textFieldColors()
        val baseModifier = Modifier
            .wrapContentSize()
            .let {
                // indicatorLine is a member extension of TextFieldDefaults, so it can only be
                // called with that object as receiver.
                with(TextFieldDefaults) {
                    // enabled is fixed to true, so only isError and the focus state from
                    // interactionSource change the line.
                    it.indicatorLine(
                        enabled = true,
                        isError = isError,
                        interactionSource = interactionSource,
                        colors = colors
                    )
                }
            }
        RdcDropDown.MultiSelectSpinner(
            baseModifier = baseModifier,
            textFieldModifier = Modifier.fillMaxWidth(),
            items = items,
            selected = selected,
            onToggle = onToggle
        )
    }

    // ErrorText sits outside the Row and is called even when isError is false, so it is placed by
    // whatever parent layout holds this composable.
    RdcLabels.ErrorText(errorText)
}
