package com.norvezo.domain

/**
 * Error logging.
 */
interface IErrorLog {
    /**
     * Takes only a message string, with no exception or severity level.
     */
    fun error(msg: String)
}
