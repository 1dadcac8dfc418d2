/*
 * Draws the filter_save drawable through CoreIcons.ImageVector with no content description, tinted
 * with the current color scheme's onPrimary color so it stands out on primary-colored surfaces.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.graphics.ColorFilter
import com.norvezo.ui.primitives.images.CoreIcons
import resources.Drawables

object FilterSaveIconContent : (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // The second argument must be a Number; its int value carries the change flags used to
        // decide skipping.
        invoke(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }

    fun invoke(composer: Composer, byteValue: Int) {
        // When the flags report unchanged input and the composer allows skipping, the earlier
        // output is kept and nothing is redrawn or traced.
        if (byteValue and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                -818195845,
                byteValue,
                -1,
                "com.norvezo.reader.bravarix.ui.ComposableSingletons${'$'}BravaRixScreensKt.lambda${'$'}-818195845.<anonymous> (BravaRixScreens.kt:426)"
            )
        }
        val imageVector = Drawables.filter_save
        val tint = ColorFilter.tint(
            MaterialTheme.getColorScheme(composer, MaterialTheme.`$stable`).onPrimary
        )
        CoreIcons.ImageVector(
            null,
            imageVector,
            tint,
            composer,
            CoreIcons.`$stable` shl 9,
            1
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
