/*
 * Renders a boolean field as a switch in a start-aligned row. The field's value and error are read
 * as observed state, and the label goes through toRequired only when the field context marks the
 * field required. Each toggle becomes an update from the field's updateFactory and is sent on the
 * pipeline.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import com.norvezo.reader.rdc.activity.utils.toRequired

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.ui.primitives.FormInput
import com.norvezo.reader.rdc.activity.composable.primitives.AlignStartHz
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender

@Composable
internal fun RenderCheckboxField(checkboxField: FieldState.BooleanState, pipeline: EventSender<FieldUpdate>) {
    val checkboxValue = checkboxField.observeAsState()
    val errorMessage = checkboxField.observeErrorAsState()

    AlignStartHz {
        val label = if (checkboxField.fieldContext.isRequired) checkboxField.fieldContext.label.toRequired() else checkboxField.fieldContext.label
        // The observed error appears as the switch's supporting text.
        FormInput.AppSwitch(
            value = checkboxValue.value,
            labelText = label,
            supportingText = errorMessage.value,
            onCheckedChange = { checkboxField.updateFactory(it).also(pipeline::send) },
            modifier = Modifier.padding(vertical = 8.dp),
        )
    }
}
