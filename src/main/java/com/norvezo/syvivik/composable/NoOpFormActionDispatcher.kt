/*
 * A SyviVikDispatcher that ignores every action; the wireless reading button preview uses it as
 * its dispatcher.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikDispatcher
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction

internal class NoOpFormActionDispatcher() : SyviVikDispatcher {
    override fun asynchronouslyDispatch(formAction: SyviVikAction) = Unit
}
