/*
 * Carries either a value or a failure message, and is built only through the success and failure
 * factories because the constructor is private.
 */
package com.norvezo.common.utils

class ResultWithMessage<T> {
    // Internal properties
    private val data: T?
    private val message: String?

    // Public properties
    val success: Boolean

    // Private build
    private constructor(data: T?, message: String?, success: Boolean) {
        this.data = data
        this.message = message
        this.success = success
    }

    /**
     * Throws NullPointerException whenever data is null, which covers every failure and also a
     * success built with a null value.
     */
    fun getOrThrow(): T { return dd }
    private val dd get() = data!!

    fun getOrElse(alternative: T): T { return data ?: alternative }
    fun messageOrNull(): String? { return message }

    companion object {
        fun <T> success(data: T): ResultWithMessage<T> { return ResultWithMessage(data, null, true) }
        fun <T> failure(message: String?): ResultWithMessage<T> { return ResultWithMessage(null, message, false) }
    }
}
