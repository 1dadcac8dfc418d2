/*
 * A shared string callback that ignores whatever text it receives.
 */
package com.norvezo.syvivik.composable

object EmptyStringConsumer: (String) -> Unit {
    override fun invoke(it: String) {
    }
}
