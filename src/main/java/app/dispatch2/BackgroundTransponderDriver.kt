/*
 * Adapts DriverInstaller to a transponder that works in the background. No package is expected and
 * installing does nothing. Refreshing turns testing on and sets a fixed status string before
 * deferring to the base class, and connection tests go to connectInBackground. The context must be
 * a BackgroundTaskActivity, whose UI thread shows the toasts.
 */
package app.dispatch2

import android.content.Context
import android.widget.Toast

import com.norvezo.reader.BackgroundTaskActivity
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.TransponderType

class BackgroundTransponderDriver(context: Context, transponderType: TransponderType) :
    DriverInstaller(transponderType.getTranslatedString()) {
    /**
     * The cast throws ClassCastException at construction when the context is not a
     * BackgroundTaskActivity.
     */
    val activity = context as BackgroundTaskActivity

    override fun getExpectedPackageName(): String? {
        return null
    }

    override fun installDriver(context: Context) {
    }

    override fun refreshNameAndStatus(context: Context, runnable: Runnable?) {
        // Both values are set before super.refreshNameAndStatus runs, so the base refresh already
        // sees them.
        canTestDeviceConnection.set(true)
        driverStatus.set(context.getString(2131821275))
        super.refreshNameAndStatus(context, runnable)
    }

    override fun testDeviceConnection(context: Context, collectionMethod: CollectionMethod) {
        connectInBackground(context, collectionMethod)
    }

    fun toast(s: String?) {
        try {
            // Posting through runOnUiThread lets toast be called from any thread, and any
            // exception from posting is discarded.
            activity.runOnUiThread { Toast.makeText(activity, s, Toast.LENGTH_SHORT).show() }
        } catch (e: Exception) {
        }
    }
}
