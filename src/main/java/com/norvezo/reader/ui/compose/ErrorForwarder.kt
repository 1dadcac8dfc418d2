/*
 * Wraps an error callback in a named function object that passes each Throwable straight through.
 */
package com.norvezo.reader.ui.compose

class ErrorForwarder(val onError: (Throwable) -> Unit): (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        onError(error)
    }
}
