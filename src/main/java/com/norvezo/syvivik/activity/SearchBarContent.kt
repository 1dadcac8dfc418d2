/*
 * Draws a one-row search bar with a weighted text field for the query and a trailing icon that
 * depends on whether the query is empty. The class keeps its inputs as constructor values and
 * draws them through invoke, so showing a new query takes a new instance. With text present, the
 * search icon gives way to an IconButton wired to onClick.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.R
import com.norvezo.reader.bravarix.ui.BravaRixSemanticsDispatcher
import com.norvezo.ui.primitives.FormInput
/**
 * query sets both the field text and which trailing icon appears; the nullable onSearch is handed
 * straight to SearchInput.
 */
internal class SearchBarContent(
    private val query: String,
    private val onClick: () -> Unit,
    private val color: Color,
    private val focusRequester: FocusRequester,
    private val onSearch: (KeyboardActionScope.() -> Unit)?,
) {
    @Composable
    operator fun invoke() {
        // The end padding sits outside the 40dp minimum height and the start padding inside it, so
        // the row is at least 40dp tall, matching the icon button.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(end = 4.dp)
                .heightIn(min = 40.dp)
                .padding(start = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the field all the width the trailing icon leaves, so the icon keeps
            // its own size at the row's end.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart,
            ) {
                // The keyboard action only clears focus, which hides the keyboard. It is
                // remembered per focus manager. Searching itself is left to the separate onSearch
                // callback.
                val focusManager = LocalFocusManager.current
                // The semantics dispatcher is remembered so one instance survives recompositions;
                // both colors are passed by position after it.
                FormInput.SearchInput(
                    query = query,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = stringResource(R.string.search_read_codes),
                    remember { BravaRixSemanticsDispatcher(21) },
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(
                        onSearch = remember<KeyboardActionScope.() -> Unit>(focusManager) {
                            { focusManager.clearFocus() }
                        },
                    ),
                    cursorBrush = SolidColor(color),
                    color,
                    // Dimmed variant of the content color
                    color.copy(alpha = 0.7f),
                    onSearch = onSearch,
                )
            }
            // Any non-empty query, even a single space, shows the button; only the empty string
            // shows the plain icon.
            if (query.isNotEmpty()) {
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.size(40.dp),
                    content = ComposableContentLambda(color, 0),
                )
            } else {
                // This icon has no click handler, so with an empty query a tap on it does nothing;
                // its description reuses the placeholder string.
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = stringResource(R.string.search_read_codes),
                    tint = color,
                    modifier = Modifier.padding(start = 8.dp),
                )
            }
        }
    }
}
