/*
 * Defines the exception the reading code throws, carrying a user-facing message, a recovery mode
 * that tells the caller how to recover, the optional cause and a log level. The companion
 * factories build it in three ways: without a cause; for a meter that did not answer, where the
 * message comes from a string resource filled with the meter's miuString; or from any exception.
 * The last one reuses an existing ReaderException where it can, and turns two known messages into
 * resource strings with a set recovery mode.
 */
package com.norvezo.common.reading.core.exceptions

import com.norvezo.common.AppResources
import com.norvezo.common.model.Meter
import com.norvezo.reader.db.utils.ResourceUtils

/**
 * Defaults are AbortCommand and LogFullError. errorMessage also becomes the base Exception
 * message, and originalException becomes its cause.
 */
class ReaderException @JvmOverloads constructor(
    val errorMessage: String,
    val readerRecoveryMode: ReaderRecoveryMode = ReaderRecoveryMode.AbortCommand,
    val originalException: Exception? = null,
    val logLevel: LogLevel = LogLevel.LogFullError
) : Exception(errorMessage, originalException) {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun withoutException(
            message: String,
            readerRecoveryMode: ReaderRecoveryMode = ReaderRecoveryMode.AbortCommand,
            logLevel: LogLevel = LogLevel.LogFullError
        ) = ReaderException(message, readerRecoveryMode, logLevel = logLevel)

        @JvmStatic
        @JvmOverloads
        fun timeoutException(
            meter: Meter,
            originalException: Exception? = null
        ) = ReaderException(
            ResourceUtils.getString(AppResources.string.module_did_not_respond, meter.miuString),
            originalException = originalException
        )

        @JvmStatic
        @JvmOverloads
        fun fromException(
            originalException: Exception,
            givenMessage: String? = null,
            readerRecoveryMode: ReaderRecoveryMode? = null,
            logLevel: LogLevel = LogLevel.LogFullError
        ): ReaderException {
            // unpack existing nested ReaderException to not just stack them up
            if (originalException is ReaderException) {
                // The existing instance is returned as is, so any recovery mode or log level
                // passed in is ignored here. For example, fromException(re) or fromException(re,
                // re.message) returns re itself.
                if (givenMessage == null || givenMessage == originalException.message) {
                    return originalException
                }
            }

            // create a new ReaderException wrapping the original exception
            var finalMessage = givenMessage
            if (finalMessage == null) {
                if (originalException.message != null) {
                    finalMessage = originalException.message
                } else {
                    // With no message the simple class name is used, so a DeadObjectException with
                    // a null message yields "DeadObjectException", which the when below then
                    // matches.
                    finalMessage = originalException::class.java.simpleName
                }
            }

            var finalRecoveryMode = readerRecoveryMode
            if (finalRecoveryMode == null) {
                // A nested ReaderException only reaches here with a different message, and it
                // keeps its own recovery mode. Any other exception gets AbortCommand.
                finalRecoveryMode = when (val nestedException = originalException as? ReaderException) {
                    null -> ReaderRecoveryMode.AbortCommand
                    else -> nestedException.readerRecoveryMode
                }
            }

            // some exceptions should give better user friendly message with suggested recovery mode
            when (finalMessage) {
                "DeadObjectException" -> {
                    // A match here overrides whatever recovery mode the caller passed.
                    finalRecoveryMode = ReaderRecoveryMode.ReconnectDriverBinding
                    finalMessage = ResourceUtils.getString(AppResources.string.communication_with_driver_is_broken)
                }

                "Broken pipe" -> {
                    finalRecoveryMode = ReaderRecoveryMode.ReconnectBluetooth
                    finalMessage = ResourceUtils.getString(AppResources.string.bluetooth_device_is_disconnected)
                }
            }

            // finalMessage cannot be null at this point: it is the given message, the original
            // message or the class name.
            return ReaderException(finalMessage!!, finalRecoveryMode, originalException, logLevel)
        }
    }
}
