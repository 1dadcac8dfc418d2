package app.collections

/**
 * Returns a view of the portion of [list] between [fromIndex] (inclusive) and [toIndex] (exclusive).
 */
abstract class SubLists {
    companion object {
        @JvmStatic
        fun <E> subList(list: ImmutableList<E>, fromIndex: Int, toIndex: Int): ImmutableList<E> {
            // The view's constructor checks the bounds, so invalid indexes throw here and no list
            // is returned.
            return SubListView(source = list, start = fromIndex, end = toIndex)
        }
    }
}
