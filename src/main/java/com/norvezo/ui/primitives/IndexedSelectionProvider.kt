package com.norvezo.ui.primitives

/** Content type of an `itemsIndexed` row: reads the item, then gives no type. */
private class IndexedSelectionProvider(
	private val items: List<Any>,
) : Function1<Int, Any?> {
	override fun invoke(i: Int): Any? {
		// The lookup only checks the index; the item itself is ignored.
		items[i]
		return null
	}

}
