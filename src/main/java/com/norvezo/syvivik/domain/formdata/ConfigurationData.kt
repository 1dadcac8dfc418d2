package com.norvezo.syvivik.domain.formdata

/**
 * The configuration block of a reading form on a configuration-purpose schedule: the step the
 * meter stands at, whether its configuration profiles require provisioning, and whether the route
 * carries any configuration profiles at all. EMPTY (step Hidden) is used for every other schedule.
 */
data class ConfigurationData(
    val step: ConfigurationStep,
    val provisioningRequired: Boolean,
    val hasConfigurationProfiles: Boolean,
) {
    companion object {
        val EMPTY = ConfigurationData(
            step = ConfigurationStep.Hidden,
            provisioningRequired = false,
            hasConfigurationProfiles = false,
        )
    }
}
