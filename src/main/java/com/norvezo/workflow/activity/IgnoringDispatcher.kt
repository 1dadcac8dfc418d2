package com.norvezo.workflow.activity

import com.norvezo.workflow.viewmodel.ActionDispatcher
import com.norvezo.workflow.viewmodel.IgnoredAction

// Dispatcher that drops every action it is given, whatever its variant.
internal class IgnoringDispatcher(private val variant: Int) : ActionDispatcher {

    /**
     * Calling this any number of times, with any action, has no effect.
     */
    override fun dispatch(action: IgnoredAction) {}
}
