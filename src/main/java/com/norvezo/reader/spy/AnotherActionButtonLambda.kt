/*
 * Holds a RowScope composable content lambda that shows the fixed text "Another Action".
 */
package com.norvezo.reader.spy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val AnotherActionButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = "Another Action")
}
