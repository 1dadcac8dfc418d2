/*
 * Holds a target URI, credentials and extra headers, and turns them into OkHttp GET or POST
 * requests through one shared header-building step. The fields are public and mutable, so they
 * must be set before a build method is called.
 */
package com.norvezo.common.remote

import android.net.Uri
import com.norvezo.reader.db.utils.StringUtils2.nullOrEmpty
import okhttp3.Credentials
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody
import java.nio.charset.StandardCharsets

class UriAndCredentials {
	@JvmField
	var uri: Uri = Uri.EMPTY
	@JvmField
	var username: String? = null
	@JvmField
	var password: String? = null
	@JvmField
	var ssoToken: String? = null
	@JvmField
	var otherHeaders: Map<String, String> = mutableMapOf()

	private fun internalGetRequestBuilder(): Request.Builder {
		val ret = Request.Builder().url(uri.toString())
		val headers = Headers.Builder()
		// The SSO bearer token wins over basic auth when both are present, and with neither no
		// Authorization header is added.
		if (!nullOrEmpty(username) && !nullOrEmpty(ssoToken)) {
			headers.add(NORVEZO_READER_USER, username ?: "")
			headers.addUnsafeNonAscii(AUTHORIZATION, "Bearer $ssoToken")
		} else if (!nullOrEmpty(username) && !nullOrEmpty(password)) {
			headers.add(
				AUTHORIZATION,
				Credentials.basic(username ?: "", password ?: "", StandardCharsets.UTF_8)
			)
		}
		// Extra headers are added after the auth headers, and add keeps duplicates rather than
		// replacing them.
		otherHeaders.forEach {
			headers.add(it.key, it.value)
		}
		ret.headers(headers.build())
		return ret
	}

	fun buildGetRequest(): Request {
		val builder = internalGetRequestBuilder()
		return builder.get().build()
	}

	fun buildPostRequest(body: RequestBody): Request {
		val builder = internalGetRequestBuilder()
		return builder.post(body).build()
	}

	companion object {
		const val AUTHORIZATION = "Authorization"
		const val NORVEZO_READER_USER = "norvezo-reader-user"
	}
}
