/*
 * Lets two lambdas share one FastScrollRecyclerView through a single Ref. A non-zero mode stores
 * the view, and mode 0 later reads it to toggle the scroll bubble. The store must run first,
 * because until then mode 0 does nothing.
 */
package com.norvezo.reader.bravarix.ui

import com.l4digital.fastscroll.FastScrollRecyclerView
import kotlin.jvm.internal.Ref

class FastScrollBubbleHandler(
    private val elementRef: Ref.ObjectRef<Any?>,
    private val mode: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            // The bubble shows once p1 reaches 100, so 99 hides it and 100 shows it.
            0 -> (elementRef.element as FastScrollRecyclerView?)?.setBubbleVisible((p1 as Int) >= 100)
            else -> { elementRef.element = p1 as FastScrollRecyclerView?; Unit }
        }
    }
}
