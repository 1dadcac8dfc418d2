/*
 * Defines a RowScope composable content lambda that renders the single text label "Clear".
 */
package com.norvezo.reader.spy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val ClearButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = "Clear")
}
