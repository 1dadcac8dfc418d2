/*
 * Reformats an EditText's text into an uppercase, colon-separated MAC address after each edit.
 * Non-hex characters are dropped and at most twelve digits are kept. The updating flag stops the
 * rewrite made here from re-entering afterTextChanged.
 */
package com.norvezo.reader.screens.transponders.wizard

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MacAddressWatcher(private val editText: EditText) : TextWatcher {
    private val template = "##:##:##:##:##:##".toCharArray()
    private val nonHexPattern = "[^A-Fa-f0-9]".toRegex()
    private var updating = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (updating) return
        updating = true
        val source = nonHexPattern.replace(s.toString(), "")
        val mac = StringBuilder()
        var j = 0
        for (m in template) {
            if (m != '#') {
                // A colon is written only when another digit follows, so "a3b" becomes "A3:B" with
                // no trailing colon.
                if (j < source.length) mac.append(m.uppercaseChar())
            } else {
                if (j >= source.length) break
                mac.append(source[j].uppercaseChar())
                j++
            }
        }
        val macStr = mac.toString()
        // Rewrites the text only when it differs, then puts the cursor at the end.
        if (macStr != s.toString()) {
            s.replace(0, s.length, macStr)
            editText.setSelection(macStr.length)
        }
        updating = false
    }
}
