package com.norvezo.syvivik.viewmodel.syvivik;

/**
 * Taken by ConfigurationService.configureWithRFCT; the NFC path takes
 * SyviVikConfigurationBase.
 */
public abstract class SyviVikConfigurationAlt implements ConfigurationTypeSource {}
