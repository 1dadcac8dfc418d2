/*
 * Marker subtype of ConfigurationEvent for RFCT configuration events.
 */
package com.norvezo.syvivik.viewmodel.configuration;

public interface RfctConfigEvent extends ConfigurationEvent {
}
