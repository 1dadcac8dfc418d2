/*
 * Holds a mutable top-level SpyCallbacks, exposed to Java as a static field.
 */
@file:JvmName("ISpyReaderKt")

package com.norvezo.common.reading.core.readerInterfaces

/**
 * Starts as null.
 */
@JvmField
var activeSpyActivity: SpyCallbacks? = null
