/*
 * Groups a nullable password with nullable special-needs notes and codes.
 */
package com.norvezo.syvivik.domain.formdata

data class PrivateAccountData(
    val password: String?,
    val specialNeedsNotes: String?,
    val specialNeedsCode: List<String>?
)
