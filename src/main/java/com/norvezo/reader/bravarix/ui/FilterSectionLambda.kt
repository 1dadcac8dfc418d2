/*
 * Draws the chips of one filter section as a function object that can be handed straight to
 * FlowRow as its content, with sectionIndex choosing which set of chips appears. Each chip reads
 * whether it is on from selectedTypes, and a tap forwards a filter item type to
 * filterState.itemFilterClick; wireless protocol chips call filterState.toggleWirelessProtocol
 * instead. Most sections are rows whose first chip is GroupStart, middle chips GroupCenter and
 * last chip GroupEnd, while section 9 marks every chip Standalone and section 5 derives each chip
 * type from its position. Section 7 composes sections 0 to 3 as four nested rows, and any index
 * outside 0 to 11 falls back to the read state chips. Its only fields are the three constructor
 * values, and it never writes to selectedTypes, so a chip's look changes after a tap only when the
 * group it reads reflects that tap.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import com.norvezo.reader.bravarix.api.FilterItemType
import com.norvezo.reader.bravarix.viewmodel.FilterState
import com.norvezo.ui.primitives.ChipColors
import com.norvezo.ui.primitives.Chips
import filters.FilterGroup
import icons.ChipIcons

// FlowRow content of the route item filter sections; sectionIndex selects which chips are shown
class FilterSectionLambda(
    val selectedTypes: FilterGroup,
    val filterState: FilterState,
    val sectionIndex: Int
) : (FlowRowScope, Composer, Int) -> Unit {

    // Wireless protocol section
    constructor(filterState: FilterState, selectedTypes: FilterGroup) : this(selectedTypes, filterState, 5)

    /**
     * FlowRow calls this as its content, so every chip emitted here is laid out as a flowing item
     * of that row. Which chips appear depends only on the three constructor fields.
     */
    @Composable
    override operator fun invoke(props: FlowRowScope, modifier: Composer, dirty: Int) {
        // sectionIndex is fixed for the life of an instance, so one instance always draws the same
        // section, and showing different chips needs a new instance. For example, 4 gives the five
        // flow chips from VeryLow to VeryHigh, while 12 or -1 matches no branch and reaches the
        // else case.
        when (sectionIndex) {
            // Internal and external location pair. With only two chips, the row is GroupStart
            // followed directly by GroupEnd, with no GroupCenter between them.
            0 -> {
                // The local only names the type of the opening chip. The chips after it spell out
                // their type inline.
                val chipType = Chips.ChipType.GroupStart

                // isSelected is evaluated again on each composition from selectedTypes. The toggle
                // lambda is wrapped in remember keyed on filterState, so recompositions hand
                // TileIconChip the same lambda object. A different filterState instance builds a
                // new lambda, so a tap never reaches a state object that has been replaced.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.LocationInternal),
                    chipType = chipType,
                    iconId = ChipIcons.filter_yes_private_location,
                    textLabel = stringResource(com.norvezo.reader.R.string.internal),
                    semantics = {
                        contentDescription = "Dedicated filter for meters that are internal to the site"
                    },
                    onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.LocationInternal) } }
                )

                // Closes the pair as GroupEnd. It shares the filter_yes_public_location icon with
                // the Public chip in section 2, so on screen only the label separates the two.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.LocationExternal),
                    chipType = Chips.ChipType.GroupEnd,
                    iconId = ChipIcons.filter_yes_public_location,
                    textLabel = stringResource(com.norvezo.reader.R.string.external),
                    semantics = {
                        contentDescription = "Dedicated filter for meters that are external to the site"
                    },
                    onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.LocationExternal) } }
                )
            }

            // Domestic and non-domestic pair, laid out the same way as section 0 with one
            // GroupStart and one GroupEnd chip.
            1 -> {
                // Type of the first chip only; the closing chip below passes GroupEnd directly.
                val chipType = Chips.ChipType.GroupStart

                // Tapping this chip calls filterState.itemFilterClick with
                // FilterItemType.Domestic. Its on state is whether selectedTypes contains that
                // same type.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.Domestic),
                    chipType = chipType,
                    iconId = ChipIcons.filter_yes_domestic,
                    textLabel = stringResource(com.norvezo.reader.R.string.filter_domestic),
                    semantics = {
                        contentDescription = "Dedicated filter for meters that are domestic"
                    },
                    onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.Domestic) } }
                )

                // The NonDomestic counterpart, closing the two-chip row.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.NonDomestic),
                    chipType = Chips.ChipType.GroupEnd,
                    iconId = ChipIcons.filter_yes_nondomestic,
                    textLabel = stringResource(com.norvezo.reader.R.string.filter_non_domestic),
                    semantics = {
                        contentDescription = "Dedicated filter for meters that are non-domestic"
                    },
                    onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.NonDomestic) } }
                )
            }

            // Public and private location pair. The second chip's label and description cover both
            // private land and unknown location under the single LocationPrivate type.
            2 -> {
                // Type of the opening Public chip.
                val chipType = Chips.ChipType.GroupStart

                // Reuses the same public location icon as the External chip in section 0, but it
                // reads and toggles LocationPublic rather than LocationExternal.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.LocationPublic),
                    chipType = chipType,
                    iconId = ChipIcons.filter_yes_public_location,
                    textLabel = stringResource(com.norvezo.reader.R.string.public_location),
                    semantics = {
                        contentDescription = "Dedicated filter for meters that are on public land"
                    },
                    onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.LocationPublic) } }
                )

                // Shares the private location icon with the Internal chip in section 0. It toggles
                // LocationPrivate, which is a different item type.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.LocationPrivate),
                    chipType = Chips.ChipType.GroupEnd,
                    iconId = ChipIcons.filter_yes_private_location,
                    textLabel = stringResource(com.norvezo.reader.R.string.privateorunknown_location),
                    semantics = {
                        contentDescription =
                            "Dedicated filter for meters that are either on private land or unknown"
                    },
                    onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.LocationPrivate) } }
                )
            }

            // Drive by pair: DriveBy opens the row and ExcludedDriveBy closes it.
            3 -> {
                // Type of the DriveBy chip; the second chip's type is given inline.
                val chipType = Chips.ChipType.GroupStart

                // Uses the home_driveby icon, while its partner uses a dedicated
                // excluded-from-drive-by filter icon.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.DriveBy),
                    chipType = chipType,
                    iconId = ChipIcons.home_driveby,
                    textLabel = stringResource(com.norvezo.reader.R.string.drive_by),
                    semantics = { contentDescription = "Dedicated filter for drive by meters" },
                    onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.DriveBy) } }
                )

                // Closing chip of the pair. It toggles ExcludedDriveBy, which is a separate item
                // type from DriveBy, so the two can be selected independently through
                // itemFilterClick.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.ExcludedDriveBy),
                    chipType = Chips.ChipType.GroupEnd,
                    iconId = ChipIcons.filter_yes_excluded_from_driveby,
                    textLabel = stringResource(com.norvezo.reader.R.string.excluded_from_driveby),
                    semantics = { contentDescription = "Dedicated filter for driveby excluded meters" },
                    onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.ExcludedDriveBy) } }
                )
            }

            // Flow level section with five chips, ordered from lowest to highest flow. VeryLow is
            // GroupStart; Low, Normal and High are GroupCenter; VeryHigh is GroupEnd. Adding a
            // chip at either end of a grouped row means moving the GroupStart or GroupEnd type
            // onto the new outer chip.
            4 -> {
                // Type of VeryLow, the first chip in the row.
                val chipType = Chips.ChipType.GroupStart

                // The red low icon marks the very low extreme. VeryHigh also uses red, so the two
                // extremes share a colour.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.VeryLow),
                    chipType = chipType,
                    iconId = ChipIcons.low_red,
                    textLabel = stringResource(com.norvezo.reader.R.string.filter_very_low_flow),
                    semantics = { contentDescription = "Dedicated filter for meters with very low flow" },
                    onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.VeryLow) } }
                )

                // Amber low icon, one step in from the low extreme, placed as a centre chip.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.Low),
                    chipType = Chips.ChipType.GroupCenter,
                    iconId = ChipIcons.low_amber,
                    textLabel = stringResource(com.norvezo.reader.R.string.filter_low_flow),
                    semantics = { contentDescription = "Dedicated filter for meters with low flow" },
                    onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.Low) } }
                )

                // Normal flow sits in the middle of the row and reuses the read_read icon. Normal,
                // NoAlarm, Read and Special all use that icon.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.Normal),
                    chipType = Chips.ChipType.GroupCenter,
                    iconId = ChipIcons.read_read,
                    textLabel = stringResource(com.norvezo.reader.R.string.filter_normal_flow),
                    semantics = { contentDescription = "Dedicated filter for meters with normal flow" },
                    onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.Normal) } }
                )

                // Amber high icon, mirroring the amber Low chip on the other side of Normal.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.High),
                    chipType = Chips.ChipType.GroupCenter,
                    iconId = ChipIcons.high_amber,
                    textLabel = stringResource(com.norvezo.reader.R.string.filter_high_flow),
                    onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.High) } }
                )

                // GroupEnd closes the flow row; after it come no more chips in this section.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.VeryHigh),
                    chipType = Chips.ChipType.GroupEnd,
                    iconId = ChipIcons.high_red,
                    textLabel = stringResource(com.norvezo.reader.R.string.filter_very_high_flow),
                    semantics = { contentDescription = "Dedicated filter for meters with very high flow" },
                    onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.VeryHigh) } }
                )
            }

            // Wireless protocol chips are built from data rather than written out one by one. Each
            // entry is a pair: first is the key checked in selectedTypes and compared against
            // "None", and second is passed to stringResource as the label. An empty list emits no
            // chips, so the section is blank.
            5 -> {
                // The list is read from filterState once for the loop. The chip type call below
                // reads the same property again to get the list size and positions.
                val availableProtocols = filterState.availableWirelessProtocols

                // forEachIndexed supplies the position that Chips.ChipType.fromIndex needs. Each
                // chip's type is computed from where it sits in the list and from the list itself,
                // rather than fixed, because the number of protocols is not known here. The entry
                // whose first value is "None" gets the eyeball icon; every other entry gets the
                // wireless icon.
                availableProtocols.forEachIndexed { index, protocol ->
                    ChipColors.TileIconChip(
                        isSelected = selectedTypes.contains(protocol.first),
                        chipType = Chips.ChipType.fromIndex(index, filterState.availableWirelessProtocols),
                        iconId = if (protocol.first == "None") ChipIcons.filter_yes_eyeball else ChipIcons.filter_yes_wireless,
                        textLabel = stringResource(protocol.second),
                        semantics = { contentDescription = "Dedicated filter for a wireless protocol" },
                        onToggle = remember(filterState, protocol) {
                            {
                                // Both parts of the pair are passed to toggleWirelessProtocol, not
                                // to itemFilterClick. The remember call is keyed on filterState
                                // and protocol. If a different pair comes to sit at this loop
                                // position, a new lambda is built, so the chip never toggles the
                                // protocol that used to be there.
                                filterState.toggleWirelessProtocol(protocol.first, protocol.second)
                            }
                        }
                    )
                }
            }

            // Alarm section with six chips. CriticalAlarm opens the row, Tamper, Leak,
            // DetectionError and OtherAlarms fill the centre, and NoAlarm closes it.
            6 -> {
                // Type of the CriticalAlarm chip only.
                val chipType = Chips.ChipType.GroupStart
                // Uses the generic alarm icon, which OtherAlarms also uses further along the row.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.CriticalAlarm),
                    chipType = chipType,
                    iconId = ChipIcons.alarm,
                    textLabel = stringResource(com.norvezo.reader.R.string.critical_alarm),
                    onToggle = remember(filterState) { {
                        // Forwards CriticalAlarm to filterState; the lambda is kept across
                        // recompositions for as long as filterState is the same instance.
                        filterState.itemFilterClick(FilterItemType.CriticalAlarm)
                    } }
                )

                // Tamper chip, the first of the four centre chips in the alarm row.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.Tamper),
                    chipType = Chips.ChipType.GroupCenter,
                    iconId = ChipIcons.read_alarm,
                    textLabel = stringResource(com.norvezo.reader.R.string.tamper),
                    semantics = { contentDescription = "Dedicated filter for alarms that signal Tamper to meter" },
                    onToggle = remember(filterState) { {
                        // Forwards the Tamper type to filterState on each tap.
                        filterState.itemFilterClick(FilterItemType.Tamper)
                    } }
                )

                // Leak uses the amber high consumption icon rather than an alarm icon.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.Leak),
                    chipType = Chips.ChipType.GroupCenter,
                    iconId = ChipIcons.high_cons_amber,
                    textLabel = stringResource(com.norvezo.reader.R.string.leak),
                    semantics = { contentDescription = "Dedicated filter for alarms that Leak to meter" },
                    onToggle = remember(filterState) { {
                        // Forwards the Leak type to filterState on each tap.
                        filterState.itemFilterClick(FilterItemType.Leak)
                    } }
                )

                // DetectionError uses its own detection alarm icon and takes its label from the
                // alarm_name_detectionalarm string.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.DetectionError),
                    chipType = Chips.ChipType.GroupCenter,
                    iconId = ChipIcons.filter_detection_alarm,
                    textLabel = stringResource(com.norvezo.reader.R.string.alarm_name_detectionalarm),
                    onToggle = remember(filterState) { {
                        // Forwards the DetectionError type to filterState on each tap.
                        filterState.itemFilterClick(FilterItemType.DetectionError)
                    } }
                )

                // Shares the alarm icon with CriticalAlarm, so only the label separates the two
                // chips.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.OtherAlarms),
                    chipType = Chips.ChipType.GroupCenter,
                    iconId = ChipIcons.alarm,
                    textLabel = stringResource(com.norvezo.reader.R.string.other_alarms),
                    onToggle = remember(filterState) { {
                        // Forwards the OtherAlarms type to filterState on each tap.
                        filterState.itemFilterClick(FilterItemType.OtherAlarms)
                    } }
                )

                // NoAlarm closes the alarm row as GroupEnd and reuses the read_read icon.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.NoAlarm),
                    chipType = Chips.ChipType.GroupEnd,
                    iconId = ChipIcons.read_read,
                    textLabel = stringResource(com.norvezo.reader.R.string.no_alarm),
                    onToggle = remember(filterState) { {
                        // Forwards the NoAlarm type to filterState on each tap.
                        filterState.itemFilterClick(FilterItemType.NoAlarm)
                    } }
                )
            }

            // Composite section that nests four FlowRows inside the outer row. Each nested row
            // gets a new instance sharing this instance's selectedTypes and filterState, so all
            // four read the same selection and report taps to the same state. Only indices 0 to 3
            // are passed, and those take their own branches, so the nesting stops one level down.
            // Passing 7 here would nest again with no end.
            7 -> {
                // Row 1: Internal / External location
                FlowRow(content = FilterSectionLambda(selectedTypes, filterState, 0))

                // Row 2: Domestic / Non-domestic
                FlowRow(content = FilterSectionLambda(selectedTypes, filterState, 1))

                // Row 3: Public / Private location
                FlowRow(content = FilterSectionLambda(selectedTypes, filterState, 2))

                // Row 4: Drive by / Excluded from drive by
                FlowRow(content = FilterSectionLambda(selectedTypes, filterState, 3))
            }

            // Meter origin section: NewMeters opens the row, Replaced and Adhoc fill the centre,
            // and Existing closes it.
            8 -> {
                // Type of the NewMeters chip; the other three chips give their type inline.
                val chipType = Chips.ChipType.GroupStart
                // Uses the new_meter_miu icon and toggles FilterItemType.NewMeters.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.NewMeters),
                    chipType = chipType,
                    iconId = ChipIcons.new_meter_miu,
                    textLabel = stringResource(com.norvezo.reader.R.string.new_meters),
                    onToggle = remember(filterState) { {
                        // Forwards the NewMeters type to filterState on each tap.
                        filterState.itemFilterClick(FilterItemType.NewMeters)
                    } }
                )

                // Replaced is a centre chip with the replacement meter icon.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.Replaced),
                    chipType = Chips.ChipType.GroupCenter,
                    iconId = ChipIcons.filter_yes_replacement_meter,
                    textLabel = stringResource(com.norvezo.reader.R.string.filter_replaced_meter),
                    onToggle = remember(filterState) { {
                        // Forwards the Replaced type to filterState on each tap.
                        filterState.itemFilterClick(FilterItemType.Replaced)
                    } }
                )

                // Adhoc is the second centre chip. It is the only chip in this row that passes a
                // semantics block.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.Adhoc),
                    chipType = Chips.ChipType.GroupCenter,
                    iconId = ChipIcons.filter_yes_adhoc,
                    textLabel = stringResource(com.norvezo.reader.R.string.filter_adhoc_meter),
                    semantics = { contentDescription = "Dedicated filter for adhoc meters on site" },
                    onToggle = remember(filterState) { {
                        // Forwards the Adhoc type to filterState on each tap.
                        filterState.itemFilterClick(FilterItemType.Adhoc)
                    } }
                )

                // Existing closes the row as GroupEnd, using the meter details icon.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.Existing),
                    chipType = Chips.ChipType.GroupEnd,
                    iconId = ChipIcons.meter_icon_details,
                    textLabel = stringResource(com.norvezo.reader.R.string.filter_existing_meter),
                    onToggle = remember(filterState) { {
                        // Forwards the Existing type to filterState on each tap.
                        filterState.itemFilterClick(FilterItemType.Existing)
                    } }
                )
            }

            // Meter data and information chips are drawn by a separate helper, which gives every
            // chip the same Standalone type.
            9 -> {
                meterFilterChips()
            }

            // Photo pair: the photos-on-web chip opens the row and the no-photos chip closes it.
            10 -> {
                // Type of the photos-on-web chip only.
                val chipType = Chips.ChipType.GroupStart

                // Toggles PhotosOnNorvezo, and its label comes from the photos_on_web string.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.PhotosOnNorvezo),
                    chipType = chipType,
                    iconId = ChipIcons.filter_yes_photo,
                    textLabel = stringResource(com.norvezo.reader.R.string.photos_on_web),
                    semantics = { contentDescription = "Dedicated filter for meters with photos on the web" },
                    onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.PhotosOnNorvezo) } }
                )

                // NoPhotos closes the pair, using the no-photo icon.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.NoPhotos),
                    chipType = Chips.ChipType.GroupEnd,
                    iconId = ChipIcons.filter_no_photo,
                    textLabel = stringResource(com.norvezo.reader.R.string.filter_no_photos),
                    semantics = { contentDescription = "Dedicated filter for meters with no photos" },
                    onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.NoPhotos) } }
                )
            }

            // The GPS pair is drawn by a separate helper with the same GroupStart and GroupEnd
            // layout as the other two-chip sections.
            11 -> {
                gpsFilterChips()
            }

            else -> {
                // Read state chips
                val chipType = Chips.ChipType.GroupStart

                // Unread opens the read state row as GroupStart. Read, Skip and SkipRetain follow
                // as centre chips, and PartialRead closes the row.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.Unread),
                    chipType = chipType,
                    iconId = ChipIcons.read_unread,
                    textLabel = stringResource(com.norvezo.reader.R.string.unread),
                    semantics = { contentDescription = "Dedicated filter for unread meters in list" },
                    onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.Unread) } }
                )

                // Read chip; like Normal and NoAlarm, it uses the read_read icon.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.Read),
                    chipType = Chips.ChipType.GroupCenter,
                    iconId = ChipIcons.read_read,
                    textLabel = stringResource(com.norvezo.reader.R.string.read),
                    semantics = { contentDescription = "Dedicated filter for read meters in list" },
                    onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.Read) } }
                )

                // Skip and SkipRetain are separate item types, so each is selected and toggled on
                // its own even though they share the read_skip icon.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.Skip),
                    chipType = Chips.ChipType.GroupCenter,
                    iconId = ChipIcons.read_skip,
                    textLabel = stringResource(com.norvezo.reader.R.string.filter_skip),
                    semantics = { contentDescription = "Dedicated filter for skipped meters in list" },
                    onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.Skip) } }
                )

                // SkipRetain toggles its own item type through itemFilterClick; it differs from
                // Skip only in the type passed and its label.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.SkipRetain),
                    chipType = Chips.ChipType.GroupCenter,
                    iconId = ChipIcons.read_skip,
                    textLabel = stringResource(com.norvezo.reader.R.string.filter_skip_retain),
                    semantics = { contentDescription = "Dedicated filter for skipped meters in list" },
                    onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.SkipRetain) } }
                )

                // PartialRead closes the read state row as GroupEnd, using the wireless partial
                // read icon.
                ChipColors.TileIconChip(
                    isSelected = selectedTypes.contains(FilterItemType.PartialRead),
                    chipType = Chips.ChipType.GroupEnd,
                    iconId = ChipIcons.wireless_partial_read,
                    textLabel = stringResource(com.norvezo.reader.R.string.filter_partial_read),
                    semantics = { contentDescription = "Dedicated filter for partially read meters in list" },
                    onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.PartialRead) } }
                )
            }
        }
    }

    // GPS / no GPS chips
    @Composable
    private fun gpsFilterChips() {
        // MetersWithGps opens the pair as GroupStart. Its on state and its tap both use
        // MetersWithGps.
        ChipColors.TileIconChip(
            isSelected = selectedTypes.contains(FilterItemType.MetersWithGps),
            chipType = Chips.ChipType.GroupStart,
            iconId = ChipIcons.filter_yes_proximity,
            textLabel = stringResource(com.norvezo.reader.R.string.gps_yes_filter),
            semantics = { contentDescription = "Dedicated filter for GPS-enabled meters" },
            onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.MetersWithGps) } }
        )

        // MetersWithNoGps closes the pair. It is a separate item type, not the absence of
        // MetersWithGps, so both chips can be on or off at once.
        ChipColors.TileIconChip(
            isSelected = selectedTypes.contains(FilterItemType.MetersWithNoGps),
            chipType = Chips.ChipType.GroupEnd,
            iconId = ChipIcons.filter_no_proximity,
            textLabel = stringResource(com.norvezo.reader.R.string.gps_no_filter),
            semantics = { contentDescription = "Dedicated filter for meters without GPS" },
            onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.MetersWithNoGps) } }
        )
    }

    // Standalone chips for meter data and information filters
    @Composable
    private fun meterFilterChips() {
        // All eight chips in this helper take this one Standalone type. Chips can therefore be
        // added, removed or reordered here without touching the others, whereas in the grouped
        // sections GroupStart and GroupEnd must stay on the first and last chip.
        val chipType = Chips.ChipType.Standalone

        // Bookmarked chip; its on state comes from selectedTypes and a tap goes to itemFilterClick
        // with Bookmarked.
        ChipColors.TileIconChip(
            isSelected = selectedTypes.contains(FilterItemType.Bookmarked),
            chipType = chipType,
            iconId = ChipIcons.filter_yes_bookmark,
            textLabel = stringResource(com.norvezo.reader.R.string.bookmarked_meter),
            semantics = {
                contentDescription = "Dedicated filter for bookmarked meters"
            },
            onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.Bookmarked) } }
        )

        // Toggles FilterItemType.RenviTia, and its label comes from the amr_group string. It
        // shares the wireless icon with the wireless protocol chips.
        ChipColors.TileIconChip(
            isSelected = selectedTypes.contains(FilterItemType.RenviTia),
            chipType = chipType,
            iconId = ChipIcons.filter_yes_wireless,
            textLabel = stringResource(com.norvezo.reader.R.string.amr_group),
            onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.RenviTia) } }
        )

        // Toggles PrivateAccountData, using its own private account data icon.
        ChipColors.TileIconChip(
            isSelected = selectedTypes.contains(FilterItemType.PrivateAccountData),
            chipType = chipType,
            iconId = ChipIcons.filter_yes_private_account_data,
            textLabel = stringResource(com.norvezo.reader.R.string.private_account_data),
            onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.PrivateAccountData) } }
        )

        // Special chip, reusing the read_read icon from the read and flow sections.
        ChipColors.TileIconChip(
            isSelected = selectedTypes.contains(FilterItemType.Special),
            chipType = chipType,
            iconId = ChipIcons.read_read,
            textLabel = stringResource(com.norvezo.reader.R.string.special),
            semantics = { contentDescription = "Dedicated filter for special meters" },
            onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.Special) } }
        )

        // Toggles SpecialInstruction. The string resource is named special_intruction as written
        // in the resources, and the reference must keep that exact spelling.
        ChipColors.TileIconChip(
            isSelected = selectedTypes.contains(FilterItemType.SpecialInstruction),
            chipType = chipType,
            iconId = ChipIcons.filter_yes_special_instruction,
            textLabel = stringResource(com.norvezo.reader.R.string.special_intruction),
            semantics = { contentDescription = "Dedicated filter for special instructions" },
            onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.SpecialInstruction) } }
        )

        // Toggles ReaderComment, shown with the comment icon.
        ChipColors.TileIconChip(
            isSelected = selectedTypes.contains(FilterItemType.ReaderComment),
            chipType = chipType,
            iconId = ChipIcons.filter_yes_comment,
            textLabel = stringResource(com.norvezo.reader.R.string.reader_comment),
            semantics = { contentDescription = "Dedicated filter for reader comment" },
            onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.ReaderComment) } }
        )

        // Toggles SafeguardNotice, shown with the safeguard notice icon.
        ChipColors.TileIconChip(
            isSelected = selectedTypes.contains(FilterItemType.SafeguardNotice),
            chipType = chipType,
            iconId = ChipIcons.filter_safeguard_notice_on,
            textLabel = stringResource(com.norvezo.reader.R.string.safeguard_notice),
            semantics = { contentDescription = "Dedicated filter for meters with safeguard notices" },
            onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.SafeguardNotice) } }
        )

        // Appointments is the last standalone chip, so it appears at the end of the flow.
        ChipColors.TileIconChip(
            isSelected = selectedTypes.contains(FilterItemType.Appointments),
            chipType = chipType,
            iconId = ChipIcons.filter_yes_appointment,
            textLabel = stringResource(com.norvezo.reader.R.string.appointments),
            semantics = { contentDescription = "Dedicated filter for meters with appointments" },
            onToggle = remember(filterState) { { filterState.itemFilterClick(FilterItemType.Appointments) } }
        )
    }

}
