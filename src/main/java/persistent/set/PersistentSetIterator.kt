/*
 * Iterates a hash-set builder's trie and supports removal. remove() deletes the last returned
 * element, then rebuilds the inherited path from the builder's new root to the element due next. A
 * mod-count snapshot, refreshed after each remove, makes any other change to the builder fail
 * fast.
 */
package persistent.set

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableSet.PersistentHashSetBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableSet.PersistentHashSetIterator
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableSet.TrieNode
import persistent.internal.Assertions
import java.util.ConcurrentModificationException

internal class PersistentSetIterator(private val set: PersistentHashSetBuilder<Any?>) :
    PersistentHashSetIterator<Any?>(set.node), MutableIterator<Any?> {

    internal var lastReturned: Any? = null

    private var canRemove: Boolean = false

    private var expectedModCount = set.modCount

    override fun next(): Any? {
        if (set.modCount != expectedModCount) throw ConcurrentModificationException()
        val nextValue = super.next()
        lastReturned = nextValue
        canRemove = true
        return nextValue
    }

    override fun remove() {
        // check that next() was invoked and nothing was invoked after that
        if (!canRemove) throw IllegalStateException()

        if (hasNext()) {
            Assertions.assert(hasNext())
            // Captured before removal, since removing can restructure the trie and leave the
            // current path pointing at stale buffers.
            val state = path[pathLastIndex]
            val lastElement = state.currentElement()
            set.remove(lastReturned)
            // Descends again from the updated root to the captured element; a null element is
            // located with hash 0.
            initPath(
                lastElement?.hashCode() ?: 0,
                set.node,
                lastElement,
                0
            )
        } else {
            // NOTE: this branch is required to remove last element, as otherwise path has no next element for it
            set.remove(lastReturned)
        }

        lastReturned = null
        canRemove = false
        // Resyncs the snapshot so this iterator's own removal doesn't trip the check in next().
        expectedModCount = set.modCount
    }

    internal fun initPath(modifiedHash: Int, node: TrieNode<Any?>, element: Any?, pathIndex: Int) {
        // A node with an empty bitmap holds its elements in a flat buffer, so the element is found
        // by equality instead of by hash bits.
        if (node.bitmap == 0) {
            val index = node.buffer.indexOf(element)
            Assertions.assert(index != -1)
            path[pathIndex].reset(node.buffer, index)
            pathLastIndex = pathIndex
            return
        }

        // Level pathIndex reads the hash segment at shift pathIndex*5 (level 2 uses shift 10) and
        // looks up the cell for the single bit that segment selects.
        val index = node.indexOfCellAt(1 shl TrieIndexing.indexSegment(modifiedHash, pathIndex * 5))
        path[pathIndex].reset(node.buffer, index)
        val cell = node.buffer[index]
        @Suppress("UNCHECKED_CAST")
        if (cell is TrieNode<*>) initPath(modifiedHash, cell as TrieNode<Any?>, element, pathIndex + 1)
        else pathLastIndex = pathIndex
    }
}
