/*
 * Mutable holder for trouble codes, an other reason, comments and tags; strings start null.
 */
package com.norvezo.common.workflows

import com.norvezo.common.model.TroubleCode
import com.norvezo.reader.db.model.Tags

class OblaZoOutput {

    var otherReason: String? = null
    var troubleCodes: List<TroubleCode> = arrayListOf()
    var comments: String? = null
    var tags: Tags = Tags("")
}
