package com.norvezo.ui.primitives

/** Content type of an `itemsIndexed` row: reads the item, then gives no type. */
private class IndexedItemKeyProvider(
	private val items: List<Any>,
) : Function1<Int, Any?> {
	override fun invoke(i: Int): Any? {
		// The read throws IndexOutOfBoundsException when i is outside items; otherwise null.
		items[i]
		return null
	}
}
