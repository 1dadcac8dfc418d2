package com.norvezo.ui.primitives

/** Content type of an `itemsIndexed` row: reads the item, then gives no type. */
private class IndexedItemContentTypeProvider(
	private val items: List<Any>,
) : Function1<Int, Any?> {
	override fun invoke(i: Int): Any? {
		// Every valid index gives null; only an out-of-range i fails.
		items[i]
		return null
	}

}
