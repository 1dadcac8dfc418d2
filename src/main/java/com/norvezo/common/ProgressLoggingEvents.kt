package com.norvezo.common

/**
 * The progress events a meter can log (progress tracking): on the way, arrived, work done. The
 * ordinal is stored with each progress event.
 */
enum class ProgressLoggingEvents {
    ENROUTE,
    ONSITE,
    ONSITEDONE,
}
