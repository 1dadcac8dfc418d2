/*
 * Renders date and date-time form fields and the date entry button they can use. Each public field
 * composable reads the value and error from its field state, wraps the content in an alignment
 * primitive, and passes the state and the `FieldUpdate` pipeline on to a content composable.
 * `DateTextButton` fills a `TextFieldButton` with two slots: a clear icon and a date picker
 * launcher.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import android.content.Context

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.norvezo.reader.rdc.viewmodel.FieldState

import composable.primitives.AlignStartHz
import composable.primitives.AlignStartVl
import composable.primitives.TextFieldButton
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender
import resources.R

@Composable
fun RenderDateField(dateState: FieldState.DateState, pipeline: EventSender<FieldUpdate>) {
    val field = dateState.observeAsState()
    val error = dateState.observeErrorAsState()
    AlignStartHz {
        RenderDateFieldContent(field, dateState, pipeline, error)
    }
}

@Composable
fun RenderDateTimeField(dateTimeState: FieldState.DateTimeState, pipeline: EventSender<FieldUpdate>) {
    // Differs from `RenderDateField` only in the alignment wrapper and the content composable it
    // calls.
    val field = dateTimeState.observeAsState()
    val error = dateTimeState.observeErrorAsState()
    AlignStartVl {
        RenderDateTimeFieldContent(field, dateTimeState, pipeline, error)
    }
}

@Composable
fun DateTextButton(
    keyboardState: String,
    textValue: String,
    enabled: Boolean,
    year: Int,
    month: Int,
    dayOfMonth: Int,
    context: Context,
    onLabelClick: () -> Unit,
    onTextFieldFocused: (Long) -> Unit
) {
    // Only `weight` is named, and it stays first. The remaining positional arguments must
    // therefore match `TextFieldButton`'s own parameter order.
    TextFieldButton(
        weight = 0.45f,
        keyboardState,
        textValue,
        "Enter Date",
        PaddingValues(end = 6.dp),
        enabled,
        {
            // The clear icon appears only while keyboard input is non-empty; an empty string hides
            // it.
            if (keyboardState.isNotEmpty()) {
                ClearDateTimeInputTrailingIcon(onLabelClick)
            }
        },
        // Opens the date picker for the given date and reports the selection
        {
            // Day, month and year are passed in that order, and the picked value comes back
            // through `onTextFieldFocused` as a `Long`.
            DatePickerLauncher(context, dayOfMonth, month, year, onTextFieldFocused)
        }
    )
}

@Composable
fun ClearDateTimeInputTrailingIcon(onClick: () -> Unit) {
    val painter = rememberVectorPainter(ImageVector.vectorResource(R.drawable.ic_clear_grey_24dp))
    // Padding follows `size`, so the 16dp box keeps its size and the icon area shrinks to 16dp
    // wide by 12dp tall.
    IconButton(
        onClick,
        Modifier.size(16.dp).padding(top = 4.dp)
    ) {
        Icon(painter, contentDescription = null)
    }
}
