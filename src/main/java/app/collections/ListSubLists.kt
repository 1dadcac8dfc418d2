package app.collections

/**
 * Returns a view of the portion of [list] between [fromIndex] (inclusive) and [toIndex] (exclusive).
 */
abstract class ListSubLists {
    companion object {
        @JvmStatic
        fun <E> subList(list: PhotoList<E>, fromIndex: Int, toIndex: Int): ImmutableList<E> {
            // This compiles only because PhotoList is an ImmutableList. No checks are added beyond
            // the ones in SubLists.
            return SubLists.subList(list, fromIndex, toIndex)
        }
    }
}
