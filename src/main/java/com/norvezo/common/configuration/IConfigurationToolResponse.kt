package com.norvezo.common.configuration

/**
 * Nothing here ties errorCode to success; errorCode may be null either way.
 */
interface IConfigurationToolResponse {
    val success: Boolean
    val errorCode: String?
    /** Why the tool run was cancelled, when it was. */
    val cancellationReason: String?
}
