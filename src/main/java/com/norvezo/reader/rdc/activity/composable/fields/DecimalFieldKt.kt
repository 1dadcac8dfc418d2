/*
 * Renders a decimal field as a numeric text input with decimal entry allowed. The observed value
 * is printed to a string for display, and the observed error is passed as the error text. Each new
 * text is given to the field's updateFactory, and the result is sent on the pipeline.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import com.norvezo.reader.rdc.activity.utils.print
import com.norvezo.reader.rdc.activity.utils.toRequired

import androidx.compose.runtime.Composable
import com.norvezo.reader.rdc.viewmodel.FieldState
import androidx.compose.runtime.remember
import com.norvezo.reader.rdc.activity.composable.primitives.RdcInput
import com.norvezo.reader.rdc.activity.composable.primitives.AlignCenterHz
import com.norvezo.reader.rdc.activity.composable.primitives.AlignStartVl
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender

@Composable
internal fun RenderDecimalField(decimalField: FieldState.DecimalState, pipeline: EventSender<FieldUpdate>) {
    val decimalValue = decimalField.observeAsState()
    val errorMessage = decimalField.observeErrorAsState()

    AlignCenterHz {
        AlignStartVl {
            // The text is printed again from the observed value on each recomposition. The change
            // callback below is remembered with pipeline and field as keys, so the same lambda is
            // reused until one of them changes.
            val formattedString = decimalValue.value.print()

            // Arguments are positional: text, label (marked when required), error text, decimal
            // entry allowed, the field's separators; each accepted new value is wrapped in an
            // update and sent.
            RdcInput.NumericInput(
                formattedString,
                if (decimalField.fieldContext.isRequired) decimalField.fieldContext.label.toRequired() else decimalField.fieldContext.label,
                errorMessage.value,
                true,
                decimalField.fieldContext.decimalFormatSymbols,
                remember(pipeline, decimalField) { { text: String -> pipeline.send(decimalField.updateFactory(text)) } }
            )
        }
    }
}
