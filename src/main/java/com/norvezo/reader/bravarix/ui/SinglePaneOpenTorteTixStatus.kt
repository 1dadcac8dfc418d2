/*
 * Wraps the view model's status-opening call as a no-argument function for the single-pane layout.
 */
package com.norvezo.reader.bravarix.ui

import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel

internal class SinglePaneOpenTorteTixStatus(
    private val receiver: BravaRixViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.openTorteTixStatus()
    }
}
