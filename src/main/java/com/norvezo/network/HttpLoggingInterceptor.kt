/*
 * An OkHttp interceptor that builds one text record per call and hands it to the supplied logger
 * callback. The record holds the request line, the body's content type and length, the Host
 * header, and every header with authorization, bearer and credentials values redacted. In verbose
 * mode it also includes a request body that looks like UTF-8. It then proceeds down the chain and
 * times the call. It adds either the failure or the response code, protocol and elapsed time,
 * calls the logger once and rethrows any failure.
 */
package com.norvezo.network

import java.nio.charset.StandardCharsets

import okhttp3.Connection
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.Response

import okio.Buffer

class HttpLoggingInterceptor(private val verbose: Boolean, val logger: (StringBuilder) -> Unit) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody: RequestBody? = request.body
        val connection: Connection? = chain.connection()
        val builder = StringBuilder(256)
        val headers = request.headers
        val contentType: MediaType? = requestBody?.contentType()
        val contentLength: Long? = requestBody?.contentLength()

        // Request method & URL
        ("--> " + request.method + ' ' + request.url + (if (connection != null) (" " + connection.protocol()) else ""))
            .let(builder::append).append('\n')
        // Print headers from request body
        contentType?.run { builder.append("Content-Type: ${this}").append('\n') }
        contentLength?.run { builder.append("Content-Length: $this").append('\n') }

        val hostHeader = headers["Host"]
        hostHeader?.run { builder.append("Host : ${this}").append('\n') }
        builder.append("HEADERS")
        for ((key, value) in headers.toMultimap()) {
            builder.append('\n')
            builder.append(key)
            // Names are compared ignoring case, so "AUTHORIZATION" is redacted too. A header with
            // several values has them joined with ", ".
            if (key.equals("authorization", ignoreCase = true) || key.equals("bearer", ignoreCase = true) || key.equals("credentials", ignoreCase = true)) {
                builder.append(": REDACTED")
            } else {
                builder.append(": ")
                builder.append(value.joinToString())
            }
        }
        builder.append('\n')
        // In verbose mode, print a UTF-8 request body as well
        if (verbose && requestBody != null) {
            val requestBuffer = Buffer()
            // Copies the body bytes into a local buffer so they can be read as text. The request
            // passed to proceed is not modified.
            requestBody.writeTo(requestBuffer)
            if (requestBuffer.isProbablyUtf8()) {
                // The charset comes from the Content-Type charset parameter, falling back to UTF-8
                // when none is given.
                var requestCharset = contentType?.charset(StandardCharsets.UTF_8)
                if (requestCharset == null) { requestCharset = StandardCharsets.UTF_8 }
                requestBuffer.readString(requestCharset).run(builder::append).append('\n')
            }
        }

        val startTime = System.nanoTime()
        // runCatching lets the record be logged even when proceed throws. The failure is rethrown
        // by getOrThrow at the end.
        val result = runCatching {
            chain.proceed(request)
        }
        // Converts nanoseconds to fractional milliseconds, e.g. 2_500_000 ns gives 2.5.
        val tookMs = (System.nanoTime() - startTime).toDouble() / 1000_000

        result.exceptionOrNull()?.run { builder.append("<-- HTTP FAILED: $this").append("\n\n") }

        if (result.isSuccess) {
            val response = result
                .getOrNull()!! // present because isSuccess
            val responseBody = response.body
            // Example line: "<-- END REQUEST: 200 http/1.1() 2.5ms".
            builder.append("<-- END REQUEST: ${response.code} ${response.protocol}() $tookMs" + "ms").append('\n')
            // Only the response content type is logged. The response body is never read here, so
            // the caller can still consume it.
            if (verbose) {
                if (responseBody != null) {
                    val responseContentType = responseBody.contentType()
                    val responseBodyCharset = responseContentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                    builder.append("RESPONSE: $responseContentType").append('\n')
                }
            }
        }

        // The logger gets the builder itself, exactly once per call, whether the call succeeded or
        // failed.
        logger(builder)

        // Returns the response, or rethrows the exception captured from proceed.
        return result.getOrThrow()
    }
}
