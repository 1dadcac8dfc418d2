/*
 * Reloads the current scheduled route from the server by fetching a route document and an
 * encryption-key document, then handing both streams to the API's route loader. launchReloadRoute
 * drives the whole flow. It passes each request through responseWithEta, which repeats the request
 * while the server sends a positive Retry-After and shows the server's progress text in the
 * meantime. requestAsync turns OkHttp's callback into a suspending call. The responses and flags
 * are volatile so other threads can read them, and finishedToCompletion turns true only after
 * loading returns without throwing.
 */
package com.norvezo.common.model.route

import com.norvezo.common.Authentication
import com.norvezo.common.R
import com.norvezo.common.ReaderApplication
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.remote.NorvezoApi
import com.norvezo.common.ui.ProgressReporter
import com.norvezo.common.utils.XMLUtils
import com.norvezo.reader.db.utils.NumberUtils2
import com.norvezo.reader.db.utils.ResourceUtils
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.yield
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import org.xmlpull.v1.XmlPullParserException

class ReloadRouteJob {

    /**
     * Holds the encryption-key response, and routeResponse holds the route response; each is set
     * only by launchReloadRoute and keeps the last response received.
     */
    @Volatile var keyResponse: Response? = null
        private set

    @Volatile var routeResponse: Response? = null
        private set

    @Volatile var finishedToCompletion = false
        private set

    @Volatile var cancellationRequested: Boolean = false

    /**
     * Taken from the route response's empty-route header and passed on to loadRoute.
     */
    @Volatile var emptyRouteScenario: EmptyRouteScenario? = null

    /**
     * Cancelling the coroutine also cancels the OkHttp call. Transport failures resume with the
     * IOException, while any HTTP response resumes normally, error statuses included.
     */
    private suspend fun requestAsync(call: Call) = suspendCancellableCoroutine<Response> { cont ->
        cont.invokeOnCancellation {
            log.debug("Cancelling request in continuation")
            call.cancel()
        }
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) { cont.resumeWithException(e) }
            override fun onResponse(call: Call, response: Response) { cont.resume(response) }
        })
    }

    @Throws(IOException::class, XmlPullParserException::class)
    @Suppress("NAME_SHADOWING")
    private suspend fun responseWithEta(coroutineContext: CoroutineContext, client: OkHttpClient, request: Request, reporter: ProgressReporter): Response? {
        log.debug("Get ${request.url}")

        // If the job is already cancelled, yield raises CancellationException, so no request is
        // sent.
        if (!coroutineContext.isActive) {
            yield()
            return null
        }

        var response = requestAsync(client.newCall(request))

        while (true) {
            // A non-success status closes the body, waits 2.5 s, then throws with the HTTP
            // message, which aborts launchReloadRoute before anything loads.
            if (!response.isSuccessful) {
                response.close()
                delay(2500)
                throw Exception(response.message)
            }
            // A Retry-After of 0 or below ends polling and returns this response, body unread.
            val delay = NumberUtils2.parseInt(response.header("Retry-After"), 0)
            if (delay <= 0) break

            response.body?.charStream()?.use { cs ->
                log.warn("The server returned a route eta of $delay sec, parsing response body to display progress message")
                val parser = XMLUtils.parserFromString(cs.readText())

                val builder = RouteBuilder()
                // If parsing fails, the builder's default error text is still shown as the
                // progress message.
                val parseSuccessful = runCatching { ParseRouteDataXML.processAsyncTag(parser, builder) }
                if (parseSuccessful.isFailure) {
                    log.error("Error parsing async from web, using default message and continuing with delay. ", parseSuccessful.exceptionOrNull())
                }
                log.debug("Displaying the following progress message: ${builder.error}")
                reporter.reportTextProgress(builder.error)
            }

            // For example, Retry-After: 30 waits 30 000 ms, clears the message and sends the same
            // request again.
            delay(delay * 1000L)
            reporter.reportTextProgress("")

            if (!coroutineContext.isActive) {
                yield()
                return null
            }
            response = requestAsync(client.newCall(request))
        }

        return response
    }

    suspend fun launchReloadRoute(originalRoute: Route, outputDatabaseTimeStamp: String?, copyCurrentDbReads: Boolean, useLegacySync: Boolean, reporter: ProgressReporter)
    {
        val norvezoApi = NorvezoApi(ReaderApplication.getAppContext())
        val config = ReaderConfig

        // Turning null into "" lets one emptiness check cover both a missing and a blank value.
        val network = config.mostRecentNetwork ?: ""
        val route = config.mostRecentScheduledRouteId ?: ""

        if (network.isEmpty() || route.isEmpty()) {
            log.warn("There is no network or current route id in the reader config, aborting reload route. Network: $network, Route name: $route")
            return
        }

        reporter.setTitle(ResourceUtils.getString(R.string.reloading_route))
        reporter.reportTextProgress(ResourceUtils.getString(R.string.loading_from_servers))

        // Progress total is the route's unfiltered meter count.
        reporter.setTotal(originalRoute.unfilteredRouteItems.unfilteredMeterCount)
        val httpClient = NorvezoApi.standardClientWithTimeouts()

        // Both URLs target the same action for the same route. Only the route request carries the
        // smart-reload flag, and only the key request asks for encryptionKeys=1.
        val actionUrl = norvezoApi.getURLForAction(routeXml, network)

        actionUrl.uri = actionUrl.uri.buildUpon()
            .appendQueryParameter("route", route)
            .appendQueryParameter("smart-reload", ReaderConfig.isSmartReloads.toString())
            .build()

        val keyActionUrl = norvezoApi.getURLForAction(routeXml, network)

        keyActionUrl.uri = keyActionUrl.uri.buildUpon()
            .appendQueryParameter("route", route)
            .appendQueryParameter("encryptionKeys", "1")
            .build()

        // Requests run one after the other, route first. The empty-route code is read before the
        // keys are fetched.
        routeResponse = responseWithEta(coroutineContext, httpClient, actionUrl.buildGetRequest(), reporter)
        routeResponse?.headers?.let { headers ->
            if (headers.names().contains(norvezoEmptyRoute)) {
                emptyRouteScenario = EmptyRouteScenario.forHeaderCode(headers[norvezoEmptyRoute])
            }
        }
        keyResponse = responseWithEta(coroutineContext, httpClient, keyActionUrl.buildGetRequest(), reporter)

        val routeIn = routeResponse?.body?.byteStream()
        val keyIn = keyResponse?.body?.byteStream()

        // A null response or a missing body ends the job quietly, leaving finishedToCompletion
        // false.
        if (routeIn == null || keyIn == null) {
            return
        }

        yield()
        val username = Authentication.getInstance().username

        yield()

        // Workflows are fetched only when the loaded route has preview access. A null workflows
        // response skips the database write.
        norvezoApi.loadRoute(network, username, route, reporter, outputDatabaseTimeStamp, copyCurrentDbReads, useLegacySync, routeIn, keyIn, emptyRouteScenario).also { route ->
            val networkWorkflowsResponse = if (route.hasAccessToBravaRixPreview()) {
                LoadWorkflowsJob.loadNetworkWorkflows(NorvezoApi.norvezoRest, network)
            } else {
                null
            }
            networkWorkflowsResponse?.let { LoadWorkflowsJob.writeNetworkWorkflowsToDatabase(route, it) }
        }
        finishedToCompletion = true
    }

    companion object {
        val log: Logger = LoggerFactory.getLogger(ReloadRouteJob::class.java)
        const val routeXml = "routexml"
        const val norvezoEmptyRoute = "norvezo-empty-route"
    }
}
