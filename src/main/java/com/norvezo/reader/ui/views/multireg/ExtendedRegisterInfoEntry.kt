/*
 * Shows one line of register info in an inflated text view whose colour follows two flags, focus
 * and error. Error colour takes precedence over focus colour, and clearing the error falls back to
 * focus or default colour. The default colour is read from the layout's text before any
 * recolouring.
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

class ExtendedRegisterInfoEntry: LinearLayout {
    private val infoText: MaterialTextView
    private var defaultColor: Int = 0
    private var focusColor: Int = 0
    /**
     * A new value is only shown on the next call to setInfoIsInError(true).
     */
    var errorColor: Int = 0

    private var infoIsFocused = false
    private var infoIsError = false

    constructor(context: Context): super(context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<DataInfoBinding>(inflater, R.layout.data_info, this, true)
        infoText = binding.dataInfoText
        // Captured before any colour change, so setDefaultText can restore the layout's own
        // colour.
        defaultColor = infoText.currentTextColor
        focusColor = context.getColor(R.color.meter_details_small_text)
        errorColor = context.getColor(R.color.red_alarm)
    }
    constructor(context: Context, attributeSet: AttributeSet): super(context, attributeSet){
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DataBindingUtil.inflate<DataInfoBinding>(inflater, R.layout.data_info, this, true)
        infoText = binding.dataInfoText
        defaultColor = infoText.currentTextColor
        focusColor = context.getColor(R.color.meter_details_small_text)
        errorColor = context.getColor(R.color.red_alarm)
    }

    private fun setFocusText() {
        infoText.setTextColor(focusColor)
    }

    private fun setDefaultText() {
        infoText.setTextColor(defaultColor)
    }

    private fun setErrorText() {
        infoText.setTextColor(errorColor)
    }

    fun setTitleAndValue(title: String?, value: String?) {
        val isTitleBlank = (title ?: "").isBlank()
        val isValueBlank = (value ?: "").isBlank()
        val data = StringBuilder()
        // For example, title "Flow" with value "12" gives "<b>Flow: </b>12", and title "Flow"
        // alone gives "<b>Flow </b>".
        if(!isTitleBlank) data.append("<b>" + title + (if(!isValueBlank) ": " else " ") + "</b>")
        if(!isValueBlank) data.append(value)
        // With no title the text is set as plain text, so the value is not parsed as HTML.
        infoText.text = if(isTitleBlank) data.toString() else Html.fromHtml(data.toString(), Html.FROM_HTML_MODE_LEGACY)
    }

    fun setInfoIsFocused(isFocused: Boolean) {
        infoIsFocused = isFocused
        // While in error, only the focus flag is recorded, so the red colour is kept.
        if(!infoIsError) {
            if(isFocused) setFocusText() else setDefaultText()
        }
    }
    fun setInfoIsInError(isError: Boolean) {
        infoIsError = isError
        // Clearing the error restores the colour for the recorded focus state.
        if(isError) setErrorText() else if(infoIsFocused) setFocusText() else setDefaultText()
    }
}
