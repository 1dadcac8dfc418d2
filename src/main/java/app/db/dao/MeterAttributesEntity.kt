/*
 * Row of meter attributes whose primary id is maid; every id field defaults to -1 until set.
 */
package app.db.dao

data class MeterAttributesEntity (
        var maid: Int = -1,

        var mbid: Int = -1,
        var mmid: Int = -1,
        var mnsid: Int = -1,
        var muid: Int = -1,
        var mfid: Int = -1,

        var name: String? = null,
        var multireg: Boolean = false,
        var mainRegisterName: String? = null
): Identifiable {
    override fun entityPrimaryId(): Int {
        return maid
    }
}
