/*
 * Builds the provisioning status card from a single configuration state. The step picks the
 * header, body text, icon and container colour through separate when expressions. The step and two
 * profile flags decide the warning and whether action buttons appear. The state is read through
 * value at each use, including inside the card's content lambda.
 */
package com.norvezo.syvivik.composable

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.norvezo.syvivik.domain.formdata.ConfigurationStep
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics

/**
 * Renders the [SchedulePurposeSection] card unless the configuration step is hidden. Header, body
 * text, icon, colour and warning visibility follow the current configuration step.
 */
@Composable
fun SchedulePurposeConfiguration(
    syviVikContent: SyviVikState,
    formActionDispatch: IFormActionDispatch
) {
    val scheduleConfigurationState = syviVikContent.schedulePurposeConfigurationAsState()
    // Returning here emits nothing, not even an empty section.
    if (scheduleConfigurationState.value.step == ConfigurationStep.Hidden) {
        return
    }

    // PromptConfigure, NoProfilesOnRoute and PromptAddMiu all share the fallback header, icon and colour.
    val primaryText = when (scheduleConfigurationState.value.step) {
        ConfigurationStep.Success -> R.string.provision_header_success
        ConfigurationStep.Failed -> R.string.provision_header_failed
        ConfigurationStep.WarnConfigurationMissing -> R.string.provision_header_no_profile
        else -> R.string.provision_header_required
    }
    val secondaryText = when (scheduleConfigurationState.value.step) {
        // Hidden has already returned above, but this when has no else, so it must list every
        // step. Adding a step to ConfigurationStep fails to compile here until it gets a body
        // text, while the other whens quietly use their fallback.
        ConfigurationStep.Hidden -> return
        ConfigurationStep.Success -> R.string.provision_success
        ConfigurationStep.Failed -> R.string.provision_failed
        ConfigurationStep.WarnConfigurationMissing -> R.string.provision_success_no_profile
        ConfigurationStep.NoProfilesOnRoute -> R.string.configuration_body_no_profiles_on_route
        ConfigurationStep.PromptAddMiu -> R.string.configuration_body_required_hardware_update
        ConfigurationStep.PromptConfigure -> R.string.configuration_body_required_configuration
    }
    val imageResource = when (scheduleConfigurationState.value.step) {
        ConfigurationStep.Success -> R.drawable.read_read
        ConfigurationStep.Failed -> R.drawable.drive_by_failed
        ConfigurationStep.WarnConfigurationMissing -> R.drawable.drive_by_retry_required
        else -> R.drawable.ic_special_instruction
    }
    val containerColor = when (scheduleConfigurationState.value.step) {
        ConfigurationStep.Success -> Color(0xFF00E072)
        ConfigurationStep.Failed -> Color(0xFFFF3E4C)
        ConfigurationStep.WarnConfigurationMissing -> Color(0xFFFF903E)
        else -> Color(0xFFFFC200)
    }
    // Success and Failed warn only when the route has configuration profiles but none are
    // valid. PromptAddMiu always warns.
    var showWarning = false
    // For example, Failed with no valid profiles but profiles on the route warns, while Failed
    // with no profiles on the route at all does not.
    when (scheduleConfigurationState.value.step) {
        ConfigurationStep.Success,
        ConfigurationStep.Failed ->
            if (!scheduleConfigurationState.value.hasValidProfiles &&
                scheduleConfigurationState.value.hasConfigurationProfilesOnRoute
            ) {
                showWarning = true
            }
        ConfigurationStep.PromptAddMiu -> showWarning = true
        else -> {}
    }

    // The modifier tags the card with the configuration-purpose semantics key, and the trailing
    // lambda is the card's content.
    SchedulePurposeSection(
        primaryText,
        secondaryText,
        imageResource,
        containerColor,
        Modifier.debugSemantics(function = { addSemanticsKey(SemanticsKeys.ConfigurationPurposeSection) }),
    ) {
        // The buttons show only when configuration is missing, a warning is due or valid profiles
        // exist.
        val configurationData = scheduleConfigurationState.value
        // showWarning comes from the outer computation, so PromptAddMiu always gets buttons, while
        // PromptConfigure and NoProfilesOnRoute get them only when hasValidProfiles is true.
        if (configurationData.step == ConfigurationStep.WarnConfigurationMissing || showWarning || configurationData.hasValidProfiles) {
            SchedulePurposeActions(showWarning, formActionDispatch)
        }
    }
}
