/*
 * Binds one meter row of a RecyclerView list. displayMeter fills in the text fields, the expiry
 * countdown, the status and flag icons, and the read-in-progress state from a Meter and the
 * holder's routeItem. Row clicks, more-details clicks and context-menu picks all go to listeners
 * held on MeterListAdapter. The caller must set routeItem before calling displayMeter, because the
 * read-status step force-unwraps it. displayMeter also refreshes canReadWireless, which the
 * context menu reads later.
 */
package com.norvezo.reader.screens.meterlist.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.ContextMenu
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.common.base.Strings
import com.norvezo.common.events.ReadInProgress
import com.norvezo.common.flow.IndexRange
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.reader.R
import app.db.LocationType
import app.db.RouteItem
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.ReadFlags
import com.norvezo.reader.db.utils.Localization
import com.norvezo.reader.db.utils.FlagUtils.hasFlag
import app.driveby.map.MeterMapUtils

import kotlinx.coroutines.Job

import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * RecyclerView reuses one holder for many meters, so displayMeter writes both branches of most
 * conditions. For example, bookmark gets a null drawable when the meter isn't bookmarked, which
 * clears the icon left by the previous meter.
 */
class MeterListMeterViewHolder(
    val meterListAdapter: MeterListAdapter,
    view: View
) : RecyclerView.ViewHolder(view), View.OnCreateContextMenuListener {
    private val meterItem: LinearLayout = itemView.findViewById(R.id.meterItem)

    private val appointment: TextView = itemView.findViewById(R.id.appointment)
    private val name: TextView = itemView.findViewById(R.id.name)
    private val address: TextView = itemView.findViewById(R.id.address)
    private val postcode: TextView = itemView.findViewById(R.id.postcode)
    private val serial: TextView = itemView.findViewById(R.id.serial)
    private val ref: TextView = itemView.findViewById(R.id.ref)
    private val timeLeft: TextView = itemView.findViewById(R.id.timeLeft)
    private val expired: TextView = itemView.findViewById(R.id.expired)
    private val gps: TextView = itemView.findViewById(R.id.gps)
    private val readMethod: ImageView = itemView.findViewById(R.id.readMethod)
    private val readStatus: ImageView = itemView.findViewById(R.id.readStatus)
    private val flowStatus: ImageView = itemView.findViewById(R.id.flowStatus)
    private val meterDetails: View = itemView.findViewById(R.id.moreDetails)
    private val readsExtras: LinearLayout = itemView.findViewById(R.id.readsExtras)
    private val meterPhoto: ImageView = itemView.findViewById(R.id.photo)
    private val locationType: ImageView = itemView.findViewById(R.id.locationType)
    private val domestic: ImageView = itemView.findViewById(R.id.domestic)
    private val alert: ImageView = itemView.findViewById(R.id.alert)
    private val readFeedback: LinearLayout = itemView.findViewById(R.id.readFeedback)
    private val readLoading: FrameLayout = itemView.findViewById(R.id.readLoading)
    private val specialRed: ImageView = itemView.findViewById(R.id.specialRed)
    private val specialYellow: ImageView = itemView.findViewById(R.id.specialYellow)
    private val specialGreen: ImageView = itemView.findViewById(R.id.specialGreen)
    private val bookmark: ImageView = itemView.findViewById(R.id.bookmark)
    private val adhoc: ImageView = itemView.findViewById(R.id.adhoc)
    private val specialinstruction: ImageView = itemView.findViewById(R.id.special_instruction)
    private val safeguardNotice: ImageView = itemView.findViewById(R.id.safeguard_notice)
    private val miuKeyEncryptedKo: ImageView = itemView.findViewById(R.id.miu_key_encrypted_ko)
    private val privateAccountData: ImageView = itemView.findViewById(R.id.private_account_data_mi)
    private val surveyData: ImageView = itemView.findViewById(R.id.survey_data)

    private val moreDetails: LinearLayout = itemView.findViewById(R.id.moreDetailsLL)
    private val replacementIcon: ImageView = itemView.findViewById(R.id.replacement_icon)

    var routeItem: RouteItem? = null
    /**
     * The click listeners in init read this field when a click happens, not when they are created.
     * The caller updates it on each bind, and it stays 0 until then.
     */
    var routeItemPosition: Int = 0
    /**
     * Overwritten in displayMeter from the paired-transponder check and read in
     * onCreateContextMenu. The wireless menu entry therefore follows the meter bound most
     * recently.
     */
    var canReadWireless: Boolean = false

    /**
     * INVISIBLE, unlike GONE, keeps the row's space in the layout while hiding it.
     */
    var visible: Boolean = false
        set(value) {
            field = value
            itemView.visibility = if (value) VISIBLE else INVISIBLE
        }

    /**
     * Backed directly by itemView.isSelected with no separate field, so the view's selected state
     * and this property can't disagree.
     */
    var selected: Boolean
        get() = itemView.isSelected
        set(value) {
            itemView.isSelected = value
        }

    var job: Job? = null

    /**
     * Touchpad is checked before wireless, so a method reporting both gets the touchpad icon. Any
     * method that is neither gets the eyeball icon.
     */
    private fun getReadMethod(method: CollectionMethod): Int {
        return if (method.isTouchPad) {
            R.drawable.touchpad_icon
        } else if (method.isWireless) {
            R.drawable.tem_wireless
        } else {
            R.drawable.tem_eyeball
        }
    }

    /**
     * The listeners are registered once per holder. Rebinding only needs to update
     * routeItemPosition, not re-attach the listeners.
     */
    init {
        view.setOnCreateContextMenuListener(this)
        meterItem.setOnClickListener {
            meterListAdapter.itemClickListener?.onItemClick(meterItem, routeItemPosition)
        }
        moreDetails.setOnClickListener {
            meterListAdapter.moreDetailClickListener?.onItemClick(meterItem, routeItemPosition)
        }
    }

    /**
     * All entries share one listener, which passes meterItem and adapterPosition (not
     * routeItemPosition) to itemClickListener.
     */
    override fun onCreateContextMenu(menu: ContextMenu, v: View, menuInfo: ContextMenu.ContextMenuInfo?) {
        val listener = MenuItem.OnMenuItemClickListener {
            meterListAdapter.itemClickListener?.onItemClick(meterItem, adapterPosition)
            true
        }
        menu.add(Menu.NONE, R.id.action_select_meter, Menu.NONE, R.string.action_select_meter)
            .setOnMenuItemClickListener(listener)
        menu.add(Menu.NONE, R.id.action_view_details, Menu.NONE, R.string.action_view_details)
            .setOnMenuItemClickListener(listener)
        // The order value Menu.FIRST is higher than the Menu.NONE (0) of the other entries, so the
        // wireless entry sorts after them.
        if (canReadWireless) {
            menu.add(
                Menu.NONE,
                R.id.action_wireless_read,
                Menu.FIRST,
                R.string.action_read_wirelessly
            ).setOnMenuItemClickListener(listener)
        }
    }

    fun displayMeter(context: Context, meter: Meter) {


        // Location is read once per bind and used only for the distance text further down.
        val location = ReaderLocationManager.location

        name.text = meter.accountName
        address.text = meter.mostRelevantAddress
        postcode.text = meter.addressPostcode
        serial.text = meter.displaySerial
        ref.text = meter.connectionRef

        val meterData = meter.extendedMeterData
        val endDate = meterData.toDate

        // There are three cases: no end date hides both labels, a past end date shows "expired",
        // and a future end date shows the day countdown.
        if(endDate != null) {
            if (endDate.isBeforeNow) {
                expired.visibility = VISIBLE
                timeLeft.visibility = GONE
            }
            else {
                timeLeft.visibility = VISIBLE
                expired.visibility = GONE

                val today = LocalDate.now()
                val endDate = endDate.toLocalDate()
                // Counts whole days from today to the end date. An end date three days ahead gives
                // 3. An end date later today gives 0, because isBeforeNow was false.
                val difference = Days.daysBetween(today, endDate)
                val days = difference.days
                val disableTime = Route.getInstance().redScheduleExpiryWarningTime
                val orangeTime = Route.getInstance().orangeScheduleExpiryWarningTime

                // The red threshold is checked before orange. With red 2 and orange 7: 1 day is
                // red bold, 5 days is orange bold, and 10 days is gray. The gray branch resets the
                // typeface to DEFAULT so a reused holder doesn't keep bold text.
                if (days <= disableTime) {
                    timeLeft.setTextColor(ContextCompat.getColor(context, R.color.red_button))
                    timeLeft.setTypeface(Typeface.DEFAULT_BOLD)
                }
                else if (days <= orangeTime) {
                    timeLeft.setTextColor(ContextCompat.getColor(context, R.color.read_request_expiration_orange))
                    timeLeft.setTypeface(Typeface.DEFAULT_BOLD)
                }
                else {
                    timeLeft.setTextColor(ContextCompat.getColor(context, R.color.icon_gray))
                    timeLeft.setTypeface(Typeface.DEFAULT)
                }

                timeLeft.text = "${days}d"
            }
        } else {
            expired.visibility = GONE
            timeLeft.visibility = GONE
        }

        val collectionMethod = meter.collectionMethod
        val locationType = meter.locationType
        // Updated here so the context menu built later matches this meter.
        canReadWireless = SelnoTecManager.getInstance().hasPairedTransponder(meter)

        readMethod.setImageDrawable(Localization.getDrawable(getReadMethod(collectionMethod)))

        // Green and yellow switch both drawable and visibility. Red only switches its drawable (to
        // meter_none when unset), and its visibility isn't changed in this method.
        specialGreen.setImageDrawable(Localization.getDrawable(if (meterData.isSpecialGreen) R.drawable.tem_special_green else R.drawable.meter_none))
        specialGreen.visibility = if (meterData.isSpecialGreen) VISIBLE else GONE

        specialYellow.setImageDrawable(Localization.getDrawable(if (meterData.isSpecialYellow) R.drawable.tem_special_yellow else R.drawable.meter_none))
        specialYellow.visibility = if (meterData.isSpecialYellow) VISIBLE else GONE

        specialRed.setImageDrawable(Localization.getDrawable(if (meterData.isSpecialRed) R.drawable.tem_special_red else R.drawable.meter_none))

        bookmark.setImageDrawable(if (meter.bookmarked) Localization.getDrawable(R.drawable.bookmarked_pink) else null)
        adhoc.setImageDrawable(if (meter.isAdhoc) Localization.getDrawable(R.drawable.filter_yes_adhoc) else null)
        specialinstruction.setImageDrawable(
            if (meter.hasSpecialInstruction()) Localization.getDrawable(R.drawable.ic_special_instruction) else null
        )
        safeguardNotice.setImageDrawable(
            if (meter.hasSafeguardNotice()) Localization.getDrawable(R.drawable.ic_safeguard_notice) else null
        )

        miuKeyEncryptedKo.setImageDrawable(
            if (meter.isMissingEncryptionKey) Localization.getDrawable(R.drawable.miu_key_encrypted_ko) else null
        )

        privateAccountData.setImageDrawable(
            if (meter.hasPrivateAccountData()) Localization.getDrawable(R.drawable.ic_priority_service) else null
        )

        surveyData.setImageDrawable(
            if (meter.hasSurveyData()) Localization.getDrawable(R.drawable.survey_icon) else null
        )

        // readFlags falls back to 0 (no flags) when routeItem is null. The next line, however,
        // throws NullPointerException in that case, so routeItem must be set before binding.
        val readFlags = routeItem?.readFlags ?: 0
        val skippedOrEncrypted = routeItem?.isReadSkippedOrEncrypted!!

        // Precedence: a skip that also has the encrypted flag shows read_encrypted even if
        // skip-retain is set too. A non-skip with the alarm flag shows alarm, and anything else
        // shows read. When isReadSkippedOrEncrypted is false, the icon is unread whatever the
        // flags are.
        val readStatusIcon = if (skippedOrEncrypted) {
            if (hasFlag(readFlags, ReadFlags.isSkip)) {
                 when {
                    hasFlag(readFlags, ReadFlags.isEncryptedRead) -> R.drawable.read_encrypted
                    hasFlag(readFlags, ReadFlags.isSkipRetain) -> R.drawable.skip_retain
                    else -> R.drawable.read_skip
                 }
            }
            else if (hasFlag(readFlags, ReadFlags.isAlarmed))
                R.drawable.read_alarm
            else
                R.drawable.read_read
        }
        else {
            R.drawable.read_unread
        }
        // The comment icon depends on the same isReadSkippedOrEncrypted check, so a commented flag
        // on an unread item adds nothing.
        val hasComment = skippedOrEncrypted && hasFlag(readFlags, ReadFlags.isCommented)

        readStatus.setImageDrawable(Localization.getDrawable(readStatusIcon))

        // The flow flags are tested regardless of read state, in the order high red, low red, high
        // amber, low amber. For example, flags holding both low red and high amber show LowRed.
        val flowIcon =
            if (hasFlag(readFlags, ReadFlags.isHasHighRedFlow))
                IndexRange.HighRed
            else if (hasFlag(readFlags, ReadFlags.isHasLowRedFlow))
                IndexRange.LowRed
            else if (hasFlag(readFlags, ReadFlags.isHasHighAmberFlow))
                IndexRange.HighAmber
            else if (hasFlag(readFlags, ReadFlags.isHasLowAmberFlow))
                IndexRange.LowAmber
            else
                IndexRange.Valid

        setFlowImage(flowStatus, flowIcon)

        domestic.setImageDrawable(
            Localization.getDrawable(if (meter.isNonDomestic) R.drawable.garsarel_non_domestic else R.drawable.meter_none))
        domestic.visibility = if (meter.isNonDomestic) VISIBLE else GONE

        meterPhoto.setImageDrawable(Localization.getDrawable(if (meter.isHasPhotos) R.drawable.tem_photo else R.drawable.tem_photo_none))
        // Visibility comes from hasInternalExternalType, while the icon comes from
        // getLocationTypeIcon, which falls back to meter_none.
        this.locationType.visibility = if (LocationType.hasInternalExternalType(locationType)) VISIBLE else GONE
        this.locationType.setImageDrawable(Localization.getDrawable(getLocationTypeIcon(locationType)))

        // Clearing stops extras from a previously bound meter from staying on a reused holder.
        // Both added icons share one params object with a 20-pixel top margin, since setMargins
        // takes pixels.
        readsExtras.removeAllViews()

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 20, 0, 0)

        if (hasComment) {
            val imageView = ImageView(context)
            imageView.setImageDrawable(Localization.getDrawable(R.drawable.meter_comment))
            imageView.setLayoutParams(params)
            readsExtras.addView(imageView)
        }

        // Adds the photo icon only for a positive count of photos not yet uploaded.
        if (meter.unuploadedPhotos > 0) {
            val imageView2 = ImageView(context)
            imageView2.setImageDrawable(Localization.getDrawable(R.drawable.meter_photo))
            imageView2.setLayoutParams(params)
            readsExtras.addView(imageView2)
        }


        alert.setImageDrawable(Localization.getDrawable(if (meter.isAffectedByIsoIssue) R.drawable.tem_alert else R.drawable.meter_none))
        alert.visibility = if (meter.isAffectedByIsoIssue) VISIBLE else GONE


        // Visibility depends on whether gpsLocation is empty, but the distance text is written in
        // either case.
        gps.visibility = if(Strings.isNullOrEmpty(meter.gpsLocation)) View.GONE else View.VISIBLE
        gps.text = meter.distanceFrom(location)
        try {
            val colour = meterData.listItemSideColour
            // The colour is parsed before the visibility change. If parsing throws, the side
            // marker is hidden.
            if (colour != null) itemView.findViewById<View>(R.id.specialType)
                .setBackgroundColor(Color.parseColor(meterData.listItemSideColour!!))
            itemView.findViewById<View>(R.id.specialType).visibility =
                if (colour != null) VISIBLE else INVISIBLE
        } catch (ex: RuntimeException) {
            // an unparseable colour hides the side marker
            itemView.findViewById<View>(R.id.specialType).visibility = INVISIBLE
        }


        // The text is set only when shown. A hidden label may keep an older meter's text, but it
        // is GONE.
        val showAppointment = meterData.isFromAppointment || meter.isSpecial
        appointment.visibility = if (showAppointment) VISIBLE else GONE
        if(showAppointment) {
            appointment.text = meterData.scheduleTimeFormatted
        }

        // True when this route item's id is in ReadInProgress. Its row then shows the loading
        // frame in place of the feedback icons.
        val isReading = ReadInProgress.contains(routeItem?.id ?: -1)

        readLoading.visibility = if(isReading) VISIBLE else GONE
        readFeedback.visibility = if(isReading) GONE else VISIBLE

        // While any read is running, only the row being read stays enabled. When no read is
        // running, every row bound here is enabled.
        itemView.isEnabled = !ReadInProgress.isReading() || isReading

        // INVISIBLE rather than GONE keeps the icon's space, so row layout doesn't shift between
        // meters.
        replacementIcon.visibility =
            if(meter.isMeterReplacement ||
                meter.isMiuReplacement ||
                meter.isNewlyAddedMeter ||
                meter.isAdhoc)
                VISIBLE
            else
                INVISIBLE

        meterItem.visibility = VISIBLE
    }

    /**
     * Returns meter_none for a null type or one that is neither external nor internal. External is
     * checked first.
     */
    private fun getLocationTypeIcon(locationType: LocationType?): Int {

        if (locationType != null) {
            if (LocationType.isExternal(locationType)) {
                return R.drawable.ic_external
            }
            else if (LocationType.isInternal(locationType)) {
                return R.drawable.ic_internal
            }
        }

        return R.drawable.meter_none
    }

    /**
     * The drawable for each IndexRange comes from MeterMapUtils, so list rows show the same flow
     * icons that the map utility returns.
     */
    private fun setFlowImage(view: ImageView, indexRange: IndexRange) {
        view.setImageDrawable(MeterMapUtils.getFlowDrawable(indexRange))
    }
}
