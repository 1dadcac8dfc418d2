/*
 * Renders one page of a horizontal pager. A derived boolean is built per page from the pager
 * state, the int state and the selected reading state, and it decides whether the page shows a
 * loading overlay. On page 1 the same boolean also gates the meter reading form, so the form and
 * the overlay never appear together.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.norvezo.syvivik.viewmodel.syvivik.DeferrableMeterReadingState
import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState

import theme.CoreUiSurface

/**
 * Page content of the meter detail horizontal pager.
 * Shows the meter reading form on page index 1, and a [CoreUiSurface] on top
 * while the page's derived state is true; [showOverlay] is passed to that surface's content.
 */
class GarsaRelPagerContent(
    private val pagerState: PagerState,
    private val garsaRelState: MutableIntState,
    private val selectedIndexState: State<DeferrableMeterReadingState>,
    private val scrollState: ScrollState,
    private val isEditable: Boolean,
    private val onEdit: () -> Unit,
    private val showOverlay: Boolean
) {

    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        // Keyed on page so that a slot reused for another page rebuilds the derived state.
        // derivedStateOf only recomposes readers when the computed boolean changes, not on every
        // pager scroll.
        val canNavigate: State<Boolean> = remember(page) {
            derivedStateOf(PagerCanNavigateState(pagerState, garsaRelState, selectedIndexState, page))
        }

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            if (page == 1) {
                val readingState: State<MeterReadingState?> = remember {
                    // Null while canNavigate is true, which hides the form. Otherwise it follows
                    // the selected state's meterReadingState, which may itself be null.
                    derivedStateOf { if (canNavigate.value) null else selectedIndexState.value.meterReadingState }
                }
                readingState.value?.let { state ->
                    GarsaRelScreen.MeterReadingScreen(meterReadingState = state, scrollState = scrollState, readOnly = !isEditable, onBack = onEdit)
                }
            }
            // Placed last in the Box, so the surface draws above any earlier child.
            if (canNavigate.value) {
                CoreUiSurface {
                    GarsaRelLoadingIndicator(showOverlay).invoke()
                }
            }
        }
    }
}
