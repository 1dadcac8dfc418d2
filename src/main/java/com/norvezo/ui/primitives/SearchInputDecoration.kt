/*
 * Builds a decoration lambda that places the field's inner text field in a full-width box. The box
 * aligns it vertically centered at the start and lays a placeholder over it.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import core.ui.constraints.CoreUiTypography

/** Decoration box for the search field: shows the placeholder while the query is empty. */
fun SearchInputDecoration(
    query: String,
    placeholder: String,
    styles: CoreUiTypography
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.CenterStart
        ) { innerTextField()
            // Both tests must pass, so an empty placeholder never draws an empty Text, and any
            // typed character hides it.
            if (query.isEmpty() && placeholder.isNotEmpty()) {
                // It is emitted after innerTextField in the same Box, so it draws on top at the
                // same aligned position.
                Text(text = placeholder, style = styles.searchPlaceholderStyle)
            } }
}
