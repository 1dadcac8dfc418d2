/*
 * Reformats an EditText as a MAC address on every edit: non-hex characters are stripped, at most
 * twelve digits are uppercased and laid into the colon mask, and the text is replaced and the
 * cursor moved to the end only when the result differs.
 */
package com.norvezo.reader.screens.transponders.wizard

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MacAddressTextWatcher(private val editText: EditText) : TextWatcher {
    private val mask = "##:##:##:##:##:##".toCharArray()
    private var formatting = false
    private val nonHexFilter = Regex("[^A-Fa-f0-9]")

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // Replacing the text re-enters afterTextChanged, so this flag stops recursion.
        if (formatting) return
        formatting = true

        val raw = nonHexFilter.replace(s.toString(), "")
        val formatted = StringBuilder()
        var rawIndex = 0

        for (maskChar in mask) {
            if (maskChar == '#') {
                if (rawIndex < raw.length) {
                    formatted.append(raw[rawIndex].uppercaseChar())
                    rawIndex++
                } else {
                    break
                }
            } else {
                // A colon is added only when another digit follows, so "ABC" becomes "AB:C" but
                // "AB" stays "AB".
                if (rawIndex < raw.length) {
                    formatted.append(maskChar.uppercaseChar())
                }
            }
        }

        val formattedString = formatted.toString()

        if (formattedString != s.toString()) {
            s.replace(0, s.length, formattedString)
            editText.setSelection(formattedString.length)
        }

        formatting = false
    }
}
