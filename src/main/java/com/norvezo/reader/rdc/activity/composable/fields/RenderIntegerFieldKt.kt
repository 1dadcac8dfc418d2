package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.runtime.Composable
import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.reader.rdc.activity.composable.primitives.AlignCenterHz
import com.norvezo.reader.rdc.viewmodel.FieldUpdate
import events.EventSender

@Composable
fun RenderIntegerField(
    integerField: FieldState.IntegerState,
    pipeline: EventSender<FieldUpdate>,
) {
    // Observing both states here means a new value or a new error message alone is enough to
    // recompose.
    val valueState = integerField.observeAsState()
    val errorState = integerField.observeErrorAsState()
    val lambda = RenderIntegerFieldContent(valueState, integerField, errorState, pipeline)
    AlignCenterHz(lambda)
}
