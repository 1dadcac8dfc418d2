/*
 * Builds a GET for the fixed workflows path using the base URI's scheme, host and optional port,
 * adds the caller's headers, logs the method and URL, and runs the call synchronously. A
 * non-successful status becomes an ApiException carrying the error body. A successful body is
 * decoded with the supplied Json, and decoding errors are wrapped in an IOException.
 */
package com.norvezo.network

import android.net.Uri

import com.norvezo.network.domain.NetworkWorkflowsResponse

import java.io.IOException

import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

import okhttp3.Headers
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Executes a single GET to the workflows endpoint.
 */
internal object NetworkWorkflowRequest {

    private const val PATH = "api/rest/hh/workflows/v1"

    fun execute(
        client: OkHttpClient,
        json: Json,
        baseUri: Uri,
        extraHeaders: Map<String, String>,
        logger: (StringBuilder) -> Unit,
    ): NetworkWorkflowsResponse? {
        val url = HttpUrl.Builder()
            .scheme(baseUri.scheme ?: "")
            .apply { if (baseUri.port > 0) port(baseUri.port) }
            .host(baseUri.host ?: "")
            .addPathSegments(PATH)
            .build()

        val headers = Headers.Builder().apply {
            extraHeaders.forEach { (name, value) -> add(name, value) }
        }.build()

        val req = Request.Builder()
            .url(url)
            .headers(headers)
            .get()
            .build()

        logger(StringBuilder().append("GET ").append(url))

        // use closes the response on every exit, including both throws.
        client.newCall(req).execute().use { response ->
            if (!response.isSuccessful) {
                throw ApiException(
                    code = response.code,
                    errorBody = response.body?.string(),
                )
            }
            // A successful response without a body yields null rather than an error.
            val body = response.body ?: return null
            val payload = body.string()
            return try {
                json.decodeFromString(NetworkWorkflowsResponse.serializer(), payload)
            } catch (e: SerializationException) {
                throw IOException("Failed to parse workflows response", e)
            }
        }
    }
}
