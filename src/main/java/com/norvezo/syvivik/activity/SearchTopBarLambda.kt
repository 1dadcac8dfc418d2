/*
 * Wraps a composable search row as a Function2 of the composer and change flags, so it can be
 * passed where a composable lambda is expected. The row holds a search field with a trailing clear
 * button when the query has text, or a search icon when it does not. The query is fixed per
 * instance, so showing new text needs a new instance built from the caller's state.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp

import com.norvezo.ui.primitives.FormInput
import syvivik.R

internal class SearchTopBarLambda(
    private val query: String,
    private val onClear: () -> Unit,
    private val contentColor: Color,
    private val focusRequester: FocusRequester,
    private val onSearch: (String) -> Unit
) : Function2<Composer, Int, Unit> {

    /**
     * Built once per instance; invoke runs it in whatever composition calls it.
     */
    private val content: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 4.dp)
                .heightIn(min = 40.dp)
                .padding(start = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets the field take whatever width remains after the trailing icon is
            // measured, so the icon keeps its 40 dp or padded size.
            Box(modifier = Modifier.weight(1f)) {
                // Read here, inside composition, because the keyboard action below runs later,
                // outside it.
                val focusManager = LocalFocusManager.current
                // contentColor is passed as a solid brush, as itself and at 70% alpha, so every
                // part of the field follows the bar's color.
                FormInput.SearchInput(
                    query,
                    Modifier.fillMaxWidth(),
                    stringResource(R.string.search_read_codes),
                    { },
                    KeyboardOptions(imeAction = ImeAction.Search),
                    KeyboardActions(onSearch = { focusManager.clearFocus() }),
                    SolidColor(contentColor),
                    contentColor,
                    contentColor.copy(alpha = 0.7f),
                    onSearch
                )
            }
            // With an empty query, only a non-clickable icon is shown, so there is nothing to
            // clear. Once the query has text, the clear button replaces it and calls onClear,
            // which the caller must use to reset the query.
            if (query.isNotEmpty()) {
                IconButton(onClick = onClear, modifier = Modifier.size(40.dp)) {
                    Icon(Icons.Default.Clear, contentDescription = null, tint = contentColor)
                }
            } else {
                Icon(
                    Icons.Default.Search,
                    contentDescription = stringResource(R.string.search_read_codes),
                    modifier = Modifier.padding(start = 8.dp),
                    tint = contentColor
                )
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        // A composable lambda compiles to a function of the composer and its change flags
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
