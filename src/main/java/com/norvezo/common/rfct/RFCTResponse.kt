package com.norvezo.common.rfct

import com.norvezo.common.configuration.IConfigurationToolResponse

import java.io.Serializable

import com.google.gson.annotations.SerializedName as c_2
/**
 * Success defaults to false. cancellationReason has no default, so every construction must pass
 * it, even as null.
 */
data class RFCTResponse(
    @c_2("Success") override val success: Boolean = false,
    @c_2("ErrorCode") override val errorCode: String? = null,
    @c_2("ConfigurationInfo") val configurationInfo: ExternalAPIConfigurationInfo? = null,
    @c_2("ReadingInfo") val readingInfo: ExternalAPIReadingInfo? = null,
    @c_2("RawData") val rawData: String? = null,
    override val cancellationReason: String?
) : Serializable, IConfigurationToolResponse
