/*
 * A failed RfctResult that carries an RfctError and an optional message, which defaults to null.
 */
package com.norvezo.syvivik.viewmodel.configuration

import com.norvezo.domain.rfct.RfctError

data class Failure(
    val error: RfctError,
    val message: String? = null
): RfctResult
