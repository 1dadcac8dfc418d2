/*
 * Renders single-select and multi-select form fields, each centered horizontally. Each reads the
 * current selection and error text from its field state and sends the user's choices to the
 * pipeline.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.runtime.Composable
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.activity.composable.primitives.AlignCenterHz
import com.norvezo.reader.rdc.activity.composable.primitives.RdcDropDown
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.remember
import com.norvezo.fieldwork.v2.MultiSelectField
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RenderMultiSelect(multiSelectState: FieldState.MultiSelectState, pipeline: EventSender<FieldUpdate>) {
    val selectedValues = multiSelectState.observeAsState()
    // Despite its name, inputValue holds the observed error text that goes to the dropdown.
    val inputValue = multiSelectState.observeErrorAsState()

    AlignCenterHz {
        // The option list is read from the field once and remembered; a field with no options
        // gets an empty dropdown.
        val options = remember { (multiSelectState.fieldContext.abstractField as MultiSelectField).options ?: emptyList() }
        // A null selection counts as no options chosen.
        val selectedOptions = selectedValues.value ?: emptySet()
        // The toggle handler is keyed on the current selection set, so it is rebuilt with the new
        // set after each change.
        RdcDropDown.RdcMultiSelect(
            multiSelectState.fieldContext.label,
            options,
            selectedValues,
            inputValue.value,
            multiSelectState.fieldContext.isRequired,
            remember(selectedOptions, pipeline, multiSelectState) { OptionToggleHandler(selectedOptions, pipeline, multiSelectState) }
        )
    }
}

@Composable
fun RenderSelect(selectField: FieldState.ChoiceState, pipeline: EventSender<FieldUpdate>) {
    val selectedValue = selectField.observeAsState()
    val inputValue = selectField.observeErrorAsState()

    AlignCenterHz {
        // The single-select body is passed to SelectFieldContent along with the same observed
        // state and pipeline.
        SelectFieldContent(selectField, selectedValue, inputValue, pipeline).Content()
    }
}
