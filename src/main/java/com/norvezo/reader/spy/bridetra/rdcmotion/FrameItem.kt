/*
 * One parsed receiver line: display time, device id and interpreted frame text.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion

 data class FrameItem(val timestamp: String, val deviceId: String, val frame: String)
