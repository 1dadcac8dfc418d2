package com.norvezo.syvivik.viewmodel.syvivik;

import com.norvezo.syvivik.viewmodel.injected.ConfigurationType;

/**
 * Shared by SyviVikConfigurationBase and SyviVikConfigurationAlt.
 */
public interface ConfigurationTypeSource {
    ConfigurationType getConfigurationType();
}
