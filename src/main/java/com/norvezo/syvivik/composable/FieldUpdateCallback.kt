package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.MeterReadingFieldModifier
import com.norvezo.syvivik.viewmodel.What3WordsField

/**
 * Each text change is written straight into What3WordsField through synchronouslyModifyField.
 */
internal fun FieldUpdateCallback(viewModel: MeterReadingFieldModifier): (String) -> Unit =
    { viewModel.synchronouslyModifyField(What3WordsField, it) }
