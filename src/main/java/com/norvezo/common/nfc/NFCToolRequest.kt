package com.norvezo.common.nfc

import com.norvezo.common.configuration.BaseConfigurationToolRequest
import com.norvezo.common.configuration.IConfigurationToolRequest
import com.google.gson.annotations.SerializedName

/**
 * The shared request fields of BaseConfigurationToolRequest plus the profile files the tool is
 * given.
 */
class NFCToolRequest: BaseConfigurationToolRequest(), IConfigurationToolRequest {
    @SerializedName("ConfigProfileFiles") var configProfileFiles: Array<String>? = null
}
