/*
 * Defines a RowScope composable content lambda showing the text "Stop Spy", same as
 * StopSpyButtonLambda.
 */
package com.norvezo.reader.spy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val StopSpyAltButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = "Stop Spy")
}
