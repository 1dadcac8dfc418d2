package com.norvezo.reader.ui.notifications

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.util.ArrayDeque

/**
 * Main-thread queue of a [SnackbarManager]: builders arrive as MESSAGE_NEW and are shown one at a
 * time. An important snackbar holds the queue until its MESSAGE_DISMISSED arrives; one that is not
 * important posts no dismissal, so the next builder follows at once. MESSAGE_CLEAR_QUEUE drops
 * whatever still waits.
 */
internal class SnackbarHandler(private val manager: SnackbarManager) : Handler(Looper.getMainLooper()) {
    private val queue = ArrayDeque<SnackbarManager.Builder>()
    private var waitingForDismissal = false

    override fun handleMessage(msg: Message) {
        when (msg.what) {
            MESSAGE_NEW -> {
                (msg.obj as? SnackbarManager.Builder)?.let { queue.add(it) }
                showNext()
            }
            MESSAGE_DISMISSED -> {
                waitingForDismissal = false
                showNext()
            }
            MESSAGE_CLEAR_QUEUE -> {
                queue.clear()
                waitingForDismissal = false
            }
        }
    }

    private fun showNext() {
        while (!waitingForDismissal) {
            val builder = queue.poll() ?: return
            waitingForDismissal = builder.isImportant
            manager.showSnackbar(builder)
        }
    }

    companion object {
        const val MESSAGE_NEW = 1
        const val MESSAGE_DISMISSED = 2
        const val MESSAGE_CLEAR_QUEUE = 3
    }
}
