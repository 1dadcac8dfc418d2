package com.norvezo.ui.primitives

/** Content type of an `itemsIndexed` row: reads the item, then gives no type. */
private class IndexedItemTypeProvider(
	private val items: List<Any>,
) : Function1<Int, Any?> {
	override fun invoke(i: Int): Any? {
		// Returns null for every row; a bad index throws before that.
		items[i]
		return null
	}

}
