/*
 * Turns a content-type function that takes an item into one that takes an index, reading that
 * index from a fixed list.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion

class RdcMotionSpyContentTypeWrapper(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
