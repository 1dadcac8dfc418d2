/*
 * Holds fixed composable lambdas that either draw AppBar after setting up the filtered-meters
 * state or draw nothing. The state is shared through LocalFilteredMetersState rather than passed
 * in. Each lambda writes filterSet or filterMode before it calls AppBar, so the lambdas differ
 * only in the filter set and mode that state holds when AppBar is called.
 */
package com.norvezo.reader.screens.meterlist

import androidx.compose.runtime.Composable
import com.norvezo.common.filters.FilterSet
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope
import com.norvezo.reader.ui.filter.Filters

object ComposableSingletons {

    object MeterListActivityScaffoldKt {

        /**
         * Replaces filterSet with one holding only the read filter and leaves filterMode as the
         * state already has it.
         */
        internal val lambda232039966: @Composable FilteredMetersScaffoldScope.() -> Unit = {
            LocalFilteredMetersState.current.filterSet = FilterSet(filters = setOf(Filters.readFilter))

            AppBar()
        }

        internal val lambda1414497229: @Composable FilteredMetersScaffoldScope.() -> Unit = {
            AppBar()
        }

        /**
         * Empty content that takes no receiver scope.
         */
        internal val lambda1487071686: @Composable () -> Unit = {
        }

        internal val lambda426970890: @Composable FilteredMetersScaffoldScope.() -> Unit = {
        }

        /**
         * Search text "ABC" with no filters, and the mode switched to expanded.
         */
        internal val lambda1744973355: @Composable FilteredMetersScaffoldScope.() -> Unit = {
            val state = LocalFilteredMetersState.current
            state.filterSet = FilterSet(searchText = "ABC")
            state.filterMode = FilteredMetersState.FilterMode.FilterExpanded

            AppBar()
        }

        internal val lambda1724890889: @Composable FilteredMetersScaffoldScope.() -> Unit = {
            val state = LocalFilteredMetersState.current
            state.filterSet = FilterSet(filters = setOf(Filters.readFilter))
            state.filterMode = FilteredMetersState.FilterMode.FilterExpanded

            AppBar()
        }

        /**
         * Changes only filterMode and keeps whatever filterSet the state already holds.
         */
        internal val lambda1808826350: @Composable FilteredMetersScaffoldScope.() -> Unit = {
            LocalFilteredMetersState.current.filterMode = FilteredMetersState.FilterMode.FilterExpanded

            AppBar()
        }
    }
}
