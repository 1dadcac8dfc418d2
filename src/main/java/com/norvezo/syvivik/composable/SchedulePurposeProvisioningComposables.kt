/*
 * Shows the schedule-purpose provisioning section in a column only when its parameters are
 * present. The provisioning state from SyviVikState goes through MeterStateSelector into a derived
 * State of ProvSectionParameters. When that value is non-null, SchedulePurposeSection draws its
 * header, body, icon and colour. renderSectionButtons then chooses the action buttons from the
 * parameters' provisioning state.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.norvezo.syvivik.state.ProvisioningState
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as SyviVikController

object SchedulePurposeProvisioningComposables {

    @Composable
    internal fun ColumnScope.SchedulePurposeProvisioning(
        syviVikContent: SyviVikState,
        formActionDispatch: SyviVikController,
    ) {
        val schedulePurposeProvisioningState =
            syviVikContent.schedulePurposeProvisioningAsState()

        // State that will hold the section parameters or null if the section is not shown
        val schedulePurposeProvisioningParametersState: State<ProvSectionParameters?> =
            remember {
                // derivedStateOf reruns the selector only when snapshot state it read changes, and
                // readers recompose only when the result differs; remember without keys keeps this
                // one instance for as long as the call stays in composition.
                derivedStateOf(
                    MeterStateSelector(
                        18,
                        schedulePurposeProvisioningState,
                    )
                )
            }


        // headerColour goes to Color(Long), which reads it as packed ARGB, e.g. 0xFF000000 is
        // opaque black.
        schedulePurposeProvisioningParametersState.value?.let { schedulePurposeProvisioningParameters: ProvSectionParameters ->
            SchedulePurposeSection(
                schedulePurposeProvisioningParameters.headerText,
                schedulePurposeProvisioningParameters.bodyText,
                schedulePurposeProvisioningParameters.iconSource,
                Color(schedulePurposeProvisioningParameters.headerColour),
                actions = {
                    renderSectionButtons(schedulePurposeProvisioningParameters, formActionDispatch)
                }
            )
        }
    }

    @Composable
    fun renderSectionButtons(
        params: ProvSectionParameters,
        formActionDispatch: SyviVikController
    ) {
        // Each provisioning state maps to one of three outcomes: actions with true, actions with
        // false, or no buttons.
        when (params.provisioningState) {
            ProvisioningState.NO_VALID_PROFILES ->
                SchedulePurposeActions(
                    true,
                    formActionDispatch
                )

            // Provisioning that is needed, not applied or failed shares the false variant of the
            // actions.
            ProvisioningState.REQUIRES_PROVISION,
            ProvisioningState.PROFILE_NOT_APPLIED,
            ProvisioningState.FAILED_PROVISION ->
                SchedulePurposeActions(
                    false,
                    formActionDispatch
                )

            // Suppressed, absent or successful provisioning draws no buttons; Unit just completes
            // the branch.
            ProvisioningState.SUPPRESS_PROVISIONING,
            ProvisioningState.NONE,
            ProvisioningState.SUCCESS_PROVISION ->
                Unit
        }
    }

}
