/*
 * Defines a Room entity holding a meter profile's names, type and raw text, keyed by cpid, with a
 * completeness check.
 */
package app.db.dao

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.common.base.Strings

@Entity
@Keep
class MeterProfile : Identifiable {

    @PrimaryKey
    var cpid: Int = 0

    var norvezoName: String = ""
    var miuType: String = ""
    var profileType: Int = 0
    var profileName: String = ""
    var rawProfile: String = ""

    override fun entityPrimaryId(): Int = cpid

    /**
     * All four strings must be non-empty; profileType and cpid are not checked.
     */
    fun isValidProfile(): Boolean = !Strings.isNullOrEmpty(norvezoName) &&
            !Strings.isNullOrEmpty(profileName) && !Strings.isNullOrEmpty(miuType) &&
            !Strings.isNullOrEmpty(rawProfile)
}
