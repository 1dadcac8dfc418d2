/*
 * Wraps a lambda so that invoking this object runs it.
 */
package com.norvezo.syvivik.composable

class ActionDelegate(private val action: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        action()
    }
}
