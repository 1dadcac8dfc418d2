/*
 * Declares a contract requiring implementers to expose a nullable string.
 */
package com.norvezo.common.reading.arad

interface AradResponse {
    /**
     * Callers must handle null.
     */
    val miu: String?
}
