/*
 * Returns a callback that writes each new string into textState.
 */
package com.norvezo.reader.screens.settings

import androidx.compose.runtime.MutableState

internal fun TextValueSetter(textState: MutableState<String>): (String) -> Unit =
    {
        textState.value = it
    }
