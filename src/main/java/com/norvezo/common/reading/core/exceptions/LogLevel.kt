/*
 * Four log levels; their declaration order fixes the ordinals, with NoLog lowest and LogFullError
 * highest.
 */
package com.norvezo.common.reading.core.exceptions

enum class LogLevel {
    NoLog, LogAsMessage, LogAsWarning, LogFullError
}
