/*
 * A string callback that discards its argument and does nothing.
 */
package com.norvezo.syvivik.composable

internal object NoOpStringConsumer : (String) -> Unit {
    override operator fun invoke(value: String) = Unit
}
