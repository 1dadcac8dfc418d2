/*
 * Returns the constructor's Int unchanged on every call, as a no-argument function.
 */
package com.norvezo.syvivik.composable

internal class IntProvider(private val initialValue: Int) : () -> Int {
    override fun invoke(): Int = initialValue
}
