/*
 * Composable button content that shows a single minus sign as a text label.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

public object ButtonMinusContent {

    @Composable
    @JvmName(name = "invoke")
    public operator fun invoke(rowScope: RowScope) {
        Text(text = "-")
    }
}
