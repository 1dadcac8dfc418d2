/*
 * Draws a provisioning section inside a column. The ProvisioningInfo state from SyviVikState is
 * mapped by toProvSectionData to a header, body, icon, colour and state, and nothing is drawn when
 * that mapping gives null. The mapping sits in a remembered derivedStateOf, so the section follows
 * changes to the info state. SectionButtons then picks the actions by state: add-MIU and
 * replace-meter buttons that dispatch asynchronously, a configure row for states still needing a
 * profile, or no buttons at all.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.syvivik.RequestMeterReplacement
import com.norvezo.syvivik.viewmodel.syvivik.RequestNewMiu
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.state.ProvisioningInfo
import com.norvezo.syvivik.state.ProvisioningState
import ui.icons.DrawableIds
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.ui.containers.Rows
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.Buttons
import theme.LocalCoreUiTypography
import app.ids.StringIds

object SchedulePurposeProvisioning {
    @Composable
    internal fun ColumnScope.SchedulePurposeProvisioning(
        syviVikContent: SyviVikState,
        formActionDispatch: IFormActionDispatch,
    ) {
        // Reading through `by` subscribes this composable to the derived value, so it recomposes
        // only when the section parameters change, not on every change to the info.
        val sectionData by rememberSectionState(syviVikContent.schedulePurposeProvisioningAsState())

        // NONE maps to null, so for that state no header, body, buttons or divider are emitted at
        // all.
        sectionData?.let { sectionParameters ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color(sectionParameters.headerColour)),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The header text uses the theme background colour so it stands out against the
                // state-coloured band behind it.
                Text(
                    text = stringResource(sectionParameters.headerText),
                    color = MaterialTheme.colorScheme.background,
                    style = LocalCoreUiTypography.current.topBannerTitleTextStyle,
                    modifier = Modifier.padding(5.dp),
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(sectionParameters.iconSource),
                    contentDescription = "provisioning icon",
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .size(30.dp),
                )
                Text(
                    text = stringResource(sectionParameters.bodyText),
                    style = LocalCoreUiTypography.current.topBannerMessageTextStyle,
                    modifier = Modifier.padding(15.dp)
                )
            }

            SectionButtons(
                sectionParameters = sectionParameters,
                formActionDispatch = formActionDispatch
            )
            // The divider reuses the header colour, so the section is bracketed top and bottom by
            // the same state colour.
            SpaceComposables.FormDelineationSpace()
            SpaceComposables.UnderlinedDelineationSpace(
                thickness = 1.dp,
                color = Color(sectionParameters.headerColour)
            )
        }
    }

    /**
     * remember keeps one derivedStateOf across recompositions, so toProvSectionData reruns only
     * when the info value changes, and readers are notified only when the new parameters are not
     * equal to the previous ones.
     */
    @Composable
    private inline fun rememberSectionState(
        schedulePurposeProvisioning: State<ProvisioningInfo>,
    ): State<ProvSectionParameters?> =
        remember {
            derivedStateOf {
                schedulePurposeProvisioning.value.toProvSectionData()
            }
        }

    @Composable
    fun SectionButtons (
        sectionParameters: ProvSectionParameters,
        formActionDispatch: IFormActionDispatch,
    ) {
        // For example, NO_VALID_PROFILES shares its header and colour with REQUIRES_PROVISION, yet
        // it gets hardware-change buttons here instead of the configure row.
        when(sectionParameters.provisioningState){

            ProvisioningState.NO_VALID_PROFILES -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Both buttons only dispatch an action asynchronously; any change in
                    // provisioning state is shown once the info state updates.
                    Buttons.BlockTextButtonPrimary(
                        text = stringResource(StringIds.add_miu),
                        onClick = { formActionDispatch.asynchronouslyDispatch(RequestNewMiu) }
                    )
                    Buttons.BlockTextButtonPrimary(
                        text = stringResource(StringIds.replace_meter),
                        onClick = { formActionDispatch.asynchronouslyDispatch(RequestMeterReplacement) }
                    )
                }
            }
            // These states show text only. When called from SchedulePurposeProvisioning, NONE
            // never reaches this branch because it maps to null.
            ProvisioningState.NONE,
            ProvisioningState.SUPPRESS_PROVISIONING,
            ProvisioningState.SUCCESS_PROVISION -> (Unit)
            ProvisioningState.REQUIRES_PROVISION,
            ProvisioningState.PROFILE_NOT_APPLIED,
            ProvisioningState.FAILED_PROVISION -> {
                // ConfigureButtonRow returns something that is invoked with this CenteredRow
                // lambda's receiver, so its content is laid out inside the centred row.
                Rows.CenteredRow {
                    ConfigureButtonRow(
                        viewModel = formActionDispatch
                    )(this)
                }
            }
        }

    }
}

/**
 * Header, body, icon and colour of the provisioning section for each state; NONE shows no section.
 * Only the required states' body depends on whether the meter has valid profiles.
 */
private fun ProvisioningInfo.toProvSectionData(): ProvSectionParameters? = when (provisioningState) {
    // The body text depends on hasValidProfiles. For example, NO_VALID_PROFILES with
    // hasValidProfiles false gets provision_body_required_meter_update, while REQUIRES_PROVISION
    // with true gets provision_body_required.
    ProvisioningState.NO_VALID_PROFILES,
    ProvisioningState.REQUIRES_PROVISION -> ProvSectionParameters(
        StringIds.provision_header_required,
        if (hasValidProfiles) StringIds.provision_body_required else StringIds.provision_body_required_meter_update,
        DrawableIds.ic_special_instruction, 4294951424L, provisioningState
    )
    // PROFILE_NOT_APPLIED and FAILED_PROVISION share one colour value and differ in header, body
    // and icon. Both get the configure row in SectionButtons.
    ProvisioningState.PROFILE_NOT_APPLIED -> ProvSectionParameters(
        StringIds.provision_header_no_profile, StringIds.provision_success_no_profile,
        DrawableIds.drive_by_retry_required, 4294917708L, provisioningState
    )
    ProvisioningState.FAILED_PROVISION -> ProvSectionParameters(
        StringIds.provision_header_failed, StringIds.provision_failed,
        DrawableIds.drive_by_failed, 4294917708L, provisioningState
    )
    // SUPPRESS_PROVISIONING and SUCCESS_PROVISION share the icon and colour and differ only in
    // text. SectionButtons shows no buttons for either.
    ProvisioningState.SUPPRESS_PROVISIONING -> ProvSectionParameters(
        StringIds.provision_header_pre_configured, StringIds.provision_pre_configured_not_required,
        DrawableIds.read_read, 4278247538L, provisioningState
    )
    ProvisioningState.SUCCESS_PROVISION -> ProvSectionParameters(
        StringIds.provision_header_success, StringIds.provision_success,
        DrawableIds.read_read, 4278247538L, provisioningState
    )
    // Returning null here is what makes SchedulePurposeProvisioning skip the whole section.
    ProvisioningState.NONE -> null
}
