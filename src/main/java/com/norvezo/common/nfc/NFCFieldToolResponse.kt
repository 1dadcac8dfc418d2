/*
 * Holds the field tool's reply, which Gson maps from PascalCase JSON keys: the read outcome, an
 * optional command's outcome, configured values and data read. Through IConfigurationToolResponse,
 * callers see only the read outcome.
 */
package com.norvezo.common.nfc

import com.norvezo.common.configuration.IConfigurationToolResponse

import com.google.gson.annotations.SerializedName
data class NFCFieldToolResponse(
    @SerializedName("SerialNumber")
    val serialNumber: String? = null,

    @SerializedName("ProductType")
    val productType: String? = null,

    @SerializedName("ReadSuccess")
    val readSuccess: Boolean,

    @SerializedName("ReadErrorCode")
    val readErrorCode: String? = null,

    @SerializedName("CommandExecuted")
    val commandExecuted: String? = null,

    @SerializedName("CommandExecutedSuccess")
    val commandExecutedSuccess: Boolean? = null,

    @SerializedName("CommandExecutedErrorCode")
    val commandExecutedErrorCode: String? = null,

    @SerializedName("ConfiguredValues")
    val configuredValues: ConfiguredValues? = null,

    @SerializedName("DataRead")
    val dataRead: DataRead? = null,

    @SerializedName("CancellationReason")
    override val cancellationReason: String? = null
) : IConfigurationToolResponse {

    /**
     * Returns readErrorCode only, so commandExecutedErrorCode never surfaces through this
     * property.
     */
    override val errorCode: String?
        get() = readErrorCode
    /**
     * Follows readSuccess alone, so a failed command after a good read still reports true.
     */
    override val success: Boolean
        get() = readSuccess
}
