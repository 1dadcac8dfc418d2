/*
 * Shows annotated tooltip text that scrolls vertically, driven by a ScrollState the caller
 * supplies.
 */
package com.norvezo.reader.screens.progresstracking

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString

/**
 * Because the ScrollState comes from the caller, the caller can read or move the scroll position;
 * the tag marks the text for UI tests.
 */
class ScrollableTooltipText(
    private val scrollState: ScrollState,
    private val text: AnnotatedString
) {
    @Composable
    operator fun invoke() {
        Text(
            text = text,
            modifier = Modifier
                .verticalScroll(scrollState)
                .testTag("tooltip_text")
        )
    }
}
