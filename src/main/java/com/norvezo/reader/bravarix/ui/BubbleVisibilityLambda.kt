/*
 * Dispatches on kind: kind 0 shows or hides the fast-scroll bubble from a scroll percentage, and
 * every other kind writes its argument into the shared reference that kind 0 reads.
 */
package com.norvezo.reader.bravarix.ui

import app.collections.JsonElement2
import com.l4digital.fastscroll.FastScrollRecyclerView
import kotlin.jvm.internal.Ref

class BubbleVisibilityLambda(
    val recyclerRef: Ref.ObjectRef<Any?>,
    val kind: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any =
        when (this.kind) {
            0 -> {
                val scrollPercentage = (value as Int).toInt()
                val recycler = this.recyclerRef.element as FastScrollRecyclerView?
                recycler?.setBubbleVisible(scrollPercentage >= 100)
                Unit
            }

            else -> {
                val adapter = value as JsonElement2
                this.recyclerRef.element = adapter
                Unit
            }
        }
}
