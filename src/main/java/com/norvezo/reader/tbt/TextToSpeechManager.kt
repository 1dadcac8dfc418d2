package com.norvezo.reader.tbt

import android.content.Context
import android.speech.tts.TextToSpeech

/**
 * The platform text-to-speech engine for turn-by-turn instructions; TtsInitListener sets the
 * language once the engine is ready. Instructions are queued one after another.
 */
class TextToSpeechManager(context: Context, languageTag: String) {
    @JvmField
    val tts: TextToSpeech = TextToSpeech(context.applicationContext, TtsInitListener(this, languageTag))

    @JvmField
    var usingFallbackLanguage = false

    fun speak(text: String) {
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, text)
    }

    fun shutdown() {
        tts.stop()
        tts.shutdown()
    }

    companion object
}
