/*
 * Wraps a leak on/off flag as an NfcConfigEvent compared by value.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class UpdateLeak(val leak: Boolean) : NfcConfigEvent
