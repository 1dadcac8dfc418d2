/*
 * Composable content that draws nothing and ignores its scope, giving a scaffold an empty body.
 */
package com.norvezo.reader.screens.meterlist

import androidx.compose.runtime.Composable
import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope

object EmptyScaffoldContent : @Composable (FilteredMetersScaffoldScope) -> Unit {

    @Composable
    override fun invoke(scope: FilteredMetersScaffoldScope) {
    }
}
