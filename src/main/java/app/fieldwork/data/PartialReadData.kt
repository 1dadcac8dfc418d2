/*
 * A serializable partial read: register index entries with comments, extended data, a tamper flag,
 * a read type, a capture time in milliseconds and optional AMR vendor mode fields.
 */
package app.fieldwork.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial names fix the serialized identity apart from this class's package and name.
 */
@Serializable
@SerialName("com.norvezo.syvivik.domain.formdata.PartialReadData")
data class PartialReadData(

    val registerIndexes:List<PartialRegisterIndex>,
    val extendedDataString:String,
    val isTamper:Boolean,
    val readTypeIdentifier:Int,
    val capturedAtMillis:Long,
    val amrVendorMode:String? = null,
    val amrVendorModeId:Int? = null,
){

    @Serializable
    @SerialName("com.norvezo.syvivik.domain.formdata.PartialReadData.PartialRegisterIndex")
    data class PartialRegisterIndex(
        val registerId:Int,
        val index:String,
        val comment:String,
    )
}
