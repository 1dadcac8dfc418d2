/*
 * Runs a one-shot ClickAction when an androidx transition ends; the other transition callbacks do
 * nothing.
 */
package com.norvezo.reader.driveby.ui.turnbyturn

import actions.ClickAction
import androidx.transition.Transition

class DockedEndTransitionListener : Transition.TransitionListener
{
    var dockedOnEndTask: ClickAction? = null

    override fun onTransitionStart(transition: Transition)
    {
    }

    override fun onTransitionEnd(transition: Transition)
    {
        dockedOnEndTask?.invoke();
        // The task is cleared after it runs, so each assignment fires at most once and a later
        // transition end does nothing.
        dockedOnEndTask = null
    }

    override fun onTransitionCancel(transition: Transition)
    {
    }

    override fun onTransitionPause(transition: Transition)
    {
    }

    override fun onTransitionResume(transition: Transition)
    {
    }
}
