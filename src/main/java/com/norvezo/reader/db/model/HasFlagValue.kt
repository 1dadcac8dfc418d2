/*
 * Exposes an integer flag value for implementing types.
 */
package com.norvezo.reader.db.model

interface HasFlagValue {
    val flagValue: Int
}
