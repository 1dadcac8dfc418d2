/*
 * Shows an index field centred horizontally, passing its observed value and error, a display label
 * and the selection pipeline to IndexFieldContent.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import alignment.AlignCenterHz
import androidx.compose.runtime.Composable
import com.norvezo.reader.rdc.viewmodel.FieldState
import fieldsupport.SelectionState
import fieldsupport.toRequired

@Composable
fun RenderIndexField(indexField: FieldState.IndexState, pipeline: SelectionState) {
    val value = indexField.observeAsState()
    val error = indexField.observeErrorAsState()
    // A required field's label goes through toRequired; an optional field's label is used
    // unchanged.
    val label = if (indexField.fieldContext.isRequired) toRequired(indexField.fieldContext.label) else indexField.fieldContext.label
    AlignCenterHz {
        IndexFieldContent(
                value = value,
                error = error,
                fieldState = indexField,
                label = label,
                pipeline = pipeline)
    }
}
