/*
 * Holds the Bridetra AMR mode and a drive-by flag.
 */
package app.tortetix.profile

import com.norvezo.common.reading.bridetra.BridetraAMRMode

internal data class BridetraReadingProfile(
    val amrMode: BridetraAMRMode,
    val isDriveBy: Boolean,
)
