/*
 * Implements SyviVikDispatcher by accepting any action and discarding it.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikDispatcher
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

class NoOpSyviVikDispatcher : SyviVikDispatcher {

    override fun asynchronouslyDispatch(formAction: SyviVikAction) {
        // Do nothing semantics
    }
}
