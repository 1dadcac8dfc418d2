/*
 * Renders an integer field as a centered numeric input whose label gets the required marker when
 * the field is required. Value and error are observed so changes recompose. Each edited text goes
 * through the field's updateFactory straight into the pipeline, with no cast to a concrete sender.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norvezo.reader.rdc.activity.composable.primitives.RdcInput
import com.norvezo.reader.rdc.activity.utils.print
import com.norvezo.reader.rdc.activity.utils.toRequired
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.activity.composable.primitives.AlignCenterHz
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender

@Composable
fun RenderIntegerField(
    integerField: FieldState.IntegerState,
    pipeline: EventSender<FieldUpdate>,
) {
    val valueState = integerField.observeAsState()
    val errorState = integerField.observeErrorAsState()
    // The send lambda is remembered with pipeline and field as keys, so recompositions reuse the
    // same instance until either key changes.
    AlignCenterHz {
        val field = integerField.fieldContext
        // Decimal entry off: only digits are accepted.
        RdcInput.NumericInput(valueState.value.print(),
            if (field.isRequired) field.label.toRequired() else field.label,
            errorState.value, false, field.decimalFormatSymbols,
            remember(pipeline, integerField) { { text: String -> pipeline.send(integerField.updateFactory(text)) } })
    }
}
