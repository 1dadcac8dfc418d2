/*
 * Holds one received frame together with the id of the device that sent it.
 */
package com.norvezo.common.reading.bridetra

data class ReceiverPair(val deviceId: String, val frame: String)
