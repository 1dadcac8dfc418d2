package com.norvezo.reader.utils

/**
 * Conditionally run a block on the object.
 */
fun <T> T.runWhen(condition: Boolean, block: T.() -> T) = if (condition) this.block() else this
