/*
 * Applies a result to the ad hoc screen. Mode 0 takes an error string and shows or hides the error
 * line. Any other mode takes a Boolean and, when true, swaps the read button for the
 * return-to-detail one.
 */
package com.norvezo.reader

import android.view.View
import com.norvezo.reader.db.utils.StringUtils2

internal class AdhocUiCallback(val activity: AdhocActivity, val mode: Int) : (Any?) -> Unit {
    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                val error = param as String?
                if (StringUtils2.nullOrEmpty(error)) {
                    activity.binding.adhocErrorMessage.setText("")
                    activity.binding.adhocErrorMessage.visibility = View.INVISIBLE
                } else {
                    activity.binding.adhocErrorMessage.setText(error)
                    activity.binding.adhocErrorMessage.visibility = View.VISIBLE
                }
            }
            else -> {
                // A false value leaves both views unchanged, and a non-Boolean param throws on
                // this cast.
                val done = param as Boolean
                if (done) {
                    activity.binding.readBtn.visibility = View.GONE
                    activity.binding.returnmeterdetail.visibility = View.VISIBLE
                }
            }
        }
    }

}
