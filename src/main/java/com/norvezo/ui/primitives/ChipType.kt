/*
 * Maps a chip's index in a collection to its position in the group: first, last, in between, or
 * alone when the collection holds one item.
 */
package com.norvezo.ui.primitives

// Position of a chip within a group of chips
enum class ChipType {
    GroupStart,
    GroupEnd,
    GroupCenter,
    Standalone;

    companion object {
        fun fromIndex(index: Int, list: Collection<*>): ChipType {

            // A single item is both first and last, so it is checked first; with three items,
            // indices 0, 2 and 1 give GroupStart, GroupEnd and GroupCenter.
            if (list.size == 1)
                return Standalone

            return when (index) {
                0 -> GroupStart
                list.size - 1 -> GroupEnd
                else -> GroupCenter
            }
        }
    }
}
