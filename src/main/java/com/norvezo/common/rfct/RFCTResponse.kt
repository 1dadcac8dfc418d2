/*
 * Serializable result of a configuration-tool call; success defaults to false and the payloads to
 * null.
 */
package com.norvezo.common.rfct

import com.norvezo.common.configuration.IConfigurationToolResponse

import java.io.Serializable

import com.google.gson.annotations.SerializedName
data class RFCTResponse(
    @SerializedName("Success") override val success: Boolean = false,
    @SerializedName("ErrorCode") override val errorCode: String? = null,
    @SerializedName("ConfigurationInfo") val configurationInfo: ExternalAPIConfigurationInfo? = null,
    @SerializedName("ReadingInfo") val readingInfo: ExternalAPIReadingInfo? = null,
    @SerializedName("RawData") val rawData: String? = null,
    override val cancellationReason: String?
) : Serializable, IConfigurationToolResponse
