/*
 * Gives every list item the same null content type after indexing items.
 */
package com.norvezo.ui.primitives

class GroupedSelectOptionContentType(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
