/*
 * Renders single- and multi-choice fields by observing each field's selection and error. These are
 * passed, together with the plain option texts, to selectItems inside a horizontally centered
 * layout. The event pipeline is passed through unchanged, so any field updates are sent from
 * selectItems rather than from here. The two functions differ only in the state type they read.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.runtime.Composable
import com.norvezo.reader.rdc.viewmodel.FieldState
import layouts.AlignCenterHz
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender

@Composable
fun RenderMultiSelect(multiSelectState: FieldState.MultiSelectState, pipeline: EventSender<FieldUpdate>) {

    //1. observe the multi-select state and its error
    val selectedItemsState = multiSelectState.observeAsState()
    val errorAsState = multiSelectState.observeErrorAsState()
    AlignCenterHz {
        // Options are reduced to their display text, so selectItems only ever sees strings, never
        // the option objects.
        selectItems(
            label = multiSelectState.fieldContext.label,
            items = selectedItemsState.value,
            required = multiSelectState.fieldContext.isRequired,
            fieldKey = multiSelectState.id,
            stringOptions = multiSelectState.options.map {it.text},
            error = errorAsState.value,
            fieldPipeline = pipeline
        )
    }
}

@Composable
fun RenderSelect(selectField: FieldState.ChoiceState, pipeline: EventSender<FieldUpdate>) {

    //1. convert field state to composable params
    val selectedItemState = selectField.observeAsState()
    val errorAsState = selectField.observeErrorAsState()
    AlignCenterHz {
        // This makes the same call as the multi-select path; the observed single selection goes
        // into the same items parameter.
        selectItems(
            label = selectField.fieldContext.label,
            items = selectedItemState.value,
            fieldKey = selectField.id,
            required = selectField.fieldContext.isRequired,
            stringOptions = selectField.options.map { it.text },
            error = errorAsState.value,
            fieldPipeline = pipeline
        )
    }
}
