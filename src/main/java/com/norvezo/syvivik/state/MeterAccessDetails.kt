/*
 * Groups three access fields that default to empty; isEmpty treats whitespace-only text as empty.
 */
package com.norvezo.syvivik.state

class MeterAccessDetails(
    val password: String = "",
    val specialNeedsNotes: String = "",
    val specialNeedsCode: List<String> = emptyList()
) {
    fun isEmpty(): Boolean =
        password.isBlank() && specialNeedsNotes.isBlank() && specialNeedsCode.isEmpty()
}
