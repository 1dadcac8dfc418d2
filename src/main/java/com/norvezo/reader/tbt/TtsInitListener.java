package com.norvezo.reader.tbt;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final String languageTag;
    public final TextToSpeechManager manager;

    public TtsInitListener(TextToSpeechManager manager, String languageTag) {
        this.manager = manager;
        this.languageTag = languageTag;
    }

    /**
     * Sets the engine's language once initialisation finishes, and only if the engine reports the
     * locale as available.
     */
    @Override public final void onInit(int status) {
        TextToSpeechManager.Companion companion = TextToSpeechManager.Companion;
        // On any status other than SUCCESS the language and the flag stay
        // unchanged.
        if (status == TextToSpeech.SUCCESS) {
            // The whole tag becomes the language part of the Locale.
            Locale locale = new Locale(this.languageTag);
            TextToSpeech textToSpeech = this.manager.tts;
            // Apply the requested locale only when the engine reports it as available
            if (textToSpeech.isLanguageAvailable(locale) == TextToSpeech.LANG_AVAILABLE) {
                this.manager.usingFallbackLanguage = false;
                textToSpeech.setLanguage(locale);
            } else {
                this.manager.usingFallbackLanguage = true;
            }
        }
    }
}
