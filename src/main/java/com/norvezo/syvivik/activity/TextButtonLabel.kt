/*
 * Turns a fixed string into a RowScope composable, such as a button's label slot, and draws it as
 * one Material 3 Text.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class TextButtonLabel(private val text: String) {
    @Composable
    operator fun invoke(textButton: RowScope) {
        Text(text)
    }
}
