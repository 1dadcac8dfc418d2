/*
 * Data-class tag keyed by its creation time in millis, so presses in different milliseconds
 * compare unequal.
 */
package com.norvezo.reader.bravarix.viewmodel

internal data class BackPress(val key: Long = System.currentTimeMillis()) : BravaRixViewModelTag
