package com.norvezo.reader.utils

import androidx.lifecycle.MutableLiveData

/**
 * Observe to [MutableLiveData] changes by providing listener that will detect every time value is set, hooking it.
 * Then [detach] to cease listeners whenever needed
 */
internal class HookedLiveData<T>(initialValue: T, var onValueChanged: ((T) -> Unit)?) :
    MutableLiveData<T>(initialValue) {
    fun detach() {
        onValueChanged = null
    }

    override fun setValue(value: T) {
        // The hook fires before observers are notified, and postValue also lands here on the main
        // thread.
        onValueChanged?.invoke(value)
        super.setValue(value)
    }
}
