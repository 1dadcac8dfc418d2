/*
 * Defines a RowScope composable content lambda showing the text "Clear", identical to
 * ClearButtonLambda.
 */
package com.norvezo.reader.spy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val ClearButtonAltLambda: @Composable RowScope.() -> Unit = {
    Text(text = "Clear")
}
