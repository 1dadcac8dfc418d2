/*
 * Wraps a fixed Int as a function that always returns it.
 */
package com.norvezo.syvivik.composable

internal class ConstantIntProvider(private val value: Int) : () -> Int {
    override fun invoke(): Int {
        return value
    }
}
