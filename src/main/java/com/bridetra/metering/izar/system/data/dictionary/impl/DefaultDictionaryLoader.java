package com.bridetra.metering.izar.system.data.dictionary.impl;

import com.bridetra.metering.izar.system.data.dictionary.entity.Dictionary;
import com.bridetra.metering.izar.system.data.utils.DefaultDefinitionPath;
import com.bridetra.metering.izar.system.data.utils.XmlStreams;

import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Utility class containing all logic to load the default dictionary from classpath
 */
public final class DefaultDictionaryLoader {

    /**
     * logger
     */
    private static final Logger logger = LoggerFactory.getLogger(DefaultDictionaryLoader.class);

    /**
     * hidden constructor
     */
    private DefaultDictionaryLoader() {
    }

    /**
     * Load and returns the default dictionary
     *
     * @return the default dictionary
     * @throws IOException if any error occurs
     */
    public static Dictionary load() throws IOException {

        // try-with-resources closes the stream even when parsing throws. getResourceAsStream
        // returns null when the resource is not on the classpath.
        try (final InputStream is = DefaultDictionaryLoader.class.getResourceAsStream(DefaultDefinitionPath.DICTIONARY_DEFAULT_PATH.toString())) {
            return XmlStreams.read(Dictionary.class, is);
        }

    }

    /**
     * Never throws. Any failure, runtime exceptions included, is logged and an empty dictionary is
     * returned instead.
     */
    public static Dictionary loadOrEmpty() {

        Dictionary dictionary;

        try {
            dictionary = load();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            dictionary = new Dictionary();
        }

        return dictionary;
    }

}
