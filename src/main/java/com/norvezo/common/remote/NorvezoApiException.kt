/*
 * Exception carrying an error message plus the HTTP response code.
 */
package com.norvezo.common.remote

class NorvezoApiException (
	val errorMessage: String,
	val responseCode: Int
) : Exception(errorMessage)
