/*
 * Click handlers that drop one tag from either the meter-tag set or the property-tag set of
 * filterSet. Each copies the set, removes the tag and writes a new filterSet, and neither applies
 * the filter.
 */
package com.norvezo.reader.ui.compose.filters

import com.norvezo.reader.screens.meterlist.FilteredMetersState

internal class RemoveMeterTagAction(
    private val state: FilteredMetersState,
    private val tag: String,
) : () -> Unit {
    override fun invoke() {
        // Copying first leaves the old set untouched. Removing a tag that is absent changes
        // nothing in the set, but filterSet is still written.
        val customMeterTags = state.filterSet.meterTags
            .toMutableSet()
            .apply {
                remove(tag)
            }

        state.apply {
            filterSet = filterSet.copy(
                meterTags = customMeterTags,
            )
        }
    }

    class RemovePropertyTag(
        private val state: FilteredMetersState,
        private val tag: String,
    ) : () -> Unit {
        override fun invoke() {
            val customMeterTags = state.filterSet.propertyTags
                .toMutableSet()
                .apply {
                    remove(tag)
                }

            state.apply {
                filterSet = filterSet.copy(
                    propertyTags = customMeterTags,
                )
            }
        }
    }
}
