/*
 * Enum pairing HTTP status names with numeric codes; only 401 exists.
 */
package com.norvezo.common.remote

enum class HttpResponseCodes(val code: Int){
    Unauthorised_401(401)
}
