/*
 * Drives the drive-by map info box for the selected meter. updateDisplay reads the map selection
 * and loads the meter. It builds rows from the route's drive-by display definition and the meter's
 * own values, and picks a photo, the reading index and the alarms. It then splits the rows between
 * the space beside the photo and the space below it, using the heights the view reports through
 * onLiveHeightsMeasured and measuring each row off-screen. Until heights are cached both split
 * lists stay empty, and a height change while visible re-runs updateDisplay; each property change
 * is followed by notifyChange so data binding refreshes the card.
 */
package com.norvezo.reader.driveby.mvvm

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.norvezo.common.ReaderApplication
import com.norvezo.common.command.IViewCommand
import com.norvezo.common.model.Alarm
import com.norvezo.common.model.Meter
import com.norvezo.common.model.Photo
import com.norvezo.common.model.mobiledisplay.MobileDisplay
import com.norvezo.common.model.mobiledisplay.MobileDisplayItem
import com.norvezo.common.model.route.Route
import com.norvezo.common.viewmodel.SingleEvent
import com.norvezo.reader.R
import com.norvezo.reader.utils.AndroidUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DrivebyInfoViewModel(
    val mapBoxViewModel: MapBoxViewModel
) : BaseObservable() {

    // Indicates if this control window is visible or not
    var isVisible: Boolean = false
        private set

    // Indicates if the Reading index row is visibile or not
    var isIndexVisibility: Boolean = false
        private set

    // Indicates if the Alarm row is visibile or not
    var isAlarmsVisibility: Boolean = false
        private set

    /**
     * Alarms of the current reading; when the meter has no current reading, only the visibility
     * flag is cleared and this keeps its previous value.
     */
    var alarms: List<Alarm>? = null
        private set

    /**
     * Latest web photo of the selected meter, or null when it has none or the route hides photos
     * in this window.
     */
    var photo: Photo? = null
        private set

    /**
     * Pixel heights of the info box parts; photo is computed from fixed sp sizes, not measured.
     */
    data class InfoboxHeights(
        val cardPadding: Int,
        val buttonRow: Int,
        val index: Int,
        val alarmRow: Int,
        val photo: Int,
    )

    // Last measured heights of the info box parts, null until first measured
    var cachedHeights: InfoboxHeights? = null

    // Link to control the meter number click
    var openMeterDetails: IViewCommand = ShowSelectedMeterCommand(this)

    /**
     * Reset to false on every updateDisplay that finds a selected meter.
     */
    var isReadingInProgress: ObservableBoolean = ObservableBoolean()

    //Meter index as string
    var meterIndex: String = ""
        private set

    /**
     * All rows for the selected meter, in the order of the drive-by definition; the two lists
     * below hold the subset that fits.
     */
    var displayItems: List<MobileDisplayItem> = emptyList()
        private set
    var itemsBesidePhoto: List<MobileDisplayItem> = emptyList()
        private set
    var itemsBelowPhoto: List<MobileDisplayItem> = emptyList()
        private set

    val actionLaunchGarsaRel = SingleEvent<Meter>()

    /**
     * Zero or negative index and alarm heights keep the previously cached values, so a hidden row
     * measured as 0 does not erase its last known height.
     */
    fun onLiveHeightsMeasured(cardPadding: Int, index: Int, alarmRow: Int, buttonRow: Int) {

        // nothing to do until the card and its button row have been measured
        if (cardPadding <= 0 || buttonRow <= 0) {
            return
        }

        // Photo area height: a 110 sp image plus an 8 sp margin above and below, in pixels.
        val photoHeight = AndroidUtils.getSpToPx(110f) + AndroidUtils.getSpToPx(8f) * 2

        val cachedHeights = this.cachedHeights
        // With no cache yet, the values are stored as given, including non-positive index or alarm
        // heights.
        val changedHeights =
            cachedHeights
                ?.copy(
                    cardPadding = cardPadding.takeIf { it > 0 } ?: cachedHeights.cardPadding,
                    buttonRow = buttonRow.takeIf { it > 0 } ?: cachedHeights.buttonRow,
                    index = index.takeIf { it > 0 } ?: cachedHeights.index,
                    alarmRow = alarmRow.takeIf { it > 0 } ?: cachedHeights.alarmRow,
                    photo = photoHeight
                ) ?: InfoboxHeights(
                    cardPadding = cardPadding,
                    buttonRow = buttonRow,
                    index = index,
                    alarmRow = alarmRow,
                    photo = photoHeight
                )

        // Data-class equality compares all five heights, so an unchanged measurement triggers no
        // relayout.
        if (changedHeights != cachedHeights) {
            this.cachedHeights = changedHeights
            if (isVisible) updateDisplay()
        }
    }

    fun updateDisplay() {
        val routeItem = mapBoxViewModel.mapSelection.getSelectedOrSingleMeter()

        // With no selected or single meter, the box is hidden and the earlier lists and values
        // stay as they were.
        if (routeItem == null) {
            isVisible = false
            notifyChange()
            return
        }

        isVisible = true
        notifyChange()

        isReadingInProgress.set(false)

        val meter = Meter.getMeterFromDb(routeItem)

        // The route-level drive-by definition wins; the meter-based default is used only when the
        // route has none.
        val driveByDisplay = Route.getInstance().drivebyDisplay ?: MobileDisplay.defaultDriveby(meter)

        // Meters without their own mobile display get no rows. Each definition item needs a title,
        // a key and a matching value on the meter, or it is dropped; a key with no value is logged
        // at debug level.
        val meterItems = meter.mobileDisplay?.let {
            driveByDisplay?.mapNotNull { driveItem ->
                driveItem.title?.let {title ->
                    val driveItemKey = driveItem.key ?: return@let null
                    val meterItem = it.getItemFromKey(driveItemKey)
                        ?: run {
                            LOG.debug("No mobile-display value for key '${driveItemKey}' for meter ${meter.mid}")
                            null
                        }

                    meterItem?.value?.let { itemValue ->
                        MobileDisplayItem(driveItem.key, itemValue, null, title)
                    }
                }
            }?.toList()
        } ?: emptyList()

        displayItems = meterItems

        photo = if (meter.isHasPhotos && !Route.getInstance().hideMeterPhotoInDriveByInfoWindow())
            Route.getInstance().photoDao.getPhotosFromWebForMeter(meter).lastOrNull()
           else null

        val currentReading = Meter.getMeterFromDb(routeItem).currentReading
        if (currentReading != null) {
            // An indexL of -1 marks a reading without an index, which hides the index row.
            isIndexVisibility = currentReading.indexL != -1L
            notifyChange()
            meterIndex = currentReading.readingInCubes.toString()
            notifyChange()

            isAlarmsVisibility = currentReading.isAlarmed
            notifyChange()
            alarms = currentReading.alarms
            notifyChange()
        } else {
            isIndexVisibility = false
            notifyChange()
            isAlarmsVisibility = false
            notifyChange()
        }

        val cachedHeights = this.cachedHeights
        if (cachedHeights != null) {
            val context = ReaderApplication.getAppContext()
            val metrics = context.resources.displayMetrics
            // The box may use at most 35% of the screen height: a 2000 px screen gives 700, and 40
            // px of padding plus a 100 px button row leave 560 available.
            val maxInfoHeight = (metrics.heightPixels * 0.35f).toInt()
            val available = maxInfoHeight -
                cachedHeights.cardPadding -
                cachedHeights.buttonRow
            val indexPx = if (isIndexVisibility) cachedHeights.index else 0
            val alarmPx = if (isAlarmsVisibility) cachedHeights.alarmRow else 0

            // Continuing the example, a visible 60 px index row and hidden alarms leave totalSpace
            // at 500.
            val totalSpace = available - indexPx - alarmPx


            val hasPhoto = photo != null
            // With a photo of, say, 330 px, rows beside it may use 330 and rows below get 500 -
            // 330 = 170; without a photo, the whole space is one column.
            val photoCapPx = if (hasPhoto) {
                cachedHeights.photo
            } else {
                totalSpace
            }
            val photoTextPx = if (hasPhoto) {
                totalSpace - cachedHeights.photo
            } else {
                0
            }

            // full text width: screen width less 6sp of padding on each side
            val fullW = metrics.widthPixels - AndroidUtils.getSpToPx(6f) * 2

            // text width beside the photo: full width less 116sp for the photo and its margins
            val photoSideW =
                if (hasPhoto) maxOf(1, fullW - AndroidUtils.getSpToPx(116f)) else fullW

            val besidePhoto = mutableListOf<MobileDisplayItem>()
            val belowPhoto = mutableListOf<MobileDisplayItem>()
            var sideUsedPx = 0
            var belowUsedPx = 0

            // Rows are placed in order. A row goes beside the photo if it fits in the remaining
            // photo height at the narrow width; otherwise it is measured at full width for the
            // area below. The first row that fits in neither place ends the loop, and all later
            // rows are dropped. A later, shorter row can still go beside the photo after an
            // earlier one went below.
            for (item in displayItems) {
                // if the caption is still going to render "beside the photo"
                val besidePhotoWidth = hasPhoto && sideUsedPx < photoCapPx
                if (besidePhotoWidth) {
                    val besidePhotoHeight = measureItemHeight(item, photoSideW, context)
                    if (sideUsedPx + besidePhotoHeight <= photoCapPx) {
                        besidePhoto += item
                        sideUsedPx += besidePhotoHeight
                        continue
                    }
                }

                // else if beside the photo window is full - we'll start our below the photo lists
                val fullTextWidth = if (hasPhoto) fullW else photoSideW
                val belowPhotoHeight = measureItemHeight(item, fullTextWidth, context)
                // Without a photo, sideUsedPx stays 0, so the limit is the whole totalSpace.
                val maxBelow = if (hasPhoto) photoTextPx else (totalSpace - sideUsedPx)
                if (belowUsedPx + belowPhotoHeight > maxBelow) break
                belowPhoto += item
                belowUsedPx += belowPhotoHeight
            }

            itemsBesidePhoto = besidePhoto
            notifyChange()
            itemsBelowPhoto = belowPhoto
            notifyChange()
        } else {

            // Until heights have been measured, no rows are shown.
            itemsBesidePhoto = emptyList()
            notifyChange()
            itemsBelowPhoto = emptyList()
            notifyChange()
        }
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(javaClass)

        /**
         * Inflates a fresh row layout on each call and fills in its title and value. It measures
         * the row with the width as an upper bound and unbounded height, so wrapped text adds to
         * the returned pixel height.
         */
        private fun measureItemHeight(
            item: MobileDisplayItem,
            width: Int,
            context: Context
        ): Int {
            var itemHeight:Int
            val root = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_line_simple, null, false)
            val title = root.findViewById<TextView>(R.id.mdi_simple_title)
            title.text = item.title
            val alarmTextView = root.findViewById<TextView>(R.id.mdi_simple_value)
            alarmTextView.text = item.value

            val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST)
            val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

            root.measure(widthSpec, heightSpec)
            itemHeight = root.measuredHeight

            return itemHeight
        }
    }
}
