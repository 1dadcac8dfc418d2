package com.norvezo.reader.screens.meterlist

import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.domain.activity.BarcodeResult
import com.norvezo.reader.ui.compose.filters.MeterFilterStrings

/**
 * What the filter app bar does to a FilteredMetersState: search text, the chips of the collapsed
 * filter and the panel and options menu toggles. Every filter change replaces the state's
 * filterSet, which applies and saves it.
 */
class FilteredMetersPresenter(private val state: FilteredMetersState) {

    fun searchTextChanged(text: String) {
        state.filterSet = state.filterSet.copy(searchText = text)
    }

    fun searchSubmitted(text: String) {
        state.filterSet = state.filterSet.copy(searchText = text)
        state.applyFilter()
    }

    /**
     * A scan is searched for like typed text; a blank scan changes nothing.
     */
    fun scanQRCode(result: BarcodeResult) {
        if (result.printedBarcodeValue.isNotBlank()) {
            searchSubmitted(result.printedBarcodeValue)
        }
    }

    /**
     * Drops every selection and the search text; the filter tree and search settings stay.
     */
    fun clearFilters() {
        state.filterSet = state.filterSet.copy(
            selectedFilters = emptySet(),
            searchText = "",
            filterStrings = emptySet(),
            meterTags = emptySet(),
            collectionMethods = emptySet(),
            dueDate = null
        )
        state.applyFilter()
    }

    fun toggleShowFilters() {
        state.expandOrCollapse()
    }

    fun hideFilters() {
        state.applyFilter()
    }

    fun toggleOptionsMenu() {
        state.optionsMenuExpanded = !state.optionsMenuExpanded
    }

    /**
     * Removes one word chip: the search text becomes the other words.
     */
    fun restructureSearchText(words: List<String>, word: String) {
        state.filterSet = state.filterSet.copy(searchText = words.filter { it != word }.joinToString(" "))
    }

    /**
     * Free-form filter strings are kept under the conjunction key, meter tags under the
     * disjunction key.
     */
    fun removeFromTagFilter(tag: String, key: MeterFilterStrings.FilterKeys) {
        state.filterSet = when (key) {
            MeterFilterStrings.FilterKeys.FILTER_TAGS_CONJUNCTION -> state.filterSet.copy(filterStrings = state.filterSet.filterStrings - tag)
            MeterFilterStrings.FilterKeys.FILTER_TAGS_DISJUNCTION -> state.filterSet.copy(meterTags = state.filterSet.meterTags - tag)
        }
    }

    fun clearCollectionMethodFilter(collectionMethod: CollectionMethod) {
        state.filterSet = state.filterSet.copy(collectionMethods = state.filterSet.collectionMethods - collectionMethod)
    }

    fun clearDueDateFilter(should: Boolean) {
        if (should) {
            state.filterSet = state.filterSet.copy(dueDate = null)
        }
    }
}

/**
 * The presenter of this state; it holds nothing of its own.
 */
val FilteredMetersState.presenter: FilteredMetersPresenter
    get() = FilteredMetersPresenter(this)
