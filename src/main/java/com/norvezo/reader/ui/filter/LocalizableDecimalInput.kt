/*
 * A numeric text field that accepts digits plus either '.' or ',', and rewrites whichever one is
 * not the default locale's separator into the locale's separator as text is typed or pasted. Every
 * constructor does the same setup. It installs the digits key listener and appends the separator
 * filter after any filters the view already has. When ReaderConfig reports right-to-left index
 * entry for the current Route, it also attaches a CursorPositionWatcher and right-aligns the text.
 * The input type is fixed to decimal numbers, autofill is switched off, and focus changes are also
 * passed to an optional extra listener.
 */
package com.norvezo.reader.ui.filter

import android.content.Context
import android.graphics.Rect
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.View
import app.privomex.CursorPositionWatcher
import com.google.android.material.textfield.TextInputEditText
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.route.Route
import java.text.DecimalFormatSymbols

class LocalizableDecimalInput : TextInputEditText {
    // Notified from onFocusChanged after the view's own focus handling
    var customFocusChangeListener: OnFocusChangeListener? = null

    constructor(context: Context) : super(context) {
        // The watcher is created only when the current route types indices right to left;
        // otherwise it is null and alignment and direction keep their defaults.
        val cursorPositionWatcher =
            if (ReaderConfig.isIndexTypedFromRightToLeft(Route.getInstance())) {
                CursorPositionWatcher(this)
            } else {
                null
            }

        keyListener = DecimalKeyListener()
        if (cursorPositionWatcher != null) {
            addTextChangedListener(cursorPositionWatcher)
            // Forcing LTR direction makes TEXT_END mean the right edge, so the number stays
            // right-aligned whatever the layout direction is.
            textAlignment = TEXT_ALIGNMENT_TEXT_END
            textDirection = TEXT_DIRECTION_LTR
        }

        // The += keeps any filters already on the view, such as ones from XML attributes, and puts
        // this filter last, so it sees what earlier filters let through.
        filters += DecimalSeparatorFilter()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val cursorPositionWatcher =
            if (ReaderConfig.isIndexTypedFromRightToLeft(Route.getInstance())) {
                CursorPositionWatcher(this)
            } else {
                null
            }

        keyListener = DecimalKeyListener()
        if (cursorPositionWatcher != null) {
            addTextChangedListener(cursorPositionWatcher)
            textAlignment = TEXT_ALIGNMENT_TEXT_END
            textDirection = TEXT_DIRECTION_LTR
        }

        filters += DecimalSeparatorFilter()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val cursorPositionWatcher =
            if (ReaderConfig.isIndexTypedFromRightToLeft(Route.getInstance())) {
                CursorPositionWatcher(this)
            } else {
                null
            }

        keyListener = DecimalKeyListener()
        if (cursorPositionWatcher != null) {
            addTextChangedListener(cursorPositionWatcher)
            textAlignment = TEXT_ALIGNMENT_TEXT_END
            textDirection = TEXT_DIRECTION_LTR
        }

        filters += DecimalSeparatorFilter()
    }

    /**
     * This getter always reports a decimal number type, so keyboards get a numeric pad even if
     * inputType was set to something else.
     */
    override fun getInputType(): Int {
        return InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    }

    override fun getAutofillType() = View.AUTOFILL_TYPE_NONE

    override fun onFocusChanged(
        hasFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(hasFocus, direction, previouslyFocusedRect)
        customFocusChangeListener?.onFocusChange(this, hasFocus)
    }

    // Replaces the other separator ('.' or ',') with the locale's decimal separator
    class DecimalSeparatorFilter : InputFilter {
        /**
         * This is read once, when the filter is created, from the default locale at that moment; a
         * later locale change does not update it.
         */
        private val decimalSeparator: String =
            DecimalFormatSymbols.getInstance().decimalSeparator.toString()
        private val alternateSeparator = if (decimalSeparator == ".") {
            ','
        } else {
            '.'
        }

        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            if (source == null) {
                return null
            }
            // Returning null tells the framework to insert the source unchanged, so a new sequence
            // is built only when the inserted range contains the alternate separator. For example,
            // with ',' as the locale separator, pasting "1.2.3" inserts "1,2,3".
            var sourceWithReplacedSeparator = source.subSequence(start, end).indexOf(alternateSeparator).let { index ->
                if (index < 0) {
                    return@filter null
                }
                // Only start..end is copied, so the index found in the subsequence refers to the
                // same character in the builder.
                var result = SpannableStringBuilder(source, start, end)
                var i = index
                do {
                    result = result.replace(i, i + 1, decimalSeparator)
                    // Each separator is one character replaced by one, so lengths do not shift.
                    // Searching from i cannot match the position just replaced, because it now
                    // holds the locale separator.
                    i = result.indexOf(alternateSeparator, i)
                } while (i >= 0)
                result
            }
            return sourceWithReplacedSeparator
        }
    }

    /**
     * Only digits and both separators are accepted, so either separator can be typed and the
     * filter normalises it; a minus sign cannot be entered.
     */
    class DecimalKeyListener : DigitsKeyListener() {
        override fun getAcceptedChars(): CharArray {
            return "0123456789.,".toCharArray()
        }
    }
}
