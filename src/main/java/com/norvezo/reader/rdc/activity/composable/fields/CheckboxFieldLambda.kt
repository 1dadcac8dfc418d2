/*
 * Renders a boolean field as a checkbox and label inside one clickable row, sends a toggle update
 * through the pipeline, and shows the field's error text below when there is one.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ui.primitives.AlignStartHz
import app.ui.primitives.AlignStartVl
import app.ui.primitives.RdcLabels
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender

/** Checkbox with trailing label. Tapping anywhere on the row toggles the value. */
@Composable
fun RenderCheckboxField(
    checkboxState: FieldState.BooleanState,
    pipeline: EventSender<FieldUpdate>
) {
    // A null checked value is treated as unchecked, both for display and when computing the next
    // toggle.
    val checked by checkboxState.observeAsState()
    val error by checkboxState.observeErrorAsState()
    AlignStartHz {
        AlignStartVl {
            Row(
                Modifier
                    .clickable(role = Role.Checkbox) {
                        // The new value is the negation of the currently observed one, so a null
                        // value sends true.
                        pipeline.send(checkboxState.toggleFactory(!(checked ?: false)))
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(
                    checked = checked ?: false,
                    onCheckedChange = null   // tap is handled by the row clickable
                )
                Text(checkboxState.fieldContext.label, Modifier.padding(horizontal = 8.dp, vertical = 8.dp))
            }
            // Error text appears only when it is non-blank, and passing this check means the error
            // is non-null at the assertion.
            if (error.isNullOrBlank().not()) {
                RdcLabels.ErrorText(error!!)
            }
        }
    }
}
