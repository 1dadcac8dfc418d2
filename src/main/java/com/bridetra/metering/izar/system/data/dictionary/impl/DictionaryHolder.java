package com.bridetra.metering.izar.system.data.dictionary.impl;

import com.bridetra.metering.izar.system.data.dictionary.entity.Dictionary;

/**
 * dictionary entity holder
 */
public final class DictionaryHolder {
    /**
     * ctor
     *
     * @param dictionary dictionary
     */
    public DictionaryHolder(final Dictionary dictionary) {
    }
}
