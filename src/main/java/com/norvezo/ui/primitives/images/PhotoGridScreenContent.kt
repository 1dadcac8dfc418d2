/*
 * Adapts PhotoGrid to a Compose content lambda that receives PaddingValues. The incoming padding
 * becomes a padding modifier, while the photos, key, content and spacing captured at construction
 * are passed along unchanged.
 */
package com.norvezo.ui.primitives.images

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import i1.Dp

class PhotoGridScreenContent(
    val photos: List<PhotoGridItem>,
    val itemKey: (Int, PhotoGridItem) -> Any?,
    val itemContent: (PhotoGridItem) -> Unit,
    val spacing: Dp,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller left bits 1 and 2 unset, the composer is asked directly: 4 means the
        // padding changed and 2 means it did not.
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
        }
        // Traced case: changed = 0 with unchanged padding gives dirty = 2, and 2 and 0x13 = 2 is
        // not 18, so the body runs. With changed = 0x12 the composer is not asked, 0x12 and 0x13 =
        // 18, and skipping is allowed.
        if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(-1821792271, dirty, -1,
                    "com.norvezo.ui.primitives.images.PhotoGridScreen.<anonymous> (PhotoGrid.kt:65)")
            }
            PhotoGrid(
                photos, itemKey, itemContent,
                modifier = Modifier.padding(paddingValues), spacing = spacing,
                composer = composer, changed = 0, changed1 = 0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
