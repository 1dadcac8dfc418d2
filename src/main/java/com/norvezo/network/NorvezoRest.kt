/*
 * A client for the workflows REST call that keeps one lazily built OkHttpClient and one Json per
 * instance. Every request passes through two interceptors in order. The first rewrites scheme,
 * host and port from the config provider's base URI and adds authorization and prefixed constant
 * headers. The second logs the call, without bodies, through SLF4J. The provider is queried again
 * on each request, so a changed base URI or changed credentials apply without rebuilding the
 * client.
 */
package com.norvezo.network

import com.norvezo.domain.workflows.WorkflowStepSerializationConfig
import com.norvezo.network.domain.NetworkWorkflowsResponse

import java.nio.charset.StandardCharsets

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule

import okhttp3.Credentials
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

import org.slf4j.LoggerFactory

class NorvezoRest(private val restConfigProvider: IRestConfigProvider) {

    companion object {
        private val log = LoggerFactory.getLogger(NorvezoRest::class.java)

        /**
         * Installs the workflow step serializers module into the json builder.
         */
        private fun configureJsonModule(module: SerializersModule, json: JsonBuilder) {
            // Only the serializers module is set, so all other Json options keep their defaults;
            // for example, unknown keys make decoding fail.
            json.serializersModule = module
        }

        private fun createJson(): Json {
            val serializersModule = WorkflowStepSerializationConfig.serializersModule
            return Json {
                configureJsonModule(serializersModule, this)
            }
        }

        private fun createClient(rest: NorvezoRest): OkHttpClient {
            return rest.buildClient()
        }
    }

    /**
     * Lazy, so buildClient, which binds this instance's interceptor and logging methods, runs on
     * first use rather than during construction.
     */
    private val client: OkHttpClient by lazy {
        createClient(this)
    }
    private val json: Json by lazy {
        createJson()
    }

    private fun addBaseUrlAndCredentials(chain: Interceptor.Chain): Response {
        val baseUri = restConfigProvider.provideBaseUri()
        // takeUnless turns blank values into null, so blank and missing credentials are treated
        // the same way.
        val username = restConfigProvider.provideUsername()?.takeUnless(String::isNullOrBlank)
        val password = restConfigProvider.providePassword()?.takeUnless(String::isNullOrBlank)
        val ssoToken = restConfigProvider.provideSsoToken()?.takeUnless(String::isNullOrBlank)
        val originalRequest = chain.request()
        val b = originalRequest.headers.newBuilder()
        // An SSO token takes precedence: Bearer auth plus the username as norvezo-reader-user.
        // Without one, Basic auth is sent, with empty strings for a missing username or password.
        ssoToken?.run {
            // addUnsafeNonAscii skips OkHttp's ASCII check on the header value.
            b.addUnsafeNonAscii("Authorization", "Bearer $this")
            b.addNorvezoReaderHeader("user", username.orEmpty())
        } ?: run {
            val authString = Credentials.basic(username.orEmpty(), password.orEmpty(), StandardCharsets.UTF_8)
            b.add("Authorization", authString)
        }

        // Constant headers get the norvezo-reader- prefix, e.g. "device" becomes
        // norvezo-reader-device.
        restConfigProvider.provideConstantHeaders().forEach { (name, value) -> b.addNorvezoReaderHeader(name, value) }
        // Only scheme, host and port are replaced; the original path and query are kept.
        val url = originalRequest.url.newBuilder().scheme(baseUri.scheme ?: "").apply {
            if (baseUri.port > 0) {
                port(baseUri.port)
            }
        }.host(baseUri.host ?: "").build()
        // headers() replaces the whole header set with the builder's result, which started from
        // the original request's headers.
        val newRequest = originalRequest.newBuilder().url(url).headers(b.build()).build()
        return chain.proceed(newRequest)
    }

    private fun Headers.Builder.addNorvezoReaderHeader(name: String, value: String) {
        add("norvezo-reader-$name", value)
    }

    private fun buildClient(): OkHttpClient {
        // The logging interceptor is added second, so it sees the rewritten URL and the added
        // headers, with Authorization redacted.
        return OkHttpClient.Builder()
            .addInterceptor(::addBaseUrlAndCredentials)
            .addInterceptor(HttpLoggingInterceptor(false, ::logRequestMessage))
            .build()
    }

    internal fun logRequestMessage(message: StringBuilder) {
        log.info(message.toString())
    }

    /**
     * The map counterpart of addNorvezoReaderHeader, using the same prefix.
     */
    private fun MutableMap<String, String>.putNorvezoHeader(name: String, value: String) {
        put("norvezo-reader-$name", value)
    }

    /**
     * Fetches the workflows for the given network code; null when the response has no body.
     */
    fun getWorkflows(networkCode: String): NetworkWorkflowsResponse? = NetworkWorkflowRequest.execute(
        client = client,
        json = json,
        baseUri = restConfigProvider.provideBaseUri(),
        extraHeaders = mutableMapOf<String, String>().apply {
            // Sent as header norvezo-reader-network.
            putNorvezoHeader("network", networkCode)
        },
        logger = ::logRequestMessage,
    )
}
