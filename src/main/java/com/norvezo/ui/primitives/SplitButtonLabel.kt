/*
 * Row-scoped slot content for a split button that shows its label upper-cased with the
 * locale-invariant uppercase() and the supplied text style.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

class SplitButtonLabel(
    val label: String,
    val textStyle: TextStyle,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope){
        androidx.compose.material3.Text(
            text = label.uppercase(),
            style = textStyle,
        )
    }
}
