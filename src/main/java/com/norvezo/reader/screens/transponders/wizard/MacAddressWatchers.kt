/*
 * Wraps the given EditText in a MacAddressWatcher.
 */
package com.norvezo.reader.screens.transponders.wizard

import android.text.TextWatcher
import android.widget.EditText

fun buildMacAddressWatcher(macAddressManual: EditText): TextWatcher = MacAddressWatcher(macAddressManual)
