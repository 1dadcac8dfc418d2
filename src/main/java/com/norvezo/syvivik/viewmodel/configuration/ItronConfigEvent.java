/*
 * Marker subtype of ConfigurationEvent for Itron configuration events.
 */
package com.norvezo.syvivik.viewmodel.configuration;

public interface ItronConfigEvent extends ConfigurationEvent {
}
