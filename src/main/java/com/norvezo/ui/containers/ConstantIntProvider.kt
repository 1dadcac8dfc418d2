/*
 * Function object that returns the same fixed integer on every call.
 */
package com.norvezo.ui.containers

class ConstantIntProvider(
    private val value: Int
) : () -> Int {
    override fun invoke(): Int {
        return value
    }
}
