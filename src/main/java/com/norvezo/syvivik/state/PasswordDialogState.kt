/*
 * Keeps the Compose state for a password-gated dialog: the entered text is checked against the
 * stored password, and the shared dialog flags are switched to show either the protected info or
 * an incorrect-password dialog.
 */
package com.norvezo.syvivik.state

import androidx.compose.runtime.MutableState

class PasswordDialogState(
    val secureInfo: String?,
    private val userPassword: String,
    val showEnterPasswordDialog: MutableState<Boolean>,
    val inputtedPassword: MutableState<String>,
    val showSecureInfoDialog: MutableState<Boolean>,
    val showIncorrectPasswordDialog: MutableState<Boolean>,
) {
    fun processInputtedPassword() {
        if (inputtedPassword.value == userPassword) {
            showEnterPasswordDialog.value = false
            showSecureInfoDialog.value = true
            inputtedPassword.value = ""
        } else {
            // On a mismatch the typed text is kept, while the match branch clears it.
            showEnterPasswordDialog.value = false
            showIncorrectPasswordDialog.value = true
        }
    }
}
