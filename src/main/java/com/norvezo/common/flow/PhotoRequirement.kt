/*
 * Decides whether a meter reading needs a photo, based on the meter, its route and its read
 * classification.
 */
package com.norvezo.common.flow

import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.reader.db.model.ReadClassification

enum class PhotoRequirement {
    Never,
    RequiredOnRedAlarms,
    RequiredOnAllAlarms,
    Always;

    fun requiredForAllAlarms(): Boolean = this == RequiredOnAllAlarms
    /**
     * Amber alarms need RequiredOnAllAlarms; RequiredOnRedAlarms does not cover them.
     */
    fun requiredForAmberAlarms(): Boolean = requiredForAllAlarms()
    fun requiredForRedAlarms(): Boolean = this == RequiredOnAllAlarms || this == RequiredOnRedAlarms

    companion object {
        @JvmStatic
        fun getPhotoRequirement(meter: com.norvezo.common.model.Meter, isSelnoTec: Boolean): PhotoRequirement {
            val route: Route = meter.route
            val requireByRoute = route.isPhotoOnAnyAlarm || route.isPhotoOnAlarm
            // Always requires a cyclical read, isSelnoTec false, and a photo demanded either by
            // the meter or by the route's eyeball-read rule.
            if ((meter.requirePhoto() || route.requirePhotoForEyeballReads()) && !isSelnoTec
                && meter.readClassification == ReadClassification.Cyclical) {
                return Always
            }
            // The route's alarm settings apply to any read that is not ad hoc. When both route
            // flags are set, PhotoOnAnyAlarm wins.
            if (requireByRoute && meter.readClassification != ReadClassification.Adhoc) {
                return if (route.isPhotoOnAnyAlarm) RequiredOnAllAlarms else RequiredOnRedAlarms
            }
            return Never
        }
    }
}
