package com.zallalio.temetrablekit.utils

/**
 * Receiver of the kit's debug, info and error lines, each under a tag.
 */
interface Logger {
    fun d(tag: String, message: String?)
    fun i(tag: String, message: String?)
    fun e(tag: String, message: String?)
}
