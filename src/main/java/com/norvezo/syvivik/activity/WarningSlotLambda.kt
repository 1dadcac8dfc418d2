/*
 * Holds one captured value and draws it inside a receiver scope, with the kind choosing what is
 * drawn. Kind 0 shows the value as text inside a row. Any other kind reads the pending count from
 * a photo metadata loading state and shows the loading bar inside an animated visibility scope.
 * Both branches follow the same pattern: a skip check, optional trace events and a single child
 * call.
 */
package com.norvezo.syvivik.activity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Me
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.norvezo.syvivik.viewmodel.PhotoMetadataLoadingState
import photometadata.PhotoMetadataLoadingBar

/** Scoped composable content: a text button label (kind 0) or the photo metadata loading bar. */
class WarningSlotLambda(
    val content: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // The body may be skipped only when changed masked with 0x11 is exactly 0x10. For
                // example, 0x10 or 0x30 can skip, while 0x11 or 0x0 always runs.
                if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1989832268,
                            changed,
                            -1,
                            "com.norvezo.syvivik.activity.ComposableSingletons\$TransponderWarningEffectsKt.lambda\$-37252606.<anonymous>.<anonymous>.<anonymous>.<anonymous> (TransponderWarningEffects.kt:102)",
                        )
                    }
                    // The captured value must be a String or the cast throws; all other text
                    // arguments are passed as null, zero or false.
                    Me.Text_Nvy7gAk(
                        content as String,
                        null,
                        0L,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        262142,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // The scope is cast only as a type check and is otherwise unused.
                p1 as AnimatedVisibilityScope
                val comp = p2 as Composer
                val ch = p3 as Int
                if (comp.shouldExecute((ch and 0x11) != 0x10, ch and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            451452475,
                            ch,
                            -1,
                            "com.norvezo.syvivik.activity.PhotoMetadataLoadingIndicator.<anonymous> (LocateMeterMapOverlay.kt:84)",
                        )
                    }
                    // Reads pendingCount from the captured value, which must be a
                    // PhotoMetadataLoadingState; the remaining arguments are the same on every
                    // call.
                    PhotoMetadataLoadingBar(
                        (content as PhotoMetadataLoadingState).pendingCount,
                        null,
                        comp,
                        0,
                        0x2,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // When skipped, the bar drawn earlier stays in place and the state is not read
                    // again.
                    comp.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
