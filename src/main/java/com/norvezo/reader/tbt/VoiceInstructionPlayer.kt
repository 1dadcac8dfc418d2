package com.norvezo.reader.tbt

import android.content.Context

/**
 * Speaks a step's voice instructions once each: an instruction is known by its leg, step and
 * index in the step's list, and one already played or marked as seen is not spoken again. While
 * muted, instructions are marked as seen without being spoken.
 */
class VoiceInstructionPlayer(context: Context, language: String) {
    private val speech = TextToSpeechManager(context, language)
    private val seen = HashSet<Triple<Int, Int, Int>>()

    @Volatile
    var muted = false

    fun playIfNotSeen(announcement: String, legIndex: Int, stepIndex: Int, index: Int) {
        if (seen.add(Triple(legIndex, stepIndex, index)) && !muted) {
            speech.speak(announcement)
        }
    }

    fun markAsSeen(legIndex: Int, stepIndex: Int, index: Int) {
        seen.add(Triple(legIndex, stepIndex, index))
    }

    fun shutdown() {
        speech.shutdown()
    }
}
