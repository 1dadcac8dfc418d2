/*
 * A NorriviaConfigEvent that carries the replacement reason as free String text.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class UpdateReasonForReplacement(
    val reasonForReplacement: String): NorriviaConfigEvent
