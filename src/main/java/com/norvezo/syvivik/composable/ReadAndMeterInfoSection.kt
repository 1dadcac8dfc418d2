/*
 * Renders a details section for one record: a heading, then optional account, meter and schedule
 * blocks of labelled values, then a read-history sub-section when history entries exist. Each
 * block is an icon box beside a stack of label/value pairs, and a pair appears only when its value
 * is not blank. Rules between blocks are drawn only when a block sits above them, except the
 * history rule. Each value Text gets a semantics property pairing a block key with its heading's
 * string id, via the private debugSemantics helper. Meter data arrives as a State, so that block
 * follows its updates.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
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
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.domain.formdata.AccountDetailsData
import com.norvezo.syvivik.domain.formdata.MeterMiuDetailsData
import com.norvezo.syvivik.domain.formdata.HistoricalReadData
import kotlinx.collections.immutable.ImmutableList
import com.norvezo.syvivik.domain.formdata.ScheduleDetailsData
import app.ids.StringIds
import app.resources.ids.DrawableIds
import com.norvezo.syvivik.composable.ReadAndMeterInfoBoxContent
import com.norvezo.ui.containers.Lines
import com.norvezo.ui.primitives.PrimitiveLabels
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography

/**
 * Draws the blocks in a fixed order: account, meter, schedule, history. Each has its own gate:
 * accountDetailsData.isNotEmpty(), a derived emptiness check on the meter State, the
 * scheduleDetailsData.isNotEmpty property, and the emptiness of historicalReadData. When all four
 * gates are closed, only the details heading is drawn, inside the outer column's 12dp vertical
 * padding. Only the meter input is observed as a State. The other three are plain values, so they
 * change on screen only when the caller recomposes this function with new arguments.
 */
@Composable
@Suppress("DEPRECATION")
internal fun ReadAndMeterInfoSection(accountDetailsData: AccountDetailsData,
                                     meterMiuDetailsData: State<MeterMiuDetailsData>,
                                     scheduleDetailsData: ScheduleDetailsData,
                                     historicalReadData: ImmutableList<HistoricalReadData>) {

    // Read once, outside the outer Column, and shared by every label colour and by both rule
    // colours below. Reading a composition local's current value subscribes this composable to
    // changes of the provided value, so a new colour set re-renders the whole section.
    val colors = LocalCoreUiColors.current
    // The outer column stacks the heading and the blocks from the top. Its horizontal padding is
    // 0dp, so each child sets its own left inset. The heading and the icon boxes use 18dp. The
    // 12dp vertical padding adds space above the heading and below whichever block is drawn last.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 0.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Read inside the column content. The label style entityInfoSectionTitle and the value
        // style entityInfoSectionValue come from here for all three field blocks. The meter and
        // schedule blocks copy them into locals, while the account block reads them directly.
        val typography = LocalCoreUiTypography.current
        // An empty property block, remembered with no keys so the same lambda instance is passed
        // on every recomposition. It gives the heading the same debugSemantics wrapper as the
        // tagged nodes but sets no property of its own. Locals with the same name at the meter,
        // schedule and history levels shadow it inside their scopes.
        val keyToActionId: SemanticsPropertyReceiver.() -> Unit = remember { {} }
        // These keys are copied into locals once per composition. Each remember call below uses
        // the key both as a remember key and as the property key written inside the lambda. As
        // long as SemanticsKeys hands back the same key object on each composition, those remember
        // keys compare equal and the cached lambdas are reused.
        val syviVikAccountDetailsLabelToValue = SemanticsKeys.SyviVikAccountDetailsLabelToValue
        val syviVikMeterMiuDetailsLabelToValue = SemanticsKeys.SyviVikMeterMiuDetailsLabelToValue
        // Used by exactly one value Text, in the meter block's installation date row. Every other
        // meter row uses the shared meter key from the line above.
        val syviVikMeterMiuDetailsMiuInstallationDate = SemanticsKeys.SyviVikMeterMiuDetailsMiuInstallationDate
        val syviVikScheduleDetailsLabelToValue = SemanticsKeys.SyviVikScheduleDetailsLabelToValue
        // The section heading. Its 18dp start padding matches the 18dp start padding of each icon
        // box, so the heading's left edge lines up with the icons below. The 8dp top padding adds
        // to the outer column's 12dp, which puts 20dp above the heading text.
        PrimitiveLabels.SectionTitleLabel(
            stringResource(StringIds.details),
            1,
            debugSemantics(
                Modifier
                    .padding(start = 18.dp, top = 8.dp,),
                keyToActionId
            )
        )


        // The account block is gated only by accountDetailsData.isNotEmpty(). Each of its rows is
        // gated separately by isNotBlank on its own string. The two checks are independent in this
        // code, so the icon row is drawn whenever this call returns true. The same call is
        // repeated as the rule conditions for the meter and schedule blocks.
        if (accountDetailsData.isNotEmpty()) {
            // The row holds the icon box and then the text column. CenterVertically centres the
            // icon against the full height of the text column, not against its first row. Example:
            // with a 300dp text column, the 22dp icon's top sits at (300 - 22) / 2 = 139dp. The
            // 10dp top padding separates this row from the heading.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Padding is applied before size, so the box occupies 18 + 22 = 40dp of width. The
                // value column adds 24dp of start padding, so labels and values begin 18 + 22 + 24
                // = 64dp from the section's left edge. The meter and schedule blocks repeat the
                // same 18/22/24 layout, so all three blocks line up.
                Column(
                    modifier = Modifier
                        .padding(start = 18.dp)
                        .size(22.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ){
                    // The icon is the same size as its box, so the Center arrangement and
                    // CenterHorizontally alignment only matter if the two sizes drift apart. A
                    // smaller icon stays centred in the box. A larger one is clamped to the box's
                    // 22dp, because the size modifier respects incoming constraints.
                    val size = 22.dp

                    // Material3 treats tint = Color.Unspecified as no tint, so the drawable keeps
                    // its own colours. A null contentDescription marks the icon as decorative for
                    // accessibility services. Unlike the meter and schedule icons, this icon gets
                    // no debugSemantics wrapper.
                    Icon(
                        painter = painterResource(
                            DrawableIds.user_icon_details,
                        ),
                        modifier = Modifier
                            .size(size),
                        contentDescription = null,
                        tint = Color.Unspecified,
                    )
                }
                // fillMaxWidth lets this column take the width left after the icon box. The 8dp
                // end padding appears only in the account block, so account values wrap 8dp short
                // of the right edge while meter and schedule values run to it. The 10dp spacedBy
                // gap is placed only between rows that are drawn, so a hidden field leaves no
                // empty gap.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 8.dp,),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // This is the first of 14 account rows, and the order of the if blocks is the
                    // on-screen order. isNotBlank hides an empty string and also a string of only
                    // whitespace, so an accountName of "   " produces no row. Each row is a
                    // heading in detailsPrimaryBlue over a value with a 2dp gap.
                    if (accountDetailsData.accountName.isNotBlank()) {
                        // Each field is its own small column, so the outer spacedBy(10.dp)
                        // separates whole label/value pairs. The 2dp gap applies only between a
                        // heading and its value.
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(StringIds.name),
                                color = colors.detailsPrimaryBlue,
                                style = typography.entityInfoSectionTitle,
                            )
                            // The same id is used for the heading above and for the semantics tag,
                            // so the visible label and the tagged value stay paired.
                            // debugSemantics stores the id under
                            // syviVikAccountDetailsLabelToValue on the value Text only. Both
                            // remember keys are fixed at this call site, so the lambda is built
                            // once and reused on recomposition.
                            val labelResId = StringIds.name
                            // The value is shown exactly as stored in accountDetailsData. No color
                            // is passed here, so the colour comes from the entityInfoSectionValue
                            // style, or from the content colour if the style leaves it
                            // unspecified. No maxLines is set, so long names wrap within the
                            // column width.
                            Text(
                                text = accountDetailsData.accountName,
                                modifier = debugSemantics(
                                    Modifier,
                                    remember<SemanticsPropertyReceiver.() -> Unit>(syviVikAccountDetailsLabelToValue, labelResId) {
                                        { this[syviVikAccountDetailsLabelToValue] = labelResId }
                                    }
                                ),
                                style = typography.entityInfoSectionValue,
                            )
                        }
                    }
                    // Every account row writes the same key, syviVikAccountDetailsLabelToValue.
                    // Rows can still be told apart by the stored id, which here is the reference
                    // string id. Each remember call has its own slot, so the 14 lambdas are cached
                    // separately even though they share that key.
                    if (accountDetailsData.accountRef.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(StringIds.reference),
                                color = colors.detailsPrimaryBlue,
                                style = typography.entityInfoSectionTitle,
                            )
                            val labelResId = StringIds.reference
                            Text(
                                text = accountDetailsData.accountRef,
                                modifier = debugSemantics(
                                    Modifier,
                                    remember<SemanticsPropertyReceiver.() -> Unit>(syviVikAccountDetailsLabelToValue, labelResId) {
                                        { this[syviVikAccountDetailsLabelToValue] = labelResId }
                                    }
                                ),
                                style = typography.entityInfoSectionValue,
                            )
                        }
                    }
                    // The account block has two separate address rows. This one shows
                    // mostRelevantAddress under the address heading, and a later row shows
                    // accountAddressIfDiffFromMostRelevant under account_address. They are checked
                    // independently, so both rows appear when both strings are non-blank.
                    if (accountDetailsData.mostRelevantAddress.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(StringIds.address),
                                color = colors.detailsPrimaryBlue,
                                style = typography.entityInfoSectionTitle,
                            )
                            val labelResId = StringIds.address
                            Text(
                                text = accountDetailsData.mostRelevantAddress,
                                modifier = debugSemantics(
                                    Modifier,
                                    remember<SemanticsPropertyReceiver.() -> Unit>(syviVikAccountDetailsLabelToValue, labelResId) {
                                        { this[syviVikAccountDetailsLabelToValue] = labelResId }
                                    }
                                ),
                                style = typography.entityInfoSectionValue,
                            )
                        }
                    }
                    // This postcode row pairs with the later account_address_postcode row in the
                    // same way the two address rows pair. Each is gated by its own string, so one
                    // can appear without the other.
                    if (accountDetailsData.bestMeterPostcode.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(StringIds.postcode),
                                color = colors.detailsPrimaryBlue,
                                style = typography.entityInfoSectionTitle,
                            )
                            val labelResId = StringIds.postcode
                            Text(
                                text = accountDetailsData.bestMeterPostcode,
                                modifier = debugSemantics(
                                    Modifier,
                                    remember<SemanticsPropertyReceiver.() -> Unit>(syviVikAccountDetailsLabelToValue, labelResId) {
                                        { this[syviVikAccountDetailsLabelToValue] = labelResId }
                                    }
                                ),
                                style = typography.entityInfoSectionValue,
                            )
                        }
                    }
                    // This is the first phone row. The second phone number, accountPhoneNumberTwo,
                    // is drawn much later, after the email row, so the two numbers are not
                    // adjacent on screen.
                    if (accountDetailsData.accountPhoneNumber.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(StringIds.phonenumber),
                                color = colors.detailsPrimaryBlue,
                                style = typography.entityInfoSectionTitle,
                            )
                            val labelResId = StringIds.phonenumber
                            Text(
                                text = accountDetailsData.accountPhoneNumber,
                                modifier = debugSemantics(
                                    Modifier,
                                    remember<SemanticsPropertyReceiver.() -> Unit>(syviVikAccountDetailsLabelToValue, labelResId) {
                                        { this[syviVikAccountDetailsLabelToValue] = labelResId }
                                    }
                                ),
                                style = typography.entityInfoSectionValue,
                            )
                        }
                    }
                    // The fao value is shown under the fao heading, and that heading's id is also
                    // the tag value. A lookup therefore matches on the heading id, not on the
                    // property name accountFao.
                    if (accountDetailsData.accountFao.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(StringIds.fao),
                                color = colors.detailsPrimaryBlue,
                                style = typography.entityInfoSectionTitle,
                            )
                            val labelResId = StringIds.fao
                            Text(
                                text = accountDetailsData.accountFao,
                                modifier = debugSemantics(
                                    Modifier,
                                    remember<SemanticsPropertyReceiver.() -> Unit>(syviVikAccountDetailsLabelToValue, labelResId) {
                                        { this[syviVikAccountDetailsLabelToValue] = labelResId }
                                    }
                                ),
                                style = typography.entityInfoSectionValue,
                            )
                        }
                    }
                    // Like the other rows, this if sits in composition. When the string turns
                    // blank on a later composition, the row and its remembered lambda leave the
                    // slot table. They are rebuilt if the value becomes non-blank again.
                    if (accountDetailsData.accountAddressIfDiffFromMostRelevant.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(StringIds.account_address),
                                color = colors.detailsPrimaryBlue,
                                style = typography.entityInfoSectionTitle,
                            )
                            val labelResId = StringIds.account_address
                            Text(
                                text = accountDetailsData.accountAddressIfDiffFromMostRelevant,
                                modifier = debugSemantics(
                                    Modifier,
                                    remember<SemanticsPropertyReceiver.() -> Unit>(syviVikAccountDetailsLabelToValue, labelResId) {
                                        { this[syviVikAccountDetailsLabelToValue] = labelResId }
                                    }
                                ),
                                style = typography.entityInfoSectionValue,
                            )
                        }
                    }
                    // The postcode shown here is the one for accountPostcodeIfDifferentToBest. The
                    // bestMeterPostcode row appears earlier in the list under the plain postcode
                    // heading.
                    if (accountDetailsData.accountPostcodeIfDifferentToBest.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(StringIds.account_address_postcode),
                                color = colors.detailsPrimaryBlue,
                                style = typography.entityInfoSectionTitle,
                            )
                            val labelResId = StringIds.account_address_postcode
                            Text(
                                text = accountDetailsData.accountPostcodeIfDifferentToBest,
                                modifier = debugSemantics(
                                    Modifier,
                                    remember<SemanticsPropertyReceiver.() -> Unit>(syviVikAccountDetailsLabelToValue, labelResId) {
                                        { this[syviVikAccountDetailsLabelToValue] = labelResId }
                                    }
                                ),
                                style = typography.entityInfoSectionValue,
                            )
                        }
                    }
                    // activationDate is shown as the string it arrives as. No date parsing or
                    // formatting happens in this composable, so whatever format the data layer
                    // produces is what the user sees.
                    if (accountDetailsData.activationDate.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(StringIds.activation_date),
                                color = colors.detailsPrimaryBlue,
                                style = typography.entityInfoSectionTitle,
                            )
                            val labelResId = StringIds.activation_date
                            Text(
                                text = accountDetailsData.activationDate,
                                modifier = debugSemantics(
                                    Modifier,
                                    remember<SemanticsPropertyReceiver.() -> Unit>(syviVikAccountDetailsLabelToValue, labelResId) {
                                        { this[syviVikAccountDetailsLabelToValue] = labelResId }
                                    }
                                ),
                                style = typography.entityInfoSectionValue,
                            )
                        }
                    }
                    // The caretaker contact name appears under the water_contact_name heading.
                    // That heading id, not the property name, is what the semantics property
                    // records for this row.
                    if (accountDetailsData.accountCaretakerContactName.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(StringIds.water_contact_name),
                                color = colors.detailsPrimaryBlue,
                                style = typography.entityInfoSectionTitle,
                            )
                            val labelResId = StringIds.water_contact_name
                            Text(
                                text = accountDetailsData.accountCaretakerContactName,
                                modifier = debugSemantics(
                                    Modifier,
                                    remember<SemanticsPropertyReceiver.() -> Unit>(syviVikAccountDetailsLabelToValue, labelResId) {
                                        { this[syviVikAccountDetailsLabelToValue] = labelResId }
                                    }
                                ),
                                style = typography.entityInfoSectionValue,
                            )
                        }
                    }
                    // This caretaker phone row follows the caretaker name row directly. Each is
                    // gated on its own string, so a phone can be shown without a name.
                    if (accountDetailsData.accountCaretakerContactPhone.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(StringIds.water_contact_phone),
                                color = colors.detailsPrimaryBlue,
                                style = typography.entityInfoSectionTitle,
                            )
                            val labelResId = StringIds.water_contact_phone
                            Text(
                                text = accountDetailsData.accountCaretakerContactPhone,
                                modifier = debugSemantics(
                                    Modifier,
                                    remember<SemanticsPropertyReceiver.() -> Unit>(syviVikAccountDetailsLabelToValue, labelResId) {
                                        { this[syviVikAccountDetailsLabelToValue] = labelResId }
                                    }
                                ),
                                style = typography.entityInfoSectionValue,
                            )
                        }
                    }
                    // The email is shown verbatim. No link handling or click behaviour is attached
                    // to this Text.
                    if (accountDetailsData.accountEmail.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(StringIds.account_email),
                                color = colors.detailsPrimaryBlue,
                                style = typography.entityInfoSectionTitle,
                            )
                            val labelResId = StringIds.account_email
                            Text(
                                text = accountDetailsData.accountEmail,
                                modifier = debugSemantics(
                                    Modifier,
                                    remember<SemanticsPropertyReceiver.() -> Unit>(syviVikAccountDetailsLabelToValue, labelResId) {
                                        { this[syviVikAccountDetailsLabelToValue] = labelResId }
                                    }
                                ),
                                style = typography.entityInfoSectionValue,
                            )
                        }
                    }
                    // The second phone number uses the alternatephonenumber heading id, both for
                    // the visible heading and for the stored semantics value.
                    if (accountDetailsData.accountPhoneNumberTwo.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(StringIds.alternatephonenumber),
                                color = colors.detailsPrimaryBlue,
                                style = typography.entityInfoSectionTitle,
                            )
                            val labelResId = StringIds.alternatephonenumber
                            Text(
                                text = accountDetailsData.accountPhoneNumberTwo,
                                modifier = debugSemantics(
                                    Modifier,
                                    remember<SemanticsPropertyReceiver.() -> Unit>(syviVikAccountDetailsLabelToValue, labelResId) {
                                        { this[syviVikAccountDetailsLabelToValue] = labelResId }
                                    }
                                ),
                                style = typography.entityInfoSectionValue,
                            )
                        }
                    }
                    // This is the last row of the account block, so when accountTags is the only
                    // non-blank field, the icon is centred against this single label/value pair.
                    if (accountDetailsData.accountTags.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Text(
                                text = stringResource(StringIds.account_tags),
                                color = colors.detailsPrimaryBlue,
                                style = typography.entityInfoSectionTitle,
                            )
                            val labelResId = StringIds.account_tags
                            Text(
                                text = accountDetailsData.accountTags,
                                modifier = debugSemantics(
                                    Modifier,
                                    remember<SemanticsPropertyReceiver.() -> Unit>(syviVikAccountDetailsLabelToValue, labelResId) {
                                        { this[syviVikAccountDetailsLabelToValue] = labelResId }
                                    }
                                ),
                                style = typography.entityInfoSectionValue,
                            )
                        }
                    }
                }
            }
        }

        // derivedStateOf keeps the meter State's value as a dependency and exposes only the
        // Boolean result. The gate at the next line, read in the outer column's scope, is
        // invalidated only when emptiness flips, not on every meter update. Finer changes are
        // picked up where the value is read again inside the meter block. isNotEmpty is called on
        // MeterMiuDetailsData, and what it checks is defined there.
        val miuInfoState by remember{ derivedStateOf {
            meterMiuDetailsData.value.isNotEmpty()
        } }
        // The meter block is drawn only while the derived flag is true. A flip from true to false
        // removes the whole block, including the remembered lambdas inside it. A flip back
        // rebuilds them.
        if (miuInfoState) {
            // This rule is drawn only when the account block is also drawn. Without account data,
            // the meter block starts directly under the section heading with no line. It uses
            // formSubsectionLineColor with 7dp top padding, the same as the rule before the
            // schedule block.
            if (accountDetailsData.isNotEmpty()){
                Lines.HorizontalRule(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 7.dp,),
                    color = colors.formSubsectionLineColor,
                )
            }
            // The meter row uses 8dp of top padding, where the account row uses 10dp. The rule
            // above supplies the remaining separation when present. The row centres the icon
            // vertically against the meter text column, in the same way as the account row.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This shadows the section-level empty block within this row. Because it is
                // remembered inside the meter if, its slot exists only while the meter block is
                // shown.
                val keyToActionId: SemanticsPropertyReceiver.() -> Unit = remember { {} }
                Column(
                    modifier = Modifier
                        .padding(start = 18.dp)
                        .size(22.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val size = 22.dp
                    // Here the size modifier is applied first and the empty-property
                    // debugSemantics wrapper is chained after it, so the icon node carries the
                    // wrapper. The account icon has no such wrapper.
                    Icon(
                        painter = painterResource(
                            DrawableIds.info_meter_icon,
                        ),
                        modifier = debugSemantics(
                            Modifier.size(size),
                            keyToActionId
                        ),
                        contentDescription = null,
                        tint = Color.Unspecified,
                    )
                }

                // Unlike the account column, this one has no end padding, so meter values use the
                // full remaining width.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The State is read once here and the snapshot is reused for all 19 rows, so
                    // one composition pass shows fields from a single value. The read happens
                    // inside this column's content lambda, so this scope recomposes when the
                    // State's value changes, even while the emptiness flag stays the same.
                    val currentMiu = meterMiuDetailsData.value
                    // These are local aliases for the two typography styles, used by every meter
                    // row and matching the styles the account block reads directly.
                    val fieldLabelStyle = typography.entityInfoSectionTitle
                    val fieldTextStyle = typography.entityInfoSectionValue
                    // This is the first of 19 meter rows, and the if order below is their display
                    // order. Each is hidden when its string is blank. For example, a displaySerial
                    // of "" or " " draws neither the heading nor the value.
                    if (currentMiu.displaySerial.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.meter_serial),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle,
                            )
                            // Meter values are tagged under
                            // syviVikMeterMiuDetailsLabelToValue, the meter counterpart of the
                            // account key. The label id again doubles as the heading text id.
                            val labelResId = StringIds.meter_serial
                                // The value Text is indented one level deeper than its heading in
                                // the source, but both are direct children of the same two-item
                                // column.
                                Text(
                                    text = currentMiu.displaySerial,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(syviVikMeterMiuDetailsLabelToValue, labelResId) {
                                            { this[syviVikMeterMiuDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // Every meter row except installation date writes
                    // syviVikMeterMiuDetailsLabelToValue. Only the stored id distinguishes rows
                    // under that key, and here it is connection_ref.
                    if (currentMiu.connectionRef.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.connection_ref),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle,
                            )
                            val labelResId = StringIds.connection_ref
                                Text(
                                    text = currentMiu.connectionRef,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(syviVikMeterMiuDetailsLabelToValue, labelResId) {
                                            { this[syviVikMeterMiuDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // The meter tags are shown as one string. Any splitting or joining of tags
                    // happens before the data reaches this composable.
                    if (currentMiu.meterTags.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.meter_tags),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle,
                            )
                            val labelResId = StringIds.meter_tags
                                Text(
                                    text = currentMiu.meterTags,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(syviVikMeterMiuDetailsLabelToValue, labelResId) {
                                            { this[syviVikMeterMiuDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // The two comment rows are independent: secondaryComment can be shown when
                    // comment is blank, and then it becomes the first comment-like row in the
                    // block.
                    if (currentMiu.comment.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.meter_comment),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle,
                            )
                            val labelResId = StringIds.meter_comment
                                Text(
                                    text = currentMiu.comment,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(syviVikMeterMiuDetailsLabelToValue, labelResId) {
                                            { this[syviVikMeterMiuDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // This row uses the secondary_comment heading id for both the heading text and
                    // the semantics value, which keeps it distinct from the meter_comment row
                    // above.
                    if (currentMiu.secondaryComment.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.secondary_comment),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle,
                            )
                            val labelResId = StringIds.secondary_comment
                                Text(
                                    text = currentMiu.secondaryComment,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(syviVikMeterMiuDetailsLabelToValue, labelResId) {
                                            { this[syviVikMeterMiuDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // The MIU number is shown under the miu heading. The next row, installation
                    // date, is the one meter row tagged under a different key.
                    if (currentMiu.miuNumber.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.miu),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle,
                            )
                            val labelResId = StringIds.miu
                                Text(
                                    text = currentMiu.miuNumber,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(syviVikMeterMiuDetailsLabelToValue, labelResId) {
                                            { this[syviVikMeterMiuDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // The heading for this row uses the shared labelling pattern, but the value is
                    // tagged under the installation date key, so code that reads the shared meter
                    // key collects 18 of the 19 rows at most.
                    if (currentMiu.miuInstallationDate.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.miu_installation_date),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle,
                            )
                            // Installation date is the only meter field tagged under its own key,
                            // syviVikMeterMiuDetailsMiuInstallationDate, instead of the shared
                            // meter label-to-value key. A semantics lookup by the shared key will
                            // not match this value.
                            val labelResId = StringIds.miu_installation_date
                                Text(
                                    text = currentMiu.miuInstallationDate,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(syviVikMeterMiuDetailsMiuInstallationDate, labelResId) {
                                            { this[syviVikMeterMiuDetailsMiuInstallationDate] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // The read method is shown as the raw string carried in MeterMiuDetailsData.
                    // No mapping to a display name happens here.
                    if (currentMiu.readMethod.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.read_method),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle,
                            )
                            val labelResId = StringIds.read_method
                                Text(
                                    text = currentMiu.readMethod,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(syviVikMeterMiuDetailsLabelToValue, labelResId) {
                                            { this[syviVikMeterMiuDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // The meter type uses the meter_type heading id both for the visible heading
                    // and for the stored semantics value.
                    if (currentMiu.meterType.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.meter_type),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle,
                            )
                            val labelResId = StringIds.meter_type
                                Text(
                                    text = currentMiu.meterType,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(syviVikMeterMiuDetailsLabelToValue, labelResId) {
                                            { this[syviVikMeterMiuDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // The dma value is shown under the dma heading, and the same dma id is stored
                    // as its semantics value.
                    if (currentMiu.dma.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.dma),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle,
                            )
                            val labelResId = StringIds.dma
                                Text(
                                    text = currentMiu.dma,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(syviVikMeterMiuDetailsLabelToValue, labelResId) {
                                            { this[syviVikMeterMiuDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // The meterLocation value is paired with the location_code heading, and
                    // location_code is also the stored semantics value. A lookup for this row must
                    // therefore use location_code, not a name built from meterLocation.
                    if (currentMiu.meterLocation.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.location_code),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle,
                            )
                            val labelResId = StringIds.location_code
                                Text(
                                    text = currentMiu.meterLocation,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(syviVikMeterMiuDetailsLabelToValue, labelResId) {
                                            { this[syviVikMeterMiuDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // The property reference row follows location. Each meter row is gated on its
                    // own field, so any subset of the 19 can appear in this fixed order.
                    if (currentMiu.propertyRef.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.property_ref),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle,
                            )
                            val labelResId = StringIds.property_ref
                                Text(
                                    text = currentMiu.propertyRef,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(syviVikMeterMiuDetailsLabelToValue, labelResId) {
                                            { this[syviVikMeterMiuDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // The owner string is shown verbatim under the owner heading.
                    if (currentMiu.owner.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.owner),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle,
                            )
                            val labelResId = StringIds.owner
                                Text(
                                    text = currentMiu.owner,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(syviVikMeterMiuDetailsLabelToValue, labelResId) {
                                            { this[syviVikMeterMiuDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // sequence is shown as text. Nothing here parses it as a number or uses it to
                    // sort anything.
                    if (currentMiu.sequence.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.sequence),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle,
                            )
                            val labelResId = StringIds.sequence
                                Text(
                                    text = currentMiu.sequence,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(syviVikMeterMiuDetailsLabelToValue, labelResId) {
                                            { this[syviVikMeterMiuDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // The chamber and chamber-surround rows are independent. The surround is shown
                    // even when chamber is blank.
                    if (currentMiu.chamber.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.chamber),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle,
                            )
                            val labelResId = StringIds.chamber
                                Text(
                                    text = currentMiu.chamber,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(syviVikMeterMiuDetailsLabelToValue, labelResId) {
                                            { this[syviVikMeterMiuDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // The chamberSurrounding value is paired with the chamber_surround heading id,
                    // which is also what its semantics property stores.
                    if (currentMiu.chamberSurrounding.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.chamber_surround),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle,
                            )
                            val labelResId = StringIds.chamber_surround
                                Text(
                                    text = currentMiu.chamberSurrounding,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(syviVikMeterMiuDetailsLabelToValue, labelResId) {
                                            { this[syviVikMeterMiuDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // The connection category row is drawn before the meter group and
                    // billing-suppression rows, near the end of the meter block.
                    if (currentMiu.connectionCategory.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.connection_category),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle,
                            )
                            val labelResId = StringIds.connection_category
                                Text(
                                    text = currentMiu.connectionCategory,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(syviVikMeterMiuDetailsLabelToValue, labelResId) {
                                            { this[syviVikMeterMiuDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }

                    // The meter group is shown verbatim under the meter_group heading.
                    if (currentMiu.meterGroup.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.meter_group),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle,
                            )
                            val labelResId = StringIds.meter_group
                                Text(
                                    text = currentMiu.meterGroup,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(syviVikMeterMiuDetailsLabelToValue, labelResId) {
                                            { this[syviVikMeterMiuDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // suppressedFromBilling is a string, so any non-blank value draws the row. For
                    // example, "No" still shows a row under the suppress_billing heading, and only
                    // a blank string hides it.
                    if (currentMiu.suppressedFromBilling.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.suppress_billing),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle,
                            )
                            val labelResId = StringIds.suppress_billing
                                Text(
                                    text = currentMiu.suppressedFromBilling,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(syviVikMeterMiuDetailsLabelToValue, labelResId) {
                                            { this[syviVikMeterMiuDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }

                }
            }
        }

        // The schedule gate reads isNotEmpty as a property, without a call, unlike the function
        // call used on the account data. Each of its seven rows is still gated by isNotBlank on
        // its own field.
        if (scheduleDetailsData.isNotEmpty) {
            // This rule is drawn when the meter block or the account block was drawn above, so the
            // schedule block never opens with a rule under the section heading.
            if (miuInfoState || accountDetailsData.isNotEmpty()){
                // It uses the same subsection colour and 7dp top padding as the rule before the
                // meter block, so both inner dividers look alike.
                Lines.HorizontalRule(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 7.dp,),
                    color = colors.formSubsectionLineColor,
                )
            }
            // The schedule row mirrors the meter row: 8dp top padding, icon centred vertically
            // against the text column, and values starting 64dp from the left edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This local shadows the section-level empty block, and its remember slot exists
                // only while the schedule block is shown.
                val keyToActionId: SemanticsPropertyReceiver.() -> Unit = remember{ {} }
                Column(
                    modifier = Modifier
                        .padding(start = 18.dp)
                        .size(22.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val size = 22.dp
                    // The schedule icon is decorative and untinted like the other two icons, and
                    // it carries the empty-property debugSemantics wrapper like the meter icon.
                    Icon(
                        painter = painterResource(
                            DrawableIds.schedule_icon_details,
                        ),
                        modifier = debugSemantics(
                            Modifier
                                .size(size),
                            keyToActionId
                        ),
                        contentDescription = null,
                        tint = Color.Unspecified,
                    )
                }

                // This column has no end padding, matching the meter block, and it puts 10dp
                // between each drawn pair of schedule fields.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // These style aliases are taken from the same typography as the meter block,
                    // so schedule headings and values match the other blocks.
                    val fieldLabelStyle = typography.entityInfoSectionTitle
                    val fieldTextStyle = typography.entityInfoSectionValue
                    // This is the first of seven schedule rows. The remember call is split over
                    // several lines here but takes the same two keys as the one-line form used in
                    // the other blocks.
                    if (scheduleDetailsData.scheduleName.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.schedule_name),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle
                            )
                            // Schedule values are tagged under
                            // syviVikScheduleDetailsLabelToValue. The remember keys on both
                            // the key and the id, and each is fixed at this call site.
                            val labelResId = StringIds.schedule_name
                                Text(
                                    text = scheduleDetailsData.scheduleName,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(
                                            syviVikScheduleDetailsLabelToValue,
                                            labelResId
                                        ) {
                                            { this[syviVikScheduleDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // fromDate and dueDate are gated separately. With only dueDate non-blank, the
                    // due date row is shown with no from date above it.
                    if (scheduleDetailsData.fromDate.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.from_date),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle
                            )
                            val labelResId = StringIds.from_date
                                Text(
                                    text = scheduleDetailsData.fromDate,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(
                                            syviVikScheduleDetailsLabelToValue,
                                            labelResId
                                        ) {
                                            { this[syviVikScheduleDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // The due date is displayed as the string provided. No comparison with the
                    // current date or with fromDate is done here.
                    if (scheduleDetailsData.dueDate.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.due_date),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle
                            )
                            val labelResId = StringIds.due_date
                                Text(
                                    text = scheduleDetailsData.dueDate,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(
                                            syviVikScheduleDetailsLabelToValue,
                                            labelResId
                                        ) {
                                            { this[syviVikScheduleDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // surveyRequired is a string, so any non-blank value shows the row, including
                    // a negative answer such as "No".
                    if (scheduleDetailsData.surveyRequired.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.survey_required),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle
                            )
                            val labelResId = StringIds.survey_required
                                Text(
                                    text = scheduleDetailsData.surveyRequired,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(
                                            syviVikScheduleDetailsLabelToValue,
                                            labelResId
                                        ) {
                                            { this[syviVikScheduleDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // The schedulePurpose value is paired with the scheduled_route_purpose heading
                    // id, which is also the id stored in its semantics property.
                    if (scheduleDetailsData.schedulePurpose.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.scheduled_route_purpose),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle
                            )
                            val labelResId = StringIds.scheduled_route_purpose
                                Text(
                                    text = scheduleDetailsData.schedulePurpose,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(
                                            syviVikScheduleDetailsLabelToValue,
                                            labelResId
                                        ) {
                                            { this[syviVikScheduleDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // The request reference row comes just before the request comment, which is
                    // the last row of the schedule block.
                    if (scheduleDetailsData.requestReference.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.request_reference),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle
                            )
                            val labelResId = StringIds.request_reference
                                Text(
                                    text = scheduleDetailsData.requestReference,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(
                                            syviVikScheduleDetailsLabelToValue,
                                            labelResId
                                        ) {
                                            { this[syviVikScheduleDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }
                    // This is the final schedule row. When it is the only non-blank schedule
                    // field, the schedule icon centres against this single pair.
                    if (scheduleDetailsData.requestComment.isNotBlank()) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(2.dp),
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(StringIds.request_comment),
                                color = colors.detailsPrimaryBlue,
                                style = fieldLabelStyle
                            )
                            val labelResId = StringIds.request_comment
                                Text(
                                    text = scheduleDetailsData.requestComment,
                                    modifier = debugSemantics(
                                        Modifier,
                                        remember<SemanticsPropertyReceiver.() -> Unit>(
                                            syviVikScheduleDetailsLabelToValue,
                                            labelResId
                                        ) {
                                            { this[syviVikScheduleDetailsLabelToValue] = labelResId }
                                        }
                                    ),
                                    style = fieldTextStyle
                                )
                        }
                    }

                }
            }
        }
        // The history block is gated only by the list's size. Its rule is drawn whenever history
        // exists, even when no block is drawn above, in which case it sits directly under the
        // details heading. It uses formSectionLineColor, not the subsection colour, which marks it
        // as a section boundary.
        if (!historicalReadData.isEmpty()){
            Lines.HorizontalRule(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 7.dp,),
                color = colors.formSectionLineColor,
            )
            // This local shadows the section-level empty block within the history branch, and it
            // is remembered only while that branch is composed.
            val keyToActionId: SemanticsPropertyReceiver.() -> Unit = remember { {} }

            // The read-history heading uses the same 18dp start and 8dp top padding as the details
            // heading, so the two headings line up on the left.
            PrimitiveLabels.SectionTitleLabel(
                stringResource(StringIds.read_history),
                1,
                debugSemantics(
                    Modifier
                        .padding(start = 18.dp, top = 8.dp,),
                    keyToActionId
                )
            )
            // BoxWithConstraints measures its content with the constraints passed down from the
            // outer column. Here that is the full section width, with no horizontal padding from
            // the parent.
            BoxWithConstraints {
                // The history list is passed through unchanged, keeping the order the caller
                // supplied. The ImmutableList type carries through to ReadAndMeterInfoBoxContent.
                ReadAndMeterInfoBoxContent(
                    historicalReadData,
                )
            }
        }
    }
}

/** Call form of the kit's Modifier.debugSemantics used throughout this section. */
private fun debugSemantics(modifier: Modifier, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
    modifier.debugSemantics(properties)
