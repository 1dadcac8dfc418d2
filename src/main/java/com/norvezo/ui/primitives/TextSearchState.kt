/*
 * Fills a lazy list with dropdown rows: an optional search header, one section per group id, then
 * an optional trailer section. Every row is drawn by itemContent, which gets the option, a
 * selected flag, an enabled flag and a click callback forwarding the option to onItemSelected,
 * while expandedState sets those flags and focusRequester takes focus for the selected row.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import app.collections.AssetDetail
import com.norvezo.domain.IGroupableSelectOption
import com.norvezo.domain.ISelectOption
import com.norvezo.domain.ImmutableIntArray

class TextSearchState(
    private val selectedOption: IGroupableSelectOption?,
    private val headerVisibleState: MutableState<Boolean>,
    private val groupIds: ImmutableIntArray,
    private val options: List<IGroupableSelectOption>,
    private val groupTitles: AssetDetail,
    private val hasTrailer: Boolean,
    private val trailerTitle: String,
    private val trailerOptions: List<IGroupableSelectOption>,
    private val itemContent: @Composable (ISelectOption?, Boolean, Boolean, () -> Unit) -> Unit,
    private val onItemSelected: (ISelectOption?) -> Unit,
    private val expandedState: MutableState<Boolean>,
    private val focusRequester: FocusRequester,
    private val headerContent: @Composable (String) -> Unit
) {
    operator fun invoke(scope: LazyListScope) {
        // Read once per invoke; every row compares its own selectionId against this value.
        val selectedOptionId = selectedOption?.selectionId

        if (headerVisibleState.value) {
            scope.item {
                SearchHeader(
                    selectedOptionId, itemContent, onItemSelected, expandedState, focusRequester
                )
            }
        }

        // Sections follow the order of groupIds, and an option listing several of these ids
        // appears in each matching section.
        for (groupId in groupIds.indices) {
            val groupIdValue = groupIds[groupId]
            val groupOptions = options.filter {
                // Options that Select.isNullOption reports for their id and title are left out of
                // grouped sections, though the trailer does not filter them.
                it.groupIds.contains(groupIdValue) && !Select.isNullOption(
                    it.selectionId, it.title
                )
            }
            // Empty groups add no items at all, not even their title or the closing item.
            if (groupOptions.isNotEmpty()) {
                val groupText = groupTitles[groupIdValue] ?: ""
                // A missing or blank title skips the title row but still lists the group's
                // options.
                if (groupText.isNotBlank()) {
                    scope.item {
                        GroupedSelectItemContent(
                            label = groupText, content = headerContent
                        )
                    }
                }
                scope.itemsIndexed(groupOptions) { index, option ->
                    itemContent(
                        option,
                        !expandedState.value && selectedOptionId?.contentEquals(option.selectionId) == true,
                        expandedState.value || selectedOptionId.contentEquals(option.selectionId),
                        { onItemSelected(option) }).also {
                        if (selectedOptionId?.contentEquals(option.selectionId) == true) {
                            // Keyed on the option, so focus is requested when the selected row
                            // enters composition or its option changes.
                            LaunchedEffect(option) {
                                focusRequester.requestFocus()
                            }
                        }
                    }
                }
                // Each non-empty group ends with this shared fixed item.
                scope.item(content = SelectComposableSingletons.groupedSelectLambda)
            }
        }

        // Trailer rows use the same selection, enablement and focus rules as grouped rows.
        if (hasTrailer) {
            if (trailerTitle.isNotBlank()) {
                scope.item {
                    LazyTaggedItem(
                        tag = trailerTitle, content = headerContent
                    )
                }
            }

            scope.itemsIndexed(trailerOptions) { index, option ->
                itemContent(
                    option,
                    !expandedState.value && selectedOptionId?.contentEquals(option.selectionId) == true,
                    expandedState.value || selectedOptionId.contentEquals(option.selectionId),
                    { onItemSelected(option) }).also {
                    if (selectedOptionId?.contentEquals(option.selectionId) == true) {
                        LaunchedEffect(option) {
                            focusRequester.requestFocus()
                        }
                    }
                }
            }
        }
    }


}
