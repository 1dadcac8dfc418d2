/*
 * Shows a decimal field centred horizontally, handing its observed value and error, with the field
 * and selection pipeline, to DecimalFieldContent.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import alignment.AlignCenterHz
import androidx.compose.runtime.Composable
import com.norvezo.reader.rdc.viewmodel.FieldState
import fieldsupport.SelectionState

@Composable
fun RenderDecimalField(
        decimalField: FieldState.DecimalState,
        pipeline: SelectionState) {
    // Both value and error are read through the field's observe helpers before layout, so the
    // content receives them as state.
    val value = decimalField.observeAsState()
    val error = decimalField.observeErrorAsState()
    AlignCenterHz {
        DecimalFieldContent(
                value,
                decimalField,
                error,
                pipeline,
        )
    }
}
