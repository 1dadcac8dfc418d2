/*
 * Sealed set of optional actions; GroupSkip bundles a subject meter with the other meters it is
 * grouped with.
 */
package com.norvezo.syvivik.domain.validation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class OptionalAction {
    @Parcelize
    data class GroupSkip(
        val subjectMeter: MeterMapReference,
        val otherMeters: List<MeterMapReference>
    ) : OptionalAction(), Parcelable {
        /**
         * False if any meter, the subject included, reports isNullIsland; with no other meters,
         * only the subject is checked.
         */
        val allWithLatLon get() = !subjectMeter.location.isNullIsland && otherMeters.all{!it.location.isNullIsland}
        /**
         * Counts the subject too, so an empty otherMeters gives 1.
         */
        val sizeIncludingCurrent get() = otherMeters.size + 1

        companion object
    }
}
