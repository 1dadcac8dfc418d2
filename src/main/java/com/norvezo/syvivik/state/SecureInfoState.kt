/*
 * Drives a password-gated dialog flow by comparing the typed password with the stored one, then
 * closing the entry dialog and opening either the secure-info dialog or the incorrect-password
 * dialog.
 */
package com.norvezo.syvivik.state

import androidx.compose.runtime.MutableState

class SecureInfoState(val secureInfo: String?, private val userPassword: String,
                            val showEnterPasswordDialog: MutableState<Boolean>,
                            val inputtedPassword: MutableState<String>,
                            val showSecureInfoDialog: MutableState<Boolean>,
                            val showIncorrectPasswordDialog: MutableState<Boolean>) {

    fun processInputtedPassword(){
        // Exact, case-sensitive String equality.
        if (inputtedPassword.value == userPassword) {
            showEnterPasswordDialog.value = false
            showSecureInfoDialog.value = true
            // Only a match clears the typed text; a mismatch leaves it as entered.
            inputtedPassword.value = ""
        }
        else {
            showEnterPasswordDialog.value = false
            showIncorrectPasswordDialog.value = true
        }
    }

}
