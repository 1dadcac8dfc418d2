/*
 * A remembered click action that writes its fixed position into the shared index state; invoke
 * delegates to setIndex and returns Unit.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.MutableIntState
import kotlin.jvm.functions.Function0

class SetFirstIndexAction(
    private val state: MutableIntState,
    private val index: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        this.setIndex()
        return Unit
    }

    fun setIndex() {
        state.intValue = index
    }
}
