/*
 * IOException carrying an HTTP status code and optional error body text.
 */
package com.norvezo.network

import java.io.IOException

class ApiException(val code: Int, val errorBody: String? = null, message: String? = null) : IOException(
    message ?: "Request failed with error code: $code"
)
