/*
 * Holds an optional string payload, reporting -1 as the id when none is set.
 */
package app.db

data class PrivateAccountDataEntity(
    var padid: Int? = null,
    var data: String? = null
) : EntityWithId {
    override fun entityPrimaryId(): Int {
        return padid ?: -1
    }
}
