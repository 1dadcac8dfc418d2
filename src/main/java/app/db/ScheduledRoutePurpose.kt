/*
 * Holds a route purpose's settings as mutable fields with defaults: text fields, photo and comment
 * requirements, purpose ids, provisioning settings and tags. srpid serves as its primary id. Both
 * IntArray fields start empty rather than null.
 */
package app.db

import com.norvezo.reader.db.model.FastTags
import com.norvezo.reader.db.model.ProvisionningMode

class ScheduledRoutePurpose: EntityWithId {
    var srpid = 0

    var name: String? = null

    var description: String? = null

    var instruction: String? = null

    var isRequirePhoto = false


    var isRequireComment = false

    var cpid = 0

    var cpids = IntArray(0)

    var isAllowNonPurposeComments = false

    var isAllowOtherPurposeComments = false

    var isExcludeReadingFromDriveBy = false

    var rdcsid = 0

    var provisionningId = 0

    var provisionningName = ""

    var provisionningMode: ProvisionningMode = ProvisionningMode.None
        set(value){
            field= value
        }

    var provisionningConfigProfiles: IntArray = intArrayOf()
        set(value){
            field = value
        }

    var configurationPurpose = false

    var tags: FastTags = FastTags()

    override fun entityPrimaryId(): Int {
        return srpid
    }

    /**
     * Only name, description and instruction appear; ids, flags and provisioning settings are left
     * out of the text.
     */
    override fun toString(): String {
        return "ScheduledRoutePurposeEntity{" +
                "name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", instruction='" + instruction + '\'' +
                '}'
    }
}
