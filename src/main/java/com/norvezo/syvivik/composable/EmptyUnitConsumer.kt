/*
 * A shared Unit callback whose invocation does nothing at all.
 */
package com.norvezo.syvivik.composable

object EmptyUnitConsumer: (Unit) -> Unit {
    override fun invoke(it: Unit) {
    }
}
