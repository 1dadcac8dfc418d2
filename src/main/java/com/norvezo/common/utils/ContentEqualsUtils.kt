/*
 * Null-aware equality helpers: each checks == first, treats a single null as unequal, and only
 * then calls the supplied comparison; listEquals applies this element by element after a size
 * check.
 */
package com.norvezo.common.utils

object ContentEqualsUtils {

	fun <T> contentEquals(
		old : T?,
		new : T?,
		contentEqual : T.(T) -> Boolean
	) : Boolean {

		// Both null, or equal by equals(), returns true without calling contentEqual.
		if (old == new) {
			return true
		}

		if (old == null || new == null) {
			return false
		}

		return contentEqual(old, new)
	}

	fun <T> contentEquals(
		itemA : Equatable<T>?,
		itemB : Equatable<T>?
	) = contentEquals<Equatable<T>>(itemA, itemB) { b -> this.contentEquals(b) }

	fun <T> listEquals(old: List<T>?, new: List<T>?, contentEquals: T.(T) -> Boolean)
			= ContentEqualsUtils.contentEquals<List<T>>(old, new) { listB -> val listA = this
		if (listA.size != listB.size) {
			return@contentEquals false
		}
		for (i in listA.indices) {
			if (!ContentEqualsUtils.contentEquals(listA[i], listB[i], contentEquals)) {
				return@contentEquals false
			}
		}
		true
	}
}
