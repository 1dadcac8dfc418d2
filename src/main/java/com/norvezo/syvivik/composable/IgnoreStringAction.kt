/*
 * A string callback that ignores its argument.
 */
package com.norvezo.syvivik.composable

object IgnoreStringAction : (String) -> Unit {
    override fun invoke(it: String) {
        // No-op
    }
}
