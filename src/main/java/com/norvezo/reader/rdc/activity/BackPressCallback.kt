package com.norvezo.reader.rdc.activity

import androidx.activity.OnBackPressedCallback

import com.norvezo.reader.rdc.viewmodel.FailureWithErrorAcknowledgementIntention

/**
 * Back press handlers registered on the OnBackPressedDispatcher of [RdcActivity].
 *
 * Kind 0 = delegates to handleBackPressed(activity, callback)
 * Kind 1 = failure acknowledgement (broadcasts acknowledgement intention)
 */
class BackPressCallback(
    private val activity: RdcActivity,
    private val kind: Int
) : (OnBackPressedCallback) -> Unit {

    /**
     * Every kind other than 0 takes the acknowledgement branch, not only kind 1, and that branch
     * ignores the callback argument.
     */
    override fun invoke(callback: OnBackPressedCallback) {
        when (kind) {
            0 -> RdcActivity.handleBackPressed(activity, callback)
            else -> activity.viewModel.broadcast(FailureWithErrorAcknowledgementIntention)
        }
    }
}
