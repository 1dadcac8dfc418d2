package com.norvezo.ui.primitives

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusManager
import com.norvezo.domain.ISelectOption

class GroupedSelectOptionContent(
    private val items: List<Any?>,
    private val selectionId: String,
    private val itemFactory: @Composable (ISelectOption, Boolean, Boolean, () -> Unit) -> Unit,
    private val onItemSelected: (ISelectOption) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val focusManager: FocusManager,
    private val options: List<ISelectOption>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Every entry must be an ISelectOption; any other element throws ClassCastException here.
        val option = items[index] as ISelectOption
        // Matching is by id equality, so options sharing the current id all render selected.
        val selected = (option.selectionId == selectionId)

        // Capture the state objects by `remember`ing the click action.
        val onClick = remember(onItemSelected, option, expanded, focusManager) {
            SelectOptionClickAction(onItemSelected, option, expanded, focusManager)
        }
        itemFactory(option, selected, true) { onClick() }

        // Decide whether to place a divider below this item. Don't emit a divider afer the last item.
        if (index < options.lastIndex) {
            Select.SelectDivider()
        }
    }
}
