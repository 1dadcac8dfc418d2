/*
 * Holds either a value or an exception, plus optional raw data, and is Serializable. setResult and
 * setException clear each other, so at most one of the two is set at a time. Reading value
 * rethrows a stored exception, so callers check isError or exception before reading it.
 */
package com.norvezo.common

import java.io.Serializable

class Result<TResult, TException: Exception> @JvmOverloads constructor(value: TResult? = null, rawdata: String? = null) : Serializable {
    companion object {
        @JvmStatic
        fun <TResult, TException: Exception> fromResult(result: TResult?, rawdata: String? = null) =
                Result<TResult,TException>().also {
                    it.backingValue = result
                    it.rawdata = rawdata
                }
        @JvmStatic
        @JvmOverloads
        fun <TResult, TException: Exception> fromException(fatalError: TException, rawdata: String? = null) =
                Result<TResult,TException>().also {
                    it.setException(fatalError)
                    it.rawdata = rawdata
                }
        @JvmStatic
        fun <TResult, TException: Exception> empty() : Result<TResult,TException> {
            return Result()
        }
    }

    // Backing values let setResult and setException clear each other
    private var backingValue: TResult? = value
    /**
     * An unchecked read of value propagates the stored exception rather than returning null.
     */
    val value: TResult?
        get() {
            exception?.let {
                throw it
            }
            return backingValue
        }

    fun setResult(value: TResult?) {
        backingValue = value
        backingException = null
    }

    private var backingException: TException? = null
    val exception: TException?
        get() = backingException

    fun setException(exception: TException) {
        backingValue = null
        backingException = exception
    }

    var rawdata: String? = rawdata

    val errorMessage : String? get() = exception?.message

    /**
     * Returns a non-null value, else rethrows the stored exception, else throws defaultException;
     * a stored null result therefore also ends in defaultException.
     */
    fun getValueOrThrow(defaultException: TException): TResult {
        value?.let {
            return it
        }
        exception?.let {
            throw it
        }
        throw defaultException
    }

    fun isEmpty(): Boolean {
        // Thanks to short-circuiting, value is read only after exception is known to be null, so
        // this never throws.
        return exception == null && value == null
    }
    fun isError(): Boolean {
        return exception != null
    }
    /**
     * Also true for an empty result holding null; use isEmpty to tell the two apart.
     */
    fun isResult(): Boolean {
        return exception == null
    }

    override fun toString(): String {
        // The exception is checked first, so toString never triggers the throwing value getter.
        exception?.let {
            return it.message ?: "unspecified error"
        }
        value?.let {
            return it.toString()
        }
        return "No result"
    }
}
