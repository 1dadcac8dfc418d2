/*
 * Serializable check on one flag, where not may be left out as null.
 */
package com.norvezo.domain.workflows

import kotlinx.serialization.Serializable

@Serializable
data class FlagCheck(
    val flag: String,
    val not: Boolean? = null
)
