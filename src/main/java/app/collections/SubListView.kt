/*
 * Exposes part of an immutable list without copying: get shifts each checked index by start into
 * source, and subList builds a new view on source directly instead of stacking views.
 */
package app.collections

import app.checks.ListChecks
import kotlin.collections.AbstractList

/**
 * A view of the elements of [source] from [start] (inclusive) to `end` (exclusive).
 */
class SubListView<E>(
    @JvmField val source: ImmutableList<E>,
    @JvmField val start: Int,
    end: Int,
) : AbstractList<E>(), ImmutableList<E> {

    @JvmField
    val length: Int = end - start.also { ListChecks.checkRangeIndexes(it, end, source.size) }

    override val size: Int get() = length

    override fun get(index: Int): E {
        ListChecks.checkElementIndex(index, length)
        return source[start + index]
    }

    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
        ListChecks.checkRangeIndexes(fromIndex, toIndex, length)
        // Offsets add up, so a view starting at 2 that is sliced from 1 to 3 reads source indexes
        // 3 and 4.
        return SubListView(source, /* start = */ start + fromIndex, /* end = */ start + toIndex)
    }
}
