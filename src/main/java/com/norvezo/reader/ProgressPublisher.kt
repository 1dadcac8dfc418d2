/*
 * Copies the reporter's progress, total and message into a copy of the view model's current
 * progress state and posts that copy, so the state's other fields are kept.
 */
package com.norvezo.reader

import com.norvezo.common.ui.ProgressReporter

class ProgressPublisher(private val owner: OldNorvezoViewModel.CallableTaskRunner) : ProgressReporter() {
        override fun publishProgress()
        {
            val current = owner.viewModel.progress
            val p = progress
            val t = total
            val m = message
            val updated = current.copy(progress = p, total = t, message = m)
            owner.viewModel.postProgress(updated)
        }
}
