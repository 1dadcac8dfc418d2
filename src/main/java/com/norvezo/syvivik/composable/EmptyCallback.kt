/*
 * Singleton no-op callback: invoking it has no effect and returns Unit.
 */
package com.norvezo.syvivik.composable

object EmptyCallback : () -> Unit {
    override operator fun invoke() = Unit
}
