/*
 * Builds StaticLayout instances from text, paint and width plus many optional layout settings by
 * bundling every argument into a TextLayoutParams and handing it to one TextLayoutEngine held for
 * the life of this object. The fallback line spacing query is also answered by that same engine.
 */
package app.text.layout

import android.graphics.text.LineBreaker
import android.text.Layout.Alignment
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils.TruncateAt

object TextLayoutFactory {

    private val layoutEngine = TextLayoutEngine()

    /**
     * Only text, paint and width are required: end defaults to the full text length,
     * ellipsizedWidth to the given width, and maxLines to Int.MAX_VALUE, so by default the whole
     * text is laid out with no line cap.
     */
    fun create(
        text: CharSequence,
        paint: TextPaint,
        width: Int,
        start: Int = 0,
        end: Int = text.length,
        textDir: TextDirectionHeuristic = TextLayoutDefaults.DEFAULT_TEXT_DIRECTION_HEURISTIC,
        alignment: Alignment = TextLayoutDefaults.DEFAULT_LAYOUT_ALIGNMENT,
        maxLines: Int = Int.MAX_VALUE,
        ellipsize: TruncateAt? = null,
        ellipsizedWidth: Int = width,
        lineSpacingMultiplier: Float = 1f,
        lineSpacingExtra: Float = 0f,
        breakStrategy: Int = LineBreaker.BREAK_STRATEGY_SIMPLE,
        includePadding: Boolean = false,
        useFallbackLineSpacing: Boolean = true,
        hyphenationFrequency: Int = LineBreaker.HYPHENATION_FREQUENCY_NONE,
        leftIndent: Int = 0,
        rightIndent: Int = 0,
        justificationMode: Int = LineBreaker.JUSTIFICATION_MODE_NONE,
        leftIndents: IntArray? = null,
        rightIndents: IntArray? = null
    ): StaticLayout {
        // Arguments are passed by position, so their order must match the TextLayoutParams
        // constructor; swapping two Int or Float settings would still compile.
        val params = TextLayoutParams(
            text,
            start,
            end,
            paint,
            width,
            textDir,
            alignment,
            maxLines,
            ellipsize,
            ellipsizedWidth,
            lineSpacingMultiplier,
            lineSpacingExtra,
            breakStrategy,
            includePadding,
            useFallbackLineSpacing,
            hyphenationFrequency,
            leftIndent,
            rightIndent,
            justificationMode,
            leftIndents,
            rightIndents,
        )

        return layoutEngine.create(params)
    }

    /**
     * The result comes entirely from the engine, which receives the layout and flag unchanged.
     */
    fun isFallbackLineSpacingEnabled(layout: StaticLayout, enabled: Boolean): Boolean =
        layoutEngine.isFallbackLineSpacingEnabled(layout, enabled)
}
