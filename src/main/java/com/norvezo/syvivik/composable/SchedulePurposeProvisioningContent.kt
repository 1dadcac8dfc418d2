/*
 * Renders the schedule-purpose provisioning section inside a column: a coloured header banner, an
 * icon with body text, buttons chosen by the provisioning state, and a divider in the same colour.
 * SchedulePurposeProvisioning reads the section parameters from SyviVikState and, when they are
 * present, passes them to SectionButtons along with the dispatcher and the lock flag.
 * SectionButtons shows a selection row, nothing, or two buttons. Each of those two buttons sends a
 * transformation of the current form data through computePrimaryAction. When the parameters are
 * null the whole section is omitted.
 */
package com.norvezo.syvivik.composable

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
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ids.StringIds
import com.norvezo.syvivik.state.ProvisioningState
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as MeterReadingController
import com.norvezo.ui.containers.Rows
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.Buttons
import theme.LocalCoreUiTypography

object SchedulePurposeProvisioningContent {
    @Composable
    internal fun ColumnScope.SchedulePurposeProvisioning(
        syviVikContent: SyviVikState,
        formActionDispatch: MeterReadingController,
        isLocked: Boolean,
    ) {
        // Reads the section parameters as Compose state. A null value hides the entire section.
        val provisioningContent = syviVikContent.schedulePurposeProvisioningAsState()
        // The remembered derivedStateOf keeps one state object across recompositions. It
        // re-evaluates when provisioningContent's value changes.
        val provisioningState = remember {
            derivedStateOf { provisioningContent.value }
        }

        // run makes the parameters the receiver, so headerColour, headerText, iconSource and
        // bodyText below are its properties, and this is what SectionButtons receives.
        provisioningState.value?.run {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = Color(this.headerColour))
            ) {
                // Banner text uses the theme's background colour, drawn on top of the header
                // colour.
                Text(
                    modifier = Modifier.padding(5.dp),
                    text = stringResource(headerText),
                    color = MaterialTheme.colorScheme.background,
                    style = LocalCoreUiTypography.current.topBannerTitleTextStyle,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // iconSource, headerText and bodyText are resource ids resolved during
                // composition. The content description is a fixed literal, not a string resource.
                Image(
                    painter = painterResource(id = iconSource),
                    contentDescription = "provisioning icon",
                    modifier = Modifier
                        .padding(start = 5.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)
                        .size(30.dp),
                )
                Text(
                    modifier = Modifier
                        .padding(15.dp),
                    text = stringResource(bodyText),
                    style = LocalCoreUiTypography.current.topBannerMessageTextStyle,
                )
            }

            // For some states SectionButtons emits nothing, leaving only the spacing and divider
            // below the body row.
            SectionButtons(
                parameters = this,
                formActionDispatch = formActionDispatch,
                isLocked = isLocked,
            )
            Space.FormDelineationSpace()
            // A 1.dp line in the header colour closes the section.
            Space.UnderlinedDelineationSpace(
                height = 1.dp,
                color = Color(this.headerColour),
            )
        } ?: run {
            // Nothing is shown without provisioning parameters
        }
    }

    /**
     * The output is chosen purely from parameters.provisioningState. In the NO_VALID_PROFILES
     * branch, isLocked disables the buttons rather than hiding them.
     */
    @Composable
    fun SectionButtons(
        parameters: ProvSectionParameters,
        formActionDispatch: MeterReadingController,
        isLocked: Boolean,
    ) {
        when (parameters.provisioningState) {
            // States that still need a provisioning choice show the selection row, centred.
            ProvisioningState.REQUIRES_PROVISION,
            ProvisioningState.FAILED_PROVISION,
            ProvisioningState.PROFILE_NOT_APPLIED,
            -> {
                Rows.CenteredRow {
                    SelectionRow(
                        isLocked = isLocked,
                        formActionDispatch = formActionDispatch,
                    )
                }
            }

            // These states add no buttons, but the banner, body and divider are still drawn.
            ProvisioningState.SUPPRESS_PROVISIONING,
            ProvisioningState.NONE,
            ProvisioningState.SUCCESS_PROVISION,
            -> {
                // do nothing
            }

            // With no valid profile, two alternatives are stacked, centred and spaced 12.dp apart:
            // adding a linked MIU or replacing the meter.
            ProvisioningState.NO_VALID_PROFILES -> {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                ) {
                    Buttons.BlockTextButtonPrimary(
                        label = stringResource(id = StringIds.add_miu),
                        enabled = isLocked.not(),
                        onClick = remember(formActionDispatch) {
                            {
                                // computePrimaryAction takes a function from the current form data
                                // to new data. Here FormModifications applies addLinkedMiu to that
                                // data.
                                formActionDispatch.computePrimaryAction { currentData ->
                                    FormModifications(currentData).addLinkedMiu()
                                }
                            }
                        },
                    )

                    Buttons.BlockTextButtonPrimary(
                        label = stringResource(id = StringIds.replace_meter),
                        enabled = isLocked.not(),
                        onClick = remember(formActionDispatch) {
                            {
                                // Builds a copy of the data with Modification.ReadingNewMIU added
                                // to meterModifications via +, keeping the earlier modifications
                                // and all other fields.
                                formActionDispatch.computePrimaryAction { currentData ->
                                    currentData.copy(meterModifications = currentData.meterModifications + Modification.ReadingNewMIU)
                                }
                            }
                        },
                    )
                }
            }
        }
    }
}
