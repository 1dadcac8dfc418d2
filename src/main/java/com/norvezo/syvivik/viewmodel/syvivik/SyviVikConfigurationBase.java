package com.norvezo.syvivik.viewmodel.syvivik;

/**
 * Taken by ConfigurationService.configureWithNFC; the RFCT path takes SyviVikConfigurationAlt.
 */
public abstract class SyviVikConfigurationBase implements ConfigurationTypeSource {}
