/*
 * Dispatcher that accepts any form action and discards it, so nothing is sent or changed.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikDispatcher
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

internal class NoOpActionDispatcher : SyviVikDispatcher {
    override fun asynchronouslyDispatch(formAction: SyviVikAction) {
    }
}
