/*
 * Holds a RowScope composable content lambda that shows the fixed label "Advanced Action".
 */
package com.norvezo.reader.spy

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal val AdvancedActionButtonLambda: @Composable RowScope.() -> Unit = {
    Text(text = "Advanced Action")
}
