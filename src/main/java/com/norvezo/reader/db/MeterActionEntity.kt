/*
 * A serializable meter action record. setType keeps the parsed category and the raw type string in
 * step, and an unsaved action with a null actiondId reports -1 as its primary id.
 */
package com.norvezo.reader.db

import app.db.EntityWithId

import com.norvezo.reader.db.model.MeterActionCategory

import java.io.Serializable

data class MeterActionEntity(

    var actiondId: Int? = null,

    var mid: Int = -1,

    var category : MeterActionCategory = MeterActionCategory.Generic,

    var categorytypename : String = "",

    var title: String = "",

    var message: String = ""

) : Serializable, EntityWithId {

    fun setType(meterAction : String)
    {
        category = MeterActionCategory.fromString(meterAction)
        categorytypename = meterAction
    }

    override fun entityPrimaryId(): Int = actiondId ?: -1
}
