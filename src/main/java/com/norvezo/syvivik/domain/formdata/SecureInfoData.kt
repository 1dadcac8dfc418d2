/*
 * Pairs secure info with a user password; either may be null.
 */
package com.norvezo.syvivik.domain.formdata

data class SecureInfoData(
    val secureInfo: String?,
    val userPassword: String?,
)
