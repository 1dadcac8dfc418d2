package com.norvezo.reader.screens.replacements

import androidx.databinding.BaseObservable
import com.norvezo.common.model.Meter
import com.norvezo.common.reading.core.ReplacementDetails

/**
 * **ReplacementMeterAndDetails** is an `BaseObservable` class that contains information about
 * a meter that is being replaced and the details of the replacement action. It also holds
 * a flag to track error state and notifies observers when the error state is changed.
 *
 * @param meter The [Meter] object representing the meter being replaced.
 * @param replacementDetails Optional [ReplacementDetails] object containing additional information about the replacement.
 * @param isReplaceMiuOnly A flag indicating whether this replacement involves only the MIU.
 */
class ReplacementMeterAndDetails(val meter: Meter,
                                 val replacementDetails: ReplacementDetails?,
                                 val isReplaceMiuOnly: Boolean): BaseObservable() {

    /**
     * **errorReading** is a flag indicating whether there is an error related to the meter reading.
     *
     * Observers are notified whenever its value is changed.
     */
    var errorReading = false
        set(value) {
            // Notifies only on a real change, so setting the same value twice raises no update.
            // notifyChange() signals every bound property of this object, not just errorReading.
            if (value != field) {
                field = value
                notifyChange()
            }
        }
}
