/*
 * Renders a read-only details panel for one account: a block of person and contact details,
 * followed by a long run of meter and MIU rows. Each row appears only when its source string is
 * not blank. AccountDetailsSection puts AccountPersonDetails and MeterMiuDetails in one padded
 * column. MeterMiuDetails adds no container of its own, so each visible meter row becomes a
 * separate child of that column and is spaced 24dp from its neighbours. Account rows tag their
 * semantics with a SemanticsBlock that holds the resolved label and value, while meter rows store
 * only the label's resource id under a key from SemanticsKeys.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import app.fieldwork.data.MeterMiuDetailsData
import app.ids.StringIds
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography

/**
 * The caller's modifier is applied before the 16dp horizontal padding. Anything the caller sets
 * there, such as a background or size, therefore covers the padded area as well as the content.
 */
@Composable
internal fun AccountDetailsSection(
    accountPersonDetailsData: AccountPersonDetailsData,
    meterMiuDetailsData: MeterMiuDetailsData,
    modifier: Modifier = Modifier
) {
    // The 24dp spacedBy gap is placed between every child this column receives. That means one gap
    // after the person block and one between each pair of meter rows. A blank field emits nothing,
    // so it leaves no gap.
    Column(
        modifier = modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // The person block is always emitted as a single child, even when every person field is
        // blank. In that case an empty column still sits first, and the 24dp gap before the first
        // meter row is still added.
        AccountPersonDetails(data = accountPersonDetailsData)

        // Meter rows are emitted straight into this column, so their order here is their order on
        // screen. The order runs from the serial through to note 4.
        MeterMiuDetails(meterMiuDetailsData = meterMiuDetailsData)
    }
}

/**
 * Person rows are placed one after another with no spacing between them, unlike the meter rows.
 * The account number and customer reference are plain label/value columns, while contact details
 * and primary contact details are drawn as SectionCards.
 */
@Composable
internal fun AccountPersonDetails(
    data: AccountPersonDetailsData,
    modifier: Modifier = Modifier
) {
    // Arrangement.Center only moves the rows when this column is given more height than its
    // content needs. Otherwise the rows simply stack top to bottom with no gap.
    Column(modifier = modifier, verticalArrangement = Arrangement.Center) {
        //region Account Number
        if (data.accountNumber.isNotBlank()) {
            // The label is looked up inside the if, so only shown rows read resources. The same
            // string feeds both the visible Text and the semantics entry, so the two always match.
            val label = stringResource(id = StringIds.account_number)
            // Account number and customer reference share this key. The entries differ only by the
            // label and value stored in their SemanticsBlock.
            val labelToValue = SemanticsKeys.syviVikAccountDetailsAccountLabelToValue

            // The label sits 2dp above its value. Every label/value column in this panel uses this
            // same 2dp spacing.
            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    text = label,
                    color = LocalCoreUiColors.current.detailsPrimaryBlue,
                    style = LocalCoreUiTypography.current.entityInfoSectionTitle
                )

                // The value is the raw accountNumber string, shown unchanged. A value of only
                // spaces counts as blank, so the whole row, label included, is skipped.
                Text(
                    text = data.accountNumber,
                    style = LocalCoreUiTypography.current.entityInfoSectionValue,
                    modifier = Modifier.debugSemantics {
                        // This stores the resolved label text together with the shown value. If
                        // accountNumber is "A1", the block holds the account-number label and
                        // "A1".
                        labelToValue(SemanticsBlock(label = label, value = data.accountNumber))
                    }
                )
            }
        }
        //endregion

        //region Customer Reference
        if (data.customerReference.isNotBlank()) {
            // This has the same layout and semantics shape as the account number row, but is gated
            // on and filled from customerReference.
            val label = stringResource(id = StringIds.customer_ref)
            val labelToValue = SemanticsKeys.syviVikAccountDetailsAccountLabelToValue

            Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    text = label,
                    color = LocalCoreUiColors.current.detailsPrimaryBlue,
                    style = LocalCoreUiTypography.current.entityInfoSectionTitle
                )

                Text(
                    text = data.customerReference,
                    style = LocalCoreUiTypography.current.entityInfoSectionValue,
                    modifier = Modifier.debugSemantics {
                        // This reuses the account key. The entry is told apart from the account
                        // number row only by its label and value.
                        labelToValue(SemanticsBlock(label = label, value = data.customerReference))
                    }
                )
            }
        }
        //endregion

        //region Contact Details
        if (data.contactAddress.isNotBlank()) {
            // The section is gated on contactAddress alone. A record with a postcode but a blank
            // address shows no contact card, and a blank postcode is still passed through to
            // AddressPostcodeBlock.
            val label = stringResource(id = StringIds.contact_details)
            val labelToValue = SemanticsKeys.syviVikAccountDetailsContactDetails

            // The card settings are a 10dp label margin, the smallBody label style and no
            // horizontal padding. The primary contact card below uses the same values, so the two
            // cards line up.
            SectionCard(
                label = label,
                content = {
                    AddressPostcodeBlock(
                        address = data.contactAddress,
                        postcode = data.contactPostcode
                    )
                },
                labelMargin = 10.dp,
                labelStyle = LocalCoreUiTypography.current.smallBody,
                includeHorizontalPadding = false,
                semantics = { labelToValue(SemanticsBlock(label = label)) }
            )
        }
        //endregion

        //region Primary Contact Details
        if (data.primaryContactName.isNotBlank()) {
            // This card appears only when primaryContactName is not blank. An email or mobile with
            // no name is therefore never shown.
            val label = stringResource(id = StringIds.primary_contact_details)
            val labelToValue = SemanticsKeys.syviVikAccountDetailsPrimaryContactDetailsLabelToValue

            // The card content is wrapped in a CompositionLocalProvider. Any Material Text inside
            // it that sets no style of its own takes smallBody instead of the default text style.
            SectionCard(
                label = label,
                content = {
                    CompositionLocalProvider(LocalTextStyle provides LocalCoreUiTypography.current.smallBody) {
                        // The name row is the last row only when both email and mobile are blank,
                        // since !isNotBlank() is the same as isBlank(). For example, with a name
                        // and a mobile but no email, the name gets lastRow = false and the mobile
                        // gets true. All three nested fields are given a lambda that returns the
                        // same primary-contact key.
                        NestedDetailField(
                            label = stringResource(id = StringIds.name),
                            value = data.primaryContactName,
                            lastRow = !data.primaryContactEmail.isNotBlank() && !data.primaryContactMobile.isNotBlank(),
                            labelToValueSemantics = { labelToValue },
                        )

                        // The email row follows the name and is last only when mobile is blank.
                        // With a name and an email only, the email row gets lastRow = true.
                        if (data.primaryContactEmail.isNotBlank()) {
                            val requiredLabel = stringResource(id = StringIds.requires_label)
                            // Each match of REQUIRES_LABEL_PATTERN in the requires_label template
                            // is replaced with the email label in lower case. Kotlin's lowercase()
                            // uses the invariant locale, so the result does not change with the
                            // device locale. A template without a match is returned unchanged.
                            val resolvedLabel = requiredLabel.replace(
                                REQUIRES_LABEL_PATTERN,
                                stringResource(id = StringIds.email).lowercase()
                            )

                            // This passes both the plain email label and the filled-in
                            // requiredLabel to NestedDetailField.
                            NestedDetailField(
                                label = stringResource(id = StringIds.email),
                                value = data.primaryContactEmail,
                                requiredLabel = resolvedLabel,
                                lastRow = !data.primaryContactMobile.isNotBlank(),
                                labelToValueSemantics = { labelToValue },
                            )
                        }

                        // The template is resolved again for this row, this time with the mobile
                        // label. The two rows never share a resolved string.
                        if (data.primaryContactMobile.isNotBlank()) {
                            val requiredLabel = stringResource(id = StringIds.requires_label)
                            val resolvedLabel = requiredLabel.replace(
                                REQUIRES_LABEL_PATTERN,
                                stringResource(id = StringIds.mobile).lowercase()
                            )

                            // Mobile is always the final nested field when present, so lastRow is
                            // fixed to true.
                            NestedDetailField(
                                label = stringResource(id = StringIds.mobile),
                                value = data.primaryContactMobile,
                                requiredLabel = resolvedLabel,
                                lastRow = true,
                                labelToValueSemantics = { labelToValue },
                            )
                        }
                    }
                },
                labelMargin = 10.dp,
                labelStyle = LocalCoreUiTypography.current.smallBody,
                includeHorizontalPadding = false,
                semantics = { labelToValue(SemanticsBlock(label = label)) }
            )
        }
        //endregion
    }
}

// Each non-blank field is emitted straight into the caller's layout as a label/value column.
@Composable
internal fun MeterMiuDetails(
    meterMiuDetailsData: MeterMiuDetailsData
) {
    //region Meter Serial
    if (meterMiuDetailsData.displaySerial.isNotBlank()) {
        // Every meter row below has the same shape: a title Text in detailsPrimaryBlue over a
        // value Text, gated on one field of meterMiuDetailsData. Only the field, the label
        // resource and the value stored in semantics change from row to row.
        val label = stringResource(id = StringIds.meter_serial)
        // Rows that share this key can be told apart only by the resource id each one writes. The
        // installation date row is the one exception.
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.displaySerial,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    // Unlike the account rows, this writes the label's resource id and not any
                    // resolved text. The entry does not depend on the locale, and it carries
                    // nothing of the displayed serial.
                    this[labelToValue] = StringIds.meter_serial
                }
            )
        }
    }
    //endregion

    //region Connection ref
    if (meterMiuDetailsData.connectionRef.isNotBlank()) {
        // The connection reference is shown exactly as supplied, with no formatting applied here.
        val label = stringResource(id = StringIds.connection_ref)
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.connectionRef,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    this[labelToValue] = StringIds.connection_ref
                }
            )
        }
    }
    //endregion

    //region Meter tags
    if (meterMiuDetailsData.meterTags.isNotBlank()) {
        // The meterTags string is shown as one value. Any separators in it stay exactly as they
        // arrive.
        val label = stringResource(id = StringIds.meter_tags)
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.meterTags,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    this[labelToValue] = StringIds.meter_tags
                }
            )
        }
    }
    //endregion

    //region Meter comment
    if (meterMiuDetailsData.comment.isNotBlank()) {
        // The primary and secondary comments are separate rows, each gated on its own field. A
        // blank comment with a non-blank secondary comment shows only the secondary row.
        val label = stringResource(id = StringIds.meter_comment)
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.comment,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    this[labelToValue] = StringIds.meter_comment
                }
            )
        }
    }
    //endregion

    //region Meter secondary comment
    if (meterMiuDetailsData.secondaryComment.isNotBlank()) {
        val label = stringResource(id = StringIds.secondary_comment)
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.secondaryComment,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    this[labelToValue] = StringIds.secondary_comment
                }
            )
        }
    }
    //endregion

    //region MIU number
    if (meterMiuDetailsData.miuNumber.isNotBlank()) {
        // The MIU rows start here: the number, then the installation date. The number row can
        // appear without the date row, and the date row without the number row.
        val label = stringResource(id = StringIds.miu)
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.miuNumber,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    this[labelToValue] = StringIds.miu
                }
            )
        }
    }
    //endregion

    //region MIU installation date
    if (meterMiuDetailsData.miuInstallationDate.isNotBlank()) {
        val label = stringResource(id = StringIds.miu_installation_date)
        // This is the only meter row with its own key. Every other meter row shares
        // syviVikMeterMiuDetailsLabelToValue and differs only by the resource id stored.
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsMiuInstallationDate

        // The date is rendered exactly as the stored string. No parsing or date formatting happens
        // in this composable, so any change of format must happen where meterMiuDetailsData is
        // built.
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.miuInstallationDate,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    // This writes to its own key, but the stored value is still just the label's
                    // resource id, as in the other meter rows.
                    this[labelToValue] = StringIds.miu_installation_date
                }
            )
        }
    }
    //endregion

    //region Read method
    if (meterMiuDetailsData.readMethod.isNotBlank()) {
        // From here the meter rows continue under the shared key, each storing its own label id.
        val label = stringResource(id = StringIds.read_method)
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.readMethod,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    this[labelToValue] = StringIds.read_method
                }
            )
        }
    }
    //endregion

    //region Meter type
    if (meterMiuDetailsData.meterType.isNotBlank()) {
        val label = stringResource(id = StringIds.meter_type)
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.meterType,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    this[labelToValue] = StringIds.meter_type
                }
            )
        }
    }
    //endregion

    //region DMA
    if (meterMiuDetailsData.dma.isNotBlank()) {
        // The dma field is shown under the dma label, unchanged.
        val label = stringResource(id = StringIds.dma)
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.dma,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    this[labelToValue] = StringIds.dma
                }
            )
        }
    }
    //endregion

    //region Location code
    if (meterMiuDetailsData.meterLocation.isNotBlank()) {
        // The meterLocation field is shown under the location_code label. A search for the label
        // id or for the field name will only find one of the two.
        val label = stringResource(id = StringIds.location_code)
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.meterLocation,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    this[labelToValue] = StringIds.location_code
                }
            )
        }
    }
    //endregion

    //region Property ref
    if (meterMiuDetailsData.propertyRef.isNotBlank()) {
        // The property reference is shown as is. It is not linked to the account rows above.
        val label = stringResource(id = StringIds.property_ref)
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.propertyRef,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    this[labelToValue] = StringIds.property_ref
                }
            )
        }
    }
    //endregion

    //region Owner
    if (meterMiuDetailsData.owner.isNotBlank()) {
        val label = stringResource(id = StringIds.owner)
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.owner,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    this[labelToValue] = StringIds.owner
                }
            )
        }
    }
    //endregion

    //region Sequence
    if (meterMiuDetailsData.sequence.isNotBlank()) {
        // The sequence is a string here, so it is shown as supplied and is not sorted or checked
        // as a number.
        val label = stringResource(id = StringIds.sequence)
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.sequence,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    this[labelToValue] = StringIds.sequence
                }
            )
        }
    }
    //endregion

    //region Chamber
    if (meterMiuDetailsData.chamber.isNotBlank()) {
        val label = stringResource(id = StringIds.chamber)
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.chamber,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    this[labelToValue] = StringIds.chamber
                }
            )
        }
    }
    //endregion

    //region Chamber surround
    if (meterMiuDetailsData.chamberSurrounding.isNotBlank()) {
        // The chamberSurrounding field maps to the chamber_surround label id. The field name and
        // the label id are not the same.
        val label = stringResource(id = StringIds.chamber_surround)
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.chamberSurrounding,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    this[labelToValue] = StringIds.chamber_surround
                }
            )
        }
    }
    //endregion

    //region Connection category
    if (meterMiuDetailsData.connectionCategory.isNotBlank()) {
        // Connection category and meter group are independent rows. Each one is shown whenever its
        // own string is not blank.
        val label = stringResource(id = StringIds.connection_category)
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.connectionCategory,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    this[labelToValue] = StringIds.connection_category
                }
            )
        }
    }
    //endregion

    //region Meter group
    if (meterMiuDetailsData.meterGroup.isNotBlank()) {
        val label = stringResource(id = StringIds.meter_group)
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.meterGroup,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    this[labelToValue] = StringIds.meter_group
                }
            )
        }
    }
    //endregion

    //region Suppressed from billing
    if (meterMiuDetailsData.suppressedFromBilling.isNotBlank()) {
        // suppressedFromBilling is a string, not a flag. Any non-blank text, such as "No",
        // produces a row that shows that text. Only a blank value hides the row.
        val label = stringResource(id = StringIds.suppress_billing)
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.suppressedFromBilling,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    this[labelToValue] = StringIds.suppress_billing
                }
            )
        }
    }
    //endregion

    //region MIU note 1
    if (meterMiuDetailsData.note1.isNotBlank()) {
        // The four notes are separate rows, each under its own numbered label. If note1 is blank
        // and note2 is not, only note 2 is shown, still under its own label, with no renumbering.
        val label = stringResource(id = StringIds.metermiu_note1)
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.note1,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    this[labelToValue] = StringIds.metermiu_note1
                }
            )
        }
    }
    //endregion

    //region MIU note 2
    if (meterMiuDetailsData.note2.isNotBlank()) {
        val label = stringResource(id = StringIds.metermiu_note2)
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.note2,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    this[labelToValue] = StringIds.metermiu_note2
                }
            )
        }
    }
    //endregion

    //region MIU note 3
    if (meterMiuDetailsData.note3.isNotBlank()) {
        val label = stringResource(id = StringIds.metermiu_note3)
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.note3,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    this[labelToValue] = StringIds.metermiu_note3
                }
            )
        }
    }
    //endregion

    //region MIU note 4
    if (meterMiuDetailsData.note4.isNotBlank()) {
        val label = stringResource(id = StringIds.metermiu_note4)
        val labelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue

        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            Text(
                text = label,
                color = LocalCoreUiColors.current.detailsPrimaryBlue,
                style = LocalCoreUiTypography.current.entityInfoSectionTitle
            )

            Text(
                text = meterMiuDetailsData.note4,
                style = LocalCoreUiTypography.current.entityInfoSectionValue,
                modifier = Modifier.debugSemantics {
                    // Note 4 is the last meter row. Any new meter row added below it will appear
                    // at the bottom of the panel and take a 24dp gap from the parent column.
                    this[labelToValue] = StringIds.metermiu_note4
                }
            )
        }
    }
    //endregion
}

/**
 * This private overload takes a header string and slot content, where the public
 * AccountDetailsSection takes data objects. The two are told apart by their parameter types. It
 * gives any caller a SectionCard styled like the contact cards above.
 */
@Suppress("ModifierNotUsedAtRoot")
@Composable
private fun AccountDetailsSection(
    sectionHeader: String,
    modifier: Modifier = Modifier,
    semantics: SemanticsPropertyReceiver.() -> Unit = {},
    content: @Composable () -> Unit
) {
    // The caller's modifier and semantics block are passed straight to SectionCard. The default
    // semantics block is empty, so no semantics entry is added unless one is given. The content
    // lambda is wrapped and invoked unchanged.
    SectionCard(
        label = sectionHeader,
        content = {
            content.invoke()
        },
        labelMargin = 10.dp,
        labelStyle = LocalCoreUiTypography.current.smallBody,
        includeHorizontalPadding = false,
        modifier = modifier,
        semantics = semantics
    )
}
