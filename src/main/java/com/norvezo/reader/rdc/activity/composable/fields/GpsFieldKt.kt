/*
 * Renders a location field as its value text next to a button that calls onGpsRequested and
 * respects enabled. When an error is present, the button shows it in place of the label. Both
 * parts are tagged for debug semantics through GpsSemanticsScope: kind 0 for the value, 1 for the
 * button.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.reader.rdc.activity.composable.primitives.AlignStartHz

@Composable
internal fun RenderGpsField(gpsState: FieldState.LocationState, onGpsRequested: () -> Unit, enabled: Boolean) {
    val value = gpsState.observeAsState()
    val errorMessage = gpsState.observeErrorAsState()

    AlignStartHz {
        // A null location shows as empty text.
        Text(
            value.value?.toString() ?: "",
            modifier = Modifier.debugSemantics(GpsSemanticsScope(gpsState, 0)),
        )
        FormInput.AppButton(
            onGpsRequested,
            enabled = enabled,
            modifier = Modifier.padding(vertical = 8.dp).debugSemantics(GpsSemanticsScope(gpsState, 1)),
            content = {
                Text(errorMessage.value ?: gpsState.fieldContext.label)
            }
        )
    }
}
