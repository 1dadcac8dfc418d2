package com.norvezo.syvivik.composable

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.norvezo.syvivik.domain.validation.SyviVikValidationError
import theme.CoreUiSurface

@Composable
fun PreviewAssetSection() {
    val pendingTransfers = PreviewCallbacks()
    val uiActions = NoOpSyviVikActions()
    CoreUiSurface {
        with(uiActions) { handleOpenScheduleRequested(pendingTransfers) }
    }
}

private suspend fun scrollIntoViewWhenMatched(
    event: SyviVikScrollEvent?,
    expectedError: SyviVikValidationError,
    requester: BringIntoViewRequester,
    verticalOffset: Float,
) {
    if (event?.error == expectedError) {
        requester.bringIntoView(
            rect = androidx.compose.ui.geometry.Rect(
                left = 0f,
                top = 0f,
                right = 0f,
                bottom = verticalOffset,
            ),
        )
    }
}

// Brings the modified element into view whenever the event carries the given error.
fun Modifier.scrollIntoViewOnEvent(
    event: SyviVikScrollEvent?,
    error: SyviVikValidationError,
    scrollOffset: Float = 300f,
): Modifier = composed {
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    LaunchedEffect(event) {
        scrollIntoViewWhenMatched(event, error, bringIntoViewRequester, scrollOffset)
    }
    this.bringIntoViewRequester(bringIntoViewRequester)
}
