/*
 * Manages MapLibre offline regions. It lists stored regions, asks the user for a region name,
 * downloads tiles for chosen styles, saves each download's size in the activity's preferences, and
 * lets the user view or delete a region. initialize or getDownloadedRegions must set
 * offlineManager before any other method uses it. The name dialog's OK button sets regionText, and
 * download consumes it and then clears it. cameraPosition and liveGisSettings are LiveData that
 * the map screen observes to move the camera and switch the style.
 */
package com.norvezo.reader.screens.offlinemode

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.isValid
import com.norvezo.reader.R
import com.norvezo.reader.db.utils.ResourceUtils.getString
import com.norvezo.reader.gis.GisSettings
import com.norvezo.reader.utils.ToastUtils
import com.norvezo.reader.viewmodel.NorvezoViewModel
import com.norvezo.reader.viewmodel.ViewModelDialog
import java.nio.charset.Charset
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.launch
import app.map.MapStyleItem
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.geometry.LatLngBounds
import org.maplibre.android.offline.OfflineManager
import org.maplibre.android.offline.OfflineRegion
import org.maplibre.android.offline.OfflineTilePyramidRegionDefinition
import org.slf4j.LoggerFactory

class OfflineMapsViewModel(application: Application) : NorvezoViewModel(application) {

    companion object {
        val logger = LoggerFactory.getLogger(OfflineMapsViewModel::class.java)
    }

    /**
     * Read once at construction from the stored map styles; liveGisSettings starts from this
     * value, and later style switches only change liveGisSettings.
     */
    val realSettings = GisSettings.syncAndRetrieve(Route.getInstance().mapStyleDao.getAll())

    /**
     * Uses lateinit, so reading it before initialize or getDownloadedRegions has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var offlineManager: OfflineManager

    /**
     * The last toast shown is passed back into ToastUtils.showToast, and the toast it returns
     * replaces it.
     */
    var toast: Toast? = null

    val cameraPosition = MutableLiveData<CameraPosition>()

    val liveGisSettings = MutableLiveData(realSettings)

    /**
     * Holds the full label last picked in the list dialog, not a style title, so reopening the
     * list preselects the same entry.
     */
    private var selectedStyleName = ""

    /**
     * A null value means no name is waiting, and download then does nothing.
     */
    var regionText = MutableLiveData<String?>(null)

    sealed class RegionSize {
        class KnownRegionSize(val size: Long): RegionSize()
    }

    /**
     * Replaces offlineManager and suspends until MapLibre has reported every stored region.
     */
    suspend fun getDownloadedRegions(context: Context) : List<OfflineRegion> {
        offlineManager = OfflineManager.getInstance(context)
        return offlineManager.toRegionsList()
    }

    /**
     * Wraps the callback API. The coroutine stays suspended until RegionListCallback resumes cont.
     */
    private suspend fun OfflineManager.toRegionsList(): List<OfflineRegion> = suspendCoroutine { cont ->
        this.listOfflineRegions(RegionListCallback(cont))
    }

    fun initialize(originalContext: Context, cameraPosition: CameraPosition?) {
        offlineManager = OfflineManager.getInstance(originalContext)
        cameraPosition?.let { this.cameraPosition.value = it }
    }

    suspend fun download(bounds: LatLngBounds?, styleToDownload: List<MapStyleItem>, context: Activity) {
        // A download needs both a visible area and a name that the name dialog has accepted.
        if (bounds == null || regionText.value == null)
            return
        // Every chosen style gets its own region under the same user-given name, and the lambda
        // receives the size result.
        OfflineMapsDownloader(this, offlineManager, bounds).forStyles(
            styleToDownload.map { OfflineMapsDownloader.OfflineStyleRegion(regionText.value ?: "", it) },
        ) { size ->
            when (size) {
                is RegionSize.KnownRegionSize -> {
                    // The preference key is the trimmed text before the first "-". For example,
                    // "Harbour - Streets" is stored under "Harbour".
                    val region = (if (regionText.value != null) {
                        regionText.value!!.split("-").firstOrNull()?.trim()
                    } else {
                        null
                    }) ?: regionText.value ?: ""
                    // If there are no preferences, the lambda returns without saving a size.
                    with(context.getPreferences(Context.MODE_PRIVATE) ?: return@forStyles) {
                        with(edit()) {
                            // downloadedRegionList reads sizes with the same split, so both places
                            // must build the key the same way.
                            putLong(region, size.size)
                            apply()
                        }
                    }
                }

                is DownloadFailed -> {
                    logger.error("$size whilst downloading offline map")
                }
            }
        }
        // Cleared after forStyles returns, so the next download needs a newly entered name.
        regionText.value = null
    }

    @SuppressLint("UnrememberedMutableState")
    fun downloadRegionDialog(context: Activity, bounds: LatLngBounds?) {
        if (bounds == null) return
        // The limit is on area in squared degrees. A 5° by 7° box gives 35 and is refused, while
        // 5° by 6° gives 30 and is allowed.
        if (abs(bounds.latitudeNorth - bounds.latitudeSouth) * abs(bounds.longitudeEast - bounds.longitudeWest) > 33.33) {
            openDialog(ViewModelDialog(getString(R.string.Dialog_Title_Region_Size_Exceed_Limit)))
            return
        }
        val input = EditText(context)
        input.hint = getString(R.string.Hint_Offline_Region)

        // The existing regions are listed once, before the dialog opens, and every duplicate check
        // in that dialog uses this list.
        viewModelScope.launch {
            val regions = offlineManager.toRegionsList().map { region ->
                DownloadedRegion.forOfflineRegion(region)
            }
            val dialog = AlertDialog.Builder(context)
            .setTitle(getString(R.string.Map_Message_Enter_Region_Name)).setView(input).setMessage(getString(R.string.Map_Message_Required))
                .setPositiveButton(getString(R.string.Button_OK), null)
                .setNegativeButton(getString(R.string.Button_Cancel)) { dialogInterface, _ -> dialogInterface.cancel() }
                .create()
            dialog.show()
            // getButton returns a button only after show(). Overriding its listener here stops the
            // dialog from closing by itself when the input is rejected.
            val positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            positive.setOnClickListener {
                val proposedName = input.text.toString()
                if (proposedName.isBlank()) {
                    toast = ToastUtils.showToast(context, toast, getString(R.string.Toast_Enter_Valid_Name), Toast.LENGTH_SHORT)
                } else if (regions.any { region ->
                        region.matchesUserProposedName(proposedName)
                }) {
                    // Another stored region already uses this name before its " - " suffix, so the
                    // field is cleared for a new attempt.
                    toast = ToastUtils.showToast(context, toast, getString(R.string.Toast_Already_Has_Region), Toast.LENGTH_SHORT)
                    input.text.clear()
                } else {
                    dialog.dismiss()
                    // Setting regionText is what allows a later download call to go ahead.
                    regionText.value = proposedName
                }
            }
        }
    }

    fun downloadedRegionList(context: Activity) {
        viewModelScope.launch {
            val regions = offlineManager.toRegionsList()
            if (regions.isEmpty()) {
                toast = ToastUtils.showToast(
                    context,
                    toast,
                    getString(R.string.Toast_No_Offline_Map_Exist),
                    Toast.LENGTH_SHORT
                )
                return@launch
            }
            val sharedPref = context.getPreferences(Context.MODE_PRIVATE)
            val labels = regions.map { region ->
                val text = DownloadedRegion.forOfflineRegion(region).regionName
                // When no size is stored, getLong returns -1 and the label is just the name.
                // Otherwise "Harbour - Streets" with 120 stored becomes "Harbour - Streets
                // (120MB)".
                val size = sharedPref.getLong(text.split("-").firstOrNull()?.trim() ?: text, -1L)
                if (size != -1L) "$text ($size" + "MB)" else text
            }.toTypedArray()
            // A lambda, so each button press re-reads selectedStyleName. If the name is not found,
            // indexOf gives -1, which coerces to the first item.
            val selectedIndex = { labels.indexOf(selectedStyleName).coerceAtLeast(0) }
            val dialog = AlertDialog.Builder(context)
                .setTitle(getString(R.string.Map_Message_Downloaded_Region_List))
                .setSingleChoiceItems(labels, selectedIndex()) { _, index ->
                    selectedStyleName = labels[index]
                }
                .setPositiveButton(getString(R.string.Button_View)) { _, _ ->
                    val realSettings = liveGisSettings.value!!
                    // labels was built by mapping regions in order, so the same index selects the
                    // matching region.
                    val index = selectedIndex()
                    val text = labels[index]
                    toast = ToastUtils.showToast(context, toast, text, Toast.LENGTH_LONG)

                    // The selected index points into both the regions list and the labels array.
                    // The region's bounds determine the zoom level that shows the whole area; their midpoint is the centre.
                    regions[index].definition.let {
                        (it as OfflineTilePyramidRegionDefinition).bounds!!.also { bounds ->
                            val dist = sqrt(bounds.longitudeSpan.pow(2.0) + bounds.latitudeSpan.pow(2.0))
                            // dist is the diagonal of the bounds in degrees, and each halving of
                            // it adds one zoom level. A dist of 2 gives zoom 9, 0.25 gives 12, and
                            // 16 gives 6, which is raised to 7. A zero span uses 12.
                            val zoom = if (dist > 0.0) (10 - (ln(dist) / ln(2.0))).coerceAtLeast(7.0).coerceAtMost(15.0) else 12.0
                            // If no available style title follows " - " in the label, neither the
                            // style nor the camera changes.
                            labels[index].let { labelText ->
                                realSettings.availableStyles.firstOrNull { mapStyleItem ->
                                    // The region name contains the style name, but the style name can be a suffix of another style name.
                                    // Check for the style name preceded by the divider.
                                    labelText.contains(" - ${mapStyleItem.title}")
                                }
                            }?.let { mapStyleItem ->
                                liveGisSettings.value = GisSettings.acquireChangedActiveStyleWithoutSyncing(mapStyleItem, realSettings)
                                // postValue hands the new camera position to observers on the main
                                // thread.
                                cameraPosition.postValue(CameraPosition.Builder().target(bounds.center).zoom(zoom).build())
                            }
                        }
                    }
                }
                .setNegativeButton(getString(R.string.Button_Cancel)) { _, _ -> }
                .setNeutralButton(getString(R.string.Button_Delete)) { _, _ ->
                    val index = selectedIndex()
                    // Deletes the region at the current selection. The callback receives the
                    // preferences and the region it applies to.
                    regions[index].delete(RegionDeleteCallback(this@OfflineMapsViewModel, context, sharedPref, regions[index]))
                }
                .create()
            // The dialog is shown only if the activity still passes isValid after the region
            // listing has suspended.
            if (context.isValid())
                dialog.show()
        }
    }

    /**
     * Reads a region's display name from its metadata, which is parsed as UTF-8 JSON with the name
     * under FIELD_REGION_NAME.
     */
    class DownloadedRegion(offlineRegion: OfflineRegion) {
        val regionName : String = try {
            (JsonParser.parseString(
                String(offlineRegion.metadata, Charset.forName("UTF-8"))
            ) as JsonObject).get("FIELD_REGION_NAME").asString
        } catch (exception: Exception) {
            // Metadata that is not a JSON object, has a missing field or cannot be parsed is
            // logged here, and regionName falls back to "".
            logger.error("Error getting region name", exception)
            null
        } ?: ""

        // Compares the part of the region name before the " - " style suffix
        fun matchesUserProposedName(proposedName: String) : Boolean =
        with (regionName.indexOf(" - ")) {
            // A name with no " - " divider never matches, so such regions never block a proposed
            // name.
            if (this >= 0) {
                // Drops everything from the divider to the end. "Harbour - Streets" becomes
                // "Harbour", which equals the proposal " Harbour " once trimmed.
                regionName.removeRange(this..regionName.length - 1).trim() == proposedName.trim()
            } else false
        }

        companion object {
            fun forOfflineRegion(offlineRegion: OfflineRegion): DownloadedRegion =
                DownloadedRegion(offlineRegion)
        }
    }
}
