package com.norvezo.reader.screens.garsarel.garsarel.bulkskip

import androidx.lifecycle.LifecycleOwner
import com.norvezo.common.viewmodel.SingleEvent

/**
 * Asks the screen to offer a group skip. Each request reaches the listener once.
 */
class GroupSkipEvent {
    private val event = SingleEvent<SkipCallbacks>()

    /** Main thread only. */
    fun invoke(callbacks: SkipCallbacks) {
        event.value = callbacks
    }

    fun listen(owner: LifecycleOwner, listener: (SkipCallbacks?) -> Unit) {
        event.observe(owner) { listener(it) }
    }
}
