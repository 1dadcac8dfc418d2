package com.norvezo.reader.driveby.ui.turnbyturn

import androidx.transition.Transition

/**
 * Provides a transition listener to do an action at the end of a transition
 */
class DockedTransitionListener: Transition.TransitionListener  {

	/**
	 * Callback to be executed at the end of transition
	 */
	var dockedOnEndTask: (() -> Unit)? = null

	/**
	 * Should execute the dockedOnEndTask after the end of transition
	 */
	override fun onTransitionEnd(transition: Transition) {
		// The task runs once per assignment. Clearing it after the call also drops any task
		// assigned inside the callback.
		dockedOnEndTask?.invoke()
		dockedOnEndTask = null
	}

	/**
	 * Not used.
	 */
	override fun onTransitionStart(transition: Transition) {}

	/**
	 * Not used.
	 */
	override fun onTransitionCancel(transition: Transition) {}
	/**
	 * Not used.
	 */
	override fun onTransitionPause(transition: Transition) {}
	/**
	 * Not used.
	 */
	override fun onTransitionResume(transition: Transition) {}

}
