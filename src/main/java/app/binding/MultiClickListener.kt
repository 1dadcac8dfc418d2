/*
 * Handles a click with one of four actions chosen by discriminator, reading first, second and
 * third as that action's arguments. The actions are running a command, showing a tap-to-dismiss
 * popup above a view, syncing the map's selection marker and save button to the camera target, or
 * hiding a notification type and its list entry. Each branch casts the arguments only when
 * clicked, so a mismatched set fails at that point.
 */
package app.binding

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.norvezo.common.Log
import com.norvezo.common.command.CommandUtils
import com.norvezo.common.command.ICommand
import com.norvezo.common.ui.notifications.NotificationEntry
import com.norvezo.common.ui.notifications.ReaderNotifications
import com.norvezo.reader.MapActivity
import com.norvezo.reader.db.utils.GeoUtils
import com.norvezo.reader.screens.notifications.NotificationsActivity.NotificationAdapter
import com.norvezo.reader.screens.notifications.NotificationsActivity.NotificationViewHolder
import com.norvezo.reader.viewmodel.NorvezoActivity
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.Style

class MultiClickListener(
    first: Any?,
    second: Any?,
    third: Any?,
    discriminator: Int
) : View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 are fixed cases, and any other value means
     * notification removal.
     */
    private val discriminator: Int = discriminator
    private val first: Any? = first
    private val second: Any? = second
    private val third: Any? = third

    /** Case 0 as view bindings call it: the command, the clicked view, and whether to run it in the background. */
    constructor(command: ICommand?, view: View?, async: Boolean?) : this(command, view, async, 0)

    override fun onClick(v: View) {
        when (discriminator) {
            // run a command, asynchronously when requested
            0 -> {
                // A null command makes the click do nothing, not even log.
                val mCommand = first as ICommand?

                if (mCommand != null) {
                    Log.user("Clicked {}", second as View?)
                    // Only an explicit true runs in the background; false or null runs
                    // synchronously with errors logged.
                    if ((third as Boolean?) == true) {
                        val context = v.context
                        // Prefers the activity's own startAsync when the view belongs to a
                        // NorvezoActivity.
                        if (context is NorvezoActivity<*>) {
                            context.startAsync(mCommand)
                        } else {
                            CommandUtils.startAsync(mCommand)
                        }
                    } else {
                        CommandUtils.runWithErrorsLogged(mCommand)
                    }
                }
            }
            // show the text in a popup next to the anchor view
            1 -> {
                val context: Context = first as Context
                val toast = third as String?

                val textView = TextView(context).apply{
                    text = toast
                    setTextColor(Color.WHITE)
                    textSize = 14f
                    setBackgroundColor(Color.parseColor("#CC000000"))
                    setPadding(24, 16, 24, 16)
                }

                // The final true makes the popup focusable, so with outside touches enabled and a
                // background set, a tap elsewhere dismisses it.
                val popupWindow = PopupWindow(
                    textView,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    true
                ).apply {
                    isOutsideTouchable = true
                    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    elevation = 8f
                }
                val anchor = second as View
                // Positioning waits for a posted run so the anchor has been laid out and has a
                // width and screen position.
                anchor.post {
                    val location = IntArray(2)
                    anchor.getLocationOnScreen(location)
                    // Measured without constraints because the popup text has not been laid out
                    // yet.
                    textView.measure(
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    // Centers the popup over the anchor; with the anchor at x 100, width 200 and
                    // text width 80, x = 100 + 100 - 40 = 160.
                    val x = location[0] + (anchor.width / 2) - (textView.measuredWidth / 2)
                    // Places the popup's bottom edge 12 pixels above the anchor's top.
                    val y = location[1] - textView.measuredHeight - 12
                    popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
                }
                textView.setOnClickListener {
                    popupWindow.dismiss()
                }
            }
            // map camera moved: update the selection marker and the save location button
            2 -> {
                val markerClicked = first as MapLibreMap
                val infoWindowMarker = third as Style

                checkNotNull(infoWindowMarker)
                // The camera target becomes the selected location; checkNotNull throws
                // IllegalStateException if it is null.
                val latLng = markerClicked.cameraPosition.target
                checkNotNull(latLng)
                MapActivity.showSelectMarker(infoWindowMarker, latLng.longitude, latLng.latitude)
                val location = Location("")
                location.longitude = latLng.longitude
                location.latitude = latLng.latitude
                val activity = second as MapActivity
                activity.lastKnownLocation = location
                // With no meter location, distance stays null and the save button is shown.
                val meterLocation = activity.meter?.androidLocation()
                val distance: Double? = if (meterLocation != null)
                    GeoUtils.getDistance(
                        meterLocation.longitude,
                        meterLocation.latitude,
                        latLng.longitude,
                        latLng.latitude
                    ) else null
                // Hides the save button when the target is within 0.25 of the meter in GeoUtils'
                // units; exactly 0.25 still hides it.
                if (distance != null && !(distance > 0.25)) {
                    if (activity.saveLocationButton != null) {
                        activity.saveLocationButton!!.hide()
                    }
                } else if (activity.saveLocationButton != null) {
                    activity.saveLocationButton!!.show()
                }
            }
            // hide a notification type and remove its entry from the list
            else -> {
                val notificationData = first as NotificationAdapter
                val entryToHide = second as NotificationEntry
                val notificationViewHolder = third as NotificationViewHolder

                // The type is ignored before the position check, so it stays ignored even if the
                // holder is no longer bound.
                ReaderNotifications.getInstance().addIgnoredNotificationType(
                    ReaderNotifications.getInstance().getNotificationTypeByEntry(entryToHide), entryToHide
                )

                val absoluteAdapterPosition = notificationViewHolder.absoluteAdapterPosition
                // A negative position means the holder is no longer tied to an adapter item, so no
                // entry is removed.
                if (absoluteAdapterPosition < 0) return
                notificationData.entries.removeAt(absoluteAdapterPosition)
                notificationData.notifyItemRemoved(notificationViewHolder.absoluteAdapterPosition)
                // Finishes the hosting activity once the last entry is removed.
                if (notificationData.entries.isEmpty()) {
                    notificationData.activity.finish()
                }
            }
        }
    }
}
