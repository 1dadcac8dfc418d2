package com.norvezo.syvivik.domain.formdata

/**
 * Where a meter on a configuration-purpose schedule stands: before any configuration result
 * (PromptConfigure, NoProfilesOnRoute, PromptAddMiu), after one (Success, WarnConfigurationMissing
 * when it succeeded without a profile applied, Failed), or Hidden when the schedule has no
 * configuration purpose.
 */
enum class ConfigurationStep {
    Success,
    Failed,
    WarnConfigurationMissing,
    NoProfilesOnRoute,
    PromptAddMiu,
    PromptConfigure,
    Hidden,
}
