/*
 * Refreshes the SSO access token kept in ReaderConfig once SsoCredentialsUtils says it is due.
 * doWork reads the credentials and calls requestRefresh synchronously on the worker thread.
 * requestRefresh sends the refresh call, passes a successful response to
 * SsoRefreshResponseProcessor, and only logs an unsuccessful one. refreshTokens runs the same
 * request through CommandUtils.startAsync for callers outside WorkManager. The worker returns
 * failure with no credentials or on a NorvezoApiException, retry on other throwables, and success
 * otherwise.
 */
package com.norvezo.common.services.workmanager

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.norvezo.common.SsoCredentials
import com.norvezo.common.SsoCredentialsUtils
import com.norvezo.common.api.sso.SsoRefreshResponseProcessor
import com.norvezo.common.command.CommandUtils
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.remote.NorvezoApi
import com.norvezo.common.remote.NorvezoApiException
import java.io.IOException
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SSOTokenRefresherWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    private var norvezoApi: NorvezoApi = NorvezoApi(context)

    companion object {
        @Suppress("PrivatePropertyName")
        private val log: Logger = LoggerFactory.getLogger(SSOTokenRefresherWorker::class.java)

        @Throws(IOException::class)
        fun requestRefresh(norvezoApi: NorvezoApi, ssoCredentials: SsoCredentials?) {
            log.debug("Making a call to refresh token")
            val response = norvezoApi.refreshAccessToken(ssoCredentials)

            if (response.isSuccessful) {
                SsoRefreshResponseProcessor(response).process()
            } else {
                log.error("Error when refreshing token, received a " + response.code + " with " + response.message)
            }
        }

        fun refreshTokens(norvezoApi: NorvezoApi, ssoCredentials: SsoCredentials) {
            try {
                // The catch only prints the stack trace, so the caller gets no sign that starting
                // the refresh failed.
                CommandUtils.startAsync { requestRefresh(norvezoApi, ssoCredentials) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun doWork(): Result {
        log.debug("WRKMGR: Launching SSO Token Refresher")

        val credentials = ReaderConfig.ssoCredentials
        if (credentials != null) {
            // Expired credentials are only logged. The refresh is still attempted if shouldRefresh
            // agrees.
            if (SsoCredentialsUtils.hasExpired(credentials)) {
                log.debug("We tried to do a refresh when our token had expired")
            }

            log.debug("Checking if we should refresh token yet")

            if (SsoCredentialsUtils.shouldRefresh(credentials)) {
                try {
                    requestRefresh(norvezoApi, credentials)
                } catch (t: Throwable) {
                    log.error("Error when refreshign SSO token", t)
                    // A NorvezoApiException, thrown directly or as the cause, gives failure with
                    // no retry. Anything else, such as an IOException, is retried.
                    return if (t is NorvezoApiException || t.cause is NorvezoApiException) {
                        Result.failure()
                    } else {
                        Result.retry()
                    }
                }
            } else {
                log.debug("No need to refresh token yet")
            }
        } else {
            // With no stored credentials there is nothing to refresh.
            return Result.failure()
        }

        // Also reached when no refresh was due, or when the server answered with an unsuccessful
        // response.
        return Result.success()
    }
}
