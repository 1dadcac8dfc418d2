/*
 * Fills a lazy list for a single-select picker: an optional summary row first, then one row per
 * entry in items, with groups passed along to the row builder.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.norvezo.domain.ISelectOption

/**
 * Used as a LazyListScope builder lambda. The same click, group-change, expanded-state and focus
 * objects reach both the summary and each option row.
 */
class SingleSelectListContent(
    private val option: ISelectOption?,
    private val optionState: MutableState<Boolean>,
    private val items: List<ISelectOption?>,
    private val onOptionClick: @Composable (option: ISelectOption?, value: Boolean, isEnabled: Boolean, onClearFocus: () -> Unit) -> Unit,
    private val onGroupChange: (ISelectOption?) -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val focusRequester: FocusRequester,
    private val groups: List<ISelectOption?>
) : (LazyListScope) -> Unit {

    override fun invoke(target: LazyListScope) {

        // A null option gives a null id, which the summary treats as nothing selected and so marks
        // itself selected.
        val selectedId = option?.selectionId

        // The summary row is added only while optionState is true, and always ahead of the
        // options.
        if (optionState.value)
            target.item(content = SingleSelectSummary(selectedId, onOptionClick, onGroupChange, expandedState, focusRequester))

        // With a null key, rows are keyed by position, so row state follows index rather than
        // option identity when the list changes.
        target.items(
            count = items.size,
            key = null,
            contentType = singleSelectContentType(items),
            itemContent = singleSelectItemContent(items, selectedId, onOptionClick, onGroupChange, expandedState, focusRequester, groups),
        )
    }
}
