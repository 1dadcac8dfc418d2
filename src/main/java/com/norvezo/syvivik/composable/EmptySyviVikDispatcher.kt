/*
 * A SyviVikDispatcher that ignores every action it is given.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikDispatcher
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

class EmptySyviVikDispatcher : SyviVikDispatcher {
    override fun asynchronouslyDispatch(formAction: SyviVikAction) {}
}
