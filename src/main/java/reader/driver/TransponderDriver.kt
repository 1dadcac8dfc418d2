/*
 * Adapts a transponder type to the DeviceDriver base and uses the type's translated string as the
 * driver name. There is nothing to install and no driver URL, and connection tests go straight to
 * runConnectionTest. Refreshing marks the connection as testable and shows an initialising status
 * before the base refresh runs.
 */
package reader.driver

import android.content.Context
import android.widget.Toast
import com.norvezo.reader.BackgroundTaskActivity
import com.norvezo.reader.R
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.TransponderType

class TransponderDriver (context: Context, transponderType: TransponderType) : DeviceDriver(transponderType.translatedString) {
    /**
     * The cast throws ClassCastException during construction if the context is not a
     * BackgroundTaskActivity.
     */
    val activity: BackgroundTaskActivity = context as BackgroundTaskActivity

    override fun refreshNameAndStatus(context: Context, runnable: Runnable?) {
        // Both flags are set before super runs, so the base refresh sees them.
        canTestDeviceConnection.set(true)
        driverStatus.set(context.getString(R.string.roSt_initialising))
        super.refreshNameAndStatus(context, runnable)
    }

    override fun installDriver(context: Context) {
        // Nothing to install.
    }

    override fun getDriverUrl(): String? = null

    override fun testDeviceConnection(context: Context, collectionMethod: CollectionMethod) {
        runConnectionTest(context, collectionMethod)
    }

    /**
     * Posts a long toast through runOnUiThread, so it can be called from any thread; any exception
     * from posting is swallowed.
     */
    fun toast(message : String?){
        try {
            activity.runOnUiThread { Toast.makeText(activity, message, Toast.LENGTH_LONG).show() }
        } catch (exc: Exception) {
            // Ignored.
        }
    }
}
