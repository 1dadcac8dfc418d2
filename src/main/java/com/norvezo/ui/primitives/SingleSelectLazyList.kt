/*
 * Renders a full-width LazyColumn whose items are built by SingleSelectListContent. The list keeps
 * its own scroll state, and every constructor value goes to SingleSelectListContent unchanged.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import com.norvezo.domain.ISelectOption

/**
 * Holds no state of its own; both the full options list and transformedOptions are passed through.
 */
class SingleSelectLazyList(
    private val filterState: MutableState<String?>,
    private val nullOptionState: MutableState<Boolean>,
    private val focusRequester: FocusRequester,
    private val selectedItem: ISelectOption?,
    private val options: List<ISelectOption>,
    private val transformedOptions: List<ISelectOption>,
    private val onOptionSelected: (ISelectOption?) -> Unit,
    private val listContent: @Composable String?.() -> Unit
) {
    @Composable
    fun Content() {
        // Keeps the scroll position across recompositions of Content.
        val lazyListState = rememberLazyListState()
        val listModifier = Modifier.fillMaxWidth()
        // SingleSelectListContent is called again on each recomposition, so the items reflect the
        // current constructor values.
        LazyColumn(
            modifier = listModifier,
            state = lazyListState,
            content = SingleSelectListContent(
                filterState = filterState,
                nullOptionState = nullOptionState,
                focusRequester = focusRequester,
                selectedItem = selectedItem,
                options = options,
                transformedOptions = transformedOptions,
                listContent = listContent,
                onOptionSelected = onOptionSelected,
            )
        )
    }
}
