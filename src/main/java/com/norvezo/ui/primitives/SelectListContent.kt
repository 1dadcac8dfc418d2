/*
 * Builds the lazy list of a select menu in three stages: an optional leading row, then one section
 * per group id in groupIds order, then an optional footer section. A group section holds the
 * options tagged with that id, after a filter on their ids, with a header when its title is
 * non-blank and a trailing divider. Each option row is marked selected when its selectionId equals
 * the selected option's, and its callback forwards that option to onOptionSelected.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import com.norvezo.domain.IGroupableSelectOption
import com.norvezo.domain.ImmutableIntArray
import com.norvezo.domain.utils.data.toIntOrDefault

class SelectListContent(
    val selectedOption: IGroupableSelectOption?,
    val isSelectionVisible: MutableState<Boolean>,
    val groupIds: ImmutableIntArray,
    val options: List<IGroupableSelectOption>,
    val groupTitles: Map<Int, String>,
    val hasUngroupedOptions: Boolean,
    val footerTitle: String,
    val footerOptions: List<IGroupableSelectOption>,
    val optionContent: @Composable (
        option: IGroupableSelectOption?,
        isSelected: Boolean,
        enabled: Boolean,
        onSelected: () -> Unit,
    ) -> Unit,
    val onOptionSelected: (IGroupableSelectOption) -> Unit,
    val selectionState: MutableState<Boolean>,
    val focusRequester: FocusRequester,
    val headerContent: @Composable (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope){
        // This is null when nothing is selected, so the equality checks below then mark no row as
        // selected.
        val selectionId = selectedOption?.selectionId

        if (isSelectionVisible.value) {
            // The selected id is passed where SelectItemContent2 expects a group title. The
            // leading row is therefore marked selected only when that id is null or blank.
            listScope.item(
                content = SelectItemContent2(
                    selectionId,
                    optionContent,
                    onOptionSelected,
                    selectionState,
                    focusRequester,
                    1,
                )
            )
        }
        for (groupIndex in groupIds.indices) {
            val groupId = groupIds.get(groupIndex)
            // An option carrying several group ids is repeated in each of those sections.
            val optionsForGroup = options.filter { option ->
                if (!option.groupIds.contains(groupId)) return@filter false
                val optionId = option.selectionId
                if (optionId.isBlank()) return@filter false
                // Non-numeric ids are kept; zero and negative numeric ids are left out
                val numericId = optionId.toIntOrDefault(Int.MIN_VALUE)
                // Example: "12" is kept, "0" and "-3" are dropped, and "abc" falls back to the
                // default and is kept.
                !(numericId > Int.MIN_VALUE && numericId <= 0)
            }
            // A group with no options left emits nothing at all, so it gets neither a header nor a
            // divider.
            if (optionsForGroup.isNotEmpty()){
                // A missing title becomes empty, and the header is then skipped.
                val title = groupTitles[groupId].orEmpty()
                if (title.isNotBlank()) {
                    listScope.item(content = GroupHeaderContent(title, 0, headerContent))
                }
                listScope.items(optionsForGroup) { option ->
                    optionContent(
                        option,
                        option.selectionId == selectionId,
                        true,
                        { onOptionSelected(option) },
                    )
                }
                listScope.item {
                    Select.OptionDivider()
                }
            }
        }
        // Footer options are shown as given, without the group filter, and no divider follows
        // them.
        if (hasUngroupedOptions){
            if (footerTitle.isNotBlank()) {
                listScope.item(content = GroupHeaderContent(footerTitle, 1, headerContent))
            }
            listScope.items(footerOptions) { option ->
                optionContent(
                    option,
                    option.selectionId == selectionId,
                    true,
                    { onOptionSelected(option) },
                )
            }
        }
    }
}
