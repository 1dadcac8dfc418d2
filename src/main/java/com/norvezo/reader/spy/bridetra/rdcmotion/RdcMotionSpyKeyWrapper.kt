/*
 * Looks up the item at an index and returns the key function's result for that item.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion

class RdcMotionSpyKeyWrapper(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
