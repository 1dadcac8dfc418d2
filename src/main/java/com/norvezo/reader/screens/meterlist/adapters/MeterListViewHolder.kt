/*
 * Binds one meter row of a RecyclerView list. displayMeter fills the row's texts, due-date
 * colouring, status icons, extra flag icons and read-in-progress overlay from a Meter and from the
 * holder's routeItem. It also reads shared state from ReaderLocationManager, the Route and
 * SelnoTecManager singletons and ReadInProgress. The adapter must assign routeItem before calling
 * displayMeter. displayMeter sets canReadWireless, which onCreateContextMenu later reads, so the
 * wireless read entry reflects the last bound meter. Clicks and menu choices are handed to
 * listener objects that receive the holder itself.
 */
package com.norvezo.reader.screens.meterlist.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.ContextMenu
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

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
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.db.utils.hasFlag

import dao.LocationType
import app.db.RouteItem as RouteItemEntity
import app.fentetec.MeterMapUtils

import androidx.core.content.ContextCompat

import kotlinx.coroutines.Job

import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * Views are looked up once in the property initialisers and reused on every bind. A recycled
 * holder keeps whatever the previous meter set, so displayMeter must set every view it touches on
 * both branches.
 */
class MeterListViewHolder internal constructor(
    val meterListAdapter: MeterListAdapter,
    view: View
) : RecyclerView.ViewHolder(view),
    View.OnCreateContextMenuListener {
    private val contentLayout: LinearLayout = view.findViewById(R.id.layout_meter_item_content)
    private val scheduleText: TextView = view.findViewById(R.id.schedule_text)
    private val accountNameText: TextView = view.findViewById(R.id.account_name_text)
    private val addressText: TextView = view.findViewById(R.id.address_text)
    private val postcodeText: TextView = view.findViewById(R.id.postcode_text)
    private val serialText: TextView = view.findViewById(R.id.serial_no_text)
    private val connectionRefText: TextView = view.findViewById(R.id.connection_ref_text)
    private val dueDateText: TextView = view.findViewById(R.id.due_date_text)
    private val expiredText: TextView = view.findViewById(R.id.expired_text)
    private val distanceText: TextView = view.findViewById(R.id.distance_text)
    private val collectionMethodIcon: ImageView = view.findViewById(R.id.collection_method_icon)
    private val readFlagIcon: ImageView = view.findViewById(R.id.read_flag_icon)
    private val flowIcon: ImageView = view.findViewById(R.id.flow_icon)
    private val spacerView: View = view.findViewById(R.id.spacer)
    private val flagsContainer: LinearLayout = view.findViewById(R.id.layout_flags_container)
    private val photosIcon: ImageView = view.findViewById(R.id.photos_icon)
    private val locationTypeIcon: ImageView = view.findViewById(R.id.location_type_icon)
    private val nonDomesticIcon: ImageView = view.findViewById(R.id.non_domestic_icon)
    private val isoIssueIcon: ImageView = view.findViewById(R.id.meter_issue_icon)
    private val progressLayout: LinearLayout = view.findViewById(R.id.progress_layout)
    private val readingOverlay: FrameLayout = view.findViewById(R.id.layout_reading_overlay)
    private val specialRedIcon: ImageView = view.findViewById(R.id.special_red_icon)
    private val specialYellowIcon: ImageView = view.findViewById(R.id.special_yellow_icon)
    private val specialGreenIcon: ImageView = view.findViewById(R.id.special_green_icon)
    private val bookmarkIcon: ImageView = view.findViewById(R.id.icon_bookmark)
    private val adhocIcon: ImageView = view.findViewById(R.id.icon_adhoc)
    private val specialInstructionIcon: ImageView = view.findViewById(R.id.icon_special_instruction)
    private val safeguardIcon: ImageView = view.findViewById(R.id.icon_safeguard)
    private val encryptionKeyIcon: ImageView = view.findViewById(R.id.icon_encryption_key)
    private val privateDataIcon: ImageView = view.findViewById(R.id.icon_private_data)
    private val surveyIcon: ImageView = view.findViewById(R.id.icon_survey)
    private val replacementIcon: ImageView = view.findViewById(R.id.replacement_icon)

    /**
     * Switches between VISIBLE and INVISIBLE rather than GONE, so a hidden row keeps its height in
     * the list.
     */
    var visible: Boolean = false
        set(value) {
            field = value
            itemView.visibility = if (value) View.VISIBLE else View.INVISIBLE
        }

    /**
     * Has no backing field; it reads and writes the item view's selected state directly.
     */
    var selected: Boolean
        get() = itemView.isSelected
        set(selected) {
            itemView.isSelected = selected
        }

    /**
     * Is read by displayMeter for the read flags and the in-progress id, so it must be set first.
     */
    var routeItem: RouteItemEntity? = null

    var routeItemPosition: Int = 0

    /**
     * Is only refreshed by displayMeter, from whether SelnoTecManager reports a paired transponder
     * for the meter.
     */
    var canReadWireless: Boolean = false

    var job: Job? = null

    init {
        // The whole row view raises the context menu built in onCreateContextMenu below.
        view.setOnCreateContextMenuListener(this)

        val actionLayout: LinearLayout = view.findViewById(R.id.layout_actions)

        // The content area and the action area get separate listeners, told apart by the 0 or 1
        // passed with the holder.
        contentLayout.setOnClickListener(
            MeterItemClickListener(
                this,
                0
            )
        )
        actionLayout.setOnClickListener(
            MeterItemClickListener(
                this,
                1
            )
        )
    }

    /**
     * Fills every part of the row for one meter. The current location is read once at the start
     * and later used only for the distance text.
     */
    fun displayMeter(context: Context, meter: Meter) {
        val currentLocation = ReaderLocationManager.getLocation()
        val accountName = meter.accountName
        accountNameText.text = accountName
        addressText.text = meter.mostRelevantAddress
        postcodeText.text = meter.addressPostcode
        serialText.text = meter.displaySerial
        connectionRefText.text = meter.connectionRef
        val data = meter.extendedMeterData
        val toDate = data.toDate
        // When toDate is null, both dueDateText and expiredText are hidden.
        if (toDate != null) {
            if (toDate.isBeforeNow) {
                expiredText.visibility = View.VISIBLE
                dueDateText.visibility = View.GONE
            } else {
                dueDateText.visibility = View.VISIBLE
                expiredText.visibility = View.GONE
                // Counts whole calendar days between today and the due date. A due date later
                // today gives 0, which is then shown as "0d".
                val daysLeft = Days.daysBetween(
                    LocalDate.now(),
                    toDate.toLocalDate()
                )
                    .days
                val route = Route.getInstance()
                val expiryWarningTime = route.redScheduleExpiryWarningTime
                val expiryAmberTime = route.orangeScheduleExpiryWarningTime
                // Red is checked first, so it wins when both thresholds cover the value. For
                // example, with a red threshold of 5 and an amber threshold of 10, 3 days gives
                // red bold, 7 gives amber bold and 12 gives light grey normal text.
                if (daysLeft <= expiryWarningTime) {
                    dueDateText.setTextColor(ContextCompat.getColor(context, R.color.red_bright))
                    dueDateText.setTypeface(Typeface.DEFAULT_BOLD)
                } else if (daysLeft <= expiryAmberTime) {
                    dueDateText.setTextColor(ContextCompat.getColor(context, R.color.amber_main))
                    dueDateText.setTypeface(Typeface.DEFAULT_BOLD)
                } else {
                    dueDateText.setTextColor(ContextCompat.getColor(context, R.color.grey_xlight))
                    dueDateText.setTypeface(Typeface.DEFAULT)
                }
                dueDateText.text = Integer.toString(daysLeft) + "d"
            }
        } else {
            expiredText.visibility = View.GONE
            dueDateText.visibility = View.GONE
        }
        val collectionMethod = meter.collectionMethod
        val locationType = meter.locationType
        canReadWireless = SelnoTecManager.getInstance().hasPairedTransponder(meter)
        // Touchpad is tested before wireless, so a method that reports both gets the touchpad
        // tile. Anything else gets the walking icon.
        val method = if (collectionMethod.isTouchPad) {
            R.drawable.ic_fobs_touchpad_tile
        } else if (collectionMethod.isWireless) {
            R.drawable.ic_fobs_remote_tile
        } else {
            R.drawable.ic_walking_m2
        }
        collectionMethodIcon.setImageDrawable(ResourceUtils.getDrawable(method))
            // The green and yellow flags are both swapped to an empty drawable and hidden with
            // GONE when not set, so they take no space in the row.
            val specialGreen = R.drawable.ic_flag_green_v2
            val specialYellow = R.drawable.ic_flag_yellow_v2
            val specialRed = R.drawable.ic_flag_red_v2
            val notSpecial = R.drawable.ic_empty
            specialGreenIcon.setImageDrawable(
                ResourceUtils.getDrawable(
                    if (data.isSpecialGreen) specialGreen else notSpecial
                )
            )
            specialGreenIcon.visibility = if (data.isSpecialGreen) View.VISIBLE else View.GONE
            specialYellowIcon.setImageDrawable(
                ResourceUtils.getDrawable(
                    if (data.isSpecialYellow) specialYellow else notSpecial
                )
            )
            specialYellowIcon.visibility = if (data.isSpecialYellow) View.VISIBLE else View.GONE
            specialRedIcon.setImageDrawable(
                ResourceUtils.getDrawable(
                    if (data.isSpecialRed) specialRed else notSpecial
                )
            )

        // The optional marker icons below get a null drawable when their condition is false. The
        // view stays in the layout but shows nothing.
        bookmarkIcon.setImageDrawable(if(meter.bookmarked) ResourceUtils.getDrawable(R.drawable.ic_check_v1) else null)

        adhocIcon.setImageDrawable(if(meter.isAdhoc()) ResourceUtils.getDrawable(R.drawable.ic_function) else null)
        specialInstructionIcon.setImageDrawable(if(meter.hasSpecialInstruction()) ResourceUtils.getDrawable(R.drawable.ic_alert_triangle_v1) else null)
        safeguardIcon.setImageDrawable(if (meter.hasSafeguardNotice()) ResourceUtils.getDrawable(R.drawable.ic_appliance_alert_custom) else null)
        encryptionKeyIcon.setImageDrawable(if (meter.isMissingEncryptionKey()) ResourceUtils.getDrawable(R.drawable.ic_key_v1) else null)
        privateDataIcon.setImageDrawable(if (meter.hasPrivateAccountData()) ResourceUtils.getDrawable(R.drawable.ic_alert_private_data_v1) else null)
        surveyIcon.setImageDrawable(if (meter.hasSurveyData()) ResourceUtils.getDrawable(R.drawable.ic_survey) else null)

        // A null routeItem gives no flags (0). The next line, however, requires a non-null
        // routeItem and throws a NullPointerException without one.
        val readFlags = routeItem?.readFlags ?: 0
        val isReadSkippedOrEncrypted = routeItem?.isReadSkippedOrEncrypted!!
        val readFlagResource: Int
        var commented = false
        // Read state is shown by precedence. Among skips, encrypted beats retained, which beats a
        // plain skip. A non-skipped read shows alarmed before basic. For example, flags with
        // isSkip and isEncryptedRead both set show the empty-key icon, even if isSkipRetain is
        // also set. The commented marker is only taken from the flags when the item has been read,
        // skipped or encrypted.
        if (isReadSkippedOrEncrypted) {
            if (hasFlag(readFlags, ReadFlags.isSkip)) {
                if (hasFlag(readFlags, ReadFlags.isEncryptedRead)) {
                    readFlagResource = R.drawable.ic_read_empty_key
                } else if (hasFlag(readFlags, ReadFlags.isSkipRetain)) {
                    readFlagResource = R.drawable.ic_read_empty_retain
                } else {
                    readFlagResource = R.drawable.ic_read_empty
                }
            } else if (hasFlag(readFlags, ReadFlags.isAlarmed)) {
                readFlagResource = R.drawable.ic_read_alarmed
            } else {
                readFlagResource = R.drawable.ic_read_basic
            }
            commented = hasFlag(readFlags, ReadFlags.isCommented)
        } else {
            readFlagResource = R.drawable.ic_read_unread
        }
        readFlagIcon.setImageDrawable(ResourceUtils.getDrawable(readFlagResource))

        // Only the most severe flow flag picks the icon, in the order high red, low red, high
        // amber, low amber. With no flow flag set, the Valid range is used.
        val index = if (hasFlag(readFlags, ReadFlags.isHasHighRedFlow)) {
            IndexRange.HighRed
        } else if (hasFlag(readFlags, ReadFlags.isHasLowRedFlow)) {
            IndexRange.LowRed
        } else if (hasFlag(readFlags, ReadFlags.isHasHighAmberFlow)) {
            IndexRange.HighAmber
        } else if (hasFlag(readFlags, ReadFlags.isHasLowAmberFlow)) {
            IndexRange.LowAmber
        } else {
            IndexRange.Valid
        }
        flowIcon.setImageDrawable(MeterMapUtils.getFlowDrawable(index))

        nonDomesticIcon.setImageDrawable(
            ResourceUtils.getDrawable(
                if (meter.isNonDomestic) R.drawable.ic_domestic else R.drawable.ic_empty
            )
        )
        nonDomesticIcon.visibility = if (meter.isNonDomestic) View.VISIBLE else View.GONE

        photosIcon.setImageDrawable(
            ResourceUtils.getDrawable(
                if (meter.isHasPhotos) R.drawable.ic_photo_camera else R.drawable.ic_photo_gallery
            )
        )

        // Visibility depends on hasInternalExternalType, while the drawable is chosen separately.
        // External is checked before internal, and a null location type gets the empty drawable.
        locationTypeIcon.visibility =
            if (LocationType.hasInternalExternalType(locationType)) View.VISIBLE else View.GONE
        locationTypeIcon.setImageDrawable(
            ResourceUtils.getDrawable(
                if (locationType != null) if (LocationType.isExternal(locationType)) R.drawable.ic_location_external_v1 else (if (LocationType.isInternal(
                        locationType
                    )
                ) R.drawable.ic_location_internal_v1 else R.drawable.ic_empty) else R.drawable.ic_empty
            )
        )

        // The container is cleared first because the holder is recycled. Without this, comment and
        // photo icons from earlier binds would pile up.
        flagsContainer.removeAllViews()
        // One LayoutParams object is shared by both added icons, each given a top margin of 20
        // pixels.
        val margLayParam =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        margLayParam.setMargins(0, 20, 0, 0)

        if (commented) {
            val commentIcon = ImageView(context)
            commentIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.ic_comments_v2))
            commentIcon.layoutParams = margLayParam
            flagsContainer.addView(commentIcon)
        }

        // The camera flag is added only when at least one photo has not been uploaded. Zero or a
        // negative count adds nothing.
        if (meter.unuploadedPhotos > 0) {
            val photoIcon = ImageView(context)
            photoIcon.setImageDrawable(
                ResourceUtils.getDrawable(R.drawable.ic_photo_camera_v1)
            )
            photoIcon.layoutParams = margLayParam
            flagsContainer.addView(photoIcon)
        }

            isoIssueIcon.setImageDrawable(
                ResourceUtils.getDrawable(
                    if (meter.isAffectedByIsoIssue) R.drawable.ic_alert_iso_issue else R.drawable.ic_empty
                )
            )
            isoIssueIcon.visibility = if (meter.isAffectedByIsoIssue) View.VISIBLE else View.GONE

            // The distance text is hidden when the meter has no GPS string, but the text is still
            // set in that case.
            distanceText.visibility =
                if (Strings.isNullOrEmpty(meter.gpsLocation)) View.GONE else View.VISIBLE
            distanceText.text = meter.distanceFrom(currentLocation)

        // An unparseable side colour hides the side bar
        try {
            val sideColour = data.listItemSideColour
            if (sideColour != null) {
                itemView.findViewById<View>(R.id.view_side_colour)
                    .setBackgroundColor(Color.parseColor(sideColour))
            }
            // A null colour leaves the bar INVISIBLE rather than GONE, so the row's layout does
            // not shift. Color.parseColor throws IllegalArgumentException, a RuntimeException,
            // which the catch below handles.
            itemView.findViewById<View>(R.id.view_side_colour)
                .visibility = if (sideColour != null) View.VISIBLE else View.INVISIBLE
        }
        catch (exception: RuntimeException) {
            itemView.findViewById<View>(R.id.view_side_colour).visibility = View.INVISIBLE
        }

        // Schedule text appears for appointment meters and for special meters. When hidden, the
        // stale text from the previous bind is left in the view but not shown.
        val scheduleVisible = data.isFromAppointment || meter.isSpecial()
        scheduleText.visibility = if (scheduleVisible) View.VISIBLE else View.GONE
        if (scheduleVisible) {
            val scheduleInfo = data.scheduleTimeFormatted
            scheduleText.setText(scheduleInfo)
        }

        // A null routeItem looks up id -1. The overlay and the progress layout are always shown
        // the other way round from each other.
        val inProgress = ReadInProgress.contains(routeItem?.id ?: -1)
        readingOverlay.visibility = if (inProgress) View.VISIBLE else View.GONE
        progressLayout.visibility = if (inProgress) View.GONE else View.VISIBLE

        // While another meter is being read, only the one in progress stays enabled
        itemView.isEnabled = !ReadInProgress.isReading || inProgress

            // Any of the four replacement or newly-added conditions shows the icon. INVISIBLE
            // keeps its space reserved in the row.
            val isReplacement =
                meter.isMeterReplacement || meter.isMiuReplacement || meter.isNewlyAddedMeter || meter.isAdhoc
            replacementIcon.visibility = if (isReplacement) View.VISIBLE else View.INVISIBLE

        contentLayout.visibility = View.VISIBLE
    }

    /**
     * Is called by the framework each time the row's context menu opens, so the menu is rebuilt
     * from the current canReadWireless value. One listener instance serves every item.
     */
    override fun onCreateContextMenu(
        menu: ContextMenu,
        v: View,
        menuInfo: ContextMenu.ContextMenuInfo?
    ) {
        val contextMenuListener = MeterItemMenuClickListener(this)
        menu.add(0, R.id.menu_meter_item_view, 0, R.string.menu_meter_item_view_title)
            .setOnMenuItemClickListener(contextMenuListener)
        menu.add(0, R.id.menu_meter_item_remove, 0, R.string.menu_meter_item_remove_title)
            .setOnMenuItemClickListener(contextMenuListener)
        if (canReadWireless) {
            // The read entry is given order 1, while view and remove use 0, so it sorts after them
            // in the menu.
            menu.add(
                0,
                R.id.menu_meter_item_read,
                1,
                R.string.menu_meter_item_read_title_wireless
            )
                .setOnMenuItemClickListener(contextMenuListener)
        }
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
