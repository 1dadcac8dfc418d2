package com.norvezo.syvivik.domain.formdata

/**
 * The configuration block of a reading form on a configuration-purpose schedule: the step the
 * meter stands at, whether valid configuration profiles exist for the meter, and whether the route
 * carries any configuration profiles at all. EMPTY (step Hidden) is used for every other schedule.
 */
data class ConfigurationData(
    val step: ConfigurationStep,
    val hasValidProfiles: Boolean,
    val hasConfigurationProfilesOnRoute: Boolean,
) {
    companion object {
        val EMPTY = ConfigurationData(
            step = ConfigurationStep.Hidden,
            hasValidProfiles = false,
            hasConfigurationProfilesOnRoute = false,
        )
    }
}
