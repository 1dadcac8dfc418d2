/*
 * Renders a full-width lazy list whose item content is built once per set of inputs and reused
 * across recompositions. The object itself is the composable: invoke keeps the scroll state, reads
 * the focus manager and passes everything to GroupedSelectListContent, which becomes the
 * LazyColumn content.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.norvezo.domain.IGroupableSelectOption
import com.norvezo.domain.ISelectOption
import com.norvezo.domain.ImmutableIntArray

class GroupedSelectBody(
    private val option: IGroupableSelectOption,
    private val expandedState: MutableState<Boolean>,
    private val itemFactory: @Composable (ISelectOption, Boolean, Boolean, () -> Unit) -> Unit,
    private val onItemSelected: (ISelectOption) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val indices: ImmutableIntArray,
    private val groupOptions: List<IGroupableSelectOption>,
    private val focusRequester: A8.f_2,
    private val itemBuilder: Function3<*, *, *, *>,
    private val enabled: Boolean,
    private val selectionId: String,
    private val options: List<ISelectOption>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Kept across recompositions so the scroll position survives.
        val listState = rememberLazyListState()
        // Read here and not inside remember, because remember's calculation block cannot make
        // composable calls; it also serves as a key for the rebuild below.
        val focusManager = androidx.compose.ui.platform.LocalFocusManager.current

        // Keyed on every constructor field plus the focus manager, so a change in any of them (by
        // equals) builds new list content; otherwise the same instance is reused.
        val state = remember(
            option, expandedState, itemFactory, onItemSelected, expanded, focusManager,
            indices, groupOptions, focusRequester, itemBuilder, enabled, selectionId, options
        ) {
            GroupedSelectListContent(
                option = option,
                expandedState = expandedState,
                indices = indices,
                groupOptions = groupOptions,
                focusRequester = focusRequester,
                enabled = enabled,
                selectionId = selectionId,
                options = options,
                itemFactory = itemFactory,
                onItemSelected = onItemSelected,
                expanded = expanded,
                focusManager = focusManager,
                itemBuilder = itemBuilder
            )
        }

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            state = listState,
            content = state
        )
    }
}
