package com.norvezo.syvivik.viewmodel.configuration;

/**
 * Marker with no members; it lets handlers tell Norrivia configuration events apart by type.
 */
public interface NorriviaConfigEvent extends ConfigurationEvent {
}
