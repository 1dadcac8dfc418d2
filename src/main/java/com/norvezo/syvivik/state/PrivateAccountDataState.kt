/*
 * Holds an account's password, special-needs notes and codes, all empty by default, and reports
 * when none is set, counting whitespace-only text as unset.
 */
package com.norvezo.syvivik.state

class PrivateAccountDataState(
    val password: String = "",
    val specialNeedsNotes: String = "",
    val specialNeedsCode: List<String> = emptyList(),
) {
    /** True when all private-account fields are blank/empty. */
    fun isEmpty(): Boolean =
        password.isBlank() &&
            specialNeedsNotes.isBlank() &&
            specialNeedsCode.isEmpty()
}
