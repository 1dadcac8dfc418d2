/*
 * Builds a handle's cached drawing: an image made from half the draw width and tinted with
 * tintColor is drawn after the content by i_2 kind 0. There, onDrawContent gates the image and
 * isVisible is the mirroring flag.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class h_2(
    private val tintColor: Long,
    private val onDrawContent: () -> Boolean,
    private val isVisible: Boolean,
) : Function1<CacheDrawScope, DrawResult> {

    override fun invoke(cacheDrawScope: CacheDrawScope): DrawResult {
        val handleImage = createHandleImage(cacheDrawScope, cacheDrawScope.size.width / 2.0f)
        val colorFilter = ColorFilter.tint(Color(tintColor.toULong()))
        return cacheDrawScope.onDrawWithContent(
            i_2(onDrawContent, isVisible, handleImage, colorFilter, 0) as ContentDrawScope.() -> Unit
        )
    }
}
