package app.settings

import com.norvezo.common.reading.homerider.HomeriderAMRMode

/**
 * amrMode may be null, unlike the Bridetra profile's required mode.
 */
data class HomeriderReadingProfile(
    val amrMode: HomeriderAMRMode?,
    val isDriveBy: Boolean
)
