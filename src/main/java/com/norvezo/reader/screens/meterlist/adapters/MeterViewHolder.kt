/*
 * Binds one Meter, together with the RouteItem the caller assigns, into a row of the meter list,
 * and builds the long-press context menu for that row. The holder looks up its child views once at
 * construction, and displayMeter rewrites text, icon and visibility on each bind. RecyclerView
 * recycles holders, so each branch sets both the shown and the hidden state; otherwise a row could
 * keep an icon from the meter it showed before. displayMeter also stores canReadWireless, which
 * onCreateContextMenu reads later, so the menu follows the meter bound most recently. routeItem
 * must be set before displayMeter is called.
 */
package com.norvezo.reader.screens.meterlist.adapters

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.ContextMenu
import android.view.Menu
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.db.LocationType
import app.db.RouteItem
import app.driveby.map.MeterMapUtils
import androidx.recyclerview.widget.RecyclerView
import com.google.common.base.Strings
import com.norvezo.common.events.ReadInProgress
import com.norvezo.common.flow.IndexRange
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.R
import com.norvezo.reader.db.model.ReadFlags
import com.norvezo.reader.db.utils.FlagUtils
import com.norvezo.reader.db.utils.ResourceUtils
import kotlinx.coroutines.Job
import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * Registers itself as the context-menu listener for its own item view in init, so a long press on
 * the row calls onCreateContextMenu here.
 */
class MeterViewHolder(val meterListAdapter: MeterListAdapter, view: View) : RecyclerView.ViewHolder(view), View.OnCreateContextMenuListener {

    companion object

    /**
     * Child views are looked up once per holder, so each rebind only changes their content and
     * does not search the layout again.
     */
    private val rowLayout: LinearLayout = view.findViewById(R.id.row_layout)
    private val scheduleTime: TextView = view.findViewById(R.id.meter_schedule_time)
    private val accountName: TextView = view.findViewById(R.id.meter_account)
    private val address: TextView =
        view.findViewById(R.id.meter_address)
    private val postcode: TextView =
        view.findViewById(R.id.meter_postcode)
    private val serial: TextView =
        view.findViewById(R.id.meter_serial)
    private val connectionRef: TextView =
        view.findViewById(R.id.meter_connection_ref)
    private val daysLeft: TextView =
        view.findViewById(R.id.days_left)
    private val overdueLabel: TextView =
        view.findViewById(R.id.overdue_label)
    private val distance: TextView =
        view.findViewById(R.id.distance)
    private val collectionIcon: ImageView =
        view.findViewById(R.id.collection_method)
    private val readStatusIcon: ImageView =
        view.findViewById(R.id.read_status)
    private val flowIcon: ImageView =
        view.findViewById(R.id.flow_status)
    private val spacer: View = view.findViewById(R.id.spacer)
    private val iconContainer: LinearLayout =
        view.findViewById(R.id.icon_container)
    private val photoIcon: ImageView =
        view.findViewById(R.id.photo)
    private val locationTypeIcon: ImageView =
        view.findViewById(R.id.location_type)
    private val nonDomesticIcon: ImageView =
        view.findViewById(R.id.non_domestic)
    private val isoIssueIcon: ImageView =
        view.findViewById(R.id.iso_issue)
    private val statusLayout: LinearLayout =
        view.findViewById(R.id.status_layout)
    private val readInProgressFrame: FrameLayout =
        view.findViewById(R.id.read_progress)
    private val specialRedIcon: ImageView =
        view.findViewById(R.id.special_red)
    private val specialGreenIcon: ImageView =
        view.findViewById(R.id.special_green)
    private val specialYellowIcon: ImageView =
        view.findViewById(R.id.special_yellow)
    private val bookmarkIcon: ImageView =
        view.findViewById(R.id.bookmark)
    private val adhocIcon: ImageView =
        view.findViewById(R.id.adhoc)
    private val specialInstructionIcon: ImageView =
        view.findViewById(R.id.special_instruction)
    private val safeguardIcon: ImageView =
        view.findViewById(R.id.safeguard)
    private val encryptionKeyIcon: ImageView =
        view.findViewById(R.id.encryption)
    private val privateDataIcon: ImageView =
        view.findViewById(R.id.private_data)
    private val surveyIcon: ImageView =
        view.findViewById(R.id.survey_response_exist)
    private val replacementIcon: ImageView =
        view.findViewById(R.id.replacement)


    /**
     * Set by the caller before binding. displayMeter reads it for the read flags, the
     * skipped-or-encrypted check and the id used to test whether this row is being read.
     */
    var routeItem: RouteItem? = null
    var routeItemPosition: Int = 0

    /**
     * Has no backing field and stores the state in itemView.isSelected, so the view's selected
     * drawable state and this property always agree.
     */
    var selected: Boolean
        get() = itemView.isSelected
        set(value) {
            itemView.isSelected = value
        }

    /**
     * Written during displayMeter and read by onCreateContextMenu to decide whether the wireless
     * read entry is offered.
     */
    var canReadWireless: Boolean = false

    /**
     * Uses INVISIBLE rather than GONE, so a hidden row still takes up its space in the list.
     */
    var visible: Boolean = false
        set(visible) {
            field = visible
            itemView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
        }

    var job: Job? = null

    /**
     * The row and the detail container get separate ItemClickListener instances, built with 0 and
     * 1. That argument is the only difference between the two registrations.
     */
    init {
        view.setOnCreateContextMenuListener(this)
        rowLayout.setOnClickListener(ItemClickListener(this, 0))
        val detailContainer = view.findViewById<LinearLayout>(R.id.detail_container)
        detailContainer.setOnClickListener(ItemClickListener(this, 1))
    }

    fun displayMeter(context: Context, meter: Meter) {
        // Read once at the start of each bind and used only at the end, for the distance text.
        val location = ReaderLocationManager.getLocation()

        accountName.text = meter.accountName
        address.text = meter.mostRelevantAddress
        postcode.text = meter.addressPostcode
        serial.text = meter.displaySerial
        connectionRef.text = meter.connectionRef
        // The extended data supplies the schedule end date, the special LED flags, the side-edge
        // colour and the appointment fields used below.
        val new = meter.extendedMeterData
        val toDate = new.toDate

        // schedule expiry labels
        if (toDate != null) {
            // A past end date shows only the overdue label. A future one shows only the day count.
            // With no end date both are hidden.
            val isOverdue = toDate.isBeforeNow
            if (isOverdue) {
                overdueLabel.visibility = View.VISIBLE
                daysLeft.visibility = View.GONE
            } else {
                daysLeft.visibility = View.VISIBLE
                overdueLabel.visibility = View.GONE
                // The count is in whole calendar days from today. An end date later today gives 0,
                // so it shows "0d" rather than overdue.
                val daysRemaining = Days.daysBetween(LocalDate.now(), toDate.toLocalDate()).days
                val route = Route.getInstance()
                val warningRed = route.redScheduleExpiryWarningTime
                val warningOrange = route.orangeScheduleExpiryWarningTime
                // The red limit is checked first, so it wins whenever it is not larger than the
                // orange one. For example, with red 2 and orange 7, 1 day shows bold red, 5 days
                // bold orange and 10 days in the normal colour and weight.
                if (daysRemaining <= warningRed) {
                    daysLeft.setTextColor(ContextCompat.getColor(context, R.color.warning_red))
                    daysLeft.typeface = Typeface.DEFAULT_BOLD
                } else if (daysRemaining <= warningOrange) {
                    daysLeft.setTextColor(ContextCompat.getColor(context, R.color.warning_orange))
                    daysLeft.typeface = Typeface.DEFAULT_BOLD
                } else {
                    daysLeft.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
                    daysLeft.typeface = Typeface.DEFAULT
                }
                daysLeft.text = "${daysRemaining}d"
            }
        } else {
            overdueLabel.visibility = View.GONE
            daysLeft.visibility = View.GONE
        }

        val method = meter.getCollectionMethod()
        val locationType = meter.getLocationType()

        // Computed on each bind from the paired transponder state, so the context menu reflects
        // the meter as it was when last bound.
        canReadWireless = SelnoTecManager.getInstance().hasPairedTransponder(meter)

        // Touchpad is checked before wireless, so a method that reports both shows the touchpad
        // icon. Anything else falls back to the pencil icon.
        val drawable = ResourceUtils.getDrawable(
            when {
                method.isTouchPad -> R.drawable.ic_touchpad
                method.isWireless -> R.drawable.ic_radio_wave
                else -> R.drawable.ic_pencil_on_paper
            }
        )
        collectionIcon.setImageDrawable(drawable)

        // The green and yellow icons get a transparent drawable and GONE when the flag is off, so
        // they take up no space.
        val onlySpecialGreenIcon = ResourceUtils.getDrawable(if (new.isSpecialGreen) R.drawable.ic_led_green_on else R.drawable.transparent)
        specialGreenIcon.setImageDrawable(onlySpecialGreenIcon)
        specialGreenIcon.visibility = if (new.isSpecialGreen) View.VISIBLE else View.GONE

        val onlySpecialYellowIcon = ResourceUtils.getDrawable(if (new.isSpecialYellow) R.drawable.ic_led_yellow_on else R.drawable.transparent)
        specialYellowIcon.setImageDrawable(onlySpecialYellowIcon)
        specialYellowIcon.visibility = if (new.isSpecialYellow) View.VISIBLE else View.GONE

        val onlySpecialRedIcon = ResourceUtils.getDrawable(if (new.isSpecialRed) R.drawable.ic_led_red_on else R.drawable.transparent)
        // The red icon's visibility is never changed here. When the flag is off it only gets a
        // transparent drawable and keeps its place in the layout.
        specialRedIcon.setImageDrawable(onlySpecialRedIcon)

        // A null drawable clears any image left from the previous meter, while the view stays in
        // the layout.
        val bookmarkDrawable = if (meter.bookmarked) ResourceUtils.getDrawable(R.drawable.ic_bookmark_orange) else null
        bookmarkIcon.setImageDrawable(bookmarkDrawable)

        val adhocIconDrawable = if (meter.isAdhoc) ResourceUtils.getDrawable(R.drawable.ic_adhoc_flag) else null
        adhocIcon.setImageDrawable(adhocIconDrawable)

        val specialInstructionDrawable = if (meter.hasSpecialInstruction()) ResourceUtils.getDrawable(R.drawable.ic_special_instruction) else null
        specialInstructionIcon.setImageDrawable(specialInstructionDrawable)

        val safeguardDrawable = if (meter.hasSafeguardNotice()) ResourceUtils.getDrawable(R.drawable.ic_safeguard) else null
        safeguardIcon.setImageDrawable(safeguardDrawable)

        val encryptionIconDrawable = if (meter.isMissingEncryptionKey) ResourceUtils.getDrawable(R.drawable.ic_encrypted_key) else null
        encryptionKeyIcon.setImageDrawable(encryptionIconDrawable)

        val privateDataIconDrawable = if (meter.hasPrivateAccountData()) ResourceUtils.getDrawable(R.drawable.ic_private_data) else null
        privateDataIcon.setImageDrawable(privateDataIconDrawable)

        val surveyIconDrawable = if (meter.hasSurveyData()) ResourceUtils.getDrawable(R.drawable.ic_survey) else null
        surveyIcon.setImageDrawable(surveyIconDrawable)

        // Defaults to 0, so every later FlagUtils.hasFlag check is false when routeItem carries no
        // flags.
        val readFlags = routeItem?.readFlags ?: 0
        val readResId: Int
        var hasComment = false
        // The !! throws NullPointerException if routeItem is null, so a RouteItem must be assigned
        // before each call.
        if (routeItem?.isReadSkippedOrEncrypted!!) {
            if (FlagUtils.hasFlag(readFlags, ReadFlags.isSkip)) {
                // Inside the skip case, the encrypted flag beats the retain flag. A skipped read
                // with both flags shows the encrypted icon. Outside the skip case, alarmed beats
                // valid.
                readResId = if (FlagUtils.hasFlag(readFlags, ReadFlags.isEncryptedRead)) {
                    R.drawable.ic_encrypted_blue
                } else if (FlagUtils.hasFlag(readFlags, ReadFlags.isSkipRetain)) {
                    R.drawable.ic_skip_blue_keep
                } else {
                    R.drawable.ic_skip_blue
                }
            } else if (FlagUtils.hasFlag(readFlags, ReadFlags.isAlarmed)) {
                readResId = R.drawable.ic_alarmed_red
            } else {
                readResId = R.drawable.ic_valid_green
            }

            // Only read inside the skipped-or-encrypted branch, so a row counted as not read never
            // gets the comment icon.
            hasComment = FlagUtils.hasFlag(readFlags, ReadFlags.isCommented)
        } else {
            readResId = R.drawable.ic_not_read_grey
        }

        readStatusIcon.setImageDrawable(ResourceUtils.getDrawable(readResId))

        // Checked from most to least severe, so the first match wins. Flags holding both low amber
        // and high red give HighRed. No flow flags give Valid.
        val flowIndex = when {
            FlagUtils.hasFlag(readFlags, ReadFlags.isHasHighRedFlow) -> IndexRange.HighRed
            FlagUtils.hasFlag(readFlags, ReadFlags.isHasLowRedFlow) -> IndexRange.LowRed
            FlagUtils.hasFlag(readFlags, ReadFlags.isHasHighAmberFlow) -> IndexRange.HighAmber
            FlagUtils.hasFlag(readFlags, ReadFlags.isHasLowAmberFlow) -> IndexRange.LowAmber
            else -> IndexRange.Valid
        }

        val flowDrawable = MeterMapUtils.getFlowDrawable(flowIndex)
        flowIcon.setImageDrawable(flowDrawable)

        val nonDomesticIconDrawable = ResourceUtils.getDrawable(if (meter.isNonDomestic) R.drawable.ic_nondomestic else R.drawable.transparent)
        nonDomesticIcon.setImageDrawable(nonDomesticIconDrawable)
        nonDomesticIcon.visibility = if (meter.isNonDomestic) View.VISIBLE else View.GONE

        // The photo icon is always shown. It switches between a filled and an empty camera rather
        // than being hidden.
        val photoDrawableResId = if (meter.isHasPhotos) R.drawable.ic_camera_white else R.drawable.ic_camera_white_empty
        photoIcon.setImageDrawable(ResourceUtils.getDrawable(photoDrawableResId))

        // Visibility depends on hasInternalExternalType, while the image is chosen separately
        // below. A null or unmatched type gives a transparent drawable.
        locationTypeIcon.visibility = if (LocationType.hasInternalExternalType(locationType)) View.VISIBLE else View.GONE
        var locationRes = R.drawable.transparent

        locationType?.let {
            locationRes = when {
                LocationType.isExternal(locationType) -> R.drawable.ic_external
                LocationType.isInternal(locationType) -> R.drawable.ic_internal
                else -> R.drawable.transparent
            }
        }

        locationTypeIcon.setImageDrawable(ResourceUtils.getDrawable(locationRes))

        // The comment and upload icons are new views added on each bind. Clearing first stops a
        // recycled row from piling up icons across binds.
        iconContainer.removeAllViews()
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // setMargins takes pixels, so the 20 top margin does not scale with screen density. The
        // same params object is given to both added icons.
        params.setMargins(0, 20, 0, 0)

        if (hasComment) {
            val commentIcon = ImageView(context)
            commentIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_message))
            commentIcon.layoutParams = params
            iconContainer.addView(commentIcon)
        }

        // Any positive count of photos not yet uploaded adds a single upload icon. The icon does
        // not change with the count.
        if (meter.unuploadedPhotos > 0) {
            val photoIcon = ImageView(context)
            photoIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_upload))
            photoIcon.layoutParams = params
            iconContainer.addView(photoIcon)
        }



        val isoIssueDrawable = ResourceUtils.getDrawable(if (meter.isAffectedByIsoIssue) R.drawable.ic_circle_slash else R.drawable.transparent)
        isoIssueIcon.setImageDrawable(isoIssueDrawable)
        isoIssueIcon.visibility = if (meter.isAffectedByIsoIssue) View.VISIBLE else View.GONE

        // Hidden when the meter has no GPS location text. The distance text is still written
        // either way.
        distance.visibility = if (Strings.isNullOrEmpty(meter.gpsLocation)) View.GONE else View.VISIBLE
        distance.text = meter.distanceFrom(location)

        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which is
        // caught here so the rest of the bind still runs. If it throws, the side edge is hidden.
        try {
            val listItemSideColour = new.listItemSideColour

            if (listItemSideColour != null) {
                itemView.findViewById<View>(R.id.list_item_side_edge).setBackgroundColor(Color.parseColor(listItemSideColour))
            }

            // A null colour hides the edge with INVISIBLE, so the row keeps the edge's width.
            itemView.findViewById<View>(R.id.list_item_side_edge).visibility = if (listItemSideColour != null) View.VISIBLE else View.INVISIBLE
        } catch (ignored: RuntimeException) {
            itemView.findViewById<View>(R.id.list_item_side_edge).visibility = View.INVISIBLE
        }

        // Shown for meters from an appointment or marked special. The text is only written when
        // shown, so a hidden view may still hold old text.
        val scheduleTimeVisible = (new.isFromAppointment || meter.isSpecial)
        scheduleTime.visibility = if (scheduleTimeVisible) View.VISIBLE else View.GONE

        if (scheduleTimeVisible) {
            scheduleTime.text =  new.scheduleTimeFormatted
        }

        // Falls back to -1 when there is no routeItem, and that value is passed to
        // ReadInProgress.contains.
        val isRouteItemReading = routeItem?.id ?: -1
        val inProgress = ReadInProgress.contains(isRouteItemReading)
        readInProgressFrame.visibility = if (inProgress) View.VISIBLE else View.GONE
        statusLayout.visibility = if (!inProgress) View.VISIBLE else View.GONE

        // While ReadInProgress reports a read under way, only the row being read stays enabled.
        // Otherwise every row is enabled.
        itemView.isEnabled = if (ReadInProgress.isReading()) inProgress else true


        // Replacement, new and adhoc meters all share this icon. INVISIBLE keeps its space, so the
        // rest of the row does not shift between meters.
        if (meter.isMeterReplacement || meter.isMiuReplacement || meter.isNewlyAddedMeter || meter.isAdhoc) {
            replacementIcon.visibility = View.VISIBLE
        } else {
            replacementIcon.visibility = View.INVISIBLE
        }

        // Set at the end of each bind so the row is shown even if a caller hid it earlier.
        rowLayout.visibility = View.VISIBLE
    }

    /**
     * Rebuilt on every long press, with one listener shared by all entries. The two fixed entries
     * both use order 0.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        val listener = HolderMenuItemClickListener(this)
        menu.add(Menu.NONE, R.id.menu_meter_details_view, 0, R.string.menu_meter_details_view)
            .setOnMenuItemClickListener(listener)
        menu.add(Menu.NONE, R.id.menu_upload_photos, 0, R.string.menu_upload_photos)
            .setOnMenuItemClickListener(listener)

        // Order 1 places the wireless read entry after the two fixed ones. It appears only when
        // the last bind found a paired transponder.
        if (canReadWireless) {
            menu.add(Menu.NONE, R.id.read_wireless, 1, R.string.read_wireless)
                .setOnMenuItemClickListener(listener)
        }
    }
}
