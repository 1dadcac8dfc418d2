/*
 * Immutable constructor-only holder whose four properties default to null or false.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

class ActionList(
    val productType: String? = null,
    val dataToRead: IntArray? = null,
    val executeAts: Boolean = false,
    val muteDelay: Byte? = null,
)
