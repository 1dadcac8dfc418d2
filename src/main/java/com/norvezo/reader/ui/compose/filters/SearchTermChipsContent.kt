package com.norvezo.reader.ui.compose.filters

import androidx.compose.runtime.Composable
import com.norvezo.reader.ui.compose.ChipsScope

/** Search term chips for [SearchTermSection]; empty terms get no chip. */
class SearchTermChipsContent(val searchTerms : Set<String>){
    @Composable
    operator fun invoke(scope: ChipsScope) {
        searchTerms.forEach { term ->
            if (term.isNotEmpty()) {
                // Each term is both the selected item and its label, so there is one chip per
                // distinct term.
                scope.Chip(
                    item = term,
                    text = term,
                )
            }
        }
    }
}
