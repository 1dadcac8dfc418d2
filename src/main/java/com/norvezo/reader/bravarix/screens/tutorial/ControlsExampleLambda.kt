/*
 * Draws either the full controls description view or the compact footer, chosen by the
 * showDescriptions argument, and passes the stored resize-handle values into whichever one is
 * drawn.
 */
package com.norvezo.reader.bravarix.screens.tutorial

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * resId may be null and is handed through unchanged to both views, as is minHeight.
 */
class ControlsExampleLambda(
    private val resId: Int?,
    private val minWidth: Float,
    private val minHeight: Float,
    private val maxWidth: Float,
    private val compact: Boolean,
    private val height: Float,
) : (Boolean, Composer, Int) -> Unit {
    override fun invoke(showDescriptions: Boolean, composer: Composer, _changed: Int) {
        // Descriptions fill the whole area and use both width limits. The footer fills only the
        // width at the stored height, ignores the widths, always sets resizeReverse, and is
        // interactive only when compact is true.
        if (showDescriptions) {
            TorteTixTutorialExamples.ControlsDescriptions(
                resizeHandleResId = resId,
                resizeHandleMinWidth = minWidth,
                resizeHandleMinHeight = minHeight,
                resizeHandleMaxWidth = maxWidth,
                modifier = Modifier.fillMaxSize(),
            )
        } else {
            TorteTixTutorialExamples.ControlsFooter(
                resizeHandleResId = resId,
                resizeReverse = true,
                interactive = compact,
                resizeHandleMinHeight = minHeight,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height),
            )
        }
    }
}
