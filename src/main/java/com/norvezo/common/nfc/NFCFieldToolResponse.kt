package com.norvezo.common.nfc

import com.norvezo.common.configuration.IConfigurationToolResponse

import com.google.gson.annotations.SerializedName as c_2
/**
 * readSuccess is the only field without a default, so it must always be supplied.
 */
data class NFCFieldToolResponse(
    @c_2("SerialNumber")
    val serialNumber: String? = null,

    @c_2("ProductType")
    val productType: String? = null,

    @c_2("ReadSuccess")
    val readSuccess: Boolean,

    @c_2("ReadErrorCode")
    val readErrorCode: String? = null,

    @c_2("CommandExecuted")
    val commandExecuted: String? = null,

    @c_2("CommandExecutedSuccess")
    val commandExecutedSuccess: Boolean? = null,

    @c_2("CommandExecutedErrorCode")
    val commandExecutedErrorCode: String? = null,

    @c_2("ConfiguredValues")
    val configuredValues: ConfiguredValues? = null,

    @c_2("DataRead")
    val dataRead: DataRead? = null,

    @c_2("CancellationReason")
    override val cancellationReason: String? = null
) : IConfigurationToolResponse {

    /**
     * Only the read error is exposed; commandExecutedErrorCode is not reported here.
     */
    override val errorCode: String?
        get() = readErrorCode
    /**
     * Follows readSuccess alone, so a failed command still counts as success when the read worked.
     */
    override val success: Boolean
        get() = readSuccess
}
