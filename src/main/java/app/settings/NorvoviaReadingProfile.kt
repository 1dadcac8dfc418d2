package app.settings

/**
 * Profile for the Norvovia background reading
 */
data class NorvoviaReadingProfile(
    val isDriveBy: Boolean
)
