/*
 * Enumerates six configuration steps: Hidden, two prompts, two outcomes and one warning.
 */
package com.norvezo.reader.ui.views

enum class ConfigStep {
    Hidden,
    PromptAddMiu,
    PromptConfigure,
    Success,
    Failed,
    WarnConfigurationMissing,
}
