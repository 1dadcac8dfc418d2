/*
 * Singleton no-op action: invoking it has no effect and returns Unit.
 */
package com.norvezo.syvivik.composable

object EmptyAction : () -> Unit {
    override operator fun invoke() = Unit
}
