/*
 * Holds one trimmed announcement text with its raw locale tags.
 */
package com.norvezo.reader.bravarix.safeguardzone

data class SafeguardZoneSpeechRequest(
    val text: String,
    val localeTags: String,
)
