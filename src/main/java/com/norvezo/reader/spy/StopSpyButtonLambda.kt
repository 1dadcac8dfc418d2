/*
 * Defines a RowScope composable content lambda that renders the single text label "Stop Spy".
 */
package com.norvezo.reader.spy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val StopSpyButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = "Stop Spy")
}
