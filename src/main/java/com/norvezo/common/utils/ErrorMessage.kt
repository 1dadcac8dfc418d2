/*
 * Builds user-facing error messages as a title plus body text. The factories take an exception, a
 * string resource or plain text. When a context string ID is supplied, it is lowercased at the
 * start, stripped of trailing dots and placed in an "error occurred while" title; 0 gives the
 * generic title. errorCode is kept so callers can spot a 401 response.
 */
package com.norvezo.common.utils

import com.norvezo.common.R
import com.norvezo.common.ReaderError
import com.norvezo.common.remote.HttpResponseCodes
import com.norvezo.common.remote.response.NorvezoError
import com.norvezo.reader.db.utils.ResourceUtils
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ExecutionException

class ErrorMessage(val title : String, val text : String, var callback : (() -> Unit)? = null, var errorCode : Int = 0) {
    companion object {

        @JvmStatic
        @JvmOverloads
        fun fromException(exception: Throwable?, occuredWhileId : Int = 0, errorCode : Int = 0) = ErrorMessage(
                getTitleText(occuredWhileId),
                when (exception) {
                    is ReaderError, is NorvezoError -> exception.localizedMessage
                    is SocketTimeoutException -> ResourceUtils.getString(R.string.socket_timeout_exception)
                    is UnknownHostException -> ResourceUtils.getString(R.string.unknown_host_exception)
                    is IOException -> ResourceUtils.getString(R.string.io_exception)
                    is ExecutionException -> ResourceUtils.getString(R.string.software_caused_connection_abort)
                    else -> ResourceUtils.getString(R.string.unexpected_error, exception?.message ?: exception?.toString() ?: "null")
                },
                errorCode = errorCode
            )

        @JvmStatic
        @JvmOverloads
        fun fromResource(textId : Int, occuredWhileId : Int = 0) = ErrorMessage(getTitleText(occuredWhileId), ResourceUtils.getString(textId))

        @JvmStatic
        @JvmOverloads
        fun fromText(text: String, occuredWhileId: Int = 0) = ErrorMessage(getTitleText(occuredWhileId), text)

        /**
         * For example, "Loading routes." becomes "loading routes", so it fits inside the sentence
         * of the title.
         */
        private fun cleanUpTitle(originalOccuredWhileText : String) : String {
            var occuredWhileText = originalOccuredWhileText
            if (occuredWhileText.isNotEmpty()) {
                if (Character.isUpperCase(occuredWhileText[0])) {
                    occuredWhileText = occuredWhileText[0].lowercase() + occuredWhileText.substring(1)
                }
            }
            while (occuredWhileText.endsWith("."))
            {
                occuredWhileText = occuredWhileText.substring(0, occuredWhileText.length - 1)
            }

            return occuredWhileText
        }

        private fun getTitleText(occuredWhileId: Int) : String {
            if (occuredWhileId == 0) {
                return ResourceUtils.getString(R.string.an_error_occured)
            }
            return ResourceUtils.getString(R.string.an_error_occured_while,  cleanUpTitle(ResourceUtils.getString(occuredWhileId)))
        }

        fun fromTitleAndText(title: String, text: String): ErrorMessage = ErrorMessage(title, text)
    }

    /**
     * Only fromException and the constructor set errorCode; the other factories leave it 0, so
     * this stays false for them.
     */
    val isAuthenticationFailure: Boolean get() = errorCode == HttpResponseCodes.Unauthorised_401.code

    override fun toString(): String {
        // With an empty title only the text is shown, with no leading line break.
        if (title.isNotEmpty()) {
            return "$title\n$text"
        }
        return text
    }
}
