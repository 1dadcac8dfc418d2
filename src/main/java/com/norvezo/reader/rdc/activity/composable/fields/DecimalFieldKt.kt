package com.norvezo.reader.rdc.activity.composable.fields

import com.norvezo.reader.rdc.activity.utils.print
import com.norvezo.reader.rdc.activity.utils.toRequired

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.ui.primitives.FormInput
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
            // The stored value is printed through ValueFormatter, so the input shows formatted
            // text rather than the raw value.
            val formattedString = decimalValue.value.print()

            // Arguments are positional: text, modifier, parser, label, then error text, where no
            // error becomes an empty string. The trailing lambda wraps each new value in an update
            // and sends it.
            FormInput.DecimalInput(
                formattedString,
                Modifier.fillMaxWidth(),
                { str -> decimalField.parse(str) },
                if (decimalField.fieldContext.isRequired) decimalField.fieldContext.label.toRequired() else decimalField.fieldContext.label,
                errorMessage.value ?: "",
                decimalFormatSymbols = decimalField.fieldContext.decimalFormatSymbols
            ) { pipeline.send(decimalField.updateFactory(it)) }
        }
    }
}
