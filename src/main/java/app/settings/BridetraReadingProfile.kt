package app.settings

import com.norvezo.common.reading.bridetra.BridetraAMRMode

/**
 * Profile for the Bridetra background reading
 */
data class BridetraReadingProfile(
    val amrMode: BridetraAMRMode,
    val isDriveBy: Boolean
)
