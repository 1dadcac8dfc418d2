/*
 * Empty supertype that groups the configuration event marker interfaces.
 */
package com.norvezo.syvivik.viewmodel.configuration;

public interface ConfigurationEvent { }
