/*
 * Speaks announcement text through the device text-to-speech engine. Requests made before the
 * engine reports a successful init wait in a queue, which onInit drains in order on the given
 * scope. Each request is spoken in the first candidate locale the engine accepts: the request's
 * tags, or the resource locales when the tags are blank, then the resource locales, then the
 * default locale. Once shutdown runs, the engine is released and playRequest returns at once.
 */
package com.norvezo.reader.bravarix.safeguardzone

import android.content.Context
import android.media.AudioAttributes
import android.os.Bundle
import android.os.LocaleList
import android.speech.tts.TextToSpeech
import java.util.Locale
import kotlin.collections.ArrayDeque
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Speaks safeguard zone announcements using the device default TTS engine.
 */
class SafeguardZoneSpeechPlayer(
    context: Context,
    private val scope: CoroutineScope,
) : TextToSpeech.OnInitListener {

    private val appContext = context.applicationContext
    private val pending = ArrayDeque<SafeguardZoneSpeechRequest>()
    /**
     * Passing this registers onInit, and the engine cannot be used until that callback reports
     * success.
     */
    private var tts: TextToSpeech? = TextToSpeech(appContext, this)
    private var ready = false
    /**
     * Gives each utterance its own id, such as safeguard-zone-1 and then safeguard-zone-2.
     */
    private var utteranceCount = 0

    override fun onInit(status: Int) {
        scope.launch {
            // On failure ready stays false, so every later request keeps queuing.
            if (status != TextToSpeech.SUCCESS) return@launch
            ready = true
            tts?.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY)
                    .build(),
            )
            // Drains in first-in, first-out order, so announcements keep the order they were made
            // in.
            while (pending.isNotEmpty()) {
                playRequest(pending.removeFirst())
            }
        }
    }

    @Volatile
    private var shutDown = false

    fun shutdown() {
        // Set before anything else so that a playRequest already posted on the scope returns
        // immediately.
        shutDown = true
        pending.clear()
        val engine = tts ?: return
        engine.stop()
        engine.shutdown()
        tts = null
        ready = false
    }

    fun speak(text: String, localeTags: String) {
        val trimmed = text.trim()
        // Text that is empty or only whitespace is dropped rather than queued.
        if (trimmed.isEmpty()) return
        val request = SafeguardZoneSpeechRequest(trimmed, localeTags)
        if (!ready || tts == null) {
            pending.addLast(request)
            return
        }
        playRequest(request)
    }

    private fun playRequest(request: SafeguardZoneSpeechRequest) {
        if (shutDown) return
        val engine = tts ?: return
        val candidates = mutableListOf<Locale>()
        val tags = request.localeTags.trim()
        // With tags "de-DE,fr" and resource locale en-US, the candidates are de-DE, fr, en-US, and
        // then the default locale, which is skipped if it is also en-US.
        val appLocales = if (tags.isNotEmpty()) {
            LocaleList.forLanguageTags(tags)
        } else {
            appContext.resources.configuration.locales
        }
        for (i in 0 until appLocales.size()) {
            candidates += appLocales[i]
        }
        if (tags.isNotEmpty()) {
            val resourceLocales = appContext.resources.configuration.locales
            for (i in 0 until resourceLocales.size()) {
                candidates += resourceLocales[i]
            }
        }
        candidates += Locale.getDefault()

        val seen = mutableSetOf<String>()
        for (locale in candidates) {
            // Skips locales whose language tag has already been tried.
            if (!seen.add(locale.toLanguageTag())) continue
            val availability = engine.isLanguageAvailable(locale)
            // Both the availability check and setLanguage must return a supported code before the
            // locale is used.
            if (availability !in SUPPORTED_AVAILABILITY) continue
            val langResult = engine.setLanguage(locale)
            if (langResult !in SUPPORTED_AVAILABILITY) continue
            utteranceCount++
            engine.speak(
                request.text,
                TextToSpeech.QUEUE_ADD,
                Bundle.EMPTY,
                "safeguard-zone-$utteranceCount",
            )
            // Stops after the first locale that works. If none works, the request is dropped
            // without being spoken.
            return
        }
    }

    private companion object {
        /**
         * Leaves out the missing-data and not-supported results, so those locales are skipped.
         */
        val SUPPORTED_AVAILABILITY = setOf(
            TextToSpeech.LANG_AVAILABLE,
            TextToSpeech.LANG_COUNTRY_AVAILABLE,
            TextToSpeech.LANG_COUNTRY_VAR_AVAILABLE,
        )
    }
}
