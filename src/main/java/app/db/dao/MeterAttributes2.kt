/*
 * Holds one meter-attributes row as mutable fields, all ids defaulting to -1.
 */
package app.db.dao

data class MeterAttributes2 (
    var maid: Int = -1,
    var mbid: Int = -1,
    var mmid: Int = -1,
    var mnsid: Int = -1,
    var muid: Int = -1,
    var mfid: Int = -1,
    var name: String? = null,
    var multireg: Boolean = false,
    var mainRegisterName: String? = null
    ): DbEntity {

    /**
     * maid serves as the primary id, so a default-built entity reports -1.
     */
    override fun entityPrimaryId(): Int = maid

    // The string form is labelled with the entity name MeterAttributesEntity
    override fun toString(): String =
        "MeterAttributesEntity(maid=$maid, mbid=$mbid, mmid=$mmid, mnsid=$mnsid, muid=$muid, mfid=$mfid, name=$name, multireg=$multireg, mainRegisterName=$mainRegisterName)"

}
