/*
 * Wraps a lambda and forwards each invocation straight to it.
 */
package com.norvezo.syvivik.composable

class ForwardingAction(private val action: () -> Unit) : () -> Unit {
    override operator fun invoke() {
        action()
    }
}
