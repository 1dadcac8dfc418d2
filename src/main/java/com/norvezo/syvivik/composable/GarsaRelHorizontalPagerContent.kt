/*
 * Builds the per-page content lambda for a horizontal pager, where at most one page, chosen from
 * the reading state and showSyviVik, counts as shown. Page 1 hosts the meter reading screen, and
 * the overlay is drawn only on the shown page.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState
import theme.CoreUiSurface

internal fun garsaRelHorizontalPagerContent(
    pagerState: PagerState,
    stateHolder: androidx.compose.runtime.a1_2,
    readingState: State<MeterReadingState?>,
    focusState: androidx.compose.foundation.c1_2,
    isEditable: Boolean,
    onAction: () -> Unit,
    isEnabled: Boolean
): @Composable PagerScope.(page: Int) -> Unit = { page ->
    val showPage by remember(page) {
        derivedStateOf {
            // Page 1 is shown when it is the target and showSyviVik is true with a non-null
            // reading; otherwise page 0 is the shown one, so with showSyviVik true but a null
            // reading, page 0 is shown.
            page == pagerState.targetPage && (page == 1 && stateHolder.value.showSyviVik && readingState.value != null || page == 0 && !(stateHolder.value.showSyviVik && readingState.value != null))
        }
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {

        // Reading Tab
        when (page) {
            1 -> {
                // Reading showPage inside derivedStateOf makes this null whenever the page is not
                // shown, which skips the screen below.
                val meterReadingState = remember { derivedStateOf { readingState.value?.takeIf { showPage } } }.value
                if (meterReadingState != null) {
                    MeterReadingScreens.MeterReadingScreen(
                        detailsState = meterReadingState,
                        focusState = focusState,
                        isEditable = isEditable,
                        onAction = onAction
                    )
                }
            }
        }

        // Overlay drawn above the page content
        if (showPage) {
            // Limiting the overlay to the shown page keeps it from being composed on neighbouring
            // pages.
            CoreUiSurface {
                GlobalOverlayArea(
                    isEnabled = isEnabled
                )
            }
        }
    }
}
