package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.runtime.Composable
import com.norvezo.reader.rdc.viewmodel.FieldState
import components.AlignCenterHz
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender

@Composable
fun RenderMultiSelect(multiSelectState: FieldState.MultiSelectState, pipeline: EventSender<FieldUpdate>) {
    val selectedValues = multiSelectState.observeAsState()
    // Despite its name, inputValue holds the observed error state, not the selected value.
    val inputValue = multiSelectState.observeErrorAsState()

    AlignCenterHz {
        MultiSelectContent(selectedValues, multiSelectState, inputValue, pipeline)
    }
}

@Composable
fun RenderSelect(selectField: FieldState.ChoiceState, pipeline: EventSender<FieldUpdate>) {
    val selectedValue = selectField.observeAsState()
    val inputValue = selectField.observeErrorAsState()

    AlignCenterHz {
        // The argument order differs from MultiSelectContent: here the field state comes first and
        // the selected value second.
        SelectFieldContent(selectField, selectedValue, inputValue, pipeline)
    }
}
