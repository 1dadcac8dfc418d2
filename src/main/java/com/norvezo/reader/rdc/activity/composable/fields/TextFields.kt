/*
 * Renders three kinds of form fields from view-model field states: a single-line text input, a
 * read-only paragraph label and a multi-line text area. Each composable observes its state's
 * value, and for inputs its error, so the UI recomposes when they change; a null value is shown as
 * an empty string. Input edits are not applied locally: the new text goes through the state's
 * updateFactory, and the resulting FieldUpdate is sent on the pipeline. Required fields show their
 * label passed through toRequired.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.runtime.Composable
import com.norvezo.reader.rdc.activity.composable.primitives.AlignCenterHz
import com.norvezo.reader.rdc.activity.composable.primitives.AlignStartHz
import com.norvezo.reader.rdc.activity.composable.primitives.RdcInput
import com.norvezo.reader.rdc.activity.composable.primitives.RdcLabels
import com.norvezo.reader.rdc.activity.utils.toRequired
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender

@Composable
fun RenderTextField(textState: FieldState.TextInputState, pipeline: EventSender<FieldUpdate>) {
    val valueState = textState.observeAsState()
    val errorState = textState.observeErrorAsState()

    AlignCenterHz {
        val field = textState.fieldContext
        with (RdcInput) {
            // The shown text always comes from valueState rather than the callback argument, so an
            // edit appears only once the observed state reflects it; the test tag embeds the
            // state's id.
            TextInputField(
                value = valueState.value ?: "",
                label = if (field.isRequired) field.label.toRequired() else field.label,
                errorText = errorState.value,
                testTag = "textfield=${textState.id}",
            ) { pipeline.send(textState.updateFactory(it)) }
        }
    }
}

@Composable
fun RenderParagraph(paragraphState: FieldState.LabelState) {
    val valueState = paragraphState.observeAsState()

    AlignStartHz {
        RdcLabels.BiggerFormLabel(valueState.value ?: "", false)
    }
}

@Composable
fun RenderTextArea(textAreaState: FieldState.MemoState, pipeline: EventSender<FieldUpdate>) {
    val valueState = textAreaState.observeAsState()
    val errorState = textAreaState.observeErrorAsState()

    AlignCenterHz {
        val field = textAreaState.fieldContext
        with (RdcInput) {
            // Same as the text field but with singleLine off and maxLines = 10, and without a
            // testTag.
            TextInputField(
                value = valueState.value ?: "",
                label = if (field.isRequired) field.label.toRequired() else field.label,
                errorText = errorState.value,
                singleLine = false,
                maxLines = 10
            ) { pipeline.send(textAreaState.updateFactory(it)) }
        }
    }
}
