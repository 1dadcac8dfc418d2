/*
 * Routes a view click to one of four handlers picked by mode: running an ICommand, syncing a map's
 * camera centre into a MapActivity, showing a text popup beside an anchor view, or removing a
 * notification row. The three untyped constructor values mean something different in each mode, so
 * callers must put the matching types in the matching slots. onClick casts them, and a mismatch
 * throws ClassCastException when the view is clicked, not when the listener is built.
 */
package app.bindings

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import app.callbacks.CallbackTask
import com.norvezo.common.Log
import com.norvezo.common.command.CommandUtils
import com.norvezo.common.command.ICommand
import com.norvezo.common.ui.notifications.NotificationEntry
import com.norvezo.common.ui.notifications.ReaderNotifications
import com.norvezo.reader.MapActivity
import com.norvezo.reader.db.utils.GeoUtils
import com.norvezo.reader.screens.notifications.NotificationsActivity
import com.norvezo.reader.viewmodel.NorvezoActivity
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.k1_2

class ActionClickListener(
    val holder: Any?,
    val owner: Any?,
    val param1: Any?,
    val mode: Int
) : View.OnClickListener {

    /**
     * Mode values 0 to 2 each pick a handler; any other value, for example 3, falls through to
     * notification removal in onClick.
     */
    companion object {
        private const val MODE_CALLBACK = 0
        private const val MODE_MAP_POS = 1
        private const val MODE_POPUP = 2
    }

    override fun onClick(view: View) {
        when (mode) {
            MODE_CALLBACK -> handleCallback(view, holder as ICommand?, owner, param1 as Boolean?)
            MODE_MAP_POS -> handleMapPos(holder as MapLibreMap, param1 as k1_2?, owner as MapActivity)
            MODE_POPUP -> handlePopup(holder as Context, param1 as String?, owner as View)
            else -> handleNotifRemove(holder as NotificationsActivity.NotificationsAdapter, owner as NotificationEntry, param1 as NotificationsActivity.NotificationViewHolder)
        }
    }

    private fun handleCallback(view: View, callback: ICommand?, sender: Any?, asCoroutine: Boolean?) {
        if (callback == null) return
        Log.user("Clicked {}", sender as View?)
        // Only an explicit true runs the command asynchronously; null or false runs it
        // synchronously with errors logged.
        if (asCoroutine == true) {
            val activity = view.context
            // Prefer the hosting NorvezoActivity's async runner when the view belongs to one;
            // otherwise fall back to CommandUtils.
            if (activity is NorvezoActivity) {
                activity.startAsync(callback)
            } else {
                CommandUtils.startAsync(callback)
            }
        } else {
            CommandUtils.runWithErrorsLogged(callback)
        }
    }

    private fun handleMapPos(map: MapLibreMap, mapLibre: k1_2?, activity: MapActivity) {
        // The camera target goes both to MapActivity.updateMapCenter and into the activity's
        // centerLocation; target!! throws when the camera has no target, and mapLibre!! throws
        // when param1 was null.
        val target = map.cameraPosition.target
        MapActivity.updateMapCenter(mapLibre!!, target!!.longitude, target.latitude)
        val location = Location("")
        location.longitude = target.longitude
        location.latitude = target.latitude
        activity.centerLocation = location
        val dist = activity.meter?.androidLocation()?.let { myLocation ->
            GeoUtils.getDistance(myLocation.longitude, myLocation.latitude, target.longitude, target.latitude)
        }
        // The button is only offered when the camera has moved away from the meter
        if (dist == null || dist > 0.25) {
            // dist is null when there is no meter or it has no Android location, and that case
            // also shows the button; otherwise a dist of 0.3 shows it and 0.2 hides it.
            activity.recenterButton?.show()
        } else {
            activity.recenterButton?.hide()
        }
    }

    private fun handlePopup(context: Context, text: String?, anchor: View) {
        val textView = TextView(context).apply {
            this.text = text
            setTextColor(Color.WHITE)
            textSize = 14f
            setBackgroundColor(Color.parseColor("#CC000000"))
            // setPadding takes raw pixels, so these values are not scaled for screen density.
            val padding = 16
            val paddingH = 24
            setPadding(paddingH, padding, paddingH, padding)
        }
        // Focusable with outside touches enabled, so a tap outside the popup dismisses it; tapping
        // the text itself dismisses it through the listener set below.
        PopupWindow(textView, WRAP_CONTENT, WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            elevation = 8f
        }.also { popup ->
            anchor.post(CallbackTask(textView, anchor, popup, 15))
            textView.setOnClickListener { popup.dismiss() }
        }
    }

    private fun handleNotifRemove(adapter: NotificationsActivity.NotificationsAdapter, entry: NotificationEntry, viewHolder: NotificationsActivity.NotificationViewHolder) {
        // The type is marked ignored before the position check, so it is recorded even when the
        // row is no longer bound.
        ReaderNotifications.getInstance().addIgnoredNotificationType(
            ReaderNotifications.getInstance().getNotificationTypeByEntry(entry), entry
        )
        val pos = viewHolder.absoluteAdapterPosition
        // A negative position means the holder is not bound to an adapter item, and the list is
        // left untouched.
        if (pos < 0) return
        val entries = adapter.entries
        entries.removeAt(pos)
        adapter.notifyItemRemoved(viewHolder.absoluteAdapterPosition)
        // Removing the last entry closes the hosting activity.
        if (entries.isEmpty()) {
            adapter.activity.finish()
        }
    }
}
