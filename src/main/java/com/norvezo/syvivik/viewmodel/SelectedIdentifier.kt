/*
 * Yields the id as an Int, or null when null, blank or non-numeric.
 */
package com.norvezo.syvivik.viewmodel

@JvmInline
value class SelectedIdentifier(private val selectionId: String?) {
	val asNumericIdentifier: Int?
		get() = if (!selectionId.isNullOrBlank()) selectionId.toIntOrNull() else null
}
