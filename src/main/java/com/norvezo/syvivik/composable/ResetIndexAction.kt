package com.norvezo.syvivik.composable

import androidx.compose.runtime.MutableIntState
import t9.a_2

class ResetIndexAction(private val state: MutableIntState) : a_2 {
    override fun invoke(): Any? {
        this.setIndex()
        return Unit
    }

    fun setIndex() {
        // Page positions are 0 or more, so -1 matches no thumbnail.
        state.intValue = -1
    }
}
