package com.norvezo.domain

/**
 * The domain's logger: debug and info lines (implemented over slf4j by the app).
 */
interface ILog {
    fun debug(msg: String)
    fun info(msg: String)
}

/**
 * Runs [action] and returns its result.
 */
inline fun <T> measureTimedValueDev(
    description: String,
    enabled: Boolean = false,
    onResult: (T) -> Unit,
    action: () -> T,
): T {
    // This is inline, so action runs once in the caller and its value is returned unchanged.
    return action()
}

/**
 * Runs [action] and returns its result.
 */
inline fun <T> measureTimedValueDev(
    description: String,
    enabled: Boolean = false,
    log: ILog,
    action: () -> T,
): T {
    return action()
}

/**
 * Runs [action] and returns its result.
 */
inline fun <T> measureTimedValueDev(
    description: String,
    onResult: (T) -> Unit,
    action: () -> T,
): T {
    return action()
}
