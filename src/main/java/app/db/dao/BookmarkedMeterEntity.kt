package app.db.dao

data class BookmarkedMeterEntity(
    /**
     * Meter that is bookmarked
     */
    var mid: Int,

    /**
     * Last time the bookmark was seen
     */
    var lastSeen: Long = System.currentTimeMillis()
): Identifiable {
    /**
     * The meter id doubles as the primary id.
     */
    override fun entityPrimaryId(): Int {
        return mid
    }
}
