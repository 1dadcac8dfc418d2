/*
 * Renders the TorteTix floating action button content only when the view model reports TorteTix as
 * available. The progress state is passed through unchanged, and the estimate is converted to Int.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel

class TorteTixFabContent3(
    private val viewModel: BravaRixViewModel,
    private val progress: State<TorteTixProgress?>,
    private val reapEstimateMs: State<Number>,
) : Function3<ColumnScope, Boolean, Boolean, Unit> {

    @Composable
    override fun invoke(
        innerPadding: ColumnScope,
        contentVisible: Boolean,
        markAllReadEnabled: Boolean,
    ) {
        if (viewModel.isTorteTixAvailable()) {
            // toInt drops any fractional part, so 1500.9 becomes 1500.
            val reapEstimateMs = reapEstimateMs.value.toInt()
            // Remembering keyed on viewModel makes recompositions reuse the same click handler
            // until the view model instance changes.
            val onClick: () -> Unit = remember(viewModel) { BravaRixFabAction(viewModel) }
            TorteTixFabForSyviVik(
                innerPadding, progress, reapEstimateMs, contentVisible, markAllReadEnabled,
                onFabClick = onClick,
            )
        }
    }
}
