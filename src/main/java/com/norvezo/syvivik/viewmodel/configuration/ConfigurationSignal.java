/*
 * Marks configuration messages of the signal kind, under ConfigurationMessage.
 */
package com.norvezo.syvivik.viewmodel.configuration;

public interface ConfigurationSignal extends ConfigurationMessage {}
