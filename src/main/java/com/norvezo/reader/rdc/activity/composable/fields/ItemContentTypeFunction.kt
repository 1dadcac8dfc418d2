/*
 * Adapts a per-item content-type function into a lookup by list index.
 */
package com.norvezo.reader.rdc.activity.composable.fields

private class ItemContentTypeFunction(
	private val contentType: (Any?) -> Any?,
	private val items: List<*>,
) : (Int) -> Any? {
	override fun invoke(index: Int) = contentType(items[index])
}
