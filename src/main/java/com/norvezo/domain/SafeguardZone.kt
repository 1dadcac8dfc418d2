/*
 * Describes a named zone: its polygon as a string, a colour, and text-to-speech with a locale.
 */
package com.norvezo.domain

data class SafeguardZone(
    val id: Long,
    val name: String,
    val description: String,
    val encodedPolygon: String,
    val colour: String,
    val textToSpeech: String,
    val textToSpeechLocale: String
)
