package com.bridetra.metering.izar.module.device.plugins.mioty.sentinum;

/**
 * Dictionary keys of the Sentinum measurements: the constant name in lower case, words split by dots.
 */
public enum SentinumDictionaryEntry {

    DEW_POINT("dew.point"),
    HUMIDITY_WALL("humidity.wall"),
    TAG_WITHOUT_UNIT("tag.without.unit"),
    TEMPERATURE_AMBIENT("temperature.ambient"),
    TEMPERATURE_WALL("temperature.wall");

    private final String label;

    SentinumDictionaryEntry(final String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }
}
