/*
 * Supplies a row's content: the add-photo button, with two callbacks built from the view model and
 * screen content using the numbers 1 and 2.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norvezo.syvivik.state.SyviVikContent
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract
import com.norvezo.ui.primitives.Buttons

class AddPhotoRow(
    val state: SyviVikContent,
    val viewModel: SyviVikViewModelContract
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Kept across recompositions and rebuilt only when viewModel or state changes.
        val onClickFirst =
            remember(viewModel, state) { SyviVikStateCallback(viewModel, state, 1) }

        val onClickSecond =
            remember(viewModel, state) { SyviVikStateCallback(viewModel, state, 2) }

        Buttons.AddPhotoButton(onClickFirst, onClickSecond)
    }
}
