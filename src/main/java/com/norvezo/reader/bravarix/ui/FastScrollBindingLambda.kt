package com.norvezo.reader.bravarix.ui

import com.l4digital.fastscroll.FastScrollRecyclerView

import kotlin.jvm.internal.Ref

class FastScrollBindingLambda (
    private val fastScroller: Ref.ObjectRef<Any?>,
    private val fastScrollBindingType: Int): (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {

        // Type 0 casts value to Int. Any other type stores value as the scroller, which type 0 reads
        // later and skips while it is still null.
        when (fastScrollBindingType){
            // The bubble is only shown from 100 upwards
            0 -> {
                val showBubbles = (value as Int) >= 100
                (fastScroller.element as FastScrollRecyclerView?)?.setBubbleVisible(showBubbles)
            }
            else -> {
                fastScroller.element = value
            }
        }

        return Unit
    }
}
