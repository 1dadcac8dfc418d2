/*
 * Updates views of the adhoc activity from the single value passed to invoke. The kind chosen at
 * construction decides whether that value is read as error message text or as a flag for the read
 * button.
 */
package com.norvezo.reader

import android.view.View
import callbacks.ValueCallback
import com.norvezo.reader.db.utils.StringUtils2

// kind 0 shows or hides the error message, any other kind swaps the read button for the meter detail button
class AdhocViewUpdater(private val activity: AdhocActivity, private val kind: Int) : ValueCallback {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val message = arg as String?
                if (StringUtils2.nullOrEmpty(message)) {
                    activity.binding.adhocErrorMessage.text = ""
                    activity.binding.adhocErrorMessage.visibility = View.INVISIBLE
                } else {
                    activity.binding.adhocErrorMessage.text = message
                    activity.binding.adhocErrorMessage.visibility = View.VISIBLE
                }
            }
            else -> {
                // A null arg throws here, and a false flag changes nothing, so the swapped buttons
                // are never switched back.
                val shouldHideReadButton = arg as Boolean
                if (shouldHideReadButton) {
                    activity.binding.readBtn.visibility = View.GONE
                    activity.binding.returnmeterdetail.visibility = View.VISIBLE
                }
            }
        }
        return Unit
    }
}
