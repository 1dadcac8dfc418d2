/*
 * Holds account data text; a null padid reports -1 as the id.
 */
package app.db.dao

data class PrivateAccountDataEntity(
    var padid: Int? = null,

    var data: String? = null
): Identifiable {
    override fun entityPrimaryId(): Int {
        return padid ?: -1
    }
}
