/*
 * Holds an optional Homerider AMR mode and a drive-by flag.
 */
package app.tortetix.profile

import com.norvezo.common.reading.homerider.HomeriderAMRMode

internal data class HomeriderReadingProfile(
    val amrMode: HomeriderAMRMode?,
    val isDriveBy: Boolean,
)
