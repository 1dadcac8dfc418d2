/*
 * Pairs an announcement text with a distance along geometry; companion constants spell both
 * property names.
 */
package com.norvezo.reader.tbt.api

data class VoiceInstructions(
    val distanceAlongGeometry: Double,
    val announcement: String
) {
    companion object {
        const val ANNOUNCEMENT = "announcement"
        const val DISTANCE_ALONG_GEOMETRY = "distanceAlongGeometry"
    }
}
