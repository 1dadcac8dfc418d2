/*
 * Marker subtype of ConfigurationEvent for NFC configuration events.
 */
package com.norvezo.syvivik.viewmodel.configuration;

public interface NfcConfigEvent extends ConfigurationEvent {
}
