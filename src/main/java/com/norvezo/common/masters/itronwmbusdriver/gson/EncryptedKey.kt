/*
 * Serializable immutable pair of an encrypted key string and its IV string.
 */
package com.norvezo.common.masters.itronwmbusdriver.gson

import java.io.Serializable

data class EncryptedKey(val encryptedKey: String, val iv: String) : Serializable
