/*
 * Renders a form row that looks like a Material text field but behaves as a button: a label on
 * top, then a full-width TextButton whose content is a read-only BasicTextField. The field only
 * displays value, with placeholderText as its floating label. Each tap on the row calls onPress,
 * so the caller decides what a tap does and passes any new text back in through value. One
 * remembered interaction source is shared by the underline and the decoration box.
 */
package com.norvezo.reader.rdc.activity.composable.primitives

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

/**
 * fraction goes to fillMaxWidth, so it is a share of the parent's width; for example, 0.5f gives
 * half. A null trailingIcon leaves the icon slot empty.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TextFieldButton(
    fraction :Float,
    value: String,
    label: String,
    placeholderText: String,
    padding: PaddingValues,
    enabled: Boolean,
    trailingIcon: @Composable (() -> Unit)?= null,
    onPress: () -> Unit
) {

    // Remembered so the same instance survives recomposition and is shared by indicatorLine and
    // TextFieldDecorationBox.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .fillMaxWidth(fraction)
            .padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // enabled is passed only to this label, not to the TextButton below.
        RdcLabels.FormLabel(label =  label, enabled = enabled)
        // Zero content padding lets the field span the button edge to edge and line up with the
        // label.
        TextButton(
            onClick = {onPress()},
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(0.dp)
        ) {
            // Only the background is overridden; the other colors stay at Material's
            // textFieldColors defaults.
            val customTextFieldColors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.White
            )

            // indicatorLine is an extension in TextFieldDefaults' scope, hence with(...). Passing
            // enabled=true and isError=false draws the underline in the normal enabled style, even
            // though the field itself is disabled.
            val modifier = with(TextFieldDefaults) {
                Modifier
                    .fillMaxWidth()
                    .indicatorLine(
                        true,
                        false,
                        interactionSource,
                        customTextFieldColors
                    )
            }

            // Disabled, non-editable text field drawn as the button's content; taps go to the button
            BasicTextField(
                value = value,
                onValueChange = { },
                modifier = modifier,
                enabled = false,

                decorationBox = { innerTextField ->
                    TextFieldDefaults.TextFieldDecorationBox(
                        value = value,
                        visualTransformation = VisualTransformation.None,
                        innerTextField = innerTextField,
                        enabled = false,
                        singleLine = true,
                        interactionSource = interactionSource,
                        isError = false,
                        label = {
                            Text(
                                text = placeholderText,
                                modifier = Modifier
                                    .padding(0.dp),
                                color = Color.Gray
                            )
                        },

                        trailingIcon = trailingIcon,
                        colors = customTextFieldColors,
                        contentPadding = PaddingValues(
                            vertical = 4.dp, horizontal = 0.dp
                        ),
                    )
                }
            )

        }

    }
}
