package com.norvezo.reader.packageinstaller

import android.content.Context
import android.widget.Toast
import com.norvezo.reader.BackgroundTaskActivity
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.TransponderType

/**
 * Driver installer for Homerider transponders; it installs no package of its own.
 */
class HomeriderDriverInstaller(context: Context, transponderType: TransponderType): PackageInstaller(transponderType.getTranslatedString()) {

    /**
     * The cast runs at construction, so a context that is not a BackgroundTaskActivity throws here
     * rather than when a toast is shown.
     */
    private val transponderDetailActivity = context as BackgroundTaskActivity

    override fun installDriver(context: Context) {
        // Nothing to install

    }

    override fun refreshNameAndStatus(context: Context, onRefreshNameAndStatusFinished: Runnable?) {
        // Set before the base refresh runs, so the connection test is already enabled when it
        // finishes.
        canTestDeviceConnection.set(true)

        // Continue with base class implementation
        setStatusNewVersionAlreadyInstalled(context)
        super.refreshNameAndStatus(context, onRefreshNameAndStatusFinished)
    }

    override fun testDeviceConnection(context: Context, collectionMethod: CollectionMethod) {
        // Continue testing driver connection
        super.standardConnectionTest(context, collectionMethod, null);
    }

    fun toast(msg: String) {
        // wrap in try/catch, failures to show the toast are ignored
        try {
            // Lets callers on any thread show a toast; exceptions thrown inside the posted block
            // are not caught here.
            transponderDetailActivity.runOnUiThread {
                Toast.makeText(transponderDetailActivity, msg, Toast.LENGTH_SHORT).show()
            }
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * No prefix or package name, since this installer installs nothing.
     */
    override fun getDriverPrefixName(): String? {
        return null
    }

    override fun getPackageName(): String? {
        return null
    }
}
