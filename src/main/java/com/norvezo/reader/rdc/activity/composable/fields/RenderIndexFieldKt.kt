/*
 * Renders an index field as a centered input. The field context chooses between right-to-left
 * index entry and plain numeric entry, and the label gets the required marker when the field is
 * required. Value and error are observed as state so that edits recompose the input, and each text
 * change reaches the pipeline through a FieldUpdateHandler.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import com.norvezo.reader.rdc.activity.utils.toRequired

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norvezo.reader.rdc.activity.composable.primitives.RdcInput
import com.norvezo.reader.rdc.activity.composable.primitives.RightToLeft
import com.norvezo.reader.rdc.activity.utils.print
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.activity.composable.primitives.AlignCenterHz
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender

@Composable
fun RenderIndexField(
    indexField: FieldState.IndexState,
    pipeline: EventSender<FieldUpdate>,
) {
    val valueState = indexField.observeAsState()
    val errorState = indexField.observeErrorAsState()
    val label = if (indexField.fieldContext.isRequired) {
        indexField.fieldContext.label.toRequired()
    } else {
        indexField.fieldContext.label
    }
    if (indexField.fieldContext.rightToLeftIndexEntry) {
        AlignCenterHz {
            // Both inputs pass true here, where integer fields pass false. The handler is
            // remembered per pipeline and field, so a new one is built only when either of them
            // changes.
            RightToLeft.IndexInput(valueState.value.print(), label, errorState.value, true,
                remember(pipeline, indexField) { FieldUpdateHandler(pipeline, indexField, 0) })
        }
    } else {
        AlignCenterHz {
            // Only the numeric input receives the field's decimalFormatSymbols, and the
            // right-to-left input gets none.
            RdcInput.NumericInput(valueState.value.print(), label, errorState.value, true,
                indexField.fieldContext.decimalFormatSymbols,
                remember(pipeline, indexField) { FieldUpdateHandler(pipeline, indexField, 1) })
        }
    }
}
