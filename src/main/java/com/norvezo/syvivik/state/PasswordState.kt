/*
 * Holds Compose dialog flags for a password prompt; checking the typed password closes the entry
 * dialog and opens either the secure-info or the incorrect-password dialog.
 */
package com.norvezo.syvivik.state

import androidx.compose.runtime.MutableState

class PasswordState(
    val secureInfo: String?,
    private val userPassword: String,
    val showEnterPasswordDialog: MutableState<Boolean>,
    val inputtedPassword: MutableState<String>,
    val showSecureInfoDialog: MutableState<Boolean>,
    val showIncorrectPasswordDialog: MutableState<Boolean>,
) {
    fun processInputtedPassword() =
        if (inputtedPassword.value == userPassword) {
            showEnterPasswordDialog.value = false
            showSecureInfoDialog.value = true
            inputtedPassword.value = ""
        } else {
            // A wrong entry keeps the typed text; only a match clears it.
            showEnterPasswordDialog.value = false
            showIncorrectPasswordDialog.value = true
        }
}
