/*
 * Draws a button's label as a single Text with the given style, padded by 0 dp and, when
 * wrapContent is true, sized to its own height. Kind only selects which trace name is recorded.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * Text content of Buttons.DialogActionButton (kind 0) and Buttons.TextButtonPrimaryInline (other kinds).
 */
internal class TextButtonContent(
    private val text: String,
    private val textStyle: TextStyle,
    private val wrapContent: Boolean,
    private val kind: Int
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        int: Int
    ) {
        // Runs unless the masked caller bits read 16, with bit 0 forcing a run; otherwise
        // skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute(int and 0x11 != 16, int and 1)) {
            if (isTraceInProgress()) {
                // Kind 0 traces as the dialog action button; any other value traces as the inline
                // primary text button.
                when (kind) {
                    0 -> traceEventStart(
                        -1329840954, int, -1,
                        "com.norvezo.ui.primitives.Buttons.DialogActionButton.<anonymous> (Buttons.kt:257)"
                    )

                    else -> traceEventStart(
                        -1046917932, int, -1,
                        "com.norvezo.ui.primitives.Buttons.TextButtonPrimaryInline.<anonymous> (Buttons.kt:208)"
                    )
                }
            }
            val step = Modifier.Companion
            var all = PaddingKt.padding_3ABfNKs(
                step, Dp(0f)
            )
            if (wrapContent) {
                // wrapContentHeight keeps its default alignment and lets the text take its
                // measured height.
                all = SizeKt.`wrapContentHeight$default`(all, null, false, 3, null)
            }
            // Text and textStyle are the only values this call supplies for content and look.
            TextKt.Text_Nvy7gAk(
                text,
                all,
                0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, textStyle, composer, 0, 0, 131068
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
