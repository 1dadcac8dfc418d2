/*
 * Shows a boolean field as a checkbox row with an optional error message below it. The field's
 * value and error are read through its observe methods. A tap does not change the value directly;
 * it sends an update through the pipeline, so the box only shows the observed value.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

import com.norvezo.reader.rdc.activity.composable.primitives.AlignStartHz
import com.norvezo.reader.rdc.activity.composable.primitives.AlignStartVl
import com.norvezo.reader.rdc.activity.composable.primitives.RdcLabels
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender

/**
 * Renders a labelled checkbox that toggles a boolean value when tapped, with optional validation error text.
 */
@Composable
fun RenderCheckboxField(checkboxField: FieldState.BooleanState, pipeline: EventSender<FieldUpdate>) {

    // A null value counts as unchecked, so a tap on a null field sends true.
    val value = checkboxField.observeAsState()
    val error = checkboxField.observeErrorAsState()

    AlignStartHz {
        AlignStartVl {

            // The whole row takes the click with the checkbox role, so tapping either the box or
            // the label toggles the value.
            Row(
                modifier = Modifier.clickable(
                    role = Role.Checkbox,
                    onClick = {
                        // Toggle current boolean value
                        pipeline.send(checkboxField.updateFactory(value.value != true))
                    }
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With onCheckedChange set to null, the row's click is the only tap handler, and
                // the box just shows the value.
                Checkbox(
                    checked = value.value == true,
                    onCheckedChange = null
                )
                Text(
                    text = checkboxField.fieldContext.label,
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp)
                )
            }

            // Copying to a local val lets the non-null check below hold for the call inside it.
            val currentError = error.value
            // Null, empty and whitespace-only errors show no error text.
            if (!currentError.isNullOrBlank()) {
                RdcLabels.ErrorText(currentError)
            }
        }
    }

}
