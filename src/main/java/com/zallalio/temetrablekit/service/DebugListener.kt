/*
 * Callback interface that receives each status update as a plain string.
 */
package com.zallalio.temetrablekit.service

interface DebugListener {
    fun onStatusUpdate(status: String)
}
