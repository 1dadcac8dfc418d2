package com.bridetra.metering.izar.system.data.dictionary.impl;

import com.bridetra.metering.izar.system.data.dictionary.entity.Dictionary;
import com.bridetra.metering.izar.system.data.dictionary.entity.Entry;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * provides static methods to access default dictionary entries
 */
public class DefaultDictionary {

    /**
     * active instance containing all entries of the dictionary
     */
    private static Dictionary dictionary;
    /**
     * cache for quick access to dictionary entries
     */
    private static Map<String, Entry> entryCache;
    /**
     * logger
     */
    private static final Logger logger = LoggerFactory.getLogger(DefaultDictionary.class);

    /**
     * loads all entries into entryCache if not done yet
     *
     * @return entry cache
     */
    private static Map<String, Entry> loadEntries() {

        // Built only once. Later calls return the same map, even when the load below failed, so a
        // failed read is never retried.
        if (null == entryCache) {

            Map<String, Entry> entries = new HashMap<>();

            try {

                // A dictionary already held here is reused rather than read again from the
                // classpath.
                if (null == dictionary) {
                    dictionary = DefaultDictionaryLoader.load();
                }

                for (Entry entry : dictionary.getEntries()) {
                    // Keyed by name; when two entries share a name, the later one in list order
                    // wins.
                    entries.put(entry.getName(), entry);
                }

            } catch (IOException e) {
                // After a read failure the cache is still set to an empty map, so getEntry answers
                // null for every name.
                logger.warn("Could not read default dictionary", e);
            }

            entryCache = Collections.unmodifiableMap(entries);
        }

        return entryCache;
    }

    /**
     * get dictionary entry by attribute name
     *
     * @param name name of the default attribute
     * @return entry or null if not available
     */
    public static Entry getEntry(String name) {
        // Null both for an unknown name and when the dictionary could not be read.
        return loadEntries().get(name);
    }

}
