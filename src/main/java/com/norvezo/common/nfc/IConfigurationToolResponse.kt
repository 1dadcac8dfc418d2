package com.norvezo.common.nfc

/**
 * Nothing here ties errorCode to success; errorCode may be null either way.
 */
interface IConfigurationToolResponse {
    val success: Boolean
    val errorCode: String?
}
