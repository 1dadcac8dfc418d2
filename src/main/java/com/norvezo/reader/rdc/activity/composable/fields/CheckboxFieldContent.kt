/*
 * Draws a clickable row with a checkbox and its field label, then an error line below it. A click
 * on the row sends a toggled boolean update into the pipeline. The checked value comes from
 * checkedState, and null counts as unchecked both for display and for toggling. The error text
 * shows only when errorState holds non-blank text.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import composable.primitives.RdcLabels
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender

@Composable
internal fun CheckboxFieldContent(
    pipeline: EventSender<FieldUpdate>,
    checkboxState: FieldState.BooleanState,
    checkedState: State<Boolean?>,
    errorState: State<String?>
) {
    // Remembered so recomposition reuses the same lambda until one of the keys changes; it reads
    // checkedState.value at click time, so null or false sends true and true sends false.
    val onClickThunk: () -> Unit = remember(pipeline, checkboxState, checkedState) {
        { pipeline.send(checkboxState.updateFactory(checkedState.value != true)) }
    }

    Row(
        modifier = Modifier
            .clickable(
                role = Role.Checkbox,
                onClick = onClickThunk
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(
            checked = checkedState.value == true,
            onCheckedChange = null // the row handles the click
        )
        Text(
            text = checkboxState.fieldContext.label,
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp)
        )
    }

    // Null maps to an empty string so one blank check hides the error for null, empty and
    // whitespace-only messages.
    val errorMessage = errorState.value ?: ""
    if (errorMessage.isNotBlank()) {
        RdcLabels.ErrorText(errorMessage)
    }
}
