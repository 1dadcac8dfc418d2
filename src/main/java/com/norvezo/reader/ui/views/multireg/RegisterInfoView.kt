/*
 * A LinearLayout that inflates one text view and shows a title and value in it. The text colour
 * follows two flags: the error colour wins, focus picks the brand colour, and otherwise the colour
 * the layout gave the text is used. Both constructors read the colours once, so only errorColor
 * can be changed later.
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

class RegisterInfoView: LinearLayout {
    private val infoText: MaterialTextView

    var infoIsFocused: Boolean = false
        set(value) {
            field = value
            // While in error the focus setter leaves the colour alone; clearing infoIsInError
            // later applies the focused or default colour.
            if (!infoIsInError)
                if (field)
                    infoText.setTextColor(focusedTextColor)
                 else
                    infoText.setTextColor(defaultTextColor)
        }

    /**
     * Assigning a new errorColor does not recolour the text until infoIsInError is set again.
     */
    var errorColor: Int

    var infoIsInError: Boolean = false
        set(value) {
            field = value
            if (field)
                infoText.setTextColor(errorColor)
            else if (infoIsFocused)
                infoText.setTextColor(focusedTextColor)
            else
                infoText.setTextColor(defaultTextColor)
        }

    private val defaultTextColor: Int
    private val focusedTextColor: Int

    constructor(context: Context) : super(context) {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<DataInfoBinding>(inflater, R.layout.data_info, this, true)
        infoText = binding.dataInfoText
        // Read before any colour is set, so it keeps the layout's own text colour for restoring
        // later.
        defaultTextColor = infoText.currentTextColor
        focusedTextColor = getContext().getColor(R.color.brand)
        errorColor = getContext().getColor(R.color.error)
    }

    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet) {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<DataInfoBinding>(inflater, R.layout.data_info, this, true)
        infoText = binding.dataInfoText
        defaultTextColor = infoText.currentTextColor
        focusedTextColor = getContext().getColor(R.color.brand)
        errorColor = getContext().getColor(R.color.error)
    }

    /**
     * With title "Index" and value "12" the markup is "<b>Index: </b>12". A title with a blank
     * value gives "<b>Index </b>", and a blank title leaves only the value.
     */
    fun setTitleAndValue(title: String?, value: String?) {
        val isTitleBlankBlank = title.isNullOrBlank()
        val isValueBlank = value.isNullOrBlank()
        val builder = StringBuilder()
        if (!isTitleBlankBlank) {
            builder.append("<b>$title")
            if (!isValueBlank) {
                builder.append(": ")
            }
            else builder.append(" ")
            builder.append("</b>")
        }
        if (!isValueBlank) {
            builder.append(value)
        }
        @Suppress("deprecation")
        val html = builder.toString()
        // Without a title the value is set as plain text, so any tags in it show literally. When
        // both are blank the text becomes empty.
        val newString = if (isTitleBlankBlank) html else Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        infoText.setText(newString)
    }
}
