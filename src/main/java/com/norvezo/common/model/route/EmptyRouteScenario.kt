package com.norvezo.common.model.route

import androidx.annotation.StringRes
import com.norvezo.common.R
import com.norvezo.reader.db.utils.ResourceUtils

/**
 * Why the back end sent an empty route (header and route-data value "norvezo-empty-route"): the
 * route's work is done, or the route went to another reader. The code is stored in the route data
 * and read back with [forHeaderCode].
 */
enum class EmptyRouteScenario(
    private val headerCode: String,
    @StringRes private val titleRes: Int,
    @StringRes private val summaryRes: Int,
) {
    Completed("completed", R.string.empty_route_completed_title, R.string.empty_route_completed_summary),
    Reassigned("reassigned", R.string.empty_route_reassigned_title, R.string.empty_route_reassigned_summary);

    val title: String get() = ResourceUtils.getString(titleRes)

    val summary: String get() = ResourceUtils.getString(summaryRes)

    /** The summary, with a reminder when readings on the device still wait for upload. */
    fun calcMessage(hasSomethingToUpload: Boolean): String =
        if (hasSomethingToUpload) summary + " " + ResourceUtils.getString(R.string.empty_route_data_awaits_upload)
        else summary

    override fun toString(): String = headerCode

    companion object {
        @JvmStatic
        fun forHeaderCode(code: String?): EmptyRouteScenario? =
            entries.firstOrNull { it.headerCode.equals(code?.trim(), ignoreCase = true) }
    }
}
