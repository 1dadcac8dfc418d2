/*
 * Shows a single line of text whose color follows two flags, focus and error, and which can render
 * a bold title before a value. The error flag takes priority: while it is set, focus changes are
 * only stored. When the error clears, the stored focus flag picks the focused or default color, so
 * callers may set the two flags in either order.
 */
package com.norvezo.reader.ui.views.multireg

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import com.google.android.material.textview.MaterialTextView
import com.norvezo.reader.R
import com.norvezo.reader.databinding.DataInfoBinding

class DataInfoView : LinearLayout {
    constructor(context: Context) : super(context) {
        val binding = DataBindingUtil.inflate<DataInfoBinding>(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.data_info, this, true
        )
        infoText = binding.dataInfoText
        // The default color is read from the inflated text view before any recoloring, so it is
        // whatever the layout set and is used to restore the unfocused look.
        defaultColor = infoText.currentTextColor
        focusedColor = context.getColor(R.color.secondaryColor)
        errorColor = context.getColor(R.color.colorError)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val binding = DataBindingUtil.inflate<DataInfoBinding>(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, R.layout.data_info, this, true
        )
        infoText = binding.dataInfoText
        defaultColor = infoText.currentTextColor
        focusedColor = context.getColor(R.color.secondaryColor)
        errorColor = context.getColor(R.color.colorError)
    }

    /**
     * Public and mutable, but a new value is only applied on the next call to
     * setInfoIsInError(true).
     */
    var errorColor: Int
    private var focusedColor: Int
    private var defaultColor: Int
    private var infoText: MaterialTextView

    private var focused = false
    fun setInfoIsFocused(value: Boolean) { focused = value
        if (!inError){
            if(focused)
                infoText.setTextColor(focusedColor)
            else infoText.setTextColor(defaultColor)
        }
    }

    private var inError = false
    fun setInfoIsInError(value:Boolean){
        inError = value
        if(inError)
            infoText.setTextColor(errorColor)
        else{
            if(focused)
                infoText.setTextColor(focusedColor)
            else infoText.setTextColor(defaultColor)
        }
    }
    /**
     * A blank or null title gives plain text; otherwise the title is bolded through HTML, e.g.
     * "Serial" and "123" become "<b>Serial: </b>123", and "Serial" with a blank value becomes
     * "<b>Serial </b>". Both blank yield empty text.
     */
    fun setTitleAndValue(title: String?, value: String?) {
        val titleEmpty = title.orEmpty().isBlank()
        val valueEmpty = value.orEmpty().isBlank()
        val text = buildString {
            if (!titleEmpty) append("<b>$title${if (valueEmpty) " " else ": "}</b>")
            if (!valueEmpty) append(value)
        }.let { if (!titleEmpty) Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) else it }
        infoText.text = text
    }
}
