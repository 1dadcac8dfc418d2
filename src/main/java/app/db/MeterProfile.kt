package app.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.common.base.Strings

@Entity
class MeterProfile:  EntityWithId {
    /**
     * With autoGenerate, Room treats the default 0 as unset on insert and assigns a new key.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "cpid")
    var cpid: Int = 0

    @ColumnInfo(name = "cpProfileType")
    var profileType : Int = 0

    @ColumnInfo(name = "cpNorvezoName")
    var norvezoName : String = ""

    @ColumnInfo(name = "cpMiuType")
    var miuType : String = ""

    @ColumnInfo(name = "cpProfileName")
    var profileName : String = ""

    @ColumnInfo(name = "cpRawProfile")
    var rawProfile : String = ""

    override fun entityPrimaryId() = cpid

    /**
     * A profile is valid only when all four text fields are non-empty; profileType and cpid are
     * not checked, so type 0 can still pass.
     */
    fun isValidProfile(): Boolean {
        return !Strings.isNullOrEmpty(norvezoName) && !Strings.isNullOrEmpty(profileName) && !Strings.isNullOrEmpty(miuType) && !Strings.isNullOrEmpty(rawProfile)
    }
}
