/*
 * Fills a lazy list for a grouped single select. It adds an optional leading item while the
 * expanded flag is on, then for each group index a header, that group's options and a closing
 * item, then optional footer options. Options are matched to groups through their groupIds. Every
 * item content built here shares the selection id read once from selectedOption.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.n_2
import com.norvezo.domain.IGroupableSelectOption
import com.norvezo.domain.ImmutableIntArray
import com.norvezo.domain.utils.data.toIntOrDefault

/**
 * Holds everything the list content needs; invoke takes a LazyListScope and reads
 * expandedState.value each time it runs.
 */
class SelectOptionsListBuilder(
    val selectedOption: IGroupableSelectOption?,
    val expandedState: MutableState<Boolean>,
    val groupIndices: ImmutableIntArray,
    val options: List<*>,
    val groupTitles: w9.f_2,
    val showFooter: Boolean,
    val footerTitle: String,
    val footerOptions: List<*>,
    val onOptionSelected: t9.t_2,
    val onSelectionChanged: Function1<*, *>,
    val selectedState: MutableState<*>,
    val focusRequester: n_2,
    val headerContent: Function3<*, *, *, *>
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val lazyColumn = p1 as LazyListScope
        // This is null when nothing is selected, and item contents receive that null as is.
        val selectedId = selectedOption?.selectionId
        if (expandedState.value) {
            lazyColumn.item(content = composableLambdaInstance(791135773, true, SelectItemContent2(selectedId, onOptionSelected, onSelectionChanged, selectedState, focusRequester, 1)))
        }
        // Walks every position of groupIndices inclusively. For an empty range, first is greater
        // than last, so the check skips the loop. The break on index == last stops before stepping
        // past the end.
        val indices = groupIndices.indices
        val first = indices.first
        val last = indices.last
        if (first <= last) {
            var index = first
            while (true) {
                val groupId = groupIndices.get(index)
                // An option listed in several groups appears under each of them, and a group index
                // repeated in groupIndices repeats that whole section.
                val itemsInGroup = options.filter { item ->
                    val option = item as IGroupableSelectOption
                    if (!option.groupIds.contains(groupId)) {
                        return@filter false
                    }
                    val optionId = option.selectionId
                    option.title
                    // Options with a blank id or a numeric id of zero or below are left out
                    if (optionId.isBlank()) {
                        return@filter false
                    }
                    // Any id that toIntOrDefault maps to Int.MIN_VALUE passes, including the
                    // literal "-2147483648". Of numeric ids, "12" stays while "0" and "-3" are
                    // dropped.
                    val numericId = optionId.toIntOrDefault(Int.MIN_VALUE)
                    !(numericId > Int.MIN_VALUE && numericId <= 0)
                }
                // A group with no remaining options adds no header, rows or closing item.
                if (!(itemsInGroup.isEmpty())) {
                    // A missing or blank title suppresses the header but not the rows.
                    val groupTitle = groupTitles.get(groupId) as String? ?: ""
                    if (!(groupTitle.isBlank())) {
                        lazyColumn.item(content = composableLambdaInstance(1499381082, true, GroupedSelectLabelContent(groupTitle, 0, headerContent)))
                    }
                    lazyColumn.items(itemsInGroup.size, null, Select.IndexedItemKeyProvider(itemsInGroup), composableLambdaInstance(2039820996, true, Select.GroupedSingleSelectItems(itemsInGroup, selectedId, onOptionSelected, onSelectionChanged, selectedState, focusRequester, itemsInGroup)))
                    // One more item closes each non-empty group.
                    lazyColumn.item(content = PrimitiveLambdasB.`getLambda$_178186497$s_ui_optRelease`())
                }
                if (index == last) break
                index++
            }
        }
        // Footer options are listed as given, without the group and id filtering applied above.
        if (showFooter) {
            if (!footerTitle.isBlank()) {
                lazyColumn.item(content = composableLambdaInstance(2090024559, true, GroupedSelectLabelContent(footerTitle, 1, headerContent)))
            }
            lazyColumn.items(footerOptions.size, null, Select.IndexedItemContentTypeProvider(footerOptions), composableLambdaInstance(2039820996, true, Select.SingleSelectItems(footerOptions, selectedId, onOptionSelected, onSelectionChanged, selectedState, focusRequester, footerOptions)))
        }
        return Unit
    }
}
