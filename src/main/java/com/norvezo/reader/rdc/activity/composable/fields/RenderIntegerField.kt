/*
 * Shows an integer field centred horizontally, handing its observed value and error, with the
 * field and selection pipeline, to IntegerFieldContent.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import alignment.AlignCenterHz
import androidx.compose.runtime.Composable
import com.norvezo.reader.rdc.viewmodel.FieldState
import fieldsupport.SelectionState

@Composable
fun RenderIntegerField(integerField: FieldState.IntegerState, pipeline: SelectionState) {
    // Value and error come from the field's observe helpers and are passed to the content as
    // state.
    val value = integerField.observeAsState()
    val error = integerField.observeErrorAsState()
    AlignCenterHz {
        IntegerFieldContent(
                value = value,
                fieldState = integerField,
                error = error,
                pipeline = pipeline)
    }
}
