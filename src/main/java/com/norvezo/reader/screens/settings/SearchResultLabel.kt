/*
 * Holds label text and, when invoked inside a lazy list item, draws it as small primary-coloured
 * text.
 */
package com.norvezo.reader.screens.settings

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SearchResultLabel(val text: String) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {

            // The 16dp top padding against 6dp at the bottom puts more space above the label than
            // between it and what follows.
            Text(
                text = text,
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 16.dp,
                    bottom = 6.dp
                ),
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.labelMedium
            )

    }
}
