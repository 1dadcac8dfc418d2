/*
 * Holds the process-wide Application; reading appInstance before assigning it throws.
 */
package app.db

import android.app.Application

object AppHolder {
    lateinit var appInstance: Application
}
