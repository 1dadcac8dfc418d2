/*
 * Renders read-only paragraphs and two kinds of text input, a single field and a multi-line memo.
 * Each observes its FieldState and writes edits back through changeValue; the pipeline only
 * supplies fieldsEditable. Both inputs cap text by modified UTF-8 byte count, using the field's
 * MaxLength when it is set and otherwise a shared default of 2000 or 10000 bytes. A byte counter
 * appears only when MaxLength is set and differs from MaxLengthForEntryDefault.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.norvezo.reader.rdc.R
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender
import com.norvezo.reader.rdc.activity.composable.primitives.AlignCenterHz
import com.norvezo.reader.rdc.activity.composable.primitives.AlignStartHz
import theme.InputConstraint

@Composable
fun RenderParagraph(paragraphState: FieldState.LabelState) {
    val paragraph = paragraphState.observeAsState()
    AlignStartHz {
        Paragraph(paragraph.value.paragraph)
    }
}

/**
 * Limits count modified UTF-8 bytes, not characters, so characters that take several bytes use up
 * the limit faster.
 */
val shortTextLimit = InputConstraint.ModifiedUTF8(maxBytes = 2000)
val longTextLimit = InputConstraint.ModifiedUTF8(maxBytes = 10000)

@Composable
fun RenderTextField(textState: FieldState.TextInputState, pipeline: EventSender<FieldUpdate>) {
    val input = textState.observeAsState()
    // error is read through delegation, so each change recomposes this field and reaches TextBox.
    val error: String? by textState.observeErrorAsState()

    AlignCenterHz {
        // singleLine follows MaxLengthKnown, and a label is passed only when Label is non-null.
        // The counter pairs the current byte length with MaxLength, for example (12, 200), and is
        // dropped when MaxLength equals MaxLengthForEntryDefault.
        TextBox(
            value = input.value,
            onValueChange = { textState.changeValue(it) },
            modifier = Modifier.fillMaxWidth(),
            keyboardType = KeyboardType.Text,
            error = error,
            enabled = pipeline.fieldsEditable,
            singleLine = textState.MaxLengthKnown,
            label = textState.Label?.let { { Text(it) } },
            counter = textState.MaxLength?.let { input.value.ModifiedUTF8Length to it }?.takeIf { it.second != textState.MaxLengthForEntryDefault },
            inputConstraint = when (textState.MaxLength) {
                // With no MaxLength the field falls back to the 2000-byte limit, and the counter
                // is also absent because it needs MaxLength.
                null -> shortTextLimit
                else -> InputConstraint.ModifiedUTF8(textState.MaxLength)
            }
        )
    }
}

@Composable
fun RenderTextArea(textAreaState: FieldState.MemoState, pipeline: EventSender<FieldUpdate>) {
    val input = textAreaState.observeAsState()
    val error: String? by textAreaState.observeErrorAsState()

    AlignCenterHz {
        // Unlike the text field, a label is always shown, defaulting to the comment string
        // resource, and minLines of 4 makes the box multi-line.
        TextBox(
            value = input.value,
            error = error,
            onValueChange = textAreaState::changeValue,
            keyboardType = KeyboardType.Text,
            modifier = Modifier
                .fillMaxWidth()
                .padding(0.dp),

            minLines = 4,
            label = {
                RequiredLabelText(textAreaState.Label ?: stringResource(id = R.string.comment))
            },
            enabled = pipeline.fieldsEditable,
            // no counter for max length unless a max length has been set
            // text area is for long form freetext so make it more generous with a default 10000char limit
            counter = textAreaState.MaxLength?.let { input.value.ModifiedUTF8Length to it }?.takeIf { it.second != textAreaState.MaxLengthForEntryDefault },
            inputConstraint = when (textAreaState.MaxLength) {
                // An explicit MaxLength replaces the default entirely, even when it is larger than
                // 10000 bytes.
                null -> longTextLimit
                else -> InputConstraint.ModifiedUTF8(textAreaState.MaxLength)
            }
        )
    }
}
