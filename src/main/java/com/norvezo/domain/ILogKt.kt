package com.norvezo.domain

/**
 * Runs [action] and returns its result; no timing is recorded in this build.
 */
inline fun <T> measureTimedValueDev(description: String, logThread: Boolean = false, onResult: (T) -> Unit = {}, action: () -> T): T {
    // The description, thread flag and callback are never used; only the action's result is
    // returned.
    return action()
}

inline fun <T> measureTimedValueDev(description: String, logThread: Boolean = false, log: ILog, action: () -> T): T {
    return action()
}

inline fun <T> measureTimedValueDev(description: String, onResult: (T) -> Unit, action: () -> T): T {
    return action()
}
